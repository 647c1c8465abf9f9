/*
 * Shows an image in a crop view and hands the outcome back to the caller as an activity result.
 * onCreate reads the source URI and crop options from the intent's bundle extra and starts the
 * async load only on a fresh start. It then wires seven buttons to CropClickListener instances
 * told apart by an index. The load and crop completion listeners are attached in onStart and
 * removed in onStop, so callbacks reach the activity only while it is started. Both completion
 * callbacks end in returnCropResult, which packs the view's current state into a
 * CropImage.ActivityResult and finishes.
 */
package com.dravodex.imgconverter.cropper;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.AppLog;
import com.canhub.cropper.CropImageView;
import unnamed.CropClickListener;
import unnamed.CropImageBinding;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImage;
import unnamed.ErrorLogger;
import unnamed.MediaFileStore;
import com.canhub.cropper.CropImageView.OnCropImageCompleteListener;
import com.canhub.cropper.CropImageView.OnSetImageUriCompleteListener;

public class CropImageActivity extends androidx.appcompat.app.AppCompatActivity
        implements OnSetImageUriCompleteListener, OnCropImageCompleteListener {

    /**
     * Result code for the back button; the static block sets it to 0, the same value as
     * Activity.RESULT_CANCELED.
     */
    public static final int CANCELED_RESULT_CODE;

    public CropImageBinding binding;

    public Uri sourceUri;
    public CropImageOptions cropOptions;
    public int sampleSize = 1;

    public final MediaFileStore resultLauncher = new MediaFileStore(this);

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The result is set before finish() so the caller receives code 0 with no data.
        setResult(CANCELED_RESULT_CODE);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is turned on before the content view is set.
        androidx.activity.EdgeToEdge.enable(this);
        super.onCreate(bundle);
        View inflate =
                getLayoutInflater()
                        .inflate(
                                com.dravodex.imgconverter.R.layout.crop_image_activity,
                                null,
                                false);
        if (inflate == null) {
            AppLog.reportNull("rootView");
            return;
        }
        // The layout's root is itself the CropImageView, so this cast fails with
        // ClassCastException if the layout root changes type.
        final CropImageView cropImageView = (CropImageView) inflate;
        binding = new CropImageBinding(6, cropImageView, cropImageView);
        setContentView(cropImageView);
        ErrorLogger errorLogger = ErrorLogger.INSTANCE;
        ErrorLogger.applyWindowInsets((CropImageView) binding.rootView);

        // If the bundle extra is absent, both fields stay null and the fallbacks below supply
        // values.
        final Bundle bundleExtra = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");

        if (bundleExtra != null) {
            sourceUri = bundleExtra.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            cropOptions = bundleExtra.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        }
        Uri sourceUri = this.sourceUri;
        final Uri uri;
        // A missing source becomes Uri.EMPTY and is written back to the field, so later reads of
        // sourceUri never see null.
        if (sourceUri == null) {
            uri = Uri.EMPTY;
            this.sourceUri = uri;
        } else {
            uri = sourceUri;
        }
        // Default options stand in when none were passed, so onSetImageUriComplete can read their
        // fields without a null check.
        if (cropOptions == null) {
            cropOptions = new CropImageOptions();
        }

        // A non-null bundle means the activity is being recreated, so a second load is not
        // started.
        if (bundle == null) {
            ((CropImageView) binding.rootView).setImageUriAsync(uri);
        }

        final AppCompatImageButton menuRotateRight = findViewById(com.dravodex.imgconverter.R.id.menu_rotate_right);
        final AppCompatImageButton menuRotateLeft = findViewById(com.dravodex.imgconverter.R.id.menu_rotate_left);
        final AppCompatImageButton menuVerticalFlip = findViewById(com.dravodex.imgconverter.R.id.menu_flip_vertically);
        final AppCompatImageButton menuHorizontalFlip = findViewById(com.dravodex.imgconverter.R.id.menu_flip_horizontally);
        final AppCompatImageButton menuAspectRatio = findViewById(com.dravodex.imgconverter.R.id.menu_aspect_ratio);
        final AppCompatImageButton cropDone = findViewById(com.dravodex.imgconverter.R.id.crop_done_img);

        // The second argument is what tells the listeners apart: 0 close, 1 done, 2 rotate left, 3
        // rotate right, 4 vertical flip, 5 horizontal flip, 6 aspect ratio.
        findViewById(com.dravodex.imgconverter.R.id.crop_close_img).setOnClickListener(new CropClickListener(this, 0));
        cropDone.setOnClickListener(new CropClickListener(this, 1));
        menuRotateLeft.setOnClickListener(new CropClickListener(this, 2));
        menuRotateRight.setOnClickListener(new CropClickListener(this, 3));
        menuVerticalFlip.setOnClickListener(new CropClickListener(this, 4));
        menuHorizontalFlip.setOnClickListener(new CropClickListener(this, 5));
        menuAspectRatio.setOnClickListener(new CropClickListener(this, 6));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((CropImageView) binding.rootView).setOnSetImageUriCompleteListener(this);
        ((CropImageView) binding.rootView).setOnCropImageCompleteListener(this);
    }

    @Override
    public final void onStop() {
        // Clearing both listeners keeps load or crop callbacks from reaching a stopped activity.
        super.onStop();
        ((CropImageView) binding.rootView).setOnSetImageUriCompleteListener(null);
        ((CropImageView) binding.rootView).setOnCropImageCompleteListener(null);
    }

    /**
     * uri is the output image, exc the error and i the sample size. The result code is -1
     * (RESULT_OK) when exc is null, otherwise 204; a failed load passes (null, error, 1) and
     * yields 204.
     */
    public final void returnCropResult(Uri uri, Exception exc, int i) {
        CropImage.ActivityResult CROP_IMAGE_EXTRA_RESULT2;
        int i2 = 204;
        if (exc == null) {
            i2 = -1;
        }
        // These values are read from the view at call time, so they describe its current rotation
        // and crop window.
        Uri imageUri = ((CropImageView) binding.rootView).getImageUri();
        float[] cropPoints = ((CropImageView) binding.rootView).getCropPoints();
        Rect cropRect = ((CropImageView) binding.rootView).getCropRect();
        int rotatedDegrees = ((CropImageView) binding.rootView).getRotatedDegrees();
        Rect wholeImageRect = ((CropImageView) binding.rootView).getWholeImageRect();
        CropImage.ActivityResult CROP_IMAGE_EXTRA_RESULT = new CropImage.ActivityResult(imageUri, uri, exc, cropPoints, cropRect, rotatedDegrees, wholeImageRect, i);
        CROP_IMAGE_EXTRA_RESULT2 = CROP_IMAGE_EXTRA_RESULT;

        Intent intent = new Intent();
        // The caller's original extras are copied, so the returned intent carries its inputs
        // alongside "CROP_IMAGE_EXTRA_RESULT".
        intent.putExtras(getIntent());
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", CROP_IMAGE_EXTRA_RESULT2);
        setResult(i2, intent);
        finish();
    }

    /**
     * A failed load ends the screen with the error; a loaded image gets the crop window and the
     * rotation the options ask for.
     */
    @Override
    public final void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            returnCropResult(null, error, 1);
            return;
        }
        if (cropOptions.initialCropWindowRectangle != null) {
            view.setCropRect(cropOptions.initialCropWindowRectangle);
        }
        // Only a positive rotation is applied; 0 or a negative value leaves the image unrotated.
        if (cropOptions.initialRotation > 0) {
            view.setRotatedDegrees(cropOptions.initialRotation);
        }
    }

    /** The cropped image was written: hand it back to the caller. */
    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // The crop's output URI, error and sample size are forwarded unchanged.
        returnCropResult(result.getUriContent(), result.getError(), result.getSampleSize());
    }

    static {
        CANCELED_RESULT_CODE = 0;
    }
}
