/*
 * Lists the files saved under Documents/MediaSaver.FOLDER_NAME/ on primary external storage
 * through MediaStore.Files. For each one it builds a ScopedList with the display name, formatted
 * size, content uri and a bitmap rendered by createBitmapFromPDF on the IO dispatcher. It is
 * invoked as a suspend function of a CoroutineScope and runs in the caller's context except for
 * the bitmap step. Any exception is passed to FileUtils2.reportError, and the entries collected so
 * far are returned.
 */
package unnamed

import android.content.ContentUris
import android.os.Environment
import android.provider.MediaStore
import com.dravodex.imgconverter.helper.model.Resolution
import com.dravodex.imgconverter.helper.model.result.ScopedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class LoadImagesCoroutine(private val contentWriter: ContentWriter) : suspend (CoroutineScope) -> List<ScopedList> {

    override suspend fun invoke(scope: CoroutineScope): List<ScopedList> {
        val images = ArrayList<ScopedList>()
        try {
            // "external_primary" is MediaStore.VOLUME_EXTERNAL_PRIMARY.
            val mainImagesUri = MediaStore.Files.getContentUri("external_primary")
            // relative_path is matched exactly, including the trailing separator, so files in
            // subfolders are not listed.
            val selectionArgs = arrayOf(
                Environment.DIRECTORY_DOCUMENTS + File.separator + MediaSaver.FOLDER_NAME + File.separator
            )
            val projection = arrayOf("_id", "_display_name", "_size")
            val cursor = contentWriter.context.contentResolver.query(
                mainImagesUri,
                projection,
                "relative_path=?",
                selectionArgs,
                "date_modified ASC"
            ) ?: return images
            cursor.use {
                if (cursor.count != 0) {
                    val idColumn = cursor.getColumnIndexOrThrow("_id")
                    val nameColumn = cursor.getColumnIndexOrThrow("_display_name")
                    val sizeColumn = cursor.getColumnIndexOrThrow("_size")
                    while (cursor.moveToNext()) {
                        val uri = ContentUris.withAppendedId(mainImagesUri, cursor.getLong(idColumn))
                        // A null display name makes the !! below throw. The catch then ends the
                        // listing early with only the earlier entries.
                        val name = cursor.getString(nameColumn)
                        val size = FileUtils.formatFileSize(cursor.getLong(sizeColumn))
                        val bitmap = withContext(Dispatchers.IO + FileUtils2.logger) {
                            contentWriter.context.createBitmapFromPDF(uri)
                        }
                        // Newest entries end up first
                        images.add(
                            0,
                            ScopedList(
                                name!!,
                                Resolution(0, 0),
                                size,
                                uri,
                                bitmap
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }
        return images
    }
}
