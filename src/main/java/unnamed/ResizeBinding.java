package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/**
 * Resize views. bind gives the resize row of fragment_single (row and the text of the chosen
 * resize); the second constructor the fields of the resize dialog that ResizeTextWatcher edits.
 */
public final class ResizeBinding {
    public Object container;
    public AppCompatTextView resizeText;
    public AppCompatCheckBox keepRatioCheck;
    public EditText widthField;
    public EditText heightField;

    public ResizeBinding(ConstraintLayout container, AppCompatTextView resizeText) {
        this.container = container;
        this.resizeText = resizeText;
    }

    public ResizeBinding(AppCompatCheckBox keepRatioCheck, EditText widthField, EditText heightField) {
        this.keepRatioCheck = keepRatioCheck;
        this.widthField = widthField;
        this.heightField = heightField;
    }

    public static ResizeBinding bind(View view) {
        AppCompatTextView resizeText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.resize_text);
        if (resizeText == null) {
            AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.resize_text)));
            return null;
        }
        return new ResizeBinding((ConstraintLayout) view, resizeText);
    }
}
