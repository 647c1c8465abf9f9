package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.cropper.CropImageActivity;
import com.dravodex.imgconverter.cropper.CropImageView;
import com.dravodex.imgconverter.ui.pick.PickerFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
/** A function whose behaviour is selected by {@code kind}, applied to {@code target}. */
public final class DispatchingFunction implements Function1 {

    public final int kind;
    public final Object target;

    public DispatchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object instance = this.target;
        switch (i) {
            case 4:
                CropImageActivity cropActivity = (CropImageActivity) instance;
                Uri result = (Uri) obj;
                int canceledCode = CropImageActivity.CANCELED_RESULT_CODE;
                CropOptions cropOptions = cropActivity.cropOptions;
                boolean skipOutput = cropOptions.skipOutput;
                if (skipOutput) {
                    cropActivity.setCropResult(null, null, 1);
                } else {
                    CropImageView cropImageView = (CropImageView) cropActivity.binding.cropImageView;
                    Bitmap.CompressFormat compressFormat = cropOptions.compressFormat;
                    int quality = cropOptions.compressQuality;
                    int width = cropOptions.requestWidth;
                    int height = cropOptions.requestHeight;
                    int sizeMode = cropOptions.requestSizeMode;
                    if (cropImageView.onCropImageCompleteListener != null) {
                        cropImageView.cropAsync(width, height, sizeMode, result, compressFormat, quality);
                    } else {
                        ErrorHelper.fail("mOnCropImageCompleteListener is not set");
                    }
                }
                return null;
            case 5:
                DialogFileSizeBinding inputBinding = (DialogFileSizeBinding) instance;
                int value = ((Integer) obj).intValue();
                ((AppCompatEditText) inputBinding.input).setText(String.valueOf(value));
                FileUtils2 fileUtils = FileUtils2.INSTANCE;
                AppCompatEditText editText = (AppCompatEditText) inputBinding.input;
                int textLength = FileUtils2.textLength(editText);
                try {
                    editText.setSelection(textLength);
                } catch (Exception ignored) {
                }
                return unit;
            case 12:
                MainActivity mainActivity = (MainActivity) instance;
                AppUpdateInfo updateState = (AppUpdateInfo) obj;
                int availability = updateState.updateAvailability();
                int defaultMode = MainActivity.DEFAULT_MODE;
                if (availability == 2 && updateState.isUpdateTypeAllowed(defaultMode)) {
                    if (!mainActivity.isDestroyed() && !mainActivity.isFinishing() && !mainActivity.isChangingConfigurations()) {
                        try {
                            if (mainActivity.pendingRequest != null) {
                                ActivityResultLauncher launcher = mainActivity.updateLauncher;
                                if (launcher != null) {
                                    mainActivity.pendingRequest.startUpdateFlowForResult(updateState, launcher, AppUpdateOptions.defaultOptions(defaultMode));
                                }
                            }
                        } catch (Exception e) {
                            FileUtils2.reportError(e);
                        }
                    }
                }
                return unit;
            default:
                PickerFragment pickerFragment = (PickerFragment) instance;
                ArrayList picked = (ArrayList) obj;
                picked.getClass();
                if (!picked.isEmpty()) {
                    if (picked.size() > 1) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pickerFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageSaveContinuation(23, null, pickerFragment, picked));
                    } else {
                        GalleryImage first = (GalleryImage) CollectionsKt.getOrNull(picked, 0);
                        PickerFragment.launchPickedUri(pickerFragment, first != null ? first.uri : null);
                    }
                }
                return unit;
        }
    }
}
