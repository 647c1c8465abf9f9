package unnamed;

import android.os.Build;

/**
 * What the running Android version offers: ImageDecoder came with API 28.
 */
public final class Features {
    public static final boolean imageDecoderAvailable = Build.VERSION.SDK_INT >= 28;
}
