package unnamed

import android.content.Context
import java.lang.ref.WeakReference

/** Holds the context that MultiTaskCoroutine case 4 queries the gallery with, without keeping it alive. */
class GalleryLoader(context: Context) {
    @JvmField
    val contextRef = WeakReference(context)
}
