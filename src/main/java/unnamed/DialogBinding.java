/*
 * Binds the permission-rationale dialog layout. inflate inflates it with no parent, finds the okay
 * and cancel buttons by ID and wraps them together with the root as a CardView. getRoot hands that
 * card back. If either button is missing, inflation stops with an exception that names the missing
 * ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/**
 * Holds the views of the dialog_permission_rationale layout: the card and its two buttons.
 */
public final class DialogBinding implements ViewBinding {
    public final CardView cardView;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;

    public DialogBinding(CardView cardView, AppCompatButton positiveButton, AppCompatButton negativeButton) {
        this.cardView = cardView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public final CardView getRoot() {
        return this.cardView;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_permission_rationale, null, false);
        // id always holds the ID of the last lookup, so the exception names whichever lookup
        // failed: okay first, then cancel.
        int id = R.id.btn_okay;
        AppCompatButton positiveButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_okay);
        if (positiveButton != null) {
            id = R.id.btn_cancel;
            AppCompatButton negativeButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
            if (negativeButton != null) {
                // The cast expects the layout's root to be a CardView; any other root throws
                // ClassCastException here.
                return new DialogBinding((CardView) view, positiveButton, negativeButton);
            }
        }
        // This line runs only when a lookup returned null. The resource name is read from the
        // inflated view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
