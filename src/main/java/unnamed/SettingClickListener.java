/*
 * Serves every settings row with one class, choosing the action by the kind fixed at construction.
 * Actions either call the fragment's ImageActions helper or navigate with the fragment's
 * NavController. Any exception from an action is caught and reported, so a failing row does not
 * crash the screen.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.settings.SettingFragment;

/**
 * The settings rows: 0 share app, 1 report bugs, 2 contact us, 3 the other app's try, 4 exit,
 * 5 fast compress, 6 save configuration, 7 reset export, 8 prevent duplicates, 9 saved location,
 * 10 rate us, 11 more apps, 12 privacy policy.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int kind;

    public SettingClickListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SettingFragment settingFragment = this.fragment;
        try {
            // Both the helper and the NavController are fetched on every click, before the switch.
            // If the fragment is not hosted by a NavHostFragment, the lookup throws even for rows
            // that do not navigate, and the click only reports the error.
            ImageActions base = settingFragment.getBaseHelper();
            NavController navController = NavHostFragment.findNavController(settingFragment);
            switch (kind) {
                case 0:
                    base.shareApp();
                    return;
                case 1:
                    // Bug reports and contact requests receive the current premium value, read
                    // from the flow at click time.
                    base.reportBugs((Boolean) settingFragment.premiumDatabase.isPremium().getValue());
                    return;
                case 2:
                    base.contactSupport((Boolean) settingFragment.premiumDatabase.isPremium().getValue());
                    return;
                case 3:
                    base.openUrl(settingFragment.getString(R.string.feature_app_url));
                    return;
                case 4:
                    // Pops the settings screen off the back stack instead of opening another one.
                    navController.navigateUp();
                    return;
                case 5:
                    navController.navigate(R.id.fastCompressDialog);
                    return;
                case 6:
                    navController.navigate(R.id.configurationFragment);
                    return;
                case 7:
                    navController.navigate(R.id.exportSettingsDialog);
                    return;
                case 8:
                    navController.navigate(R.id.preventDuplicateDialog);
                    return;
                case 9:
                    base.showSavedPathDialog();
                    return;
                case 10:
                    base.rateApp();
                    return;
                case 11:
                    base.openUrl(settingFragment.getString(R.string.more_apps_url));
                    return;
                // Catches kind 12 and any other number, so an unexpected kind opens the privacy
                // policy.
                default:
                    base.openUrl(settingFragment.getString(R.string.privacy_policy_url));
            }
        } catch (Exception e) {
            // Errors are reported and swallowed, so the click just does nothing visible.
            FileUtils2.reportError(e);
        }
    }
}
