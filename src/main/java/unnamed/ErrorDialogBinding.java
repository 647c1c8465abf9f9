package unnamed;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The feature_app part of fragment_setting (the other app's card): its root and its try button. */
public final class ErrorDialogBinding {
    public final AppCompatButton tryButton;
    public final ConstraintLayout root;

    public ErrorDialogBinding(AppCompatButton tryButton, ConstraintLayout root) {
        this.tryButton = tryButton;
        this.root = root;
    }
}
