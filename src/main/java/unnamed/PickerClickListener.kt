package unnamed

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.dravodex.imgconverter.ui.pick.PickerFragment
import kotlinx.coroutines.launch

/**
 * The picker's buttons: 0 closes the screen, 1 opens the document picker, 2 the gallery, 3 the
 * camera (on a new file under the cache's "Camera" folder) and 4 the in-app picker.
 */
class PickerClickListener(val fragment: PickerFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            when (kind) {
                0 -> NavHostFragment.findNavController(fragment).popBackStack()
                1 -> fragment.filesLauncher.launch(arrayOf("image/*"))
                2 -> fragment.galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                3 -> fragment.viewLifecycleOwner.lifecycleScope.launch(fragment.scope) {
                    fragment.resolvePickedUriInBackground()
                }
                else -> fragment.launchImagePicker()
            }
        } catch (e: Exception) {
            FileUtils2.reportError(e)
        }
    }
}
