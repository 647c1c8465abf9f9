package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri

/**
 * The first page of the PDF at [uri], at a fifth of its size, on white; null when the file can't
 * be opened or rendered.
 */
fun Context.createBitmapFromPDF(uri: Uri): Bitmap? = try {
    contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            renderer.openPage(0).use { page ->
                val bitmap = Bitmap.createBitmap(
                    (page.width * 0.2f).toInt(),
                    (page.height * 0.2f).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            }
        }
    }
} catch (e: Exception) {
    FileUtils2.reportError(e)
    null
}
