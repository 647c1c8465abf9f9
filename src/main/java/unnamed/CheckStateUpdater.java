/*
 * Coroutine block that pushes a collected value into one control of a SettingsPanel, with one
 * class serving three variants. Variant 0 sets the first toggle's check box, 1 sets the second
 * toggle's check box, and 2 checks the single or multiple radio button for a PDF type choice.
 * invoke makes a fresh copy holding the value in argument and runs it at once. Any exception while
 * updating the view goes to FileUtils2.reportError and does not escape.
 */
package unnamed;

import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatCheckBox;

// switching_field selects which control of the panel is synced with the collected value.
public final class CheckStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsPanel holder;
    /**
     * Value handed to create; read as a Boolean in variants 0 and 1 and as a PdfTypeState in
     * variant 2.
     */
    public Object argument;
    public final int switching_field;

    /**
     * The int becomes switching_field; create passes it and the panel on to each new instance.
     */
    public CheckStateUpdater(kotlin.coroutines.Continuation completion, SettingsPanel panel, int i) {
        super(2, completion);
        this.switching_field = i;
        this.holder = panel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The three branches behave the same: each builds a new instance through create and runs
        // it synchronously with Unit, so invoke always returns Unit.
        switch (this.switching_field) {
            case 0:
                ((CheckStateUpdater) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CheckStateUpdater) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((CheckStateUpdater) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // Keeps the variant number so the new instance updates the same control; any value other
        // than 0 or 1 becomes variant 2.
        switch (this.switching_field) {
            case 0:
                CheckStateUpdater updater = new CheckStateUpdater(completion, this.holder, 0);
                updater.argument = obj;
                return updater;
            case 1:
                CheckStateUpdater updater2 = new CheckStateUpdater(completion, this.holder, 1);
                updater2.argument = obj;
                return updater2;
            default:
                CheckStateUpdater updater3 = new CheckStateUpdater(completion, this.holder, 2);
                updater3.argument = obj;
                return updater3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any view is
                // touched.
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    ((AppCompatCheckBox) ((PngBinding) this.holder.firstToggle).checkBox).setChecked(((Boolean) this.argument).booleanValue());
                } catch (Exception e) {
                    FileUtils2 fileUtils2 = FileUtils2.INSTANCE;
                    fileUtils2.reportError(e);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    ((AppCompatCheckBox) ((BindingGroup) this.holder.secondToggle).second).setChecked(((Boolean) this.argument).booleanValue());
                } catch (Exception e2) {
                    FileUtils2 fileUtils22 = FileUtils2.INSTANCE;
                    fileUtils22.reportError(e2);
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // A value of the wrong type fails this cast, and the catch below reports it.
                    PdfTypeState choice = (PdfTypeState) this.argument;
                    if (choice instanceof SinglePdfType) {
                        ((RadioButton) ((PdfTypeBinding) this.holder.choiceGroup).singleRadio).setChecked(true);
                    } else {
                        // A choice that is neither single nor multiple throws
                        // NoWhenBranchMatchedException, which is reported like any other error.
                        if (!(choice instanceof MultiplePdfType)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        ((RadioButton) ((PdfTypeBinding) this.holder.choiceGroup).multipleRadio).setChecked(true);
                    }
                } catch (Exception e3) {
                    FileUtils2 fileUtils23 = FileUtils2.INSTANCE;
                    fileUtils23.reportError(e3);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
