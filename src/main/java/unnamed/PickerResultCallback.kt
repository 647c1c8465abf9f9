package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.dravodex.imgconverter.ui.pick.PickerFragment

/**
 * The results of the picker's sources: 0 the gallery's and 1 the document picker's list of images,
 * 2 the camera's answer (true when the photo was written to PickerFragment.cameraUri). A single
 * pick keeps the first image, a free user's batch the first 10.
 */
class PickerResultCallback<O>(val fragment: PickerFragment, val kind: Int) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        when (kind) {
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = result as List<Uri>? ?: return
                if (uris.isEmpty()) {
                    return
                }
                val limit = if (!fragment.pickerArgs.isMultiple) {
                    1
                } else if (fragment.premiumDB.isPremium.value) {
                    Int.MAX_VALUE
                } else {
                    10
                }
                fragment.premiumViewModel.loading.value = true
                fragment.addFiles(uris.take(limit), kind == 1)
            }
            else -> {
                if (result == true) {
                    fragment.premiumViewModel.loading.value = true
                    PickerFragment.onUriPicked(fragment, fragment.cameraUri)
                }
            }
        }
    }
}
