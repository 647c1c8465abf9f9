package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A buffering protocol buffer encoder that writes to an {@code OutputStream}.
 */
public final class CodedWriter extends AbstractWriter {
  public static final Logger LOGGER = Logger.getLogger(CodedWriter.class.getName());
  public static final boolean UNSAFE_ENABLED = MemoryAccess.ENABLED;

  public final byte[] buffer;
  public final int limit;
  /** The output stream. */
  public final OutputStream out;
  /** The current position within the buffer. */
  public int position;

  public CodedWriterAdapter wrapper;

  /**
   * Size of the length-prefixed string as writeStringNoTag writes it. An unpaired surrogate makes
   * it measure the JDK encoding, which matches that method's fallback path.
   */
  public static int sizeOfString(String string) {
    int length;
    try {
      length = Utf8.encodedLength(string);
    } catch (UnpairedSurrogateException e) {
      byte[] bytes = string.getBytes(Charsets.UTF_8);
      length = bytes.length;
    }
    return computeUInt32SizeNoTag(length) + length;
  }

  /**
   * Examples: 127 has 25 leading zeros, so (352 - 225) >>> 6 = 1. 128 has 24, so (352 - 216) >>> 6
   * = 2. A negative value has none, so 352 >>> 6 = 5.
   */
  public static int computeUInt32SizeNoTag(final int value) {
    // Varint size derived from the number of significant bits: 1 to 5 bytes.
    return 352 - Integer.numberOfLeadingZeros(value) * 9 >>> 6;
  }

  /**
   * Examples: 0 gives (640 - 576) >>> 6 = 1. A negative value gives 640 >>> 6 = 10, which is why
   * negative int32 values take 10 bytes.
   */
  public static int computeUInt64SizeNoTag(long value) {
    // Varint size derived from the number of significant bits: 1 to 10 bytes.
    return 640 - Long.numberOfLeadingZeros(value) * 9 >>> 6;
  }

  public final void writeBytesNoTag(LiteralBytes value) throws IOException {
    writeUInt32NoTag(value.size());
    writeRawBytes(value.size(), value.bytes);
  }

  public final void writeFixed32Field(int fieldNumber, int value) throws IOException {
    // The tag takes at most 5 bytes and the value 4. Reserving first lets the unchecked writes
    // below run.
    reserve(14);
    writeVarint32NoTag(fieldNumber << 3 | 5);
    writeFixed32LittleEndian(value);
  }

  public final void writeFixed32NoTag(int value) throws IOException {
    reserve(4);
    writeFixed32LittleEndian(value);
  }

  public final void writeFixed64Field(int fieldNumber, long value) throws IOException {
    reserve(18);
    writeVarint32NoTag(fieldNumber << 3 | 1);
    writeFixed64LittleEndian(value);
  }

  public final void writeFixed64NoTag(long value) throws IOException {
    reserve(8);
    writeFixed64LittleEndian(value);
  }

  public final void writeInt32Field(int fieldNumber, int value) throws IOException {
    // Up to 5 tag bytes plus up to 10 bytes for a sign-extended negative value.
    reserve(20);
    writeVarint32NoTag(fieldNumber << 3);
    if (value >= 0) {
      writeVarint32NoTag(value);
      return;
    }
    // Must sign-extend.
    writeVarint64NoTag(value);
  }

  public final void writeInt32NoTag(int value) throws IOException {
    if (value >= 0) {
      writeUInt32NoTag(value);
    } else {
      // Must sign-extend.
      writeUInt64NoTag(value);
    }
  }

