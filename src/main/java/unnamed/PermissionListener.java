package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dravodex.imgconverter.R;

/**
 * The "go to settings" button of ImageActions.showPermissionDialog: kind 0 opens this app's page
 * of the system settings, where the media permission can be granted.
 */
public final class PermissionListener implements DialogInterface.OnClickListener {
    public final BaseActions actions;
    public final int kind;

    public PermissionListener(BaseActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", actions.context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            actions.context.startActivity(intent);
        } catch (Exception e) {
            FileUtils2.reportError(e);
            actions.showToast(R.string.open_failed);
        }
    }
}
