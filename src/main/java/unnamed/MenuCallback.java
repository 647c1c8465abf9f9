/*
 * Callbacks for a chosen menu item and for the menu closing.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(FormatMenu menu, MenuItem item);

    void onMenuClosed(FormatMenu menu);
}
