package unnamed;

import android.os.Build;

/** Whether the platform has SeekBar.setMin (API 26). */
public final class FeatureFlags {
    public static final boolean enabled = Build.VERSION.SDK_INT >= 26;
}
