/*
 * Holds the views of the edit screen so code can reach them without looking them up again: the
 * root layout, the close and save buttons, the progress bar and the batch list.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_edit: close and save buttons, progress and the list of the batch. */
public final class FragmentEditBinding {
    public final ConstraintLayout root;
    /**
     * The widget fields are typed Object, so code that uses them must cast back to the widget type
     * the constructor was given.
     */
    public final Object closeButton;
    public final Object saveButton;
    public final Object progress;
    public final Object recyclerView;

    public FragmentEditBinding(ConstraintLayout root, AppCompatImageButton closeButton, AppCompatButton saveButton, ProgressBar progress, RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }
}
