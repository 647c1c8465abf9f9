package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.single.SingleFragment;

import java.io.File;

/**
 * Clicks of the single screen that need the view model: Done converts and goes on to the result; 1 crops the
 * source; 2 and 3 open the source or the current output full screen.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final SingleFragment fragment;
    public final ConvertViewModel viewModel;
    public final int kind;

    public ViewClickListener(ConvertViewModel viewModel, SingleFragment fragment) {
        this(fragment, viewModel, 0);
    }

    public ViewClickListener(SingleFragment fragment, ConvertViewModel viewModel, int kind) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0:
                    // Converts with the options as they are now; its success goes on to the result.
                    viewModel.startConversion(true);
                    return;
                case 1:
                    ImageActions.startImageCrop((androidx.appcompat.app.AppCompatActivity) fragment.requireActivity(), Uri.fromFile(new File(viewModel.getSourceTaskFile().getPath())), fragment.pickImageLauncher);
                    return;
                default:
                    String path = kind == 2 ? viewModel.getSourceTaskFile().getPath() : viewModel.getPdfTaskFile().getPath();
                    Bundle args = new Bundle();
                    args.putString("path", path);
                    NavHostFragment.findNavController(fragment).navigate(R.id.fullScreenViewFragment, args);
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
