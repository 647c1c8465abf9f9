package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Block that ImageSaveContinuation hands to repeatOnLifecycle: while the view is started, each
 * value of [flow] goes to the screen [target]; [kind] names the screen.
 */
class ScopedTask(
    @JvmField val flow: Any?,
    completion: Continuation<Any?>?,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val values = flow as Flow<*>
        when (kind) {
            // Storage folder of the batch result screen.
            22 -> values.collectLatest { value ->
                try {
                    (target as FragmentDoneBinding).textStoragePath.text = value as String
                } catch (e: Exception) {
                    FileUtils2.reportError(e)
                }
            }
            else -> values.collectLatest(MultiSuspendLambda(null, target, handlerCase(kind)) as suspend (Any?) -> Unit)
        }
    }

    private companion object {
        /** The MultiSuspendLambda case that shows one value on the screen of each kind. */
        fun handlerCase(kind: Int): Int = when (kind) {
            5 -> 0    // output format radios of the default configuration
            12 -> 6   // storages of the export-done dialog
            13 -> 7   // saved folders of the export-settings dialog
            18 -> 11  // premium state of the home screen
            27 -> 16  // stored value of the password dialog's input
            28 -> 17  // quality of the percentage dialog
            else -> throw IllegalArgumentException("No screen for kind $kind")
        }
    }
}
