/*
 * Pushes one state value at a time into a view binding, and each instance handles one kind of
 * value, picked by caseIndex. create copies the instance with the same binding and index and
 * stores the incoming value in result. invoke chains create and invokeSuspend. invokeSuspend casts
 * result to the type its case expects, then updates checkboxes, radio buttons, seek bars, labels
 * and panel visibility. Each case catches its own exceptions, reports them through
 * FileUtils2.reportError and returns bg2.a, so a bad cast or failed view update is reported rather
 * than thrown.
 */
package unnamed;

import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dravodex.imgconverter.R;

// Applies a collected value to the bound views; caseIndex selects which value is handled.
public final class BindingUpdateLambda extends ha2 implements ao0 {
    /**
     * View holder whose nested fields each case casts to a specific panel type; every copy made by
     * create shares it unchanged.
     */
    public final RoundedRectPathBuilder $binding;
    /**
     * Value handed to create, which invokeSuspend reads as its source; the type it must have
     * depends on caseIndex: Boolean, Number, RadioChoice, String, SwitchState or ImageFormat.
     */
    public Object result;
    /**
     * Selects the branch in all three methods; 0 to 7 have their own cases, and any other value is
     * handled by the default, which is the ImageFormat case.
     */
    public final int caseIndex;


    /**
     * Passes 2 and the continuation to the ha2 constructor; binding and caseIndex are kept so
     * create can rebuild an equivalent instance.
     */
    public BindingUpdateLambda(yv continuation , RoundedRectPathBuilder binding , int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.$binding = binding;
    }

