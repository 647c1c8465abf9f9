package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import com.dravodex.imgconverter.helper.model.Resolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * What the screens need to know of an image file (its resolution and format), the content URI the
 * camera writes to, and the clearing of the app's temporary folders; each folder has its own lock.
 */
class ConversionSettings(val context: Context) {

    val cacheLock = Mutex()
    val externalCacheLock = Mutex()
    val filesLock = Mutex()
    val externalFilesLock = Mutex()

    /** Width and height read from the file's header; 0 x 0 when it can't be decoded. */
    fun getResolution(path: String): Resolution {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return Resolution(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }

    /** The format the file's content is in (JPEG, PNG, WEBP, ...), whatever its name ends with. */
    fun getFileType(path: String): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val mimeType = options.outMimeType ?: FileUtils2.mimeTypeOf(path)
        return mimeType.substringAfter("/").uppercase()
    }

    fun getUriForFile(file: File?): Uri {
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file!!)
    }

    /** The content URI the app shares the file under, as text. */
    fun formatFor(path: String): String = getUriForFile(File(path)).toString()

    /** Makes a file saved outside MediaStore visible to the gallery. */
    fun notifyPath(path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /** Clears the four temporary folders, each in its own job; returns when all are done. */
    suspend fun startTask() = coroutineScope {
        for (kind in 0..3) {
            launch(Dispatchers.IO) {
                CacheDirTask(kind, this@ConversionSettings).run()
            }
        }
    }

    companion object {
        /** Width and height read from the file's header; 0 x 0 when it can't be decoded. */
        @JvmStatic
        fun resolutionFor(path: String): Resolution {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            return Resolution(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
        }

        /** Both sides scaled by percent, rounded down: 1920 x 1080 at 50 gives 960 x 540. */
        @JvmStatic
        fun scaleResolution(resolution: Resolution, percent: Int): Resolution =
            Resolution(resolution.width * percent / 100, resolution.height * percent / 100)
    }
}
