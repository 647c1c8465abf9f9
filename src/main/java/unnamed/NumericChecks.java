package unnamed;

/** Checks of the resize dialog's typed sizes. */
public final class NumericChecks {
    private NumericChecks() {
    }

    /** A side in pixels: digits only, from 10 to 50000 (the range the fit-width/height modes accept). */
    public static boolean isValidDimension(String text) {
        Integer value = kotlin.text.StringsKt.toIntOrNull(text);
        return value != null && value >= 10 && value <= 50000;
    }
}
