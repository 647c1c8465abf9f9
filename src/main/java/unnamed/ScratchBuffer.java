/*
 * A mutable holder of a data object, tag, offset and size, with a static helper that builds text
 * of the form expectedHeader + expectedSize + actualHeader + newTotalSize.
 */
package unnamed;

import java.util.Objects;

public final class ScratchBuffer {

    public Object data;
    public int tag;
    public long offset;
    public int size;

    public ScratchBuffer(ParseRegistry partialBuffer) {
        // Only rejects a null argument; nothing from it is stored.
        Objects.requireNonNull(partialBuffer);
    }

    public static String concat(int newTotalSize, int expectedSize, byte sign, String expectedHeader, String actualHeader) {
        // Presizes the builder from the two number lengths plus sign; the builder grows past this
        // once the headers are appended.
        int headerLength = String.valueOf(expectedSize).length() + sign + String.valueOf(newTotalSize).length();
        StringBuilder builder = new StringBuilder(headerLength);
        builder.append(expectedHeader).append(expectedSize).append(actualHeader);
        builder.append(newTotalSize);
        return builder.toString();
    }

    public ScratchBuffer() {
    }
}
