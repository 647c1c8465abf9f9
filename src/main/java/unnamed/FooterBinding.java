/*
 * Stores the three footer views as plain Views, so callers must cast them to reach a specific
 * widget type, and keeps an int kind as given.
 */
package unnamed;

import android.view.View;

/** The footer of fragment_single: change photo, crop and done. */
public final class FooterBinding {
    public final int kind;
    public final View changePhotoAction;
    public final View cropAction;
    public final View doneImg;

    public FooterBinding(int kind, View changePhotoAction, View cropAction, View doneImg) {
        this.kind = kind;
        this.changePhotoAction = changePhotoAction;
        this.cropAction = cropAction;
        this.doneImg = doneImg;
    }
}
