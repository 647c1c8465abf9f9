/*
 * Handles the done screen's navigation and share buttons for one converted image, choosing the
 * action by the kind given at construction. Navigation goes through the fragment's NavController.
 * Sharing reads the output path from the single flow's view model, exposes that file through a
 * FileProvider content URI and sends it through a chooser. An exception in any branch is passed to
 * FileUtils2.reportError.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.single.SingleDoneFragment;

import java.io.File;

/**
 * The done screen's own buttons: 0 home, 1 back (the back key), 2 convert again, 3 share.
 */
public final class SingleDoneClickListener implements View.OnClickListener {
    public final SingleDoneFragment fragment;
    public final int kind;

    public SingleDoneClickListener(SingleDoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Looked up before the switch, so a fragment without a NavController makes every kind,
            // share included, end in the catch block.
            NavController controller = NavHostFragment.findNavController(fragment);
            switch (kind) {
                case 0:
                case 1:
                    // Home and back both leave the flow; the home screen stays on the stack.
                    controller.popBackStack(R.id.homeFragment, false);
                    return;
                case 2:
                    // The single screen keeps its view model, so it shows the same source again.
                    controller.navigateUp();
                    return;
                default:
                    // The value behind singleViewModel is cast to ConvertViewModel; any other type
                    // throws ClassCastException, which the catch reports.
                    ConvertViewModel viewModel = (ConvertViewModel) fragment.singleViewModel.getValue();
                    File file = new File(viewModel.outputPath());
                    // A missing output file shows a message and stops, so getUriForFile is never
                    // called for a file that is not there.
                    if (!file.exists()) {
                        fragment.getBaseComponent().showMessage(R.string.file_not_found);
                        return;
                    }
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared in the manifest, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", file);
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType(FileUtils2.INSTANCE.mimeTypeOf(file.getPath()));
                    send.putExtra(Intent.EXTRA_STREAM, uri);
                    // Grants the receiving app read access to the content URI; without this flag
                    // it could not open the stream.
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.activityLauncher.launch(Intent.createChooser(send, fragment.getString(R.string.share)));
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
