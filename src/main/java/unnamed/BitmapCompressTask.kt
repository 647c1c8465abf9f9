/*
 * Compresses a bitmap into a cache file and hands the file to the holder, choosing between two
 * modes by sizeLimit. A zero limit encodes at the holder's quality setting; any other value passes
 * the source file's size in KB, with a true flag, instead. Both paths encode on Dispatchers.IO,
 * write the bytes, check the result with isImageFile and register it through createTaskFile.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class BitmapCompressTask(
    private val sizeLimit: Int,
    private val holder: ConvertViewModel,
    private val sourceBitmap: Bitmap,
) {

    suspend fun execute() {
        try {
            if (sizeLimit == 0) {
                val target =
                    holder.pdfConverter.createCachePathDefaults("Specific", holder.getExtension())
                // The cast throws if quality holds something other than a Number, and that ends in
                // the failure handler below.
                val quality = (holder.quality.value as Number).toInt()
                val format = holder.getCompressFormat()
                val bytes = withContext(
                    Dispatchers.IO,
                    ConverterCoroutine(
                        sourceBitmap,
                        format,
                        quality
                    )
                )
                FileOutputStream(target).use {
                    it.write(bytes.toByteArray())
                    it.flush()
                    it.close()
                }
                // A written file that fails the image check is turned into an exception, so it
                // reaches the same failure report as an encoding error.
                if (target.isImageFile()) {
                    holder.createTaskFile(target)
                } else {
                    throw FileCompressException("handleFileSizeTask  --> $target  $sourceBitmap ")
                }
            } else {
                val target =
                    holder.pdfConverter.createCachePathDefaults("compressOff", holder.getExtension())
                val path = holder.getSourceTaskFile().path
                // Falls back to 500 KB when the source size cannot be read
                var kb = 500
                try {
                    // Integer division truncates: a 1,536,000-byte source gives 1500.
                    kb = File(path).length().toInt() / 1024
                } catch (e: Exception) {
                }
                val format = holder.getCompressFormat()
                val bytes = withContext(
                    Dispatchers.IO,
                    ConverterCoroutine(
                        sourceBitmap,
                        format,
                        kb, true
                    )
                )
                FileOutputStream(target).use {
                    it.write(bytes.toByteArray())
                    it.flush()
                    it.close()
                }
                if (target.isImageFile()) {
                    holder.createTaskFile(target)
                } else {
                    throw FileCompressException("handleOffTask --> $target $sourceBitmap ")
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this clause must come first;
            // otherwise cancelling the coroutine would be reported as a failure.
            throw e
        } catch (e: Exception) {
            // Neither branch rethrows. Every failure other than cancellation is sent and reported to the holder.
            e.sendError()
            holder.reportFailure()
        }

    }
}