    /**
     * Builds a fresh instance for each value rather than changing this one, so each emission gets
     * its own result; an index outside 0 to 7 becomes 8, for example caseIndex 12 yields a copy
     * with caseIndex 8.
     */
    @Override
    public final yv create(Object obj , yv continuation) {
        BindingUpdateLambda bindingUpdateLambda;
        switch (caseIndex) {
            case 0:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 0);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
            case 1:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 1);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
            case 2:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 2);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
            case 3:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 3);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
            case 4:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 4);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
            case 5:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 5);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
            case 6:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 6);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
            case 7:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 7);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
            default:
                bindingUpdateLambda = new BindingUpdateLambda(continuation , $binding , 8);
                bindingUpdateLambda.result = obj;
                return bindingUpdateLambda;
        }
    }

    /**
     * Every branch is identical: it calls create with the value and the continuation cast to yv,
     * then runs invokeSuspend on the new instance with bg2.a and returns whatever that returns.
     */
    @Override
    public final Object invoke(Object value , Object obj) {
        switch (caseIndex) {
            case 0:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
            case 1:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
            case 2:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
            case 3:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
            case 4:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
            case 5:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
            case 6:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
            case 7:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
            default:
                return ((BindingUpdateLambda) create(value , (yv) obj)).invokeSuspend(bg2.a);
        }
    }

    /**
     * Runs the branch for caseIndex against result; in each branch ba6.i is applied to the
     * incoming value before the try, so anything it throws is not caught here.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        Object source = result;
        RoundedRectPathBuilder binding = this.$binding;
        switch (caseIndex) {
            case 0:
                ba6.i(value);
                try {
                    ((AppCompatCheckBox) ((CheckBoxPanel) binding.flag).checkBox).setChecked(((Boolean) source).booleanValue());
                } catch (Exception e) {
                    // Any failure, including a ClassCastException when result is not a Boolean, is
                    // only reported; the checkbox keeps its previous state and the method still
                    // returns bg2.a.
                    FileUtils2 masking2 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return bg2.a;
            case 1:
                ba6.i(value);
                try {
                    // intValue truncates, so 42.9 becomes 42, shown as the label "42 %" and set as
                    // the seek bar progress; if setting the label throws, the seek bar is left
                    // unchanged.
                    int intValue = ((Number) source).intValue();
                    ((AppCompatTextView) ((RoundedRectPathBuilder) binding.edgeMatrices).pathBuffer).setText(intValue + " %");
                    ((AppCompatSeekBar) ((RoundedRectPathBuilder) binding.edgeMatrices).flag).setProgress(intValue);
                } catch (Exception e) {
                    FileUtils2 masking2 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return bg2.a;
            case 2:
                ba6.i(value);
                try {
                    // Same flow as case 1, but the label text comes from ValueFormatter.format,
                    // and the edgePath label and point seek bar of the nested binding are updated.
                    int intValue = ((Number) source).intValue();
                    ((AppCompatTextView) ((RoundedRectPathBuilder) binding.edgeMatrices).edgePath).setText(ValueFormatter.format(intValue));
                    ((AppCompatSeekBar) ((RoundedRectPathBuilder) binding.edgeMatrices).point).setProgress(intValue);
                } catch (Exception e) {
                    FileUtils2 masking2 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return bg2.a;
            case 3:
                ba6.i(value);
                try {
                    // Only FirstRadioChoice and SecondRadioChoice are handled; any other subtype
                    // throws ir, which the catch below reports, and no button is set.
                    RadioChoice state = (RadioChoice) source;
                    if (state instanceof FirstRadioChoice) {
                        ((RadioButton) ((RadioPairPanel) binding.result).firstRadio).setChecked(true);
                    } else {
                        if (!(state instanceof SecondRadioChoice)) {
                            throw new ir();
                        }
                        ((RadioButton) ((RadioPairPanel) binding.result).secondRadio).setChecked(true);
                    }
                } catch (Exception e) {
                    FileUtils2 masking2 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return bg2.a;
            case 4:
                ba6.i(value);
                try {
                    // Case 4 fills secondTitle and case 5 fills firstTitle of the same MenuHolder.
                    String path = (String) source;
                    ((TitleViewHolder) ((MenuHolder) binding.clipPath).secondTitle).textView.setText(path);
                } catch (Exception e) {
                    FileUtils2 masking2 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return bg2.a;
            case 5:
                ba6.i(value);
                try {
                    String path2 = (String) source;
                    ((TitleViewHolder) ((MenuHolder) binding.clipPath).firstTitle).textView.setText(path2);
                } catch (Exception e) {
                    FileUtils2 masking2 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e);
                }
                return bg2.a;
            case 6:
                ba6.i(value);
                try {
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE; Off hides both groups and
                    // the scroll view, while On shows the scroll view and lets the mode decide
                    // which single group is visible.
                    SwitchState switchState = (SwitchState) source;
                    RoundedRectPathBuilder views = (RoundedRectPathBuilder) binding.edgeMatrices;
                    AppCompatImageButton switchButton = (AppCompatImageButton) views.edgeShapes;
                    if (switchState instanceof SwitchOff) {
                        ((Group) views.cornerShape).setVisibility(8);
                        ((Group) views.edgeMatrices).setVisibility(8);
                        ((HorizontalScrollView) views.clipPath).setVisibility(8);
                        FileUtils2 masking3 = FileUtils2.INSTANCE;
                        // The icon change has its own try, so a failed image load is reported
                        // without skipping the FileUtils2.enabled update that follows.
                        try {
                            switchButton.setImageResource(R.drawable.ic_switch_off);
                        } catch (Exception e2) {
                            FileUtils2.reportError(e2);
                        }
                        // FileUtils2.enabled is static, so this switch state is visible to code
                        // outside this binding.
                        FileUtils2.enabled = false;
                    } else {
                        if (!(switchState instanceof SwitchOn)) {
                            throw new ir();
                        }
                        FileUtils2 masking4 = FileUtils2.INSTANCE;
                        try {
                            switchButton.setImageResource(R.drawable.ic_switch_on);
                        } catch (Exception e3) {
                            FileUtils2.reportError(e3);
                        }
                        // enabled and the scroll view change before the mode is checked, so an
                        // unknown mode still leaves them updated even though ir is then thrown and
                        // reported.
                        FileUtils2.enabled = true;
                        ((HorizontalScrollView) views.clipPath).setVisibility(0);
                        SwitchMode innerState = ((SwitchOn) switchState).mode;
                        // FirstSwitchMode checks cornerMatrices and shows the edgeMatrices group;
                        // SecondSwitchMode checks result and shows cornerShape; each hides the
                        // other group.
                        if (innerState instanceof FirstSwitchMode) {
                            ((RadioButton) views.cornerMatrices).setChecked(true);
                            ((Group) views.cornerShape).setVisibility(8);
                            ((Group) views.edgeMatrices).setVisibility(0);
                        } else {
                            if (!(innerState instanceof SecondSwitchMode)) {
                                throw new ir();
                            }
                            ((RadioButton) views.result).setChecked(true);
                            ((Group) views.cornerShape).setVisibility(0);
                            ((Group) views.edgeMatrices).setVisibility(8);
                        }
                    }
                } catch (Exception e4) {
                    FileUtils2 masking5 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e4);
                }
                return bg2.a;
            case 7:
                ba6.i(value);
                // Mirrors case 0, but the checkbox is the one inside the CheckBoxSection held in
                // binding.point.
                try {
                    ((AppCompatCheckBox) ((CheckBoxSection) binding.point).checkBox).setChecked(((Boolean) source).booleanValue());
                } catch (Exception e5) {
                    FileUtils2 masking6 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e5);
                }
                return bg2.a;
            default:
                ba6.i(value);
                try {
                    // The ordinal picks which radio to check, radioFirst for 0 through
                    // radioSeventh for 6, and every branch sets all six panels so none from a
                    // previously chosen format stays visible; shown per ordinal: 0 and 1 the
                    // CheckBoxSection, 2 the CheckBoxPanel, 3 the notice text, 5 the OptionPanel
                    // and RadioPairPanel, 4 and 6 none.
                    switch (((ImageFormat) source).ordinal()) {
                        case 0:
                            ((RadioButton) ((FormatRadios) binding.cornerMatrices).radioFirst).setChecked(true);
                            ((ConstraintLayout) ((CheckBoxPanel) binding.flag).layout).setVisibility(8);
                            ((AppCompatTextView) ((DocumentFileWrapper) binding.edgeShapes).noticeText).setVisibility(8);
                            ((ConstraintLayout) ((CheckBoxSection) binding.point).layout).setVisibility(0);
                            ((ConstraintLayout) ((RadioPairPanel) binding.result).layout).setVisibility(8);
                            ((ConstraintLayout) ((OptionPanel) binding.cornerShape).layout).setVisibility(8);
                            break;
                        case 1:
                            ((RadioButton) ((FormatRadios) binding.cornerMatrices).radioSecond).setChecked(true);
                            ((ConstraintLayout) ((CheckBoxPanel) binding.flag).layout).setVisibility(8);
                            ((ConstraintLayout) ((OptionPanel) binding.cornerShape).layout).setVisibility(8);
                            ((ConstraintLayout) ((RadioPairPanel) binding.result).layout).setVisibility(8);
                            ((AppCompatTextView) ((DocumentFileWrapper) binding.edgeShapes).noticeText).setVisibility(8);
                            ((ConstraintLayout) ((CheckBoxSection) binding.point).layout).setVisibility(0);
                            break;
                        case 2:
                            ((RadioButton) ((FormatRadios) binding.cornerMatrices).radioThird).setChecked(true);
                            ((ConstraintLayout) ((CheckBoxPanel) binding.flag).layout).setVisibility(0);
                            ((ConstraintLayout) ((OptionPanel) binding.cornerShape).layout).setVisibility(8);
                            ((ConstraintLayout) ((RadioPairPanel) binding.result).layout).setVisibility(8);
                            ((AppCompatTextView) ((DocumentFileWrapper) binding.edgeShapes).noticeText).setVisibility(8);
                            ((ConstraintLayout) ((CheckBoxSection) binding.point).layout).setVisibility(8);
                            break;
                        case 3:
                            ((RadioButton) ((FormatRadios) binding.cornerMatrices).radioFourth).setChecked(true);
                            ((ConstraintLayout) ((CheckBoxPanel) binding.flag).layout).setVisibility(8);
                            ((ConstraintLayout) ((OptionPanel) binding.cornerShape).layout).setVisibility(8);
                            ((ConstraintLayout) ((RadioPairPanel) binding.result).layout).setVisibility(8);
                            ((AppCompatTextView) ((DocumentFileWrapper) binding.edgeShapes).noticeText).setVisibility(0);
                            ((ConstraintLayout) ((CheckBoxSection) binding.point).layout).setVisibility(8);
                            break;
                        case 4:
                            ((RadioButton) ((FormatRadios) binding.cornerMatrices).radioFifth).setChecked(true);
                            ((ConstraintLayout) ((CheckBoxPanel) binding.flag).layout).setVisibility(8);
                            ((ConstraintLayout) ((OptionPanel) binding.cornerShape).layout).setVisibility(8);
                            ((ConstraintLayout) ((RadioPairPanel) binding.result).layout).setVisibility(8);
                            ((AppCompatTextView) ((DocumentFileWrapper) binding.edgeShapes).noticeText).setVisibility(8);
                            ((ConstraintLayout) ((CheckBoxSection) binding.point).layout).setVisibility(8);
                            break;
                        case 5:
                            ((RadioButton) ((FormatRadios) binding.cornerMatrices).radioSixth).setChecked(true);
                            ((ConstraintLayout) ((CheckBoxPanel) binding.flag).layout).setVisibility(8);
                            ((AppCompatTextView) ((DocumentFileWrapper) binding.edgeShapes).noticeText).setVisibility(8);
                            ((ConstraintLayout) ((CheckBoxSection) binding.point).layout).setVisibility(8);
                            ((ConstraintLayout) ((OptionPanel) binding.cornerShape).layout).setVisibility(0);
                            ((ConstraintLayout) ((RadioPairPanel) binding.result).layout).setVisibility(0);
                            break;
                        case 6:
                            ((RadioButton) ((FormatRadios) binding.cornerMatrices).radioSeventh).setChecked(true);
                            ((ConstraintLayout) ((CheckBoxPanel) binding.flag).layout).setVisibility(8);
                            ((ConstraintLayout) ((OptionPanel) binding.cornerShape).layout).setVisibility(8);
                            ((ConstraintLayout) ((RadioPairPanel) binding.result).layout).setVisibility(8);
                            ((AppCompatTextView) ((DocumentFileWrapper) binding.edgeShapes).noticeText).setVisibility(8);
                            ((ConstraintLayout) ((CheckBoxSection) binding.point).layout).setVisibility(8);
                            break;
                        default:
                            // An ordinal past 6 throws ir, which is reported below; the radios and
                            // panels are then left untouched.
                            throw new ir();
                    }
                } catch (Exception e6) {
                    // Also catches a null or non-ImageFormat result, since ordinal() is called on
                    // the cast value.
                    FileUtils2 masking7 = FileUtils2.INSTANCE;
                    FileUtils2.reportError(e6);
                }
                return bg2.a;
        }
    }
}
