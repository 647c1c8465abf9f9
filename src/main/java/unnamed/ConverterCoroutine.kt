package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import java.io.ByteArrayOutputStream

/**
 * Encodes [bitmap] with [format]: at quality [value], or, when [toSize] is set, at the highest
 * quality (from 100 down in steps of 5, at least 5) whose output fits in [value] KB.
 */
class ConverterCoroutine(
    private val bitmap: Bitmap,
    private val format: Bitmap.CompressFormat,
    private val value: Int,
    private val toSize: Boolean = false,
) : suspend (CoroutineScope) -> ByteArrayOutputStream {
    override suspend fun invoke(scope: CoroutineScope): ByteArrayOutputStream {
        val output = ByteArrayOutputStream()
        if (!toSize) {
            bitmap.compress(format, value, output)
            return output
        }
        var quality = 100
        do {
            output.reset()
            bitmap.compress(format, quality, output)
            quality -= 5
        } while (output.size() > value * 1024L && quality >= 5)
        return output
    }
}
