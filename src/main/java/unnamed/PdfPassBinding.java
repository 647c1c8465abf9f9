/*
 * Binds the PDF password row by finding its password text; the row view itself becomes the
 * container.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/** The PDF password row: the row itself and the text showing the password state. */
public final class PdfPassBinding {
    /**
     * Stored as Object, so reading it as a ConstraintLayout needs a cast.
     */
    public final Object container;
    public final AppCompatTextView passwordText;

    public PdfPassBinding(ConstraintLayout container, AppCompatTextView passwordText) {
        this.container = container;
        this.passwordText = passwordText;
    }

    public static PdfPassBinding bind(View view) {
        AppCompatTextView passwordText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pdf_pass_text);
        if (passwordText == null) {
            // Only one lookup can fail, so the message always names pdf_pass_text.
            AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pdf_pass_text)));
            return null;
        }
        // The cast requires the bound view to be a ConstraintLayout; any other type throws
        // ClassCastException.
        return new PdfPassBinding((ConstraintLayout) view, passwordText);
    }
}
