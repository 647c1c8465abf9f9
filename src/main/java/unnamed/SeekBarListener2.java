/*
 * A seek bar listener whose kind picks the action for each progress change. Kind 0 sets the
 * holder's level, raised to at least 1. Kind 1 sets its size. Any other kind shows the progress,
 * raised to at least 1, in a bound text view.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

public final class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final Object target;

    public SeekBarListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A null seek bar fails here before kind is examined.
        Objects.requireNonNull(seekBar);
        switch (kind) {
            case 0:
                ((ImageSettingsHolder) target).setLevel(progress > 0 ? progress : 1);
                return;
            case 1:
                ((ImageSettingsHolder) target).setSize((10 > progress || progress >= 3073) && progress <= 3072 ? 10 : progress);
                return;
            default:
                String text = (progress > 0 ? progress : 1) + "";
                ((AppCompatTextView) ((ViewBindingHolder) target).valueView).setText(text);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Objects.requireNonNull(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Objects.requireNonNull(seekBar);
    }
}
