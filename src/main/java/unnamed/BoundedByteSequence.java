/*
 * A read-only view of the window [offset, offset + length) of a shared byte array. Every index,
 * hash, copy and write is shifted by offset, and substring makes a narrower view over the same
 * array instead of copying. equalsRange compares directly only against the two array-backed kinds
 * and hands any other kind the comparison with the roles swapped.
 */
package unnamed;

public final class BoundedByteSequence extends ByteSequence {

    public final byte[] bytes;
    public final int offset;
    public final int length;

    public BoundedByteSequence(byte[] arr, int offset, int length) {
        super();
        // The window is checked against the array before any field is stored, so a bad offset or
        // length fails construction.
        checkRange(offset, offset + length, arr.length);
        this.bytes = arr;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int idx) {
        // idx counts from offset and is not checked against length here, so an index past the
        // window can still read bytes that lie beyond it in the array.
        return this.bytes[this.offset + idx];
    }

    @Override
    public final int partialHash(int h, int length) {
        return ByteUtil.hashRange(h, this.offset, length, this.bytes);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ByteSequence substring(int beginIndex, int endIndex) {
        // checkRange's result is used as the new length, and a result of 0 returns the shared
        // EMPTY sequence instead of a new view; e.g. with offset 4, substring(2, …) starts the new
        // view at array index 6.
        int cappedEndIndex = checkRange(beginIndex, endIndex, this.length);
        return cappedEndIndex == 0 ? ByteSequence.EMPTY : new BoundedByteSequence(this.bytes, this.offset + beginIndex, cappedEndIndex);
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies count bytes from the start of the window into target from index 0; count is not
        // checked against length here.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override
    public final void writeTo(ByteSink output) throws ByteSinkException {
        output.write(this.bytes, this.offset, this.length);
    }

    @Override
    public final boolean equalsRange(ByteSequence other) {
        // Other sequence kinds receive the call with the roles swapped, so only array-backed pairs
        // are compared below.
        if (!(other instanceof ArrayByteSequence) && !(other instanceof BoundedByteSequence)) {
            return other.equalsRange(this);
        } else {
            int otherSize = other.size();
            int thisLength = this.length;
            // This sequence must fit inside other; a longer one throws instead of returning false.
            if (thisLength > otherSize) {
                throw new IllegalArgumentException("Length too large: " + thisLength + thisLength);
            } else if (thisLength <= other.size()) {
                if (other instanceof ArrayByteSequence) {
                    ArrayByteSequence arrayOther = (ArrayByteSequence) other;
                    // Compares this window with the first thisLength bytes of other, so a longer
                    // other whose prefix matches counts as equal.
                    return rangeEquals(this.bytes, this.offset, arrayOther.bytes, 0, thisLength);
                } else if (other instanceof BoundedByteSequence) {
                    BoundedByteSequence boundedOther = (BoundedByteSequence) other;
                    return rangeEquals(this.bytes, this.offset, boundedOther.bytes, boundedOther.offset, thisLength);
                } else {
                    return other.substring(0, thisLength).equals(this.substring(this.offset, this.offset + thisLength));
                }
            } else {
                ErrorHelper.fail(CommonUtils.formatRange(thisLength, other.size(), "Ran off end of other: 0, ", ", "));
                return false;
            }
        }
    }
}
