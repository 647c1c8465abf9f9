package unnamed

import com.dravodex.imgconverter.helper.model.multiple.TaskList
import kotlinx.coroutines.sync.withLock
import java.io.FileOutputStream
import java.io.IOException

class PdfZipTask (private val pdfHelper: MediaFileStore, private val baseName: String, private val taskList: List<TaskList>,
                  private val compressMode: Boolean) {

    private val mutex get() = pdfHelper.externalFilesMutex

    suspend fun run(): String{
        // The whole archive is written while holding the shared externalFilesMutex; the lock is
        // released when run returns the path or throws.
        mutex.withLock {
            val zipCacheFile = pdfHelper.createFileInCaches("Pdf")
            val path = zipCacheFile.absolutePath
            FileOutputStream(path).use { output ->
                val stream = l80()
                val zipOut = tk1.u(stream, output);
                val finalBaseName = baseName.toString().trim()
                // A blank or whitespace-only base name writes no pdfOwner entry.
                if (finalBaseName.isNotEmpty()){
                    try {
                        zipOut.w("pdfOwner".toByteArray(Charsets.UTF_8), finalBaseName.toByteArray(Charsets.UTF_8));
                        try {
                            zipOut.m = tk1.q(zipOut.c.A)
                            zipOut.l = null
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }catch (e: Exception){
                        FileUtils2.logException(e)
                    }
                }
                zipOut.a()
                stream.a()
                for (element in taskList) {
                    val au: au0 = if (compressMode){
                        au0.l(element.sourceFile.path)
                    }else{
                        au0.l(element.compressFile.path)
                    }
                    au.p(au.h(), au.f())
                    au.F = 0.0f
                    au.G = 0.0f

                        stream.e(au)
                        stream.b()

                    stream.c(au)
                }
                stream.close()
                zipOut.close()
            }
            return path
        }
    }
}
