package unnamed;

/** Thrown when an image format has no matching option on the screen that shows it. */
public final class UnsupportedFormatException extends RuntimeException {
    public UnsupportedFormatException() {
        super("Unsupported image format");
    }
}
