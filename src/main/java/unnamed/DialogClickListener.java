package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.ui.home.HomeFragment;

/**
 * Closing clicks of the dialogs. Built with a dialog fragment, it leaves the fragment through
 * navigation (kinds 0-3, 8, 9, 11: the cancel buttons); built with a plain dialog, it dismisses
 * it; kind 6 with the home screen also asks for the storage permission again.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment fragment;
    public final Dialog dialog;
    public final HomeFragment home;

    public DialogClickListener(int kind, DialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = null;
        this.home = null;
    }

    public DialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.dialog = dialog;
        this.home = null;
    }

    public DialogClickListener(int kind, Dialog dialog, HomeFragment home) {
        this.kind = kind;
        this.fragment = null;
        this.dialog = dialog;
        this.home = home;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
                if (this.kind == 6 && this.home != null) {
                    this.home.requestStoragePermission(true, this.home.pendingAction);
                }
                return;
            }
            NavHostFragment.findNavController(this.fragment).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
