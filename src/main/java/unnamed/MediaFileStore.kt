/*
 * Creates files for images and PDFs in the app's storage, trying several locations in a fixed
 * order and reporting each failure before moving to the next. Every other method builds on
 * createFileInCaches. Camera and share files get fixed folders and names, content URIs are copied
 * into a "Source" folder and checked to be images, and PDF output goes through converter tasks
 * that get one retry with changed arguments. All file creation through createFileInDir shares one
 * mutex, whichever base directory is used.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.dravodex.imgconverter.helper.model.multiple.TaskList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MediaFileStore(val context: Context) {

    val cacheLock = Mutex()
    val externalCacheLock = Mutex()
    val filesLock = Mutex()
    val externalFilesLock = Mutex()
    val sourceLock = Mutex()

    val fileResolver = ConversionSettings(context)

    suspend fun createFilePath(folder: String, ext: String = ".jpeg", customName: String? = null): String {
        // The non-null assertion throws if createFileInCaches returns null, which happens only
        // when every location failed.
        return createFileInCaches(folder, ext, customName)!!.absolutePath
    }

    // Tries each storage location in turn and falls back to the next one on failure.
    suspend fun createFileInCaches(folder: String, ext: String = ".jpeg", customName: String? = null): File? {
        // A custom name wins. Otherwise the prefix is "PDF_" only when ext is exactly ".pdf", so
        // ".png" gives "IMG_" plus the generated part plus ".png".
        val safeFileName = customName ?: if (ext == ".pdf") {
            "PDF_" + FileUtils.buildResolutionRanges() + ext
        } else {
            "IMG_" + FileUtils.buildResolutionRanges() + ext
        }

        // The first block that returns ends the method. Any exception is reported and control
        // falls through to the next location.
        try {
            val internalDir = File(context.applicationContext.cacheDir, "InternalCache")
            return createFileInDir(internalDir, folder, safeFileName)
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }

        try {
            // externalCacheDir can be null when shared storage is unavailable, and File then
            // treats "ExternalCache" as a relative path.
            val externalDirSystem = context.applicationContext.externalCacheDir
            val externalDir = File(externalDirSystem, "ExternalCache")
            return createFileInDir(externalDir, folder, safeFileName)
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }

        try {
            val internalDir = File(context.applicationContext.filesDir, "InternalFiles")
            return createFileInDir(internalDir, folder, safeFileName)
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }

        try {
            val externalDirSystem = context.applicationContext.getExternalFilesDir(null)
            val externalDir = File(externalDirSystem, "ExternalFiles")
            return createFileInDir(externalDir, folder, safeFileName)
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }

        try {
            // Runs on the IO dispatcher, first with argument 0 and then with 1.
            return withContext(Dispatchers.IO) { CreateTempFileTask(0, this@MediaFileStore, safeFileName).run() }
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }

        try {
            return withContext(Dispatchers.IO) { CreateTempFileTask(1, this@MediaFileStore, safeFileName).run() }
        } catch (e: Exception) {
            FileUtils2.reportError(e)
            // The wrapping exception marks that every location failed. The method then returns
            // null.
            FileUtils2.reportError(Exception("All possibility failed ", e))
        }

        return null
    }

    suspend fun createFileInDir(
        baseDir: File,
        folder: String,
        safeFileName: String
    ): File {
        // cacheLock is taken for every base directory, so calls are serialised. The mutex is not
        // reentrant, so calling this again while holding it would suspend forever.
        return cacheLock.withLock {
            val targetDir = File(baseDir, folder)

            // ensureDirExists reports errors instead of throwing, so a missing directory only
            // shows up when createNewFile throws.
            baseDir.ensureDirExists()
            targetDir.ensureDirExists()

            val file = File(targetDir, safeFileName)
            // createNewFile returns false when the name already exists. With a repeated custom
            // name, that makes this location fail and the caller try the next one.
            val created = withContext(Dispatchers.IO) { file.createNewFile() }

            if (!created) {
                throw IOException("Failed to create file in $baseDir directory. $file")
            }

            file
        }
    }

    /**
     * The result of mkdirs is ignored. Only writability decides success, and any exception is
     * reported rather than rethrown.
     */
    fun File.ensureDirExists() {
        try {
            if (!exists()) {
                mkdirs()
            }

            if (!canWrite()) {
                throw IOException("Failed to create directory or dir is not writable. $this")
            }
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }
    }

    suspend fun createCameraImage(): File? {
        val fileName = FileUtils.generateFileName(1, "IMG_") + ".jpeg"
        return createFileInCaches("Camera", customName = fileName)
    }

    suspend fun shareFile(sourcePath: String, originalName: String): String {
        // Because a custom name is given, the default ".jpeg" extension is not used, and the copy
        // keeps originalName.
        val destPath = createFilePath("Share", customName = originalName)
        FileUtils.copyFile(File(sourcePath), File(destPath))
        return destPath
    }

    // Copies the content as is; if that fails, decodes it as a bitmap and re-encodes it as JPEG.
    suspend fun saveUriAsImage(uri: Uri): File? {
        return try {
            var target: File? = null
            // If openInputStream returns null, the block is skipped and the method returns null.
            context.applicationContext.contentResolver.openInputStream(uri)?.use { input ->
                try {
                    // A null result from createFileInCaches makes FileOutputStream throw, which
                    // sends control to the decode fallback.
                    target = createFileInCaches("Source")
                    FileOutputStream(target).use { output ->
                        input.copyTo(output)
                    }
                } catch (e: Exception) {
                    target = createFileInCaches("Source")
                    // The fallback opens a fresh stream because the first one may already be
                    // partly consumed.
                    FileOutputStream(target).use { output ->
                        val bitmap = context.applicationContext.contentResolver.openInputStream(uri)?.use { fresh ->
                            BitmapFactory.decodeStream(fresh)
                        }
                        // decodeStream returns null for undecodable data. In that case the new
                        // file stays empty but is still returned.
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, output)
                        // Recycling is safe here because compress has already written all the
                        // bytes.
                        bitmap?.recycle()
                    }
                }
            }
            target
        } catch (e: Exception) {
            FileUtils2.reportError(e)
            null
        }
    }

    suspend fun resolveUriPath(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        // Three strategies run in order. A result counts only if isImageFile accepts it, and an
        // exception from that check counts as not an image. A rejected file yields null, so the
        // Elvis chain moves on to the next strategy.
        return saveUriAsImage(uri)?.let { file ->
            val isImage = try {
                FileUtils.isImageFile(file.absolutePath)
            } catch (e: Exception) {
                false
            }
            if (isImage) file.absolutePath else null
        } ?: withContext(Dispatchers.IO) { UriToFileConverter(this@MediaFileStore, uri).copy() }?.let { file ->
            val isImage = try {
                FileUtils.isImageFile(file.absolutePath)
            } catch (e: Exception) {
                false
            }
            if (isImage) file.absolutePath else null
        } ?: if (android.os.Build.VERSION.SDK_INT >= 28) {
            withContext(Dispatchers.IO, ImageSaveContinuation(9, null, this@MediaFileStore, uri) as suspend CoroutineScope.() -> File?)?.let { file ->
                val isImage = try {
                    FileUtils.isImageFile(file.absolutePath)
                } catch (e: Exception) {
                    false
                }
                if (isImage) file.absolutePath else null
            }
        } else null
    }

    suspend fun resolveNamedFile(folder: String, name: String, uri: String): String? {
        return try {
            // On any exception, the write is retried with folder in place of name. A second
            // failure is reported and gives null.
            withContext(Dispatchers.IO) { UriToFileConverter(this@MediaFileStore, uri).writePdf(name) }
        } catch (e: Exception) {
            try {
                withContext(Dispatchers.IO) { UriToFileConverter(this@MediaFileStore, uri).writePdf(folder) }
            } catch (e: Exception) {
                FileUtils2.reportError(e)
                null
            }
        }
    }

    /** As resolveNamedFile; the PDF opens only with [password] when one is set. */
    suspend fun resolveNamedFile(folder: String, name: String, uri: String, password: String): String? {
        return try {
            // Uses the same retry order as the overload without a password.
            withContext(Dispatchers.IO) { UriToFileConverter(this@MediaFileStore, uri).writePdf(name, password) }
        } catch (e: Exception) {
            try {
                withContext(Dispatchers.IO) { UriToFileConverter(this@MediaFileStore, uri).writePdf(folder, password) }
            } catch (e: Exception) {
                FileUtils2.reportError(e)
                null
            }
        }
    }

    /** A new file in the caches with the default name for [ext]; returns its path. */
    suspend fun createCachePathDefaults(folder: String, ext: String): String = createFilePath(folder, ext)

    suspend fun renderPdfFromPages(pages: List<TaskList>, name: String): String? {
        return try {
            // If the task throws with false, it is run once more with true. A second failure is
            // reported and gives null.
            withContext(Dispatchers.IO) { PdfZipTask(this@MediaFileStore, name, pages, false).run() }
        } catch (e: Exception) {
            try {
                withContext(Dispatchers.IO) { PdfZipTask(this@MediaFileStore, name, pages, true).run() }
            } catch (e: Exception) {
                FileUtils2.reportError(e)
                null
            }
        }
    }
}
