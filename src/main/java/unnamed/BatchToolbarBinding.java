/*
 * Keeps three toolbar views in final fields, set once by the constructor, with no lookup or checks
 * of its own.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The toolbar of fragment_multiple: compare, exit and rename. */
public final class BatchToolbarBinding {
    /**
     * Compare and rename are held as layouts rather than buttons; only exit is an image button.
     */
    public final ConstraintLayout compareAction;
    public final AppCompatImageButton exitButton;
    public final ConstraintLayout renameAction;

    public BatchToolbarBinding(ConstraintLayout compareAction, AppCompatImageButton exitButton, ConstraintLayout renameAction) {
        this.compareAction = compareAction;
        this.exitButton = exitButton;
        this.renameAction = renameAction;
    }
}
