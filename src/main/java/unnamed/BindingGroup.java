package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/**
 * Three views of one part of a layout. For the toolbar: exit button, clear-name button and the
 * file-name field; for the EXIF part (bind): info button, check box and its row.
 */
public final class BindingGroup {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BindingGroup(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static BindingGroup bind(View view) {
        int id = R.id.exif_info_img;
        AppCompatImageButton infoButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (infoButton != null) {
            id = R.id.exif_checkbox;
            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
            if (checkBox != null) {
                return new BindingGroup(0, infoButton, checkBox, (ConstraintLayout) view);
            }
        }
        AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
