/*
 * Captures the sniffer's results when constructed, and getMessage appends them after the base
 * message, on a new line, only when that collection is non-empty.
 */
package unnamed;

public final class SniffFailureException extends ParseException {
    public final SniffResults failures;

    public SniffFailureException(String msg, Sniffer sniffer) {
        super(msg, null, false, 1);
        this.failures = SniffResults.of(sniffer);
    }

    @Override
    public final String getMessage() {
        var result = super.getMessage();
        var failures = this.failures;
        if (!failures.isEmpty()) {
            result += "\nsniff failures: " + failures;
        }
        return result;
    }
}
