package unnamed;

/** Reports a view that a binding could not find, as the generated bindings do. */
public final class AppLog {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
