/*
 * Turns a click into a clear of the settings dialog's SavedStorageManager, read from the stored
 * target each time.
 */
package unnamed;

import android.view.View;

import com.dravodex.imgconverter.ui.dialog.export.ExportSettingsDialog;

/** Kind 4: the clear-all button of ExportSettingsDialog forgets every saved folder. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // When exportDatabase is null the click does nothing rather than throw.
        SavedStorageManager manager = ((ExportSettingsDialog) target).exportDatabase;
        if (manager != null) {
            manager.clear();
        }
    }
}
