/*
 * Holds the full-screen image view, which is both the root and the image, and hands out the root
 * as a plain View.
 */
package unnamed;

import android.view.View;

import com.dravodex.imgconverter.helper.more.extra.TouchImageView;

/** Binding of fragment_full_screen: the layout is a single TouchImageView. */
public final class FragmentFullScreenBinding {
    public final TouchImageView rootView;
    public final Object imageView;

    public FragmentFullScreenBinding(TouchImageView rootView, TouchImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public final View getRoot() {
        return rootView;
    }
}
