/*
 * Works out where a saved PDF or image will end up and publishes that path through savePath, and
 * hands picked URIs to the media store on a background coroutine. saveFile only updates savePath
 * and writes no file itself, so callers observe the flow to learn the target.
 */
package unnamed

import android.net.Uri
import android.os.Build

import com.dravodex.imgconverter.R

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Tracks the path a file is saved to and hands picked URIs over for processing.
 */
class FileSaver(
    val strings: BaseActions,
    val uriHandler: MediaFileStore
) {
    
    val savePath = MutableStateFlow<String>(FileUtils.DOCUMENTS_DIR.absolutePath)
    
    suspend fun saveFile(isPdf: Boolean, fileName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The target folder comes from string resources, no directory lookup needed
            savePath.value = File(
                if (isPdf) strings.getString(R.string.path_pdf, "Unknown") else strings.getString(R.string.path_image, "Unknown"),
                fileName
            ).path
            return
        }
        // Before Android Q the path is the public Documents or Pictures folder plus
        // MediaSaver.FOLDER_NAME, so a file named a.png becomes that folder, the separator, then
        // a.png.
        val savedFile: File = when {
            isPdf -> File(FileUtils.DOCUMENTS_DIR, MediaSaver.FOLDER_NAME)
            else -> File(FileUtils.PICTURES_DIR, MediaSaver.FOLDER_NAME)
        }
        
        savePath.value = "${savedFile.absolutePath}${File.separator}$fileName"
    }
    
    fun handleUri(uri: Uri) {
        // Each call builds a new scope that is not kept, so the caller can neither await nor
        // cancel the launched save.
        with(CoroutineScope(Dispatchers.IO + FileUtils2.logger)) {
            launch {
                uriHandler.saveUriAsImage(uri)
            }
        }
    }
    
}
