package unnamed

import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Hands the images picked in the in-app picker to [callback]; a cancelled pick hands an empty
 * list. The calls pass a case number first (12); this class has one case.
 */
class ImagePickerResultCallback(
    kind: Int,
    val callback: (ArrayList<Uri>) -> Any?,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        var images: ArrayList<Uri>? = null
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableArrayListExtra(EXTRA_IMAGES, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableArrayListExtra(EXTRA_IMAGES)
            }
        }
        callback(images ?: ArrayList())
    }

    companion object {
        const val EXTRA_IMAGES = "ImagePickerImages"
    }
}
