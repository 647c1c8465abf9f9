package unnamed;

import android.view.View;

import com.dravodex.imgconverter.ui.dialog.export.ExportSettingsDialog;

import java.util.List;

/**
 * Posted on a list view to hand it new items after the current UI pass. Kind 2: the saved folders
 * of the export settings dialog.
 */
public final class UpdateListRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final Object owner;
    public final List items;

    public UpdateListRunnable(int kind, View view, Object owner, List items) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            StorageAdapter adapter = ((ExportSettingsDialog) owner).adapter;
            if (adapter != null) {
                adapter.submitList(items);
            }
        }
    }
}
