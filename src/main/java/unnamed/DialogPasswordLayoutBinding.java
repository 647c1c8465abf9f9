/*
 * A ViewBinding for the password dialog, rooted at its scroll view. It holds the cancel/okay row,
 * the password field and an int kind, all stored as given by the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_password_layout that PasswordDialog keeps: the cancel/okay row and the password field. */
public final class DialogPasswordLayoutBinding implements ViewBinding {
    public final ScrollView rootView;
    public final PremiumSuccessBinding action;
    public final AppCompatEditText passwordInput;
    public final int kind;

    public DialogPasswordLayoutBinding(ScrollView rootView, PremiumSuccessBinding action, AppCompatEditText passwordInput, int kind) {
        this.rootView = rootView;
        this.action = action;
        this.passwordInput = passwordInput;
        this.kind = kind;
    }

    /**
     * The root is the scroll view that wraps both the row and the field.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
