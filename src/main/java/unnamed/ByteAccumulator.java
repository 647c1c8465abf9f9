/*
 * Collects bytes into a growable public array, but only while active is set; size counts the bytes
 * filled so far.
 */
package unnamed;

import java.util.Arrays;

public final class ByteAccumulator {
    public byte[] buffer;
    public int mark;
    public int size;
    public boolean active;
    public static final byte[] START_CODE = {0, 0, 1};

    // Appends data[offset, length) while active, doubling the buffer when needed
    public final void write(byte[] data, int offset, int length) {
        if (!active) return;
        // The third argument is an end index: offset 2 and length 10 copy 8 bytes.
        length -= offset;
        byte[] buffer = this.buffer;
        int size = this.size;
        if (buffer.length < size + length) buffer = this.buffer = Arrays.copyOf(buffer, (size + length) * 2);
        System.arraycopy(data, offset, buffer, this.size, length);
        this.size += length;
    }
}
