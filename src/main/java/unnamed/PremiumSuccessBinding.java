/*
 * Binds the shared cancel/okay row: bind finds the cancel button, then the okay button, under the
 * row's view and keeps that view as rootView.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.dravodex.imgconverter.R;

/**
 * The cancel/okay row that the dialogs include as @id/action (layout dialog_action). The dialogs
 * name the cancel button first or cancelButton, the okay button second, confirmButton or okayButton.
 */
public final class PremiumSuccessBinding {
    public final View rootView;
    /**
     * first and cancelButton hold the same cancel button, and second, confirmButton and okayButton
     * hold the same okay button, so a listener set through one name replaces one set through
     * another.
     */
    public final AppCompatButton first;
    public final AppCompatButton second;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final AppCompatButton okayButton;

    public PremiumSuccessBinding(View rootView, AppCompatButton cancel, AppCompatButton okay) {
        this.rootView = rootView;
        this.first = cancel;
        this.second = okay;
        this.cancelButton = cancel;
        this.confirmButton = okay;
        this.okayButton = okay;
    }

    public static PremiumSuccessBinding bind(View view) {
        int id = R.id.cancel_button;
        AppCompatButton cancel = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (cancel != null) {
            id = R.id.okay_button;
            AppCompatButton okay = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (okay != null) {
                return new PremiumSuccessBinding(view, cancel, okay);
            }
        }
        // id names the lookup that failed: with the cancel button present but no okay button, it
        // names okay_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
