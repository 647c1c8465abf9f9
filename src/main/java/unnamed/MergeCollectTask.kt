package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Collects one of [flows] into [collector], tagging each value with [flowIndex].
 * The channel is closed once the last running flow has finished.
 */
class MergeCollectTask(
    private val flows: Array<Flow<Any?>>,
    private val flowIndex: Int,
    private val remaining: AtomicInteger,
    private val collector: Channel<Any?>,
) {
    suspend fun run() {
        try {
            flows[flowIndex].collect(IndexedFlowCollector(collector, flowIndex))
        } finally {
            // Only the last flow to finish closes the channel, so remaining must start at the
            // number of flows.
            if (remaining.decrementAndGet() == 0) {
                collector.close()
            }
        }
    }
}
