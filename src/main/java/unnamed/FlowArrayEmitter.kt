package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowArrayEmitter {

    /**
     * Emits the first element of [array] that differs from the default status,
     * or the default status when there is none.
     */
    suspend operator fun invoke(collector: FlowCollector<Status>, array: Array<Status>) {
        var element = Statuses.DEFAULT
        for (item in array) {
            // Stops at the first non-default item, so later items never replace it; an empty array
            // emits DEFAULT.
            if (item != element) {
                element = item
                break
            }
        }

        collector.emit(element)
    }
}
