/*
 * Holds the shared Codec chosen at class load, and a branch-light count of the bytes a string
 * needs in UTF-8. The count throws SurrogateException on an unpaired surrogate and
 * IllegalArgumentException when it overflows int.
 */
package unnamed;

public abstract class Utf8Util {
    public static final Codec CODEC;

    static {
        // CodecImpl(1) is picked only when PlatformCheck reports Unsafe access and little-endian
        // order and NativeSupport is off; every other combination gets CodecImpl(0).
        CODEC = (PlatformCheck.hasUnsafe && PlatformCheck.littleEndian && !NativeSupport.isEnabled() ? new CodecImpl(1) : new CodecImpl(0));
    }

    public static int utf8Length(String sequence) {
        int sequenceLength = sequence.length();

        // Fast path: skip the leading ASCII characters.
        int index = 0;
        while (index < sequenceLength && sequence.charAt(index) < '\u0080') {
            index++;
        }

        // Every char costs at least one byte, so the count starts at the length and the loops add
        // only the extra bytes; for ü and € that is 2 + 1 + 2 = 5.
        int encodedLength = sequenceLength;
        while (index < sequenceLength) {
            char current = sequence.charAt(index);

            if (current < '\u0800') {
                // Adds one byte for characters from U+0080 on, without branching.
                int shiftIndex = '\u007F' - current;
                // é (0xE9) gives 127 - 233 = -106, whose sign bit adds 1.
                int combinedLength = encodedLength + (shiftIndex >>> 31);
                encodedLength = combinedLength;
                index++;
            } else {
                // The rest may contain 3 and 4 byte sequences.
                int remaining = sequence.length();

                // Bytes needed beyond one per char.
                int totalEncodedLength = 0;
                while (index < remaining) {
                    current = sequence.charAt(index);
                    if (current < '\u0800') {
                        int shiftIndex = ('\u007F' - current) >>> 31; // Branchless.
                        totalEncodedLength += shiftIndex;
                    } else {
                        totalEncodedLength += 2;
                        // The high half adds 2 to the pair's base of 2, giving 4 bytes, and
                        // index++ skips the low half; a lone surrogate's code point stays below
                        // 0x10000, so it throws.
                        if (Character.isSurrogate(current)) {
                            // Verifying surrogate sanity.
                            if (Character.codePointAt(sequence, index) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                throw new SurrogateException(index, remaining);
                            }
                            index++;
                        }
                    }
                    index++;
                }

                encodedLength += totalEncodedLength;
                break;
            }
        }

        // A count below the char count means the int sum wrapped; adding 2^32 in the message
        // restores the true total.
        if (encodedLength < sequenceLength) {
            // The int sum overflowed.
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (encodedLength + 4294967296L));
        }
        return encodedLength;
    }
}
