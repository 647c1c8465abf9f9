/*
 * Keeps the percentage field of the percentage dialog at or below 100 by watching its text after
 * every change and writing "100" over any larger number.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

/** Percentage field of PercentageDialog (kind 0): a value above 100 is cut back to 100. */
public final class InputTextWatcher implements TextWatcher {
    public final int kind;
    public final DialogPercentageLayoutBinding binding;

    public InputTextWatcher(int kind, DialogPercentageLayoutBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is trimmed and parsed; an empty field or one that is not a number gives null
        // and is left as it is.
        Integer value = kotlin.text.StringsKt.toIntOrNull(String.valueOf(editable).trim());
        if (value != null && value > 100) {
            // Example: typing "150" gives 150, which is above 100, so the field becomes "100".
            AppCompatEditText input = (AppCompatEditText) this.binding.second;
            // setText fires afterTextChanged again, but 100 is not above 100, so the second pass
            // changes nothing and the loop ends.
            input.setText("100");
            // Position 3 is the end of "100", so the cursor stays after the digits.
            input.setSelection(3);
        }
    }
}
