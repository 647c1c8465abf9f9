package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dravodex.imgconverter.activity.MainActivity;

/**
 * Kind 14: the result of the in-app update flow that MainActivity.updateLauncher started; a flow
 * that did not end with RESULT_OK is reported.
 */
public final class UpdateResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MainActivity activity;

    public UpdateResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            FileUtils2.reportError(new Exception("Update flow failed: " + result.getResultCode()));
        }
    }
}
