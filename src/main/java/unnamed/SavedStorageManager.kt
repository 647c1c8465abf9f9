package unnamed

import android.content.Context
import com.dravodex.imgconverter.helper.model.SavedStorageList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The saved export folders (also named ExportDB): SavedStorageList rows kept as a JSON array under
 * "export_key" in the private "export" preferences, and published through [savedLists].
 */
class SavedStorageManager(@JvmField val context: Context) {
    @JvmField
    val savedLists = MutableStateFlow<List<SavedStorageList>>(emptyList())

    private val scope = CoroutineScope(Dispatchers.IO + FileUtils2.logger)

    // Loaded when created, as the other stores are: the export dialogs that only read the list see the saved folders.
    init {
        startLoading()
    }

    /** Reads the stored rows, then keeps the folders that still exist and can be read (SettingsCoroutine case 3). */
    fun startLoading() {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = SettingsCoroutine(this, null, 3) as suspend CoroutineScope.() -> Unit)
    }

    fun loadSavedStorage(): List<SavedStorageList> {
        val list = ArrayList<SavedStorageList>()
        try {
            val array = JSONArray(context.getSharedPreferences("export", 0).getString("export_key", "[]") ?: "[]")
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                val uriPath = item.optString("uriPath", "")
                val folderPath = item.optString("folderPath", "")
                if (uriPath.isNotEmpty() && folderPath.isNotEmpty()) list.add(SavedStorageList(uriPath, folderPath))
            }
        } catch (e: Exception) {
            // Malformed JSON keeps the entries parsed so far
        }
        return list
    }

    fun add(storage: SavedStorageList) = save(savedLists.value.filter { it.uriPath != storage.uriPath } + storage)

    fun remove(storage: SavedStorageList) = save(savedLists.value.filter { it.uriPath != storage.uriPath })

    fun clear() = save(emptyList())

    private fun save(list: List<SavedStorageList>) {
        savedLists.value = list
        val array = JSONArray()
        list.forEach { array.put(JSONObject().put("uriPath", it.uriPath).put("folderPath", it.folderPath)) }
        context.getSharedPreferences("export", 0).edit().putString("export_key", array.toString()).apply()
    }
}
