package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Collects a dialog's flow while its view is started and writes each value into the dialog's
 * views; kind 8: the file-size field of FileSizeDialog; kind 7: the stored level of FastCompressDialog
 * into its seek bar and value text.
 */
class WrappedFlowCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val target: Any,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (kind == 7) flow.collect { value ->
                val binding = target as DialogFastCompressBinding
                val level = value as Int
                binding.fastSeekBar.progress = level
                binding.valueText.text = (if (level > 0) level else 1).toString()
            } else flow.collect { value ->
                val input = (target as DialogFileSizeBinding).input
                val text = value?.toString() ?: ""
                if (input.text.toString() != text) {
                    input.setText(text)
                    input.setSelection(text.length)
                }
            }
        }
    }
}
