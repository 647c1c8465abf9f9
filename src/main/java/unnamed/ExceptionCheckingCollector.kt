/*
 * Forwards or rejects flow values by runtime type, with the kind choosing the mode. A nonzero kind
 * unwraps n10 values downstream, rethrows the b of tq1, and raises IllegalStateException for kh0
 * and sf2. Any other value goes to rh0.o(). A zero kind forwards only lv values unchanged and
 * silently drops every other value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ExceptionCheckingCollector<T>(val downstream: FlowCollector<Any?>, val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (this.kind != 0) {
            when (value) {
                is tq1 -> throw value.b
                is n10 -> this.downstream.emit(value.b)
                is kh0 -> {
                    error(
                        "This is a bug in DataStore. Please file a bug at: " +
                                "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }

                is sf2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> {
                    rh0.o()
                }
            }
        } else if (value is lv) {
            this.downstream.emit(value)
        }
    }
}
