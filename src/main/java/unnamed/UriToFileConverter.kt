package unnamed

import android.net.Uri
import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * The slower ways of [MediaFileStore]: [copy] copies a picked image through its file descriptor
 * into the cache's "Source" folder; [writePdf] writes one image as a one-page PDF named after
 * [source] into the cache's "Pdf" folder.
 */
class UriToFileConverter(private val store: MediaFileStore, private val source: Any) {

    suspend fun copy(): File? {
        val descriptor = store.context.applicationContext.contentResolver.openFileDescriptor(source as Uri, "r")
            ?: return null
        return descriptor.use {
            val target = store.createFileInCaches("Source") ?: return null
            FileInputStream(it.fileDescriptor).use { input ->
                FileOutputStream(target).use { output -> input.copyTo(output) }
            }
            target
        }
    }

    /** The page has the image's size; returns the PDF's path. */
    suspend fun writePdf(imagePath: String, password: String = ""): String {
        // The name's file may still hold the previous output (deleted only after this one is
        // made); then the PDF gets a default name.
        val target = store.createFileInCaches("Pdf", customName = source.toString() + ".pdf") ?: store.createFileInCaches("Pdf", ".pdf")!!
        val image = Image.getInstance(imagePath)
        val document = Document(Rectangle(image.width, image.height), 0f, 0f, 0f, 0f)
        FileOutputStream(target).use { output ->
            val writer = PdfWriter.getInstance(document, output)
            if (password.isNotEmpty()) {
                writer.setEncryption(password.toByteArray(), password.toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128)
            }
            document.open()
            image.setAbsolutePosition(0f, 0f)
            document.add(image)
            document.close()
        }
        return target.absolutePath
    }
}
