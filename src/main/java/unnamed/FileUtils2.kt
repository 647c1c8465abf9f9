package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.dravodex.imgconverter.helper.model.PdfFile
import com.dravodex.imgconverter.helper.model.Resolution
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtils2 {
    @JvmField
    val logger = SerializerLogger(PreferencesSerializer.DEFAULT)

    @JvmField
    val RESOLUTION_1024 = Resolution(1024, 1024)
    @JvmField
    val RESOLUTION_ZERO = Resolution(0, 0)
    @JvmField
    val RESOLUTION_MAX = Resolution(Int.MAX_VALUE , Int.MAX_VALUE)
    @JvmField
    val EMPTY_TASK_FILE = TaskFile("", "0.0", RESOLUTION_1024, "")
    @JvmField
    val EMPTY_PDF_FILE = PdfFile("", "")

    @JvmField
    var enabled = true

    @JvmStatic
    fun allEntriesTrue(map: Map<String?, Boolean?>): Boolean {
        val entries = map.entries
        if (!entries.isNullOrEmpty()) {
            for (entry in entries) {
                if (!entry.value!!) return false
            }
        }
        return true
    }

    @JvmStatic
    fun findTaskFile(destinationId: Int, screen: Screen): NavigationHandle? {
        try {
            val controller = NavLookup.find(screen)
            // This returns the controller only when its current destination matches destinationId;
            // any exception gives null.
            val entry = controller.backStack.current() ?: return null
            if (entry.destination.id == destinationId) return controller
            return null
        } catch (e: Exception) {
        }
        return null
    }

    @JvmStatic
    fun mimeTypeOf(path: String): String {
        return when {
            // Matching is case-sensitive, so ".PNG" or any unknown extension gives image/jpeg.
            path.endsWith(".jpg") || path.endsWith(".jpeg") -> "image/jpeg"
            path.endsWith(".pdf") -> "application/pdf"
            path.endsWith(".webp") -> "image/webp"
            path.endsWith(".png") -> "image/png"
            path.endsWith(".gif") -> "image/gif"
            path.endsWith(".bmp") -> "image/bmp"
            else -> "image/jpeg"
        }
    }

    @JvmStatic
    fun textLength(et: EditText?): Int {
        // This throws on a null field. Leading and trailing whitespace is not counted, so "  ab "
        // gives 2.
        return et!!.text.toString().trim().length
    }

    @JvmStatic
    fun fetchOrNull(screen: Screen): OwnerActivity? {
        try {
            return screen.requireOwner()
        } catch (e: Exception) {
            reportError(e)
            return null
        }
    }

    @JvmStatic
    fun isValidFileName(s1: String): Boolean {
        return try {
            val invalids = listOf('\\', '/', ':', '*', '?', '"', '<', '>', '|')
            if (s1.isBlank()) {
                false
            } else if (s1.length > 255) {
                false
            } else if (s1.startsWith(".")) {
                false
            } else {
                for (i in s1.indices) {
                    if (invalids.contains(s1[i])) return false
                }
                true
            }
        } catch (e: Exception) {
            reportError(e)
            false
        }
    }

    @JvmStatic
    fun addTaskListener(screen: Screen, destinationId: Int, action: NavigationAction?) {
        try {
            // This navigates only while attached and while the current destination still matches;
            // failures are ignored.
            if (screen.isAttached()) {
                val controller = NavLookup.find(screen)
                val entry = controller.backStack.current()
                if (entry != null && entry.destination.id == destinationId) {
                    controller.navigate(action)
                }
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun reportError(e: Exception?) {
        val app = CrashApp.instance()
        app.ensureAlive()
        val crashlytics = app.components.get(CrashReporter::class.java) as CrashReporter?
        if (crashlytics != null) {
            val core = crashlytics.core
            (core.workers.common as WorkQueue).submit(LogExceptionTask(core, e))
        } else {
            AppLog.w("FirebaseCrashlytics component is not present.")
        }
    }

    @JvmStatic
    fun reportThrowable(throwable: Throwable) {
        try {
            // A Throwable that is not an Exception is replaced by a generic Exception before
            // reporting.
            reportError(if (throwable is Exception) throwable else Exception("Unknown exception"))
        } catch (e: Exception) {
            reportError(e)
        }
    }

    @JvmStatic
    fun applyWindowInsets(frameLayout: View) {
        try {
            val listener = InsetsHandler(18)
            // Ensures the view support class is initialised before the listener is set
            ViewSupport.registry
            InsetsApi.setListener(frameLayout, listener)
        } catch (e: Exception) {
            reportError(e)
        }
    }

    @JvmStatic
    fun toMediaUri(uri: Uri): Uri? {
        return try {
            val s1 = uri.toString().substringAfterLast("/")
            Uri.parse("content://media/external_primary/images/media/" + s1)
        } catch (e: Exception) {
            uri
        }
    }

    suspend fun getSharedUris(intent: Intent?): List<Uri>? {
        if (intent == null) return null
        try {
            val collection: Collection<Uri> = if (BuildFlags.hasTypedParcelableExtras) {
                IntentExtras.streamUris(intent)
            } else {
                intent.getParcelableArrayListExtra("android.intent.extra.STREAM")
            } ?: return null
            // An empty stream list is returned as is. A non-empty one is replaced by the clipData
            // items, and null is returned when there is no clipData.
            if (collection.isEmpty()) return collection as List<Uri>?

            val clipData = intent.clipData ?: return null
            return withContext(Dispatchers.IO) {
                val uris = ArrayList<Uri>()
                for (index in 0 until clipData.itemCount) {
                    uris.add(clipData.getItemAt(index).uri)
                }
                uris
            } as List<Uri>
        } catch (e: Exception) {
            return null
        }
    }

}
