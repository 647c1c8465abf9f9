/*
 * Binds one list item's row: it looks up the required image child and pairs it with the row view,
 * failing when the image is missing.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dravodex.imgconverter.R;

/** One item of a holder: its row and its image. */
public final class ItemViews {
    public final Object container;
    public final Object imageView;

    public ItemViews(ConstraintLayout container, AppCompatImageView imageView) {
        this.container = container;
        this.imageView = imageView;
    }

    public static ItemViews bind(View view) {
        // Searches only the children of the given row, by the item_img id.
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_img);
        if (imageView == null) {
            // The failure message carries the missing view's resource name, and the method then
            // returns null.
            AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.item_img)));
            return null;
        }
        // The row view itself is cast, so the item layout's root must be a ConstraintLayout.
        return new ItemViews((ConstraintLayout) view, imageView);
    }
}
