package unnamed;

/**
 * The file names that FileUtils.generateFileName builds: the base followed by the page number.
 */
public final class NameFormatter {
    public static String format(int page, String base) {
        return base + page;
    }
}
