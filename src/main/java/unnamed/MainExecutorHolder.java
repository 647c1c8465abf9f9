/*
 * Holds one PreferencesSerializer. MAIN is created at class initialization with a new serializer
 * and the main thread's Looper.
 */
package unnamed;

import android.os.Looper;

public final class MainExecutorHolder {
    public final PreferencesSerializer executor;

    public MainExecutorHolder(PreferencesSerializer executor, Looper looper) {
        super();
        this.executor = executor;
    }

    public static final MainExecutorHolder MAIN = new MainExecutorHolder(new PreferencesSerializer(), Looper.getMainLooper());
}
