package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;

/**
 * Batch result screen buttons: 0 back to the batch screen, 1 export (the export dialog, working
 * on the batch's outputs).
 */
public final class ConversionClickListener implements View.OnClickListener {
    public final MultipleViewModel viewModel;
    public final MultipleDoneFragment fragment;
    public final int kind;

    public ConversionClickListener(MultipleViewModel viewModel, MultipleDoneFragment fragment, int kind) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (kind == 0) {
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
            Bundle args = new Bundle();
            args.putBoolean("useConversionModel", true);
            NavHostFragment.findNavController(fragment).navigate(R.id.exportDoneDialog, args);
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
