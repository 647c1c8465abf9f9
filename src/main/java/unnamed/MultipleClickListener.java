package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;

/**
 * Clicks of the batch screens that only need the fragment: 0 PDF password, 1 EXIF info,
 * 2 and 3 edit the batch, 4 rename, 5 exit (also the close button of compare and view),
 * 6 compare, 7 resize, 8 compare, 9 view the queue, 10 file size, 11 percentage, 12 PNG info.
 * The dialogs get the batch flag of their arguments, so they edit the batch's view model.
 */
public final class MultipleClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public MultipleClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            Bundle args = new Bundle();
            switch (kind) {
                case 0:
                    args.putBoolean("fromConversion", true);
                    navigate(R.id.passwordDialog, args);
                    return;
                case 1:
                case 12:
                    new AlertDialog.Builder(fragment.requireContext())
                            .setMessage(kind == 12 ? R.string.png_info : R.string.exif_info)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                    return;
                case 2:
                case 3:
                    navigate(R.id.batchEditFragment, args);
                    return;
                case 4:
                    navigate(R.id.renameDialog, args);
                    return;
                case 5:
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                case 6:
                case 8:
                    navigate(R.id.compareFragment, args);
                    return;
                case 7:
                    args.putBoolean("fromConversion", true);
                    navigate(R.id.resizeDialog, args);
                    return;
                case 9:
                    navigate(R.id.viewFragment, args);
                    return;
                case 10:
                    args.putBoolean("conversionMode", true);
                    navigate(R.id.fileSizeDialog, args);
                    return;
                default:
                    args.putBoolean("fromConversion", true);
                    navigate(R.id.percentageDialog, args);
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    public final void navigate(int destination, Bundle args) {
        NavHostFragment.findNavController(fragment).navigate(destination, args);
    }
}