  public final void writeStringNoTag(String value) throws IOException {
    UnpairedSurrogateException cause;
    try {
      // UTF-8 byte length of the string is at least its UTF-16 code unit length (value.length()),
      // and at most 3 times of it. We take advantage of this in both branches below.
      final int maxLength = value.length() * 3;
      final int maxLengthVarIntSize = computeUInt32SizeNoTag(maxLength);
      final int maxEncodedSize = maxLengthVarIntSize + maxLength;

      // If the encoded string may not fit into the buffer at all, encode it into a temporary
      // array first and write that.
      if (maxEncodedSize > limit) {
        // The temporary array holds the worst case. Utf8.encode returns the end offset, which is
        // the byte count because encoding starts at 0.
        byte[] encoded = new byte[maxLength];
        int encodedLength = Utf8.encode(value, encoded, 0, maxLength);
        writeUInt32NoTag(encodedLength);
        writeRawBytes(encodedLength, encoded);
        return;
      }
      // After this flush the worst case fits, so encoding straight into buffer cannot pass limit.
      if (maxEncodedSize > limit - position) {
        flushBuffer();
      }

      final int minLengthVarIntSize = computeUInt32SizeNoTag(value.length());
      final int oldPosition = position;
      try {
        // When both length bounds need the same varint width, the prefix can be backfilled.
        // Example: 10 chars give bounds 10 and 30, both 1 byte. 50 chars give 50 and 150, which
        // take 1 and 2 bytes, so the other branch measures first.
        if (minLengthVarIntSize == maxLengthVarIntSize) {
          // Save the current position and increment past the length field. We'll come back
          // and write the length field after the encoding is complete.
          position = oldPosition + minLengthVarIntSize;

          // Encode the string; the result is the position after the encoded bytes.
          final int endOfString = Utf8.encode(value, buffer, position, limit - position);

          // Write the length and advance the position.
          position = oldPosition;
          writeVarint32NoTag(endOfString - oldPosition - minLengthVarIntSize);
          position = endOfString;
        } else {
          // Calculate and write the encoded length.
          final int encodedLength = Utf8.encodedLength(value);
          writeVarint32NoTag(encodedLength);

          // Write the string and advance the position.
          position = Utf8.encode(value, buffer, position, encodedLength);
        }
        return;
      } catch (UnpairedSurrogateException e) {
        // Drop the partly encoded bytes so the fallback rewrites the string from the same start.
        position = oldPosition;
        throw e;
      } catch (ArrayIndexOutOfBoundsException e) {
        throw new CodedException(e, 9);
      }
    } catch (UnpairedSurrogateException e) {
      // Unpaired surrogate does not meet UTF-8 specification, but there are
      // existing decoders that are lenient in decoding the invalid format.
      // Here we maintain the lenient behavior with the JDK encoder.
      cause = e;
    }

    // Reached only after an unpaired surrogate. The JDK encoder replaces it, so the written bytes
    // differ from the input text.
    LOGGER.logp(
        Level.WARNING,
        "com.google.protobuf.CodedOutputStream",
        "inefficientWriteStringNoTag",
        "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!",
        cause);

    // Unfortunately there does not appear to be any way to tell Java to encode
    // UTF-8 directly into our buffer, so we have to let it create its own byte
    // array and then copy.
    byte[] bytes = value.getBytes(Charsets.UTF_8);
    try {
      final int length = bytes.length;
      writeUInt32NoTag(length);
      writeRawBytes(length, bytes);
    } catch (IndexOutOfBoundsException e) {
      throw new CodedException(e, 9);
    }
  }

  public final void writeTag(int fieldNumber, int wireType) throws IOException {
    writeUInt32NoTag(fieldNumber << 3 | wireType);
  }

  public final void writeUInt32Field(int fieldNumber, int value) throws IOException {
    reserve(20);
    writeVarint32NoTag(fieldNumber << 3);
    writeVarint32NoTag(value);
  }

  public final void writeUInt32NoTag(int value) throws IOException {
    reserve(5);
    writeVarint32NoTag(value);
  }

  public final void writeUInt64Field(int fieldNumber, long value) throws IOException {
    reserve(20);
    writeVarint32NoTag(fieldNumber << 3);
    writeVarint64NoTag(value);
  }

  public final void writeUInt64NoTag(long value) throws IOException {
    reserve(10);
    writeVarint64NoTag(value);
  }

  /**
   * Sizes below 20 are raised to 20, so every fixed reserve of up to 20 bytes fits an empty
   * buffer. A negative size or a null stream throws.
   */
  public CodedWriter(OutputStream writer, int bufferSize) {
    if (bufferSize >= 0) {
      int sieze = Math.max(bufferSize, 20);
      this.buffer = new byte[sieze];
      this.limit = sieze;

      if (null != writer) {
        this.out = writer;
      } else {
        AppLog.throwNullPointer("out");
        throw null;
      }

    } else {
      ErrorHelper.throwIllegalArgument("bufferSize must be >= 0");
      throw null;
    }
  }

  /**
   * Hands the pending bytes to out and empties the buffer. out itself is not flushed.
   */
  public final void flushBuffer() throws IOException {
    int length = position;
    out.write(buffer, /* offset= */ 0, length);
    this.position = 0;
  }

