package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.settings.configuration.ConfigurationFragment;

/**
 * Row clicks of the default configuration: 0 resize, 1 rename, 2 PDF password (each dialog told
 * to edit the configuration view model), 3 PNG info, 4 EXIF info.
 */
public final class ConfigurationClickListener implements View.OnClickListener {
    public final ConfigurationFragment fragment;
    public final int kind;

    public ConfigurationClickListener(ConfigurationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            Bundle args = new Bundle();
            switch (kind) {
                case 0:
                    args.putBoolean("fromPercentage", true);
                    NavHostFragment.findNavController(fragment).navigate(R.id.resizeDialog, args);
                    return;
                case 1:
                    args.putBoolean("useRenameModel", true);
                    NavHostFragment.findNavController(fragment).navigate(R.id.renameDialog, args);
                    return;
                case 2:
                    args.putBoolean("fromShared", true);
                    NavHostFragment.findNavController(fragment).navigate(R.id.passwordDialog, args);
                    return;
                default:
                    new AlertDialog.Builder(fragment.requireContext())
                            .setMessage(kind == 3 ? R.string.png_info : R.string.exif_info)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
