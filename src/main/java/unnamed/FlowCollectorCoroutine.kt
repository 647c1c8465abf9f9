/*
 * A suspend lambda for the batch result screen. Once launched, it collects the busy flow each time
 * the owner reaches STARTED and stops when the owner drops below it, so the overlay is not touched
 * while the screen is stopped.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Collects [flow] while [owner] is started. Kind 0 (batch result screen): the progress overlay
 * shows while the batch is converted or saved.
 */
class FlowCollectorCoroutine(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    completion: Continuation<*>?,
    private val binding: FragmentDoneBinding,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * repeatOnLifecycle suspends until the owner is destroyed, so the launching coroutine stays
     * active that long.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Only the Boolean true shows the overlay; false, null or any other value hides it.
            flow.collect { busy ->
                try {
                    (binding.layoutProgress.layout as ConstraintLayout).visibility =
                        if (busy == true) View.VISIBLE else View.GONE
                } catch (e: Exception) {
                    FileUtils2.reportError(e)
                }
            }
        }
    }
}
