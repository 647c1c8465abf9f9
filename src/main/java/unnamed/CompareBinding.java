/*
 * Holds the compare and view screens' views; root keeps its type while the rest are stored as
 * Object.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_compare and fragment_view: close button, progress and the list. */
public final class CompareBinding {
    public final ConstraintLayout root;
    public final Object closeButton;
    public final Object progress;
    public final Object recyclerView;

    /**
     * The typed parameters fix what each Object field holds, so casts to ProgressBar or
     * RecyclerView at use succeed.
     */
    public CompareBinding(ConstraintLayout root, AppCompatImageButton closeButton, ProgressBar progress, RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = closeButton;
        this.progress = progress;
        this.recyclerView = recyclerView;
    }
}
