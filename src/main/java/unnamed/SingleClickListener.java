/*
 * Routes one click on the single conversion screen to a navigation step, the image picker or an
 * info dialog, chosen by the kind fixed at construction. Each instance is bound to one fragment
 * and one kind. Any exception from the action is passed to FileUtils2.reportError instead of
 * leaving onClick.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.single.SingleFragment;

/**
 * Clicks of the single screen that only need the fragment: 0 resize dialog, 1 PDF password
 * dialog, 2 change photo, 3 exit, 4 percentage dialog, 5 file-size dialog, 6 PNG info, 7 EXIF info.
 */
public final class SingleClickListener implements View.OnClickListener {
    public final SingleFragment fragment;
    public final int kind;

    public SingleClickListener(SingleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Each case returns right after its action, so only the default case runs on to the
            // end of the try.
            switch (kind) {
                case 0:
                    NavHostFragment.findNavController(fragment).navigate(R.id.resizeDialog);
                    return;
                case 1:
                    NavHostFragment.findNavController(fragment).navigate(R.id.passwordDialog);
                    return;
                case 2:
                    // Starts the fragment's picker launcher with the intent from
                    // createPickerIntent(false); the picked image comes back through that
                    // launcher's own callback, not through this method.
                    fragment.pickImageLauncher.launch(fragment.getBaseUtil().createPickerIntent(false));
                    return;
                case 3:
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                case 4:
                    NavHostFragment.findNavController(fragment).navigate(R.id.percentageDialog);
                    return;
                case 5:
                    NavHostFragment.findNavController(fragment).navigate(R.id.fileSizeDialog);
                    return;
                default:
                    // Only kind 6 shows the PNG text; every other kind that reaches here, such as
                    // 7 or an out-of-range value, shows the EXIF text. The OK button has a null
                    // listener, so it only closes the dialog.
                    new AlertDialog.Builder(fragment.requireContext())
                            .setMessage(kind == 6 ? R.string.png_info : R.string.exif_info)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
