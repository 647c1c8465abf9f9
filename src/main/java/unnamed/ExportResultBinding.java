/*
 * Groups the export-result dialog's views: the root scroll view, the default-path row with its
 * subtitle and check image, the list of saved folders with an image for the empty state, and the
 * cancel button. The constructor sets each one once. It is a plain holder rather than a
 * ViewBinding, so callers read the root from rootView.
 */
package unnamed;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of dialog_export_result: the default path row, the saved folders and cancel. */
public final class ExportResultBinding {
    public final ScrollView rootView;
    public final ConstraintLayout actionDefaultPath;
    public final AppCompatButton btnCancel;
    public final AppCompatImageView exportEmpty;
    public final AppCompatTextView pathSubtitle;
    public final RecyclerView recyclerView;
    public final AppCompatImageView selectCheck;

    /**
     * The arguments follow the field order, and all seven are stored exactly as given.
     */
    public ExportResultBinding(ScrollView rootView, ConstraintLayout actionDefaultPath, AppCompatButton btnCancel, AppCompatImageView exportEmpty, AppCompatTextView pathSubtitle, RecyclerView recyclerView, AppCompatImageView selectCheck) {
        this.rootView = rootView;
        this.actionDefaultPath = actionDefaultPath;
        this.btnCancel = btnCancel;
        this.exportEmpty = exportEmpty;
        this.pathSubtitle = pathSubtitle;
        this.recyclerView = recyclerView;
        this.selectCheck = selectCheck;
    }
}
