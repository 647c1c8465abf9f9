package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Okay of the file-size dialog (kind 0): a size of 10 to 3072 KB goes to the view model and the
 * dialog closes; anything else shows use_valid_size and keeps it open.
 */
public final class ConfirmListener implements View.OnClickListener {
    public final int kind;
    public final DialogFileSizeBinding binding;
    public final DialogFragment dialog;
    public final ConverterSettingsViewModel viewModel;

    public ConfirmListener(int kind, DialogFileSizeBinding binding, DialogFragment dialog, ConverterSettingsViewModel viewModel) {
        this.kind = kind;
        this.binding = binding;
        this.dialog = dialog;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        Integer size = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.trim(String.valueOf(this.binding.input.getText())).toString());
        if (size == null || size < 10 || size > 3072) {
            android.widget.Toast.makeText(view.getContext(), com.dravodex.imgconverter.R.string.use_valid_size, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        this.viewModel.setWidth(size);
        try {
            NavHostFragment.findNavController(this.dialog).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
