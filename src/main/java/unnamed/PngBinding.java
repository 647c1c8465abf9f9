/*
 * Binds the PNG transparency row: bind looks up its check box, then its info button, under the row
 * view, and keeps in id the one being looked up so that a failure names the first missing view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/** The PNG transparency row: its row, check box and info button. */
public final class PngBinding {
    public final Object container;
    public final Object checkBox;
    public final Object actionButton;

    public PngBinding(ConstraintLayout container, AppCompatCheckBox checkBox, AppCompatImageButton actionButton) {
        this.container = container;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
    }

    /**
     * The view passed in must itself be the row's ConstraintLayout, as it is cast to become the
     * container.
     */
    public static PngBinding bind(View view) {
        int id = R.id.png_checkbox;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.png_info_img;
            AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                return new PngBinding((ConstraintLayout) view, checkBox, actionButton);
            }
        }
        // Reached when either child is absent; null follows if AppLog.fail returns.
        AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
