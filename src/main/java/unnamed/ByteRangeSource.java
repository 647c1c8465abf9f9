/*
 * Copies a fixed-length run of bytes, read from a SeekableInput starting at a seek position, into
 * a shared buffer at an offset that advance assigns. advance must run before readBytes, or the
 * inherited offset is not yet set.
 */
package unnamed;

public final class ByteRangeSource extends ByteSegment {
    public final int length;
    public final SeekableInput source;
    public final int start;

    public ByteRangeSource(SeekableInput source, int start, int length) {
        this.start = start;
        this.length = length;
        this.source = source;
    }

    @Override
    public final void readBytes(byte[] bytes) {
        SeekableInput input = this.source;
        try {
            input.seek(this.start);
            // With offset 10 and length 4, bytes[10] to bytes[13] receive the input's bytes from
            // start to start + 3.
            for (int i = this.offset; i < this.offset + this.length; i++) {
                bytes[i] = input.readByte();
            }
        } catch (Exception e) {
            // Any failure, including an index outside bytes, goes to AppLog.d and is then rethrown
            // unchecked.
            AppLog.d(e);
            throw new IllegalStateException(e);
        }
    }

    // Takes the current position as this segment's offset and moves the position past it.
    @Override
    public final void advance(int[] positions) {
        int position = positions[0];
        this.offset = position;
        positions[0] = position + this.length;
    }
}
