/*
 * Holds the export-done dialog's root scroll view, its cancel and okay buttons and the list of
 * saved folders. It does not implement ViewBinding, so callers read the root from rootView.
 */
package unnamed;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of dialog_export_done: the saved-folder list and the cancel/okay row. */
public final class ExportDoneBinding {
    public final ScrollView rootView;
    public final AppCompatButton cancelButton;
    public final AppCompatButton okayButton;
    public final RecyclerView recyclerView;

    public ExportDoneBinding(ScrollView rootView, AppCompatButton cancelButton, AppCompatButton okayButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okayButton = okayButton;
        this.recyclerView = recyclerView;
    }
}
