package unnamed

import android.content.Context
import android.net.Uri
import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * The images picked for the current conversion: [pickFile] copies one picked image into the cache
 * with its name, size and resolution; [clear] lets them go again.
 */
class FileRepository(@JvmField val context: Context) {
    private val store = MediaFileStore(context)

    val state = MutableStateFlow<List<PickList>>(emptyList())

    suspend fun pickFile(uri: Uri): PickList? {
        val path = store.resolveUriPath(uri) ?: return null
        val settings = store.fileResolver
        val taskFile = TaskFile(path, FileUtils.getFileSizeText(path), settings.getResolution(path), settings.getFileType(path))
        val name = File(path).nameWithoutExtension
        val pickList = PickList(taskFile, name, uri.toString())
        state.value = listOf(pickList)
        return pickList
    }

    suspend fun clear() {
        for (pickList in state.value) {
            FileUtils.deleteFile(pickList.sourceFile.path, true)
        }
        state.value = emptyList()
    }
}
