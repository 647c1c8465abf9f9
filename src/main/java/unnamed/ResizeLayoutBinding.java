/*
 * Holds the resize dialog's views; the constructor does no lookups and only stores what it is
 * given. ResizeDialog and its listeners read these fields: ResizeClickListener reads the two size
 * fields, ResizeSeekBarListener writes the percentage field, and PickerTaskCoroutine finds the
 * dialog again from rootView.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_resize_layout that ResizeDialog keeps. */
public final class ResizeLayoutBinding implements ViewBinding {
    /**
     * The scrolling root; getRoot returns it, and PickerTaskCoroutine case 8 finds ResizeDialog
     * through it.
     */
    public final ScrollView rootView;
    /**
     * The included cancel/okay row, bound as its own binding.
     */
    public final PremiumSuccessBinding action;
    /**
     * Read by ResizeClickListener for the fit modes, where trimmed text that is not a whole number
     * counts as empty. For example, width "800" with an empty height gives 800 by 0, and two empty
     * fields give no resolution.
     */
    public final AppCompatEditText adjustHeightEdit;
    public final AppCompatEditText adjustWidthEdit;
    public final AppCompatCheckBox checkboxPreserve;
    public final AppCompatTextView customDimension;
    public final ConstraintLayout customLayout;
    public final AppCompatImageButton customTag;
    public final AppCompatRadioButton fitExact;
    public final AppCompatRadioButton fitToHeight;
    public final AppCompatRadioButton fitToWidth;
    /**
     * Gets the seek bar's value when the user drags it, with the cursor put after the text.
     */
    public final AppCompatEditText percentageEditText;
    public final ConstraintLayout percentageLevelLayout;
    public final ConstraintLayout pixelsLayout;
    public final RadioButton radioAuto;
    public final RadioButton radioCustom;
    public final RadioGroup radioGroupFormatOne;
    public final RadioButton radioOriginal;
    /**
     * Plain text views rather than radio buttons, so they carry no checked state of their own.
     */
    public final AppCompatTextView radioPercentage;
    public final AppCompatTextView radioPixels;
    public final AppCompatTextView resizeHeightText;
    public final AppCompatImageView resizeHolder;
    /**
     * Its progress is the percentage that updateDimensionLabels turns into the width and height
     * labels, both on a drag and when PickerTaskCoroutine case 9 sees a new source resolution.
     */
    public final AppCompatSeekBar resizeSeekbar;
    public final AppCompatTextView resizeWidthText;

    public ResizeLayoutBinding(ScrollView rootView, PremiumSuccessBinding action, AppCompatEditText adjustHeightEdit, AppCompatEditText adjustWidthEdit, AppCompatCheckBox checkboxPreserve, AppCompatTextView customDimension, ConstraintLayout customLayout, AppCompatImageButton customTag, AppCompatRadioButton fitExact, AppCompatRadioButton fitToHeight, AppCompatRadioButton fitToWidth, AppCompatEditText percentageEditText, ConstraintLayout percentageLevelLayout, ConstraintLayout pixelsLayout, RadioButton radioAuto, RadioButton radioCustom, RadioGroup radioGroupFormatOne, RadioButton radioOriginal, AppCompatTextView radioPercentage, AppCompatTextView radioPixels, AppCompatTextView resizeHeightText, AppCompatImageView resizeHolder, AppCompatSeekBar resizeSeekbar, AppCompatTextView resizeWidthText) {
        this.rootView = rootView;
        this.action = action;
        this.adjustHeightEdit = adjustHeightEdit;
        this.adjustWidthEdit = adjustWidthEdit;
        this.checkboxPreserve = checkboxPreserve;
        this.customDimension = customDimension;
        this.customLayout = customLayout;
        this.customTag = customTag;
        this.fitExact = fitExact;
        this.fitToHeight = fitToHeight;
        this.fitToWidth = fitToWidth;
        this.percentageEditText = percentageEditText;
        this.percentageLevelLayout = percentageLevelLayout;
        this.pixelsLayout = pixelsLayout;
        this.radioAuto = radioAuto;
        this.radioCustom = radioCustom;
        this.radioGroupFormatOne = radioGroupFormatOne;
        this.radioOriginal = radioOriginal;
        this.radioPercentage = radioPercentage;
        this.radioPixels = radioPixels;
        this.resizeHeightText = resizeHeightText;
        this.resizeHolder = resizeHolder;
        this.resizeSeekbar = resizeSeekbar;
        this.resizeWidthText = resizeWidthText;
    }

    /**
     * Returns the ScrollView, so the dialog's content view is the scrolling root.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
