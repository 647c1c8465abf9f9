package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of dialog_prevent_duplicate_layout (kind 9): the okay/cancel row and the checkbox that
 * holds the prevent-duplicates flag.
 */
public final class CustomDimensionBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final Object action;
    public final Object checkBox;

    public CustomDimensionBinding(int kind, ConstraintLayout root, PremiumSuccessBinding action, Object checkBox) {
        this.kind = kind;
        this.root = root;
        this.action = action;
        this.checkBox = checkBox;
    }
}
