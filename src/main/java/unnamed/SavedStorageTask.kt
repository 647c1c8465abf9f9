package unnamed

import com.dravodex.imgconverter.helper.model.SavedStorageList
import kotlinx.coroutines.CoroutineScope

/** A saved folder picked in ExportSettingsDialog is forgotten (the list shows the rest). */
class SavedStorageTask(private val manager: SavedStorageManager, private val storage: SavedStorageList) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.remove(storage)
    }
}
