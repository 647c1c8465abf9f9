/*
 * A ViewBinding for the file-size dialog whose root is the scroll view. Its four fields are final
 * and only the constructor sets them, so a binding never points at other views later.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_file_size that FileSizeDialog keeps: the cancel/okay row, the preset list and the size field. */
public final class DialogFileSizeBinding implements ViewBinding {
    public final ScrollView rootView;
    public final PremiumSuccessBinding action;
    public final RecyclerView recyclerView;
    public final AppCompatEditText input;

    public DialogFileSizeBinding(ScrollView rootView, PremiumSuccessBinding action, RecyclerView recyclerView, AppCompatEditText input) {
        this.rootView = rootView;
        this.action = action;
        this.recyclerView = recyclerView;
        this.input = input;
    }

    /**
     * Returns the scroll view given at construction, not the row, the list or the field.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
