package unnamed;

/**
 * Stops a call that cannot go on, with the reason as the message.
 */
public final class ErrorHelper {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
