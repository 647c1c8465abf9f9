/*
 * Suspendable two-argument lambda with three variants, each pushing a new value into the views of
 * an options screen. invoke builds a fresh copy through create, storing the first argument as
 * pendingValue and binding the second as continuation. It then runs invokeSuspend with the unit
 * value. Variant 0 shows or hides the option groups for a switch state, variant 1 sets a percent
 * label and seek bar, and variant 2 sets a formatted label and seek bar. Errors inside each body
 * are logged through AppState.logError, and a path that finishes returns UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.dravodex.imgconverter.R;

public final class ProgressUpdateCoroutine extends SuspendLambdaBase implements TwoArgFunction {

    public final OptionsBinding holder;

    /**
     * 0 and 1 select their own behaviour, and any other value behaves as 2; create turns any such
     * value into 2.
     */
    public final int variant;

    public ProgressUpdateCoroutine(final Resumable continuation, OptionsBinding holder, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final Resumable create(final Object pendingValue, final Resumable continuation) {
        // Each copy keeps the holder and variant but binds the new continuation and carries its
        // own pendingValue, so one instance can be started many times.
        switch (variant) {
            case 0:
                final ProgressUpdateCoroutine ProgressUpdateCoroutine2 = new ProgressUpdateCoroutine(continuation, holder, 0);
                ProgressUpdateCoroutine2.pendingValue = pendingValue;
                return ProgressUpdateCoroutine2;
            case 1:
                final ProgressUpdateCoroutine ProgressUpdateCoroutine3 =  new ProgressUpdateCoroutine(continuation, holder, 1);
                ProgressUpdateCoroutine3.pendingValue = pendingValue;
                return ProgressUpdateCoroutine3;
            case 2:
            default:
                final ProgressUpdateCoroutine ProgressUpdateCoroutine1 = new ProgressUpdateCoroutine(continuation, holder, 2);
                ProgressUpdateCoroutine1.pendingValue = pendingValue;
                return ProgressUpdateCoroutine1;

        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (variant) {
            case 0:
                return ((ProgressUpdateCoroutine) create(o, (Resumable)o2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((ProgressUpdateCoroutine)create(o, (Resumable)o2)).invokeSuspend(UnitValue.INSTANCE);
            case 2:
            default:
                final Object invokeSuspend = ((ProgressUpdateCoroutine)create(o, (Resumable)o2)).invokeSuspend(UnitValue.INSTANCE);
                return invokeSuspend;

        }
    }

    /**
     * Value to apply, set by create from invoke's first argument: a SwitchState for variant 0 and
     * a Number otherwise.
     */
    public Object pendingValue;

    @Override
    public final Object invokeSuspend(final Object result) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (variant) {
            case 0:
                final AppCompatImageButton appBtnSwitch = (AppCompatImageButton) holder.switchButton;
                final HorizontalScrollView menu = (HorizontalScrollView) holder.optionsScroll;
                final Group firstGroup = (Group) holder.firstGroup;
                final Group secondGroup = (Group) holder.secondGroup;
                Object value = this.pendingValue;
                // result goes to ResultChecks.throwOnFailure before the try block, so anything it
                // throws escapes instead of being logged below.
                ResultChecks.throwOnFailure(result);
                try {
                    final SwitchState state = (SwitchState) value;
                    if (state instanceof SwitchOff) {
                        secondGroup.setVisibility(View.GONE);
                        firstGroup.setVisibility(View.GONE);
                        menu.setVisibility(View.GONE);
                        // The icon is set in its own try, so a failure there is logged and
                        // switchEnabled is still updated.
                        try {
                            appBtnSwitch.setImageResource(R.drawable.ic_switch_off);
                        } catch (Exception e) {
                            AppState.logError(e);
                        }
                        AppState.switchEnabled = false;
                    } else {
                        // Only SwitchOff and SwitchOn are handled; any other state throws
                        // NoMatchException.
                        if (!(state instanceof SwitchOn)) {
                            throw new NoMatchException();
                        }
                        try {
                            appBtnSwitch.setImageResource(R.drawable.ic_switch_on);
                        } catch (Exception e) {
                            AppState.logError(e);
                        }
                        AppState.switchEnabled = true;
                        menu.setVisibility(View.VISIBLE);
                        final SwitchMode mode = ((SwitchOn) state).mode;
                        // FirstMode checks the first option and shows only the first group, and
                        // SecondMode does the same for the second. The menu stays visible in both
                        // cases.
                        if (mode instanceof FirstMode) {
                            ((RadioButton) holder.firstOption).setChecked(true);
                            secondGroup.setVisibility(View.GONE);
                            firstGroup.setVisibility(View.VISIBLE);
                        } else {
                            if (!(mode instanceof SecondMode)) {
                                throw new NoMatchException();
                            }
                            ((RadioButton)holder.secondOption).setChecked(true);
                            secondGroup.setVisibility(View.VISIBLE);
                            firstGroup.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    AppState.logError(ex);
                }
                break;
            case 1:
                value = this.pendingValue;
                ResultChecks.throwOnFailure(result);
                try {
                    // A value of 42 sets the label to "42%" and the bar to 42. Any Number is
                    // accepted and truncated by intValue, so 42.9 also gives 42. A non-Number
                    // raises a ClassCastException, which the catch logs.
                    final int intValue = ((Number) value).intValue();
                    ((AppCompatTextView) holder.percentText).setText(intValue + "%");
                    ((AppCompatSeekBar) holder.percentSeekBar).setProgress(intValue);
                } catch (Exception ex2) {
                    AppState.logError(ex2);
                }
                break;
            case 2:
            default:
                value = this.pendingValue;
                ResultChecks.throwOnFailure(result);
                try {
                    // Same as variant 1, except that the label text comes from
                    // ValueFormatter.format instead of a percent string.
                    final int intValue2 = ((Number) value).intValue();
                    ((AppCompatTextView) holder.valueText).setText(ValueFormatter.format(intValue2));
                    ((AppCompatSeekBar) holder.valueSeekBar).setProgress(intValue2);
                } catch (Exception ex3) {
                    AppState.logError(ex3);
                }
                break;
        }
        return unit;
    }
}
