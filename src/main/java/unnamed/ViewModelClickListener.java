/*
 * Runs one done-screen action of the single flow, chosen by the kind fixed at construction. It
 * either saves the output through the ConvertViewModel or opens the export or rename dialog
 * through the fragment's NavController. Exceptions are passed to FileUtils2.reportError.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.single.SingleDoneFragment;

/**
 * Done screen buttons that go through the single flow's view model: 0 save, 1 export (the export
 * dialog with the saved folders), 2 rename (the rename dialog).
 */
public final class ViewModelClickListener implements View.OnClickListener {
    public final ConvertViewModel viewModel;
    public final SingleDoneFragment fragment;
    public final int kind;

    public ViewModelClickListener(ConvertViewModel viewModel, SingleDoneFragment fragment, int kind) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0:
                    // Saving is left wholly to the view model; this listener changes nothing on
                    // screen itself.
                    viewModel.saveOutput();
                    return;
                case 1: {
                    Bundle args = new Bundle();
                    args.putBoolean("useConversionModel", false);
                    NavHostFragment.findNavController(fragment).navigate(R.id.exportDoneDialog, args);
                    return;
                }
                // Every kind other than 0 and 1 opens the rename dialog, so an out-of-range kind
                // behaves like 2.
                default: {
                    Bundle args = new Bundle();
                    args.putBoolean("useRenameModel", false);
                    args.putBoolean("fromSingle", true);
                    NavHostFragment.findNavController(fragment).navigate(R.id.renameDialog, args);
                }
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
