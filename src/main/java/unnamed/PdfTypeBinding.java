/*
 * Binds the PDF type block: finds its two radio buttons by id and keeps the block's own view as
 * root. The lookups run in order and stop at the first missing button.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravodex.imgconverter.R;

/** The PDF type part (tag_pdf_type): one PDF for all images, or one PDF per image. */
public final class PdfTypeBinding {
    public final View root;
    public final RadioButton multipleRadio;
    public final RadioButton singleRadio;

    public PdfTypeBinding(View root, RadioButton multipleRadio, RadioButton singleRadio) {
        this.root = root;
        this.multipleRadio = multipleRadio;
        this.singleRadio = singleRadio;
    }

    public static PdfTypeBinding bind(View view) {
        // id is advanced before each lookup, so on failure it still holds the id of the missing
        // button for the message.
        int id = R.id.radio_multiple_pdf;
        RadioButton multipleRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (multipleRadio != null) {
            id = R.id.radio_single_pdf;
            RadioButton singleRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (singleRadio != null) {
                // The root stays a plain View with no cast, unlike the ConstraintLayout casts of
                // the other binders here.
                return new PdfTypeBinding(view, multipleRadio, singleRadio);
            }
        }
        AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
