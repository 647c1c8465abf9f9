package unnamed;

import android.net.Uri;

import com.canhub.cropper.CropImageOptions;

/** The last crop request ImageActions.startImageCrop sent: its source and options. */
public final class CoroutineHelper {
    public static Uri pendingSource;
    public static CropImageOptions pendingOptions;
}
