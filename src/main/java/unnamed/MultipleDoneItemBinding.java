/*
 * Holds the views of one batch result row. The constructor only stores them, and
 * MultipleDoneViewHolder keeps one of these per row.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of item_multiple_done_layout: one output of the batch with its type, picture, resolution and size. */
public final class MultipleDoneItemBinding {
    public final ConstraintLayout root;
    /**
     * Declared as TextView but filled from an AppCompatTextView parameter, a TextView subclass, so
     * readers see only the TextView API.
     */
    public final TextView extensionType;
    public final AppCompatImageView holderImage;
    public final AppCompatTextView pathResolution;
    public final AppCompatTextView pathSize;

    public MultipleDoneItemBinding(ConstraintLayout root, AppCompatTextView extensionType, AppCompatImageView holderImage, AppCompatTextView pathResolution, AppCompatTextView pathSize) {
        this.root = root;
        this.extensionType = extensionType;
        this.holderImage = holderImage;
        this.pathResolution = pathResolution;
        this.pathSize = pathSize;
    }
}
