package unnamed;

import android.widget.SeekBar;

/** Lower bound of a percentage bar (API 26+; callers check FeatureFlags.enabled). */
public final class AccessibilityUtils {
    public static void applyAccessibility(SeekBar seekBar) {
        seekBar.setMin(1);
    }
}
