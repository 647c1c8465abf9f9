package unnamed;

/**
 * Text joining for the mail subjects of ImageActions.
 */
public final class StringUtils {
    public static String joinStrings(String first, String separator, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first).append(separator).append(second);
        return sb.toString();
    }
}
