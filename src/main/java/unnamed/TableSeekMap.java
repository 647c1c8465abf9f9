package unnamed;

/**
 * A seek map that interpolates byte positions from a table of 100 percentage entries.
 */
public final class TableSeekMap implements hz2 {

  public final long startPosition;
  public final int headerSize;
  public final long durationUs;
  public final int bitrate;
  public final long dataSize;

  /** The table of seek positions for interpolating seek operations. */
  public final long[] seekTable;

  public final long endPosition;

  /**
   * Creates a new seek map instance with a table of entries for interpolating seek operations.
   *
   * @param startPosition The start offset in source file.
   * @param headerSize Header size in bytes.
   * @param durationUs The duration in units of microseconds.
   * @param bitrate The bitrate.
   * @param dataSize The data size in bytes, or -1 if not available.
   * @param seekTable A seek table for interpolating seek operations, or null.
   */
  public TableSeekMap(
      long startPosition,
      int headerSize,
      long durationUs,
      int bitrate,
      long dataSize,
      long[] seekTable) {
    this.startPosition = startPosition;
    this.headerSize = headerSize;
    this.durationUs = durationUs;
    this.bitrate = bitrate;
    this.dataSize = dataSize;
    this.seekTable = seekTable;
    endPosition = dataSize != -1L ? startPosition + dataSize : -1L;
  }

  @Override
  public boolean d() {
    return seekTable != null;
  }

  @Override
  public int e() {
    return bitrate;
  }

  @Override
  public long f() {
    return endPosition;
  }

  /**
   * Returns the seek point for a time in microseconds, interpolated from the seek table. Without a
   * seek table, the start of the data is returned.
   */
  @Override
  public vv2 b(long timeUs) {
    if (!d()) {
      yv2 startSeekPoint = new yv2(/* timeUs= */ 0L, startPosition + headerSize);
      return new vv2(startSeekPoint, startSeekPoint);
    }
    timeUs = Math.max(0L, Math.min(timeUs, durationUs));
    double percent = (timeUs * 100d) / durationUs;
    double offsetPercent = 0.0d;
    if (!(percent <= 0)) {
      if (percent >= 100) {
        offsetPercent = 256;
      } else {
        int prevTableIndex = (int) percent;
        long[] table = seekTable;
        double prevPercent = table[prevTableIndex];
        double nextPercent = prevTableIndex == 99 ? 256 : table[prevTableIndex + 1];
        // Linearly interpolate between the percentages of the adjacent entries to approximate the
        // percentage offset for the given percentage value
        offsetPercent = prevPercent + (percent - prevTableIndex) * (nextPercent - prevPercent);
      }
    }

    long position =
        startPosition
            + Math.max(headerSize, Math.min(Math.round((offsetPercent / 256) * dataSize), dataSize - 1));

    yv2 seekPoint = new yv2(timeUs, position);
    return new vv2(seekPoint, seekPoint);
  }

  @Override
  public long a() {
    return durationUs;
  }

  /**
   * Returns the time in microseconds for a byte position, interpolated between the adjacent entries
   * of the seek table. Floating point arithmetic is used for accuracy with large data sizes.
   */
  @Override
  public long i(long position) {
    if (d()) {
      long offset = position - startPosition;
      if (offset > headerSize) {
        long[] table = seekTable;
        double percent = (offset * 256.0d) / dataSize;
        int index = SeekUtil.binarySearch(table, (long) percent, true);
        long startTimeUs = (index * durationUs) / 100L;
        long startPercent = table[index];
        int nextIndex = index + 1;
        long endTimeUs = (durationUs * nextIndex) / 100L;
        long endPercent;
        if (index == 99) {
          endPercent = 256L;
        } else {
          endPercent = table[nextIndex];
        }
        // This performs the opposite of the interpolation in b(long)
        double segmentFraction =
            startPercent == endPercent ? 0.0 : (percent - startPercent) / (endPercent - startPercent);
        return Math.round(segmentFraction * (endTimeUs - startTimeUs)) + startTimeUs;
      }
    }
    return 0L;
  }

  @Override
  public boolean h() {
    return false;
  }
}
