package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** The options ConvertViewModel.decodeSourceFile decodes with (config, density, ...). */
typealias DecodeOptions = BitmapFactory.Options

/** Decodes an image file sampled down near the wanted size, then scaled to exactly that size. */
object BitmapDecoder {
    fun decode(file: File, width: Int, height: Int, options: DecodeOptions): Bitmap? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(file.path, options) ?: return null
        if (bitmap.width == width && bitmap.height == height) return bitmap
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
