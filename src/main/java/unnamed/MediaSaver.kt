package unnamed

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Saves PDFs and images to the device's public storage, through MediaStore
 * when scoped storage is in use and by a plain file copy otherwise.
 *
 * @property settings Conversion settings, told about copied paths.
 * @property contentWriter Content writer used for MediaStore operations.
 */
class MediaSaver(
    private val settings: ConversionSettings,
    private val contentWriter: ContentWriter
) {

    /**
     * Saves the PDF at [sourcePath] as [fileName]: into the public Documents folder
     * through MediaStore under scoped storage, otherwise into the app's folder there.
     *
     * @param sourcePath Source PDF file path.
     * @param fileName Destination file name.
     */
    suspend fun saveToDownloads(sourcePath: String, fileName: String) {
        // Scoped storage writes through MediaStore and returns early. Only the plain-copy branch
        // calls notifyPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped-storage path: insert through MediaStore.
            try {
                // An older entry with the same name is removed first, so the new insert doesn't
                // sit beside it.
                contentWriter.resolveUri(fileName)
                    ?.let { contentWriter.appContext().contentResolver.delete(it, null, null) }
            } catch (e: Exception) {
                // An old entry that can't be removed doesn't stop the save.
            }
            try {
                val documentsParent = File(Environment.DIRECTORY_DOCUMENTS, FOLDER_NAME)
                // The same primary external volume is used both for the insert and for the delete
                // above.
                val targetUri = MediaStore.Files.getContentUri("external_primary")
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    // RELATIVE_PATH ends with a separator, e.g. "Documents/Picture Studio/".
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "$documentsParent${File.separator}")
                    put(MediaStore.MediaColumns.OWNER_PACKAGE_NAME, contentWriter.appContext().packageName)
                    // A pending entry stays hidden from other apps until IS_PENDING is reset to 0
                    // after the copy.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val resolver = contentWriter.appContext().contentResolver
                // If the insert fails, the method returns without writing, reporting or notifying.
                val newUri = resolver.insert(targetUri, values) ?: return
                resolver.openOutputStream(newUri, "w").use {
                    ContentWriter.copy(sourcePath, it)
                }
                // Cleared so that the update changes only IS_PENDING and leaves the other columns
                // as inserted.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(newUri, values, null, null)
            } catch (e: Exception) {
                // Errors are reported and not rethrown, so the caller can't tell whether the save
                // worked.
                FileUtils2.reportError(e)
            }
            return
        }

        // Shared storage fallback: copy file and notify path.
        val downloadDir = File(FileUtils.DOCUMENTS_DIR, FOLDER_NAME)
        val targetFile = File(downloadDir, fileName)
        FileUtils.copyFile(File(sourcePath), targetFile)
        val targetPath = targetFile.absolutePath
        settings.notifyPath(targetPath)
    }

    /**
     * Saves the image at [sourcePath] as [fileName]: into the public Pictures folder
     * through MediaStore under scoped storage, otherwise into the app's folder there.
     *
     * @param sourcePath Source image file path.
     * @param fileName Destination file name.
     * @param extension File extension used to determine MIME type.
     */
    suspend fun saveToPictures(sourcePath: String, fileName: String, extension: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Scoped-storage path: insert through MediaStore.
            try {
                contentWriter.resolveImageUri(fileName)
                    ?.let { contentWriter.appContext().contentResolver.delete(it, null, null) }
            } catch (e: Exception) {
                // An old entry that can't be removed doesn't stop the save.
            }
            try {
                val destParent = File(Environment.DIRECTORY_PICTURES, FOLDER_NAME)
                val targetUri = MediaStore.Images.Media.getContentUri("external_primary")
                // jpg and jpeg both map to image/jpeg. Any other extension becomes the subtype,
                // e.g. "png" gives image/png.
                val contentType = if (extension == "jpg" || extension == "jpeg") "image/jpeg" else "image/$extension"
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, contentType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "$destParent${File.separator}")
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val resolver = contentWriter.appContext().contentResolver
                // If the insert fails, the method returns without writing, reporting or notifying.
                val insertedUri = resolver.insert(targetUri, values) ?: return
                resolver.openOutputStream(insertedUri, "w").use {
                    ContentWriter.copy(sourcePath, it)
                }
                // Cleared so that the update changes only IS_PENDING.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(insertedUri, values, null, null)
            } catch (e: Exception) {
                FileUtils2.reportError(e)
            }
            return
        }

        // Shared storage fallback: copy file and notify path.
        val picturesDir = File(FileUtils.PICTURES_DIR, FOLDER_NAME)
        val targetFile = File(picturesDir, fileName)
        FileUtils.copyFile(File(sourcePath), targetFile)
        val targetPath = targetFile.absolutePath
        settings.notifyPath(targetPath)
    }

    companion object {
        /** The app's folder inside Pictures and Documents. */
        const val FOLDER_NAME = "Picture Studio"

        /** Where a save writes, as a result screen shows it: Documents for a PDF, else Pictures, then the app's folder. */
        fun savedLocation(pdf: Boolean) = (if (pdf) "Documents" else "Pictures") + "/" + FOLDER_NAME
    }
}
