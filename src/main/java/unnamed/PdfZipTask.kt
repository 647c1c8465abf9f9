/*
 * Builds one PDF in the cache directory from a list of tasks and returns its absolute path. Each
 * task's image goes on its own page, sized to that image and placed at the page origin. When
 * baseName is not blank, the PDF is password-protected. All the work runs while holding the
 * store's external-files mutex.
 */
package unnamed

import com.dravodex.imgconverter.helper.model.multiple.TaskList
import kotlinx.coroutines.sync.withLock
import java.io.FileOutputStream
import java.io.IOException

class PdfZipTask (private val pdfHelper: MediaFileStore, private val baseName: String, private val taskList: List<TaskList>,
                  private val compressMode: Boolean) {

    /**
     * A getter, so each access goes through the extension at the end of the file and reads the
     * store's externalFilesLock.
     */
    private val mutex get() = pdfHelper.externalFilesMutex

    suspend fun run(): String{
        // The lock is held across creating and writing the file, so other holders of the same lock
        // wait until the PDF is complete.
        mutex.withLock {
            // The !! throws NullPointerException when no cache file can be created.
            val zipCacheFile = pdfHelper.createFileInCaches("Pdf", ".pdf")!!
            val path = zipCacheFile.absolutePath
            FileOutputStream(path).use { output ->
                val stream = com.lowagie.text.Document()
                val zipOut = com.lowagie.text.pdf.PdfWriter.getInstance(stream, output);
                val finalBaseName = baseName.toString().trim()
                if (finalBaseName.isNotEmpty()){
                    try {
                        // The trimmed baseName is the user password, and the permissions allow
                        // printing only.
                        zipOut.setEncryption(finalBaseName.toByteArray(Charsets.UTF_8), "pdfOwner".toByteArray(Charsets.UTF_8), com.lowagie.text.pdf.PdfWriter.ALLOW_PRINTING, com.lowagie.text.pdf.PdfWriter.STANDARD_ENCRYPTION_128);
                        try {
                            zipOut.setFullCompression()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }catch (e: Exception){
                        // A failure while setting encryption is logged, and the PDF is still
                        // written.
                        FileUtils2.logException(e)
                    }
                }
                stream.open()
                for (element in taskList) {
                    val au: com.lowagie.text.Image = if (compressMode){
                        com.lowagie.text.Image.getInstance(element.sourceFile.path)
                    }else{
                        com.lowagie.text.Image.getInstance(element.compressFile.path)
                    }
                    au.scaleAbsolute(au.width, au.height)
                    au.setAbsolutePosition(0.0f, 0.0f)

                        // The page size must be set before newPage so that the new page matches
                        // this image.
                        stream.setPageSize(au)
                        stream.newPage()

                    stream.add(au)
                }
                stream.close()
                zipOut.close()
            }
            return path
        }
    }
}

private val MediaFileStore.externalFilesMutex get() = externalFilesLock
