package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The rename row of the default configuration (kind 12): only its root is used. */
public final class RenameTagBinding {
    public final int kind;
    public final Object root;

    public RenameTagBinding(int kind, ConstraintLayout root) {
        this.kind = kind;
        this.root = root;
    }
}
