package unnamed;

import android.util.Log;

/**
 * Logs a failure while a native ad is bound to its view.
 */
public final class NativeAdLog {
    public static void logError(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
