/*
 * Holds static helpers, exposed to Java through JvmField and JvmStatic, for navigation guards,
 * file-name and MIME checks, crash reporting, window insets and reading shared URIs from an
 * Intent. Many helpers catch exceptions and return null, false or nothing, and some of them also
 * pass the exception to Crashlytics through reportError. Before navigating or showing a dialog,
 * the navigation helpers check that the fragment's current back-stack destination matches a given
 * id, so a call arriving after the screen has moved on does nothing. CacheDirTask reads the
 * enabled flag.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.dravodex.imgconverter.helper.model.PdfFile
import com.dravodex.imgconverter.helper.model.Resolution
import com.dravodex.imgconverter.helper.model.multiple.TaskFile
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileUtils2 {
    /**
     * A coroutine exception handler that hands uncaught coroutine failures to reportThrowable.
     */
    @JvmField
    val logger = CoroutineExceptionHandler { _, e -> reportThrowable(e) }

    @JvmField
    val RESOLUTION_1024 = Resolution(1024, 1024)
    @JvmField
    val RESOLUTION_ZERO = Resolution(0, 0)
    @JvmField
    val RESOLUTION_MAX = Resolution(Int.MAX_VALUE , Int.MAX_VALUE)
    /**
     * A single shared instance with empty strings and a resolution of 1024 by 1024.
     */
    @JvmField
    val EMPTY_TASK_FILE = TaskFile("", "0.0", RESOLUTION_1024, "")
    @JvmField
    val EMPTY_PDF_FILE = PdfFile("", "")

    /**
     * A mutable global flag: while it is false, CacheDirTask kinds 2 and above return without
     * touching the files directories.
     */
    @JvmField
    var enabled = true

    // The dispatcher the picker's work is launched on
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * An empty map gives true. A null value in any entry throws through !!, because nothing here
     * catches it.
     */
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

    /**
     * Returns the controller only when the current back-stack entry's destination id equals
     * destinationId. A missing entry, a different destination, or an exception from
     * findNavController when the fragment has no NavHost gives null.
     */
    @JvmStatic
    fun findTaskFile(destinationId: Int, screen: Fragment): NavController? {
        try {
            val controller = NavHostFragment.findNavController(screen)
            val entry = controller.currentBackStackEntry ?: return null
            if (entry.destination.id == destinationId) return controller
            return null
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * The suffix checks are case-sensitive, and anything unmatched, for example scan.tiff, gives
     * image/jpeg.
     */
    @JvmStatic
    fun mimeTypeOf(path: String): String {
        return when {
            path.endsWith(".jpg") || path.endsWith(".jpeg") -> "image/jpeg"
            path.endsWith(".pdf") -> "application/pdf"
            path.endsWith(".webp") -> "image/webp"
            path.endsWith(".png") -> "image/png"
            path.endsWith(".gif") -> "image/gif"
            path.endsWith(".bmp") -> "image/bmp"
            else -> "image/jpeg"
        }
    }

    /**
     * et must not be null. Whitespace around the text is trimmed before counting, so "  ab " gives
     * 2.
     */
    @JvmStatic
    fun textLength(et: EditText?): Int {
        return et!!.text.toString().trim().length
    }

    /**
     * requireActivity throws when the fragment is not attached. That case is reported to
     * Crashlytics and returns null.
     */
    @JvmStatic
    fun fetchOrNull(screen: Fragment): FragmentActivity? {
        try {
            return screen.requireActivity()
        } catch (e: Exception) {
            reportError(e)
            return null
        }
    }

    /**
     * Rejects blank names, names longer than 255 characters, names starting with a dot, and names
     * containing any of the nine listed characters. For example, report:v2 fails at the colon,
     * while report_v2 passes.
     */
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

    /**
     * Navigates only when the fragment is added and the current destination is destinationId, so a
     * repeat call after the first navigation has left this screen does nothing. Exceptions are
     * swallowed without being reported.
     */
    @JvmStatic
    fun addTaskListener(screen: Fragment, destinationId: Int, action: NavDirections) {
        try {
            if (screen.isAdded()) {
                val controller = NavHostFragment.findNavController(screen)
                val entry = controller.currentBackStackEntry
                if (entry != null && entry.destination.id == destinationId) {
                    controller.navigate(action)
                }
            }
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun showDialog(screen: Fragment, destinationId: Int, dialog: DialogFragment) {
        try {
            // The dialog is shown only while the screen is still the current destination.
            if (findTaskFile(destinationId, screen) != null) {
                // The dialog class's simple name becomes the fragment tag in the child fragment
                // manager.
                dialog.show(screen.childFragmentManager, dialog.javaClass.simpleName)
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    /**
     * A null argument is ignored, and anything else is recorded as a non-fatal exception.
     */
    @JvmStatic
    fun reportError(e: Exception?) {
        if (e != null) FirebaseCrashlytics.getInstance().recordException(e)
    }

    @JvmStatic
    fun logException(e: Exception?) = reportError(e)

    /**
     * An Exception is recorded as it is. Any other Throwable, such as an Error, is replaced by a
     * new Exception with the text Unknown exception, so the original type and stack are not
     * recorded.
     */
    @JvmStatic
    fun reportThrowable(throwable: Throwable) {
        try {
            reportError(if (throwable is Exception) throwable else Exception("Unknown exception"))
        } catch (e: Exception) {
            reportError(e)
        }
    }

    @JvmStatic
    fun applyWindowInsets(frameLayout: View) {
        try {
            // The root view is padded by the system bars, so edge-to-edge content stays clear of them.
            ViewCompat.setOnApplyWindowInsetsListener(frameLayout) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // setPadding sets absolute values, so the padding does not accumulate when insets
                // are dispatched again.
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                // Returning the insets unchanged lets child views still receive them.
                insets
            }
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
            // The typed getParcelableArrayListExtra overload exists from API 33. Older versions
            // use the untyped call with the same EXTRA_STREAM key.
            val collection: Collection<Uri>? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                intent.getParcelableArrayListExtra("android.intent.extra.STREAM")
            }
            // A non-empty stream list is returned as is. Otherwise the clipData items are
            // returned, and null is returned when there is no clipData.
            if (!collection.isNullOrEmpty()) return collection as List<Uri>?

            val clipData = intent.clipData ?: return null
            return withContext(Dispatchers.IO) {
                val uris = ArrayList<Uri>()
                // Each ClipData item contributes its uri, which is null for an item that carries
                // no URI.
                for (index in 0 until clipData.itemCount) {
                    uris.add(clipData.getItemAt(index).uri)
                }
                uris
            } as List<Uri>
        } catch (e: Exception) {
            // Any exception, including a failed cast, gives null, the same result as an intent
            // with no shared data.
            return null
        }
    }

}
