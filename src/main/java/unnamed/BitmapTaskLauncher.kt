/*
 * Starts a DataStoreUpdateBlock each time the owner reaches STARTED, through repeatOnLifecycle,
 * and is itself a suspend function on CoroutineScope so it can be launched as a coroutine body.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class BitmapTaskLauncher(
    private val owner: LifecycleOwner,
    private val scope: StateFlow<*>,
    completion: Continuation<*>?,
    private val updater: ConfigurationBinding,
    private val sizeLimit: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The block receives sizeLimit unchanged.
        val task = DataStoreUpdateBlock(scope, updater, sizeLimit)
        // Suspends until the owner is destroyed, cancelling the block whenever the lifecycle drops
        // below STARTED.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, task)
    }
}
