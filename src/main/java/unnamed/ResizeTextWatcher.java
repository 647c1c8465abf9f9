/*
 * Keeps the two size fields of the resize dialog in proportion. After one field is edited, the
 * other is set to the typed whole number times the dialog's saved ratio, formatted without a
 * fraction. Both directions share one guard: nothing happens while the options are locked or busy,
 * the fit mode is not FitToBoth, the fit mode is being updated, the keep-ratio box is unchecked,
 * or an update is already pending. pendingUpdate stays true while the other field is written.
 * Writing that field fires its own watcher, which then stops at the guard instead of writing back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravodex.imgconverter.ui.dialog.ResizeDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class ResizeTextWatcher implements TextWatcher {

    public final ResizeDialog dialog;
    public final ResizeBinding binding;
    /**
     * 0 selects the first direction, and any other value takes the default branch.
     */
    public final int mode;

    public ResizeTextWatcher(ResizeDialog resizeDialog, ResizeBinding binding, int mode) {
        this.mode = mode;
        this.dialog = resizeDialog;
        this.binding = binding;
    }

    /**
     * The resize dialog's fields: mode 0 watches the width field and writes the height into the
     * binding's widthField slot (width times savedHeightRatio); mode 1 watches the height field
     * and writes the width into heightField (height times savedWidthRatio).
     */
    public ResizeTextWatcher(ResizeDialog resizeDialog, ResizeLayoutBinding binding, int mode) {
        // Wraps the layout binding's checkbox and two edit fields in a ResizeBinding and delegates
        // to the main constructor.
        this(resizeDialog, new ResizeBinding(binding.checkboxPreserve, binding.adjustHeightEdit, binding.adjustWidthEdit), mode);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String result;
        String heightText;
        String widthText;
        Double scaled;
        switch (mode) {
            case 0:
                ResizeDialog resizeDialog = this.dialog;
                if (resizeDialog.getOptions().locked
                        || resizeDialog.getOptions().busy
                        || !kotlin.jvm.internal.Intrinsics.areEqual(resizeDialog.fitMode, FitToBoth.INSTANCE)
                        || resizeDialog.updatingFitMode
                        || !binding.keepRatioCheck.isChecked()
                        || resizeDialog.pendingUpdate) {
                    break;
                }
                // Set before setText, so the callback that setText triggers on the other field
                // returns at the guard above.
                resizeDialog.pendingUpdate = true;
                // Zero is the no-value marker. Empty text, text that is not an integer (e.g.
                // "12a") and a typed "0" all leave heightText null, and the other field is left
                // untouched.
                Number heightParsed = 0;
                if (editable != null && editable.length() != 0) {
                    try {
                        String text = kotlin.text.StringsKt.trim(editable.toString()).toString();
                        Number parsed = kotlin.text.StringsKt.toIntOrNull(text);
                        if (parsed == null) {
                            parsed = heightParsed;
                        }
                        heightText = parsed.equals(heightParsed)
                                ? null : text;
                    } catch (Exception ignored) {
                        heightText = null;
                    }
                } else {
                    heightText = null;
                }
                if (heightText != null) {
                    // The trimmed text is parsed again as a double and scaled; e.g. "200" with a
                    // ratio of 0.75 gives 150.0.
                    scaled = Double.parseDouble(heightText) * resizeDialog.savedHeightRatio;
                    try {
                        // The "#" pattern drops the fraction using DecimalFormat's default
                        // half-even rounding, so 150.5 becomes "150" and 151.5 becomes "152".
                        // Locale.US symbols fix the digit characters regardless of the device
                        // locale.
                        DecimalFormat format = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
                        result = format.format(scaled);
                        result.getClass();
                    } catch (Exception ignored) {
                        // If formatting fails, the other field is cleared instead of keeping a
                        // stale value.
                        result = "";
                    }
                    binding.widthField.setText(result);
                }
                // Cleared after setText so the next user edit in either field is handled again.
                resizeDialog.pendingUpdate = false;
                break;
            default:
                // Mirror of case 0 for every mode other than 0. It reads the edited text, scales
                // it by savedWidthRatio and writes heightField, with the same guard and
                // pendingUpdate handling.
                ResizeDialog resizeDialog2 = this.dialog;
                if (resizeDialog2.getOptions().locked
                        || resizeDialog2.getOptions().busy
                        || !kotlin.jvm.internal.Intrinsics.areEqual(resizeDialog2.fitMode, FitToBoth.INSTANCE)
                        || resizeDialog2.updatingFitMode
                        || !binding.keepRatioCheck.isChecked()
                        || resizeDialog2.pendingUpdate) {
                    // Returning here has the same effect as the break in case 0, since nothing
                    // follows the switch.
                    return;
                }
                resizeDialog2.pendingUpdate = true;
                Number widthParsed = 0;
                if (editable != null && editable.length() != 0) {
                    try {
                        String text = kotlin.text.StringsKt.trim(editable.toString()).toString();
                        Number parsed = kotlin.text.StringsKt.toIntOrNull(text);
                        if (parsed == null) {
                            parsed = widthParsed;
                        }
                        widthText = parsed.equals(widthParsed)
                                ? null : text;
                    } catch (Exception ignored) {
                        widthText = null;
                    }
                } else {
                    widthText = null;
                }
                if (widthText != null) {
                    scaled = Double.parseDouble(widthText) * resizeDialog2.savedWidthRatio;
                    try {
                        DecimalFormat format2 = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
                        result = format2.format(scaled);
                        result.getClass();
                    } catch (Exception ignored) {
                        result = "";
                    }
                    binding.heightField.setText(result);
                }
                resizeDialog2.pendingUpdate = false;
        }
    }
}
