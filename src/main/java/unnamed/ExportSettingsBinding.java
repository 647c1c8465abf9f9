/*
 * Holds the export-settings dialog's root scroll view, its cancel and clear-all buttons, a list
 * and an image for when the list is empty. It is a plain holder without ViewBinding's getRoot, so
 * the root is read from the root field.
 */
package unnamed;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/** Holds the views of dialog_export_settings that ExportSettingsDialog uses; bound there. */
public final class ExportSettingsBinding {
    public final ScrollView root;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnClearAll;
    public final AppCompatImageView emptyView;
    public final RecyclerView recyclerView;

    public ExportSettingsBinding(ScrollView root, AppCompatButton btnCancel, AppCompatButton btnClearAll, AppCompatImageView emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnClearAll = btnClearAll;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
