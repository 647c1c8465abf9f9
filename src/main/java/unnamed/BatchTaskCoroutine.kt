/*
 * Starts one lifecycle-bound task for a lifecycle owner. When invoked, it builds a
 * CoroutineScope2Task from the stored scope, continuation and a tag, then hands it to runBatch,
 * which repeats it for every STARTED period of the owner. So invoke suspends until the owner's
 * lifecycle is destroyed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as LifecycleSavedStateOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.StateFlow

class BatchTaskCoroutine(
    val owner: LifecycleSavedStateOwner,
    val scope: CoroutineScope2,
    val continuation: NativeAdViews?,
    val tag: Int
) : suspend (CoroutineScope) -> Unit {

    /** SingleFragment's form: the binding the task renders onto comes after the completion. */
    constructor(owner: LifecycleSavedStateOwner, scope: CoroutineScope2, completion: Continuation<*>?, binding: NativeAdViews, tag: Int) :
        this(owner, scope, binding, tag)
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Tags 0 through 5 pass through unchanged, and any other value, negative ones included, is
        // sent as 6; tag 9, for example, builds the task with 6.
        when (tag) {
            0 -> {
                owner.runBatch(CoroutineScope2Task(scope, null, continuation, 0))
                return Unit
            }
            1 -> {
                owner.runBatch(CoroutineScope2Task(scope, null, continuation, 1))
                return Unit
            }
            2 -> {
                owner.runBatch(CoroutineScope2Task(scope, null, continuation, 2))
                return Unit
            }
            3 -> {
                owner.runBatch(CoroutineScope2Task(scope, null, continuation, 3))
                return Unit
            }
            4 -> {
                owner.runBatch(CoroutineScope2Task(scope, null, continuation, 4))
                return Unit
            }
            5 -> {
                owner.runBatch(CoroutineScope2Task(scope, null, continuation, 5))
                return Unit
            }
            else -> {
                owner.runBatch(CoroutineScope2Task(scope, null, continuation, 6))
                return Unit
            }
        }
    }
}

private typealias CoroutineScope2 = StateFlow<*>

/** Runs [task] each time the owner is started, cancelling it when stopped. */
private suspend fun LifecycleSavedStateOwner.runBatch(task: CoroutineScope2Task) =
    repeatOnLifecycle(Lifecycle.State.STARTED) { task(this) }
