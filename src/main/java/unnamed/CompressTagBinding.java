/*
 * Finds and holds the compress part's views, then draws each compress option from a flow value
 * into them. bindViews checks every required child before building the binding and returns null at
 * the first absent one. show maps a kind code to the views it updates. Fields are stored as
 * Object, so show casts each back to its view type.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dravodex.imgconverter.R;

/**
 * Binding of the compress part (tag_compress): the on/off button, the percentage and file-size
 * radios with their seek bars and texts, and their groups.
 */
public final class CompressTagBinding {
    /**
     * actionButton is the compress_checkbox view, cast to an image button.
     */
    public final Object actionButton;
    public final Object fileSizeGroup;
    public final Object secondRadioButton;
    /**
     * widthSeekBar is the file_size_seekbar view and is set by kind 2.
     */
    public final Object widthSeekBar;
    public final Object secondValueText;
    public final Object groupScroll;
    public final Object percentageGroup;
    public final Object firstRadioButton;
    public final Object qualitySeekBar;
    public final Object firstValueText;
    /**
     * container is the root view passed to bindViews, not a looked-up child.
     */
    public final Object container;

    public CompressTagBinding(AppCompatImageButton actionButton, Group fileSizeGroup, RadioButton secondRadioButton,
                              AppCompatSeekBar widthSeekBar, AppCompatTextView secondValueText, HorizontalScrollView groupScroll,
                              Group percentageGroup, RadioButton firstRadioButton, AppCompatSeekBar qualitySeekBar,
                              AppCompatTextView firstValueText, ConstraintLayout container) {
        this.actionButton = actionButton;
        this.fileSizeGroup = fileSizeGroup;
        this.secondRadioButton = secondRadioButton;
        this.widthSeekBar = widthSeekBar;
        this.secondValueText = secondValueText;
        this.groupScroll = groupScroll;
        this.percentageGroup = percentageGroup;
        this.firstRadioButton = firstRadioButton;
        this.qualitySeekBar = qualitySeekBar;
        this.firstValueText = firstValueText;
        this.container = container;
    }

    /** Looks the views up in order; the first missing one is reported by its resource name. */
    public static CompressTagBinding bindViews(View view) {
        // This order must match the indexes in the constructor call below; moving an id puts its
        // view into the wrong field and cast.
        int[] ids = {R.id.compress_checkbox, R.id.file_size_group, R.id.file_size_radio, R.id.file_size_seekbar,
                R.id.file_size_text, R.id.group_scroll, R.id.percentage_group, R.id.percentage_level_radio,
                R.id.percentage_seekbar, R.id.percentage_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(view, ids[i]);
            // Lookup stops at the first null, so only one missing id is reported even when several
            // are absent.
            if (views[i] == null) {
                AppLog.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        return new CompressTagBinding((AppCompatImageButton) views[0], (Group) views[1], (RadioButton) views[2],
                (AppCompatSeekBar) views[3], (AppCompatTextView) views[4], (HorizontalScrollView) views[5], (Group) views[6],
                (RadioButton) views[7], (AppCompatSeekBar) views[8], (AppCompatTextView) views[9], (ConstraintLayout) view);
    }

    /**
     * Draws one compress option: kind 0 the mode (the percentage or file-size part shows), 1 the
     * percentage, 2 the file size in KB.
     */
    public void show(int kind, Object value) {
        // Every kind other than 0 and 1 takes the file-size branch, and values for kinds 1 and 2
        // must be Integer or the cast throws. Example: kind 1 with 75 sets the quality bar to 75
        // and shows 75%, and kind 2 with 500 shows 500 KB.
        if (kind == 0) {
            // Any value other than OnCompress, such as NoCompress or null, counts as off and
            // unchecks both radios. The groups follow the radios' checked state, so with
            // OnCompress(FileSizeCompress) only the file-size group shows.
            boolean on = value instanceof OnCompress;
            ((View) groupScroll).setVisibility(on ? View.VISIBLE : View.GONE);
            ((RadioButton) firstRadioButton).setChecked(on && ((OnCompress) value).compressState == PercentageCompress.INSTANCE);
            ((RadioButton) secondRadioButton).setChecked(on && ((OnCompress) value).compressState == FileSizeCompress.INSTANCE);
            ((View) percentageGroup).setVisibility(((RadioButton) firstRadioButton).isChecked() ? View.VISIBLE : View.GONE);
            ((View) fileSizeGroup).setVisibility(((RadioButton) secondRadioButton).isChecked() ? View.VISIBLE : View.GONE);
        } else if (kind == 1) {
            ((AppCompatSeekBar) qualitySeekBar).setProgress((Integer) value);
            ((AppCompatTextView) firstValueText).setText(value + "%");
        } else {
            ((AppCompatSeekBar) widthSeekBar).setProgress((Integer) value);
            ((AppCompatTextView) secondValueText).setText(value + " KB");
        }
    }
}