  /**
   * Reserves space for writing. If not enough space remains in the buffer then the buffer is
   * flushed.
   *
   * @param count the number of bytes that should be available to the writer.
   */
  public final void reserve(int count) throws IOException {
    if (limit - position < count) {
      // Flush the buffer to get as much space as possible.
      flushBuffer();
    }
  }

  /**
   * Low byte first: 0x12345678 is stored as 78 56 34 12. Callers reserve 4 bytes first.
   */
  public final void writeFixed32LittleEndian(int value) {
    buffer[position++] = (byte) (value);
    buffer[position++] = (byte) (value >> 8);
    buffer[position++] = (byte) (value >> 16);
    buffer[position++] = (byte) (value >> 24);
  }

  public final void writeFixed64LittleEndian(long value) {
    buffer[position++] = (byte) value;
    buffer[position++] = (byte) (value >> 8);
    buffer[position++] = (byte) (value >> 16);
    buffer[position++] = (byte) (value >> 24);
    buffer[position++] = (byte) (value >> 32);
    buffer[position++] = (byte) (value >> 40);
    buffer[position++] = (byte) (value >> 48);
    buffer[position++] = (byte) (value >> 56);
  }

  /**
   * Writes 7 bits per byte, low group first, with the high bit set on all but the last; 300
   * becomes 0xAC 0x02. There is no bounds check, so callers reserve 5 bytes first. The unsigned
   * shift makes negative values end after 5 bytes.
   */
  public final void writeVarint32NoTag(int value) {
    if (UNSAFE_ENABLED) {
      while (true) {
        if ((value & ~0x7F) == 0) {
          final int pos = position++;
          MemoryAccess.ACCESSOR.putByte(buffer, MemoryAccess.BYTE_ARRAY_BASE_OFFSET + pos, (byte) value);
          return;
        } else {
          final int pos = position++;
          MemoryAccess.ACCESSOR.putByte(
              buffer, MemoryAccess.BYTE_ARRAY_BASE_OFFSET + pos, (byte) ((value & 0x7F) | 0x80));
          value >>>= 7;
        }
      }
    } else {
      while (true) {
        if ((value & ~0x7F) == 0) {
          final int pos = position++;
          buffer[pos] = (byte) value;
          return;
        } else {
          final int pos = position++;
          buffer[pos] = (byte) ((value & 0x7F) | 0x80);
          value >>>= 7;
        }
      }
    }
  }

  /**
   * Same encoding for 64 bits, up to 10 bytes. Callers reserve 10 first.
   */
  public final void writeVarint64NoTag(long value) {
    if (UNSAFE_ENABLED) {
      while (true) {
        if ((value & ~0x7FL) == 0) {
          final int pos = position++;
          MemoryAccess.ACCESSOR.putByte(buffer, MemoryAccess.BYTE_ARRAY_BASE_OFFSET + pos, (byte) value);
          return;
        } else {
          final int pos = position++;
          MemoryAccess.ACCESSOR.putByte(
              buffer, MemoryAccess.BYTE_ARRAY_BASE_OFFSET + pos, (byte) (((int) value & 0x7F) | 0x80));
          value >>>= 7;
        }
      }
    } else {
      while (true) {
        if ((value & ~0x7FL) == 0) {
          final int pos = position++;
          buffer[pos] = (byte) value;
          return;
        } else {
          final int pos = position++;
          buffer[pos] = (byte) (((int) value & 0x7F) | 0x80);
          value >>>= 7;
        }
      }
    }
  }

  public final void writeRawBytes(int length, byte[] value) throws IOException {
    // Bytes reach out in call order, because the buffered part is flushed before a large tail goes
    // straight to out.
    int remaining = limit - position;
    if (remaining >= length) {
      // We have room in the current buffer.
      System.arraycopy(value, 0, buffer, position, length);
      position += length;
    } else {
      // Write extends past current buffer.  Fill the rest of this buffer and flush.
      System.arraycopy(value, 0, buffer, position, remaining);
      int offset = remaining;
      length -= remaining;
      // Mark the buffer full so flushBuffer writes all limit bytes.
      position = limit;
      flushBuffer();

      // Now deal with the rest.
      // Since we have an output stream, this is our buffer and buffer offset == 0
      if (length <= limit) {
        // Fits in new buffer.
        System.arraycopy(value, offset, buffer, 0, length);
        position = length;
      } else {
        // Write is very big.  Let's do it all at once.
        out.write(value, offset, length);
      }
    }
  }
}
