package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of crop_image_activity, whose root is the crop view itself. */
public final class CropImageBinding implements ViewBinding {
    public final int kind;
    public final View rootView;
    public final View cropImageView;

    public CropImageBinding(int kind, View rootView, View cropImageView) {
        this.kind = kind;
        this.rootView = rootView;
        this.cropImageView = cropImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
