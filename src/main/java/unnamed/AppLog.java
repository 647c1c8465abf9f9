package unnamed;

/** Reports a view that a binding could not find, as the generated bindings do. */
public final class AppLog {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** Logs a warning; the caller goes on without the view. */
    public static void w(String message) {
        android.util.Log.w("ImageConverter", message);
    }

    public static void warn(String message) {
        w(message);
    }

    public static void error(String message) {
        android.util.Log.e("ImageConverter", message);
    }

    /** A value that must not be null was null. */
    public static void reportNull(String name) {
        throw new NullPointerException(name + " must not be null");
    }
}
