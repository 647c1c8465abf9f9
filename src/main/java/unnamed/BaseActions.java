package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * The base of ImageActions: the context it works in, strings, short messages and the loading
 * dialog.
 */
public abstract class BaseActions {
    public final Context context;

    // The loading dialog shown by showLoading, null while none is shown
    public Dialog loadingDialog;

    // The last toast shown by showToast, cancelled before the next one
    public Toast toast;

    public BaseActions(Context context) {
        this.context = context;
    }

    /**
     * The string of resId, or fallback when it cannot be read.
     */
    public final String getString(int resId, String fallback) {
        try {
            return this.context.getString(resId);
        } catch (Exception e) {
            FileUtils2.reportError(e);
            return fallback;
        }
    }

    public final void showMessage(int resId) {
        try {
            Toast.makeText(this.context, resId, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    /**
     * A short toast of resId; the previous toast of this helper is cancelled first.
     */
    public final void showToast(int resId) {
        try {
            Toast previousToast = this.toast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            Toast toast = Toast.makeText(this.context, resId, Toast.LENGTH_SHORT);
            this.toast = toast;
            toast.show();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    /**
     * Shows a dialog that can't be cancelled with the message resId, until hideLoading.
     */
    public final void showLoading(int resId) {
        try {
            hideLoading();
            AlertDialog dialog = new AlertDialog.Builder(this.context).setMessage(resId).setCancelable(false).create();
            this.loadingDialog = dialog;
            dialog.show();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    public final void hideLoading() {
        Dialog dialog = this.loadingDialog;
        this.loadingDialog = null;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                FileUtils2.reportError(e);
            }
        }
    }
}
