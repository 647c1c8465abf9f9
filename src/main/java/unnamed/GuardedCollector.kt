package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GuardedCollector : FlowCollector<Any?> {
    val mode: Int
    val holder: ValueHolder
    val downstream: FlowCollector<Any?>

    // Passes a value on only when it differs from the last one passed on.
    constructor(
        @Suppress("UNUSED_PARAMETER") source: DistinctValuesFlow,
        holder: ValueHolder,
        downstream: FlowCollector<Any?>,
    ) {
        mode = 0
        this.holder = holder
        this.downstream = downstream
    }

    // Passes every value on and keeps what the downstream collector threw.
    constructor(downstream: FlowCollector<Any?>, holder: ValueHolder) {
        mode = 1
        this.downstream = downstream
        this.holder = holder
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val previous = holder.value
                // The UNSET marker lets the first value through, null included.
                if (previous === FlowMarkers.UNSET || previous != value) {
                    // The value is recorded before emitting, so it counts as seen even if
                    // downstream throws.
                    holder.value = value
                    downstream.emit(value)
                }
            }
            else -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    // The downstream failure is kept in the holder before it is rethrown to the
                    // caller.
                    holder.value = e
                    throw e
                }
            }
        }
    }
}
