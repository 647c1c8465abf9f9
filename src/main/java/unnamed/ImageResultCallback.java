package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImage;
import com.dravodex.imgconverter.ui.single.SingleFragment;

/**
 * Result of the single screen's launcher (kind 20): a picked image (change photo) or the crop
 * screen's CROP_IMAGE_EXTRA_RESULT; either image becomes the new source of the view model.
 */
public final class ImageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final SingleFragment fragment;

    public ImageResultCallback(int kind, SingleFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        try {
            Intent data = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                return;
            }
            CropImage.ActivityResult cropResult = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            Uri uri = cropResult != null ? cropResult.getUriContent() : data.getData();
            if (uri != null) {
                ((ConvertViewModel) fragment.viewModel.getValue()).onImageSelected(uri);
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
