/*
 * Sends a click on the home screen to one action chosen by kind. The pickers and the results list
 * go through HomeFragment.requestStoragePermission, and their navigation is deferred into the
 * lambda that runs once the permission is granted. The menu entry opens a popup whose items
 * HomeMenuListener handles. Premium navigates at once without asking.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.ui.home.HomeFragment;

import kotlin.Unit;

/**
 * The home screen's entries: 0 single convert, 1 batch convert, 2 the results, 3 the menu,
 * 4 premium. The pickers and the results wait for the media permission.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        // Only kinds 0 to 3 are matched; any other value, not just 4, falls to the premium
        // navigation.
        switch (this.kind) {
            case 0:
                homeFragment.requestStoragePermission(true, () -> {
                    // Single convert: isMultiple false, isSetup false and openPicker true, so the
                    // picker opens for one image straight away.
                    FileUtils2.addTaskListener(homeFragment, R.id.homeFragment, new HomeNavArgs(false, false, true));
                    return Unit.INSTANCE;
                });
                return;
            case 1:
                homeFragment.requestStoragePermission(true, () -> {
                    // Batch convert differs from case 0 only in isMultiple being true.
                    FileUtils2.addTaskListener(homeFragment, R.id.homeFragment, new HomeNavArgs(true, false, true));
                    return Unit.INSTANCE;
                });
                return;
            case 2: {
                // Android 11 and later list the saved outputs through MediaStore, older ones from the folders.
                NavDirections action = new ActionOnlyNavDirections(Build.VERSION.SDK_INT >= 30
                        ? R.id.action_homeFragment_to_resultFragmentR : R.id.action_homeFragment_to_resultFragment);
                // This entry passes false as the first argument, where both picker entries pass
                // true.
                homeFragment.requestStoragePermission(false, () -> {
                    FileUtils2.addTaskListener(homeFragment, R.id.homeFragment, action);
                    return Unit.INSTANCE;
                });
                return;
            }
            case 3: {
                // The popup is anchored to the clicked view, so the menu appears beside the menu
                // button.
                PopupMenu popupMenu = new PopupMenu(homeFragment.requireContext(), view);
                popupMenu.getMenuInflater().inflate(R.menu.home_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new HomeMenuListener(homeFragment));
                popupMenu.show();
                return;
            }
            default:
                // Premium is opened without a permission request.
                FileUtils2.addTaskListener(homeFragment, R.id.homeFragment, new ActionOnlyNavDirections(R.id.action_homeFragment_to_premiumFragment));
        }
    }
}
