package unnamed

import android.view.View
import com.dravodex.imgconverter.helper.model.done.DoneFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Block that ConversionCollector runs while the batch result screen is started: each list of
 * outputs in [state] updates [binding]. The progress stays while the list is empty (the batch is
 * still converting); then the count and the total size of the outputs are shown.
 */
class CollectAction(
    private val state: StateFlow<Any?>,
    completion: Continuation<Any?>?,
    private val binding: FragmentDoneBinding,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.collect { value ->
            try {
                val files = value as List<DoneFile>
                (binding.layoutProgress.layout as View).visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
                binding.fileAmount.text = files.size.toString()
                binding.textFileSize.text = FileUtils.formatFileSize(files.sumOf { it.size.toLongOrNull() ?: 0L })
            } catch (e: Exception) {
                FileUtils2.reportError(e)
            }
        }
    }
}
