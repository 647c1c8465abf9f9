package unnamed

import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns

/** The display name MediaStore keeps for a picked image, without its extension, or null when it is unknown. */
fun ContentWriter.getMediaName(uri: Uri?): String? = queryName(uri, MediaStore.MediaColumns.DISPLAY_NAME)

/** The display name the document provider gives a picked file, without its extension, or null when it is unknown. */
fun ContentWriter.getDocumentName(uri: Uri?): String? = queryName(uri, OpenableColumns.DISPLAY_NAME)

private fun ContentWriter.queryName(uri: Uri?, column: String): String? {
    if (uri == null) return null
    context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(column)
        if (index >= 0 && cursor.moveToFirst()) {
            return cursor.getString(index)?.substringBeforeLast('.')
        }
    }
    return null
}
