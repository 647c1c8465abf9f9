package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.settings.configuration.ConfigurationFragment;

/**
 * Default configuration: 0 leaves the screen, 1 opens the percentage dialog and 2 the file size
 * dialog, both on the configuration view model.
 */
public final class ConfigurationClickListener2 implements View.OnClickListener {
    public final ConfigurationFragment fragment;
    public final int kind;

    public ConfigurationClickListener2(ConfigurationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            Bundle args = new Bundle();
            switch (kind) {
                case 0:
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                case 1:
                    args.putBoolean("fromShared", true);
                    NavHostFragment.findNavController(fragment).navigate(R.id.percentageDialog, args);
                    return;
                default:
                    args.putBoolean("compressMode", true);
                    NavHostFragment.findNavController(fragment).navigate(R.id.fileSizeDialog, args);
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
