/*
 * Handles the home popup menu: settings is a navigation from the home fragment, while sharing and
 * rating go through the fragment's ImageActions. It returns true only for an item it handled.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.navigation.ActionOnlyNavDirections;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.home.HomeFragment;

/**
 * The home menu's items: the settings screen, sharing the app and rating it.
 */
public final class HomeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeFragment fragment;

    public HomeMenuListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Settings is checked before base, so it still works when the fragment has no
        // ImageActions.
        if (id == R.id.action_settings) {
            FileUtils2.addTaskListener(this.fragment, R.id.homeFragment, new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment));
            return true;
        }
        ImageActions imageActions = this.fragment.base;
        if (imageActions == null) {
            // With no ImageActions, share and rate are reported as not handled.
            return false;
        }
        if (id == R.id.action_share_app) {
            imageActions.shareApp();
            return true;
        }
        if (id == R.id.action_rate_us) {
            imageActions.rateApp();
            return true;
        }
        // Unknown item ids return false, which leaves the click to other handlers.
        return false;
    }
}
