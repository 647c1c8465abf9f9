package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.dravodex.imgconverter.ui.home.HomeFragment;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The answer to HomeFragment's permission requests: kind 0 for READ_MEDIA_IMAGES, kind 1 for
 * READ_EXTERNAL_STORAGE. Granted runs the action that waited for it; denied goes to
 * handleSelection, which shows the rationale or the way to the settings.
 */
public final class LauncherCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final HomeFragment fragment;
    public final int kind;

    public LauncherCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        String permission = this.kind == 0 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        if (Boolean.TRUE.equals(result.get(permission))) {
            Function0 action = this.fragment.pendingAction;
            if (action != null) {
                action.invoke();
            }
            return;
        }
        this.fragment.handleSelection(permission);
    }
}
