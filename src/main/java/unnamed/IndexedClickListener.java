/*
 * Acts on the single conversion's output file, resolved from the view model's path each time a
 * button is clicked. Kind 0 copies a content Uri of the file to the clipboard. Any other kind
 * deletes the file and goes back one screen. A missing file only shows a message, and any
 * exception is passed to FileUtils2.reportError.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.single.SingleDoneFragment;

import java.io.File;

/**
 * Done screen buttons that act on the output file itself: 0 copies it to the clipboard, 1 deletes
 * it and goes back to the single screen.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final ConvertViewModel viewModel;
    public final SingleDoneFragment fragment;
    public final int kind;

    public IndexedClickListener(ConvertViewModel viewModel, SingleDoneFragment fragment, int kind) {
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            File file = new File(viewModel.outputPath());
            // Both actions stop here when the output file is gone, so neither a copy nor a delete
            // runs on a missing file.
            if (!file.exists()) {
                fragment.getBaseComponent().showMessage(R.string.file_not_found);
                return;
            }
            Context context = fragment.requireContext();
            // Only kind 0 copies; every other kind takes the delete path below.
            if (kind == 0) {
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for the app, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds a content Uri rather than a file path, with the file name as its
                // label, so other apps can read it through the provider.
                clipboard.setPrimaryClip(ClipData.newUri(context.getContentResolver(), file.getName(), uri));
                fragment.getBaseComponent().showMessage(R.string.copied);
                return;
            }
            FileUtils.deleteFile(file.getPath(), false);
            fragment.getBaseComponent().showMessage(R.string.deleted);
            // Runs only after the delete and its message, and returns to the previous screen
            // because the output no longer exists.
            NavHostFragment.findNavController(fragment).navigateUp();
        } catch (Exception e) {
            // Failures such as a missing provider or navigation errors are reported, and no
            // message is shown to the user.
            FileUtils2.reportError(e);
        }
    }
}
