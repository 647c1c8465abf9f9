/*
 * Groups the fast-compress dialog's views: the root scroll view, the cancel/okay row, the level
 * seek bar and the text that shows the level. The constructor sets each one once.
 */
package unnamed;

import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

/** Holds the views of dialog_fast_compress_layout that FastCompressDialog uses; bound there. */
public final class DialogFastCompressBinding extends ViewBindingHolder {
    public final ScrollView rootView;
    public final PremiumSuccessBinding action;
    public final SeekBar fastSeekBar;
    public final AppCompatTextView valueText;

    public DialogFastCompressBinding(ScrollView rootView, PremiumSuccessBinding action, SeekBar fastSeekBar, AppCompatTextView valueText) {
        // The value text goes to the superclass constructor, not the root scroll view.
        super(valueText);
        this.rootView = rootView;
        this.action = action;
        this.fastSeekBar = fastSeekBar;
        this.valueText = valueText;
    }
}
