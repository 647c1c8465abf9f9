/*
 * Validates and encodes UTF-8 directly on byte arrays and strings. isValidUtf8 walks the lead
 * bytes and checks each continuation byte against the UTF-8 limits, handing any sequence cut off
 * at limit to partialTrailingBytes. utf8Length sizes a string's encoding without building it, and
 * encodeUtf8 writes that encoding into a caller's array. Unpaired surrogates make both string
 * methods throw UnpairedSurrogateException, and a full array makes encodeUtf8 throw
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public abstract class Utf8 {
    public static final int NONE = 0;

    static {
        if (RuntimeSupport.available && RuntimeSupport.enabled) {
            // Reading the field only makes sure its class is initialized.
            int offset = RuntimeOffsets.base;
        }
    }

    /**
     * Checks bytes[index, limit). Java bytes are signed, so -62, -32, -16 and -65 are the limits
     * 0xC2, 0xE0, 0xF0 and 0xBF. A multibyte sequence that runs past limit always gives false,
     * because partialTrailingBytes never returns 0.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII bytes.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                int lead = bytes[index];
                if (lead < 0) {
                    if (lead < -32) {
                        // Two byte sequence.
                        if (next < limit) {
                            // Leads below 0xC2 are either stray continuation bytes or the overlong
                            // leads 0xC0 and 0xC1, so they are rejected.
                            if (lead >= -62) {
                                index += 2;
                                // A continuation byte must lie in 0x80–0xBF, that is -128 to -65.
                                if (bytes[next] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                    } else if (lead < -16) {
                        // Three byte sequence.
                        if (next < limit - 1) {
                            int third = index + 2;
                            byte second = bytes[next];
                            // After 0xE0 the second byte must be at least 0xA0 to rule out
                            // overlong forms, and after 0xED it must stay below 0xA0 so that
                            // surrogate code points are refused.
                            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                index += 3;
                                if (bytes[third] > -65) {
                                    return false;
                                }
                                continue;
                            }
                            return false;
                        }
                        // Fewer than two bytes follow the lead: partialTrailingBytes returns -1 or
                        // a nonzero packing, so the method returns false either way.
                        lead = partialTrailingBytes(bytes, next, limit);
                    } else {
                        // Four byte sequence.
                        if (next < limit - 2) {
                            int third = index + 2;
                            int second = bytes[next];
                            if (second <= -65) {
                                // Adding 112 maps 0x80–0xBF to -16..47, with 0x90 becoming 0. The
                                // lead's low four bits are shifted to the top, and the sum's top
                                // two bits must be 0. With lead 0xF0, a second byte of 0x8F gives
                                // -1 and is refused as overlong. With 0xF4, a second byte of 0x90
                                // gives 0x40000000 and is refused as above U+10FFFF. Leads 0xF5
                                // and up fail for any second byte.
                                second += 112;
                                if ((second + (lead << 28)) >> 30 == 0) {
                                    int fourth = index + 3;
                                    if (bytes[third] <= -65) {
                                        index += 4;
                                        if (bytes[fourth] <= -65) {
                                            continue;
                                        }
                                    }
                                    return false;
                                }
                            }
                            return false;
                        }
                        lead = partialTrailingBytes(bytes, next, limit);
                    }
                    return lead == 0;
                }
                // A non-negative byte is ASCII and takes one position.
                index = next;
            }
        }
        return true;
    }

    /**
     * Starts from one byte per char and adds the extra bytes. (127 - c) >>> 31 is 1 exactly when c
     * is above 127, so chars below 0x800 add 0 or 1 without a branch, and chars from 0x800 up add
     * 2. For a, é and € the total is 3 + 0 + 1 + 2 = 6.
     */
    public static int utf8Length(String str) {
        int length = str.length();
        int extra = 0;
        int index = 0;
        while (index < length && str.charAt(index) < 128) {
            index++;
        }
        int encodedLength = length;
        while (index < length) {
            char charAt = str.charAt(index);
            if (charAt < 2048) {
                encodedLength += (127 - charAt) >>> 31;
                index++;
                continue;
            }
            int total = str.length();
            for (; index < total; index++) {
                char current = str.charAt(index);
                if (current < 2048) {
                    extra += (127 - current) >>> 31;
                } else {
                    extra += 2;
                    if (55296 <= current && current <= 57343) {
                        // codePointAt gives 65536 or more only for a high surrogate followed by a
                        // low one; a lone or reversed surrogate throws, while a valid pair skips
                        // its low half and adds 4 bytes in all.
                        if (Character.codePointAt(str, index) < 65536) {
                            throw new UnpairedSurrogateException(index, total);
                        }
                        index++;
                    }
                }
            }
            encodedLength += extra;
            break;
        }
        // A count below the char count can only come from int overflow; adding 2^32 puts the true
        // total in the message, so a wrapped -2147483643 reports 2147483653.
        if (encodedLength < length) {
            long overflowed = encodedLength + 4294967296L;
            StringBuilder sb = new StringBuilder(String.valueOf(overflowed).length() + 34);
            sb.append("UTF-8 length does not fit in int: ");
            sb.append(overflowed);
            throw new IllegalArgumentException(sb.toString());
        }
        return encodedLength;
    }

    /**
     * Writes from offset using at most available bytes, and returns the position just after the
     * last byte written; bytes written before a failure stay in the array.
     */
    public static int encodeUtf8(String str, byte[] bytes, int offset, int available) {
        int length = str.length();
        int limit = offset + available;
        int index = 0;
        while (index < length && index + offset < limit) {
            char charAt = str.charAt(index);
            if (charAt >= 128) {
                break;
            }
            bytes[offset + index] = (byte) charAt;
            index++;
        }
        // Every char was ASCII and fitted, so the end position is known directly.
        if (index == length) {
            return offset + length;
        }
        int position = offset + index;
        while (index < length) {
            int nextIndex = index + 1;
            char current = str.charAt(index);
            // Each branch first checks that the whole sequence fits; when it does not, the chain
            // ends in an exception rather than writing part of a char.
            if (current >= 128 || position >= limit) {
                if (current >= 2048 || position > limit - 2) {
                    if ((current >= 55296 && current <= 57343) || position > limit - 3) {
                        // Only a surrogate reaches here with room for four bytes, since a
                        // non-surrogate arriving here had fewer than three left; a valid pair
                        // becomes one four-byte sequence, and both chars are consumed.
                        if (position <= limit - 4) {
                            if (nextIndex != str.length()) {
                                char low = str.charAt(nextIndex);
                                if (Character.isSurrogatePair(current, low)) {
                                    int codePoint = Character.toCodePoint(current, low);
                                    bytes[position] = (byte) ((codePoint >>> 18) | 240);
                                    bytes[position + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                                    bytes[position + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                                    bytes[position + 3] = (byte) ((codePoint & 63) | 128);
                                    position += 4;
                                    index = nextIndex + 1;
                                    continue;
                                }
                                throw new UnpairedSurrogateException(index, length);
                            }
                            throw new UnpairedSurrogateException(index - 1, length);
                        } else if (current < 55296 || current > 57343 || (nextIndex != str.length() && Character.isSurrogatePair(current, str.charAt(nextIndex)))) {
                            StringBuilder stringBuilder = new StringBuilder((String.valueOf(current).length() + 25) + String.valueOf(position).length());
                            stringBuilder.append("Failed writing ");
                            stringBuilder.append(current);
                            stringBuilder.append(" at index ");
                            stringBuilder.append(position);
                            throw new ArrayIndexOutOfBoundsException(stringBuilder.toString());
                        } else {
                            throw new UnpairedSurrogateException(index, length);
                        }
                    }
                    // 480 and 960 carry the marker bits 0xE0 and 0xC0 in their low byte, and the
                    // higher bits fall away in the byte cast. For é (U+00E9), the two-byte branch
                    // writes 0xC3 then 0xA9.
                    bytes[position] = (byte) ((current >>> 12) | 480);
                    bytes[position + 1] = (byte) (((current >>> 6) & 63) | 128);
                    bytes[position + 2] = (byte) ((current & 63) | 128);
                    position += 3;
                    index = nextIndex;
                } else {
                    bytes[position] = (byte) ((current >>> 6) | 960);
                    bytes[position + 1] = (byte) ((current & 63) | 128);
                    position += 2;
                    index = nextIndex;
                }
            } else {
                bytes[position] = (byte) current;
                index = nextIndex;
                position++;
            }
        }
        return position;
    }

    /**
     * The lead sits at index - 1, and only limit - index bytes (0 to 2) remain; any larger count
     * throws AssertionError. Returns -1 when the lead is above 0xF4 or a present byte is not a
     * continuation byte. Otherwise it returns a nonzero value packing the lead in the low byte
     * with the following bytes above it.
     */
    public static int partialTrailingBytes(byte[] bytes, int index, int limit) {
        int remaining = limit - index;
        byte lead = bytes[index - 1];
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                }
                byte second = bytes[index];
                byte third = bytes[index + 1];
                if (lead <= -12 && second <= -65 && third <= -65) {
                    return third << 16 ^ (second << 8 ^ lead);
                }
            } else {
                byte second = bytes[index];
                if (lead <= -12 && second <= -65) {
                    return second << 8 ^ lead;
                }
            }
        } else if (lead <= -12) {
            return lead;
        }
        return -1;
    }
}
