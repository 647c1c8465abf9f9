package unnamed

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageView
import com.dravodex.imgconverter.cropper.CropImageActivity
import kotlinx.coroutines.launch

/**
 * Buttons of the crop screen: 0 close, 1 crop (into a new file of the cache, then
 * DispatchingFunction case 4), 2 rotate left, 3 rotate right, 4 flip vertically, 5 flip
 * horizontally, 6 aspect ratio fixed 1:1 or free.
 */
class CropClickListener(private val activity: CropImageActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val cropView = activity.binding.rootView as CropImageView
        when (kind) {
            0 -> {
                activity.setResult(CropImageActivity.CANCELED_RESULT_CODE)
                activity.finish()
            }
            1 -> activity.lifecycleScope.launch {
                val file = activity.resultLauncher.createFileInCaches("Crop")
                DispatchingFunction(4, activity).invoke(file?.let { Uri.fromFile(it) })
            }
            2 -> cropView.rotateImage(-90)
            3 -> cropView.rotateImage(90)
            4 -> cropView.flipImageVertically()
            5 -> cropView.flipImageHorizontally()
            else -> if (cropView.isFixAspectRatio) cropView.clearAspectRatio() else cropView.setAspectRatio(1, 1)
        }
    }
}
