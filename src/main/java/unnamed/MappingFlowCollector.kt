package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    private val branch: Int,
    private val transform: Any?,  // predicate, action or handler
    private val downstream: Any?,  // downstream collector or key
) : FlowCollector<Any?> {

    /**
     * This constructor always selects branch 1.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        action: suspend (Any?) -> Any?,
    ) : this(1, action, downstream)

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // pass items on while the predicate holds; abort on the first one that fails
                @Suppress("UNCHECKED_CAST")
                val predicate = transform as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    // The failing item is never passed downstream.
                    throw c(this)
                }
                @Suppress("UNCHECKED_CAST")
                (downstream as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                // run the action on each item, then pass the item on unchanged
                @Suppress("UNCHECKED_CAST")
                val action = transform as suspend (Any?) -> Any?
                action(value)
                @Suppress("UNCHECKED_CAST")
                (downstream as FlowCollector<Any?>).emit(value)
            }
            else -> {
                // hand each item to the handler together with the key
                val handler = transform as KeyedValueHandler
                // In this branch the second argument is a key, not a collector, so nothing is
                // emitted further. A branch given arguments of the wrong types fails with
                // ClassCastException.
                val key = downstream as Key
                handler.handle(key, value)
            }
        }
    }
}
