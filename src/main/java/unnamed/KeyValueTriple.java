/*
 * Holds one key with two conflicting values and turns them into an exception whose message reads
 * "Multiple entries with same key: k=a and k=b".
 */
package unnamed;

public final class KeyValueTriple {

    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public KeyValueTriple(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Returns the exception instead of throwing it, so the caller decides where the throw happens.
     */
    public final IllegalArgumentException buildDuplicateKeyException() {
        String keyString = String.valueOf(key);
        String firstValueString = String.valueOf(firstValue);
        String keyStringAgain = String.valueOf(key);
        String secondValueString = String.valueOf(secondValue);
        // Presizes the builder from the four string lengths plus 34; the builder still grows if
        // the appended text is longer.
        StringBuilder builder = new StringBuilder(firstValueString.length() + keyString.length() + keyStringAgain.length() + secondValueString.length() + 34);
        builder.append("Multiple entries with same key: ");
        builder.append(keyString);
        builder.append("=");
        builder.append(firstValueString);
        builder.append(" and ");
        builder.append(keyStringAgain);
        builder.append("=");
        builder.append(secondValueString);
        return new IllegalArgumentException(builder.toString());
    }
}
