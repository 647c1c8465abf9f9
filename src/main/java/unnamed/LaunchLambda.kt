package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Block that ImageSaveContinuation hands to repeatOnLifecycle: while the view is started, each
 * value of [flow] goes to the dialog or screen [target]; [kind] names it.
 */
class LaunchLambda(
    @JvmField val flow: Any?,
    completion: Continuation<Any?>?,
    @JvmField val target: Any?,
    @JvmField val kind: Int = 19
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handlerCase = when (kind) {
            3 -> 20   // purchase button of the premium screen
            4 -> 21   // prevent-duplicates check box
            6 -> 22   // name mode of the rename dialog
            7 -> 23   // custom name of the rename dialog
            else -> 19 // picker screen
        }
        (flow as Flow<*>).collectLatest(MultiSuspendLambda(null, target, handlerCase) as suspend (Any?) -> Unit)
    }
}
