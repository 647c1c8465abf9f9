package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class IndexedFlowCollector(
    private val channel: Channel<Any?>,
    private val index: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index tells the receiver which flow produced the value. send suspends while the
        // channel is full.
        channel.send(ValueHolder(index, value))
        // Let the other collectors run before the next value
        yield()
    }
}
