package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.helper.model.SavedStorageList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * ExportResultDialog's collectors, run while its view is started: kind 0 shows the saved folders
 * (the empty picture when there are none), kind 1 marks the listed source (the default path or a
 * saved folder).
 */
class BindingFlowCollector(
    val owner: LifecycleOwner,
    val flow: Flow<*>,
    completion: Continuation<*>?,
    val binding: ExportResultBinding,
    val adapter: ListSelectionAdapter,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value ->
                when (kind) {
                    0 -> {
                        @Suppress("UNCHECKED_CAST")
                        val storages = value as List<SavedStorageList>
                        adapter.submitList(storages)
                        binding.exportEmpty.visibility = if (storages.isEmpty()) View.VISIBLE else View.GONE
                    }
                    else -> {
                        val folder = value as? SelectFolderEvent
                        binding.selectCheck.visibility = if (folder == null) View.VISIBLE else View.INVISIBLE
                        adapter.setSelectedPath(folder?.folderPath)
                    }
                }
            }
        }
    }
}
