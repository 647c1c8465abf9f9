/*
 * Builds the list of result files for one directory from the source. The kind chooses PDFs or
 * images. Both paths filter the directory listing by file ending. For each kept file they derive a
 * display name from the path and ask the file helper for the size. PDF entries also carry a
 * rendered first-page thumbnail. The result is a fresh list holding only the kept files, in
 * listing order.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.dravodex.imgconverter.helper.model.result.ResultList
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.Locale

class ThumbnailLoadCoroutine(val source: ResultFileLoader, val kind: Int) :
    suspend (CoroutineScope) -> List<ResultList> {
    override suspend fun invoke(coroutineScope: CoroutineScope): List<ResultList> {
        return if (this.kind != 0) {
            loadPdfs()
        } else {
            loadImages()
        }
    }

    private suspend fun loadImages(): List<ResultList> {
        val resultList = ArrayList<ResultList>()
        val directory = this.source.getImageDirectory()
        // Matching ignores case, because the extension is lowercased with Locale.ROOT. For
        // example, "IMG.JPG" gives "jpg" and is kept. A name with no dot yields "" and is skipped.
        val allowedExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
        val paths = ResultFileLoader.listFiles(directory)
        val arrayList = ArrayList<Any?>(if (paths is Collection<*>) paths.size else 10)
        for (file in paths) {
            val absolutePath = file.absolutePath

            val extension = absolutePath.substringAfterLast('.', "")
                .lowercase(Locale.ROOT)

            if (allowedExtensions.contains(extension)) {
                val displayName = try {
                    // For a plain path such as "/storage/x/a.png", the last segment is "a.png". A
                    // null segment or a parse exception gives "unknown".
                    Uri.parse(absolutePath).lastPathSegment ?: "unknown"
                } catch (_: Exception) {
                    "unknown"
                }

                val size = this.source.fileHelper.getFileSize(File(absolutePath))

                resultList.add(
                    ResultList(
                        absolutePath,
                        displayName,
                        size,
                        null
                    )
                )
            }
            arrayList.add(Unit)
        }
        // Returns a copy, so callers never hold the list being built.
        return resultList.toList()
    }

    private suspend fun loadPdfs(): List<ResultList> {
        val resultList = ArrayList<ResultList>()
        val pdfs = this.source.getPdfDirectory()
        val paths = ResultFileLoader.listFiles(pdfs)
        val arrayList = ArrayList<Any?>(if (paths is Collection<*>) paths.size else 10)
        for (file in paths) {
            val absolutePath = file.absolutePath
            // The test is a case-sensitive check on the path's end, so "doc.PDF" is left out.
            if (absolutePath.endsWith("pdf")) {
                // Preview of the first page at a fifth of its size
                var thumbnail: Bitmap? = null
                var fileDescriptor: ParcelFileDescriptor? = null
                var pdfRenderer: PdfRenderer? = null
                var page: PdfRenderer.Page? = null
                // Any failure while opening or rendering leaves the thumbnail null. The file is
                // still listed with its name and size.
                try {
                    fileDescriptor = ParcelFileDescriptor.open(File(absolutePath), 268435456)
                    if (fileDescriptor != null) {
                        pdfRenderer = PdfRenderer(fileDescriptor)
                        page = pdfRenderer.openPage(0)
                        // A 600 by 800 page gives a 120 by 160 bitmap, because toInt truncates. A
                        // side under 5 units rounds to 0, createBitmap then throws, and the catch
                        // nulls the thumbnail.
                        thumbnail = Bitmap.createBitmap(
                            (page.width * 0.2f).toInt(),
                            (page.height * 0.2f).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        page.render(thumbnail, null, null, 1)
                    }
                } catch (_: Exception) {
                    thumbnail = null
                } finally {
                    // The close order reverses the opening order: page, then renderer, then
                    // descriptor. A step that never ran is null and is skipped.
                    page?.close()
                    pdfRenderer?.close()
                    fileDescriptor?.close()
                }
                val displayName = try {
                    Uri.parse(absolutePath).lastPathSegment ?: "unknown"
                } catch (_: Exception) {
                    "unknown"
                }

                val size = this.source.fileHelper.getFileSize(File(absolutePath))

                resultList.add(
                    ResultList(
                        absolutePath,
                        displayName,
                        size,
                        thumbnail
                    )
                )
            }
            arrayList.add(Unit)
        }
        return resultList.toList()
    }
}
