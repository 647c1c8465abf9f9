/*
 * Looks up four children of the preview block by id and wraps them: the two item views (each
 * through ItemViews.bind) and the resolution and size texts. bind checks the ids in a fixed order
 * and stops at the first missing one.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/**
 * The image holder of fragment_single: the source preview item, the second item, and the
 * resolution and size labels of the source.
 */
public final class MenuHolder {
    public final ConstraintLayout root;
    /**
     * Typed as Object although the constructor takes ItemViews, so readers must cast it back.
     */
    public final Object firstItem;
    public final Object secondItem;
    public final AppCompatTextView resolutionView;
    public final AppCompatTextView sizeView;

    public MenuHolder(ConstraintLayout root, ItemViews firstItem, ItemViews secondItem, AppCompatTextView resolutionView, AppCompatTextView sizeView) {
        this.root = root;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.resolutionView = resolutionView;
        this.sizeView = sizeView;
    }

    public static MenuHolder bind(View view) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the id of
        // the missing view, and the failure message below names exactly that view.
        int id = R.id.first_item;
        View first = ViewBindings.findChildViewById(view, id);
        if (first != null) {
            ItemViews firstItem = ItemViews.bind(first);
            id = R.id.second_item;
            View second = ViewBindings.findChildViewById(view, id);
            if (second != null) {
                ItemViews secondItem = ItemViews.bind(second);
                id = R.id.resolution_text;
                AppCompatTextView resolutionView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (resolutionView != null) {
                    id = R.id.size_text;
                    AppCompatTextView sizeView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (sizeView != null) {
                        // The root cast requires the bound view to be a ConstraintLayout; any
                        // other root type throws ClassCastException.
                        return new MenuHolder((ConstraintLayout) view, firstItem, secondItem, resolutionView, sizeView);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; null is returned if AppLog.fail
        // returns.
        AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
