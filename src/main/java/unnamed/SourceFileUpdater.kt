package unnamed

import androidx.lifecycle.viewModelScope
import com.dravodex.imgconverter.helper.model.multiple.PickList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Refreshes a picked entry from the current file in [AppState.v].
 *
 * Mode 0 rebuilds the entry's source file from that file's path, size text and
 * resolution, then launches mode 1 with the result. Mode 1 replaces the entry with
 * the same temp name in the view model's pick list.
 */
class SourceFileUpdater(
    private val mode: Int,
    private val owner: TaskViewModel,
    private val pickList: PickList?,
) {
    fun run() {
        when (mode) {
            0 -> {
                // Mode 0 does nothing if there is no current file, no pick list or no path.
                val file = AppState.v ?: return
                if (pickList == null) return
                val path = file.absolutePath ?: return
                val resolution = owner.conversionSettings.resolutionFor(path)
                val sizeText = FileUtils.getFileSizeText(path)
                val updatedSource = pickList.sourceFile.copy(path, sizeText, resolution)
                val updated = pickList.copy(updatedSource)

                // Mode 1 runs later as a new coroutine and does not run at all if the view model's
                // scope is already cancelled.
                owner.viewModelScope.launch {
                    SourceFileUpdater(1, owner, updated).run()
                }
            }
            1 -> {
                val updated = pickList ?: return
                // Every entry with a matching temp name is replaced. If none matches, the list
                // stays the same. update applies the change atomically.
                owner.pickLists.update { current ->
                    current.map { item ->
                        if (item.tempName == updated.tempName) updated else item
                    }
                }
            }
        }
    }
}
