/*
 * Runs one child job per emitted value in the given scope. Each job runs yn with the transform,
 * downstream and value. The job is kept in holder.p. Each new value first cancels and joins the
 * previous job, so at most one transform runs at a time and only the latest value's work survives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopedFlowCollector<T, R>(
    val holder: hs1,
    val scope: CoroutineScope,
    val transform: bo,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The job started for the previous value is cancelled and awaited before the next one starts
        val currentJob = this.holder.p as Job?
        if (currentJob != null) {
            currentJob.cancel(no("Child of the scoped flow was cancelled"))
            currentJob.join()
        }
        // UNDISPATCHED starts the block on the current thread right away, up to its first
        // suspension, before emit returns.
        this.holder.p = this.scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = yn(this.transform, this.downstream, value, null)
        )
    }
}
