package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.dialog.PasswordDialog;
import com.dravodex.imgconverter.ui.dialog.PercentageDialog;

/**
 * OK of the password and percentage dialogs. Password: the typed password (trimmed; empty means
 * none) goes to the view model. Percentage (kind 2): a quality from 1 to 100 goes to the view
 * model; other text shows value_warning and keeps the dialog open. Both close the dialog after.
 */
public final class DialogApplyClickListener implements View.OnClickListener {
    public final int kind;
    public final ConverterSettingsViewModel viewModel;
    public final Object binding;
    public final androidx.fragment.app.DialogFragment dialog;

    public DialogApplyClickListener(ConverterSettingsViewModel viewModel, DialogPasswordLayoutBinding binding, PasswordDialog dialog) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.binding = binding;
        this.dialog = dialog;
    }

    public DialogApplyClickListener(DialogPercentageLayoutBinding binding, ConverterSettingsViewModel viewModel, PercentageDialog dialog, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (kind == 1) {
                AppCompatEditText input = ((DialogPasswordLayoutBinding) binding).passwordInput;
                viewModel.setPassword(String.valueOf(input.getText()).trim());
            } else {
                AppCompatEditText input = (AppCompatEditText) ((DialogPercentageLayoutBinding) binding).second;
                Integer quality = kotlin.text.StringsKt.toIntOrNull(String.valueOf(input.getText()).trim());
                if (quality == null || quality < 1 || quality > 100) {
                    ((PercentageDialog) dialog).baseActions.showMessage(R.string.value_warning);
                    return;
                }
                viewModel.setQuality(quality);
            }
            NavHostFragment.findNavController(dialog).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
