/*
 * Plain holder of five view references for one output preview: the preview image, the extension,
 * resolution and size labels, and the ConstraintLayout root. Every field is final and set once by
 * the constructor, and the class has no logic of its own.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the single_holder part of fragment_done: the output's preview, its
 * extension, resolution and size.
 */
public final class SingleHolderBinding {
    public final AppCompatTextView extensionType;
    public final AppCompatImageView holderImageView;
    public final ConstraintLayout root;
    public final AppCompatTextView pathResolution;
    public final AppCompatTextView pathSize;

    public SingleHolderBinding(AppCompatTextView extensionType, AppCompatImageView holderImageView, ConstraintLayout root, AppCompatTextView pathResolution, AppCompatTextView pathSize) {
        this.extensionType = extensionType;
        this.holderImageView = holderImageView;
        this.root = root;
        this.pathResolution = pathResolution;
        this.pathSize = pathSize;
    }
}
