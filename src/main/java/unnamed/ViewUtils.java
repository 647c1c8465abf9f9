package unnamed;

import android.widget.SeekBar;

/** Lower bound of a size bar (API 26+; callers check FeatureFlags.enabled). */
public final class ViewUtils {
    public static void applySeekBarStyle(SeekBar seekBar) {
        seekBar.setMin(10);
    }
}
