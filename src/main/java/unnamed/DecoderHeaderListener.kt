package unnamed

import android.graphics.ImageDecoder

/** Decodes into a software bitmap, so the result can be compressed and recycled. */
class DecoderHeaderListener : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
