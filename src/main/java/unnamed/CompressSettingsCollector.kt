package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the compress section of the default configuration while the view is started:
 * kind 0 the compress mode, 1 the percentage, 2 the file size.
 */
class CompressSettingsCollector(
    private val owner: LifecycleOwner,
    private val flow: StateFlow<*>,
    completion: Continuation<*>?,
    private val binding: CompressTagBinding,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { show(it) }
        }
    }

    fun show(value: Any?) = binding.show(kind, value)
}
