package unnamed

import android.net.Uri

/** One image of the gallery query (MultiTaskCoroutine case 4): its content URI, name and folder. */
class GalleryImage(
    @JvmField val uri: Uri,
    @JvmField val name: String?,
    @JvmField val bucketId: Long,
    @JvmField val bucketName: String?
)
