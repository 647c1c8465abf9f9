/*
 * Lists the image and PDF documents directly inside a Storage Access Framework tree and writes
 * converted files back into a tree. listDocuments queries the tree's children, reads pixel bounds
 * for images and renders a preview bitmap for PDFs on the IO dispatcher. writeConvertedFiles takes
 * persistable read/write access, lists the existing files through listDocuments, deletes
 * same-named ones, creates new files and fills each with copyContent. Errors are reported through
 * FileUtils2 and turned into an empty list, a fallback resolution or false.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import com.dravodex.imgconverter.helper.model.Resolution
import com.dravodex.imgconverter.helper.model.result.ScopedList
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentTreeReader(val context: Context) {

    suspend fun listDocuments(selectedTreeUri: Uri): List<ScopedList> {
        val resultUri = arrayListOf<ScopedList>()

        try {
            val docId = DocumentsContract.getTreeDocumentId(selectedTreeUri)
            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(selectedTreeUri, docId)

            // Query the children of the selected URI
            context.contentResolver.query(
                childrenUri,
                arrayOf("_display_name", "mime_type", "_size", "document_id"),
                null,
                null,
                null
            )?.use { documentCursor ->
                while (documentCursor.moveToNext()) {
                    val displayName = documentCursor.getString(0)
                    val mimeType = documentCursor.getString(1) // Get the MIME type
                    val size = documentCursor.getLong(2)
                    // The child URI is built from the document_id column under the same tree, so
                    // it can be opened through the tree's grant.
                    val childUri = DocumentsContract.buildDocumentUriUsingTree(selectedTreeUri, documentCursor.getString(3))

                    // Filter image files based on MIME type
                    if (mimeType.startsWith("image/")) {
                        // Only the bounds are decoded here, so listing large images does not load
                        // their pixels.
                        val resolution = readResolution(childUri)
                        val fileSize = FileUtils.formatFileSize(size)
                        resultUri.add(ScopedList(displayName, resolution, fileSize, childUri, null))
                    } else if (mimeType.startsWith("application/pdf")) {
                        // PDFs get a zero resolution and a rendered preview bitmap, while
                        // documents of any other MIME type are left out of the result.
                        resultUri.add(ScopedList(displayName, Resolution(0, 0), FileUtils.formatFileSize(size), childUri,
                            withContext(Dispatchers.IO) { context.createBitmapFromPDF(childUri) }))
                    }
                }
            }
        } catch (e: Exception) {
            FileUtils2.reportError(e)

            // Any failure drops the entries already collected rather than returning a partial
            // list.
            return emptyList()
        }

        return resultUri
    }

    fun readResolution(imageUri: Uri): Resolution = try {
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight without
        // allocating a bitmap.
        val option = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, option)
        }

        val actualWidth = option.outWidth
        val actualHeight = option.outHeight

        Resolution(actualWidth, actualHeight)
    } catch (e: Exception) {
        FileUtils2.reportError(e)

        // Any failure yields the fixed fallback resolution instead of an error.
        FileUtils2.RESOLUTION_1024
    }

    suspend fun writeConvertedFiles(
        treeUri: Uri,
        createdFileUri: ArrayList<Uri>,
        fileNames: ArrayList<String>,
        extension: String
    ): Boolean = try {
        context.contentResolver.takePersistableUriPermission(
            treeUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        val rootDocument = DocumentsContract
            .buildDocumentUriUsingTree(
                treeUri,
                DocumentsContract.getTreeDocumentId(treeUri)
            )
        val documentFile = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, rootDocument)
        // This snapshot is taken once before the loop, so files created during the loop are not in
        // it.
        val existingFiles = listDocuments(rootDocument)

        repeat(createdFileUri.size) { index ->
            val newFileName =
                fileNames.getOrNull(index) ?: "${FileUtils.generateFileNameWithDefaults("", 0, 2)}.$extension"
            // For example "jpg" maps to "image/jpeg", "png" to "image/png" and "pdf" to
            // "application/pdf".
            val mimeType = if (extension == "pdf") "application/pdf" else "image/${
                if (extension == "jpg" || extension == "jpeg") "jpeg" else extension
            }"

            // Check if the file already exists and delete it if it does
            existingFiles.find { it.name == newFileName }?.uriPath?.let { uri ->
                try {
                    // A failed delete is ignored and creation is still attempted.
                    DocumentsContract.deleteDocument(context.contentResolver, uri)
                } catch (ignored: Exception) { }
            }

            // Create a new file after deletion
            documentFile?.createFile(mimeType, newFileName)?.also {
                // The source at the same index is copied in; if the tree or the new file is null,
                // that index is skipped without failing the whole call.
                copyContent(it.uri, createdFileUri[index])
            }
        }

        // True only means no exception escaped, not that every file was written.
        true
    } catch (e: Exception) {
        FileUtils2.reportError(e)

        false
    }

    fun copyContent(outputUri: Uri, inputUri: Uri) {
        try {
            // Only IOException is caught here, so other exceptions reach writeConvertedFiles,
            // which then returns false.
            context.contentResolver.openFileDescriptor(outputUri, "w")?.use { descriptor ->
                context.contentResolver.openInputStream(inputUri)?.use { inputStream ->
                    FileOutputStream(descriptor.fileDescriptor).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
        } catch (e: IOException) {
            FileUtils2.reportError(e)
        }
    }
}
