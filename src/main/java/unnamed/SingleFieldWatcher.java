package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The resize dialog's percentage field (kind 1): a typed percentage from 1 to 100 moves the seek
 * bar to it; other text leaves the bar where it is.
 */
public final class SingleFieldWatcher implements TextWatcher {
    public final int kind;
    public final ResizeLayoutBinding binding;

    public SingleFieldWatcher(int kind, ResizeLayoutBinding binding) {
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
        Integer value = kotlin.text.StringsKt.toIntOrNull(String.valueOf(editable).trim());
        if (value != null && value >= 1 && value <= 100 && binding.resizeSeekbar.getProgress() != value) {
            binding.resizeSeekbar.setProgress(value);
        }
    }
}
