/*
 * Runs a callbackFlow-style producer block. Once the block returns, it requires that the block has
 * closed its channel. Otherwise collection fails, so that registered callbacks are not left
 * behind.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

class CallbackFlow<T>(
    val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // isClosedForSend is still false when the block returned without awaitClose and without
        // closing the channel. In that case error throws IllegalStateException.
        if (!scope.channel.isClosedForSend) error(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        )
    }

    /**
     * Rebuilds with the same block, so fused or re-buffered copies keep the closed-channel check.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        CallbackFlow(block, context, capacity, onBufferOverflow)
}
