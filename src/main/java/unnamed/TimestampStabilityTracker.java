/*
 * Decides whether a stream of timestamps arrives at a steady pace. addTimestamp takes the gap
 * between the first two samples as the reference and checks each later gap against it within
 * TOLERANCE_NS, recording misses in a 15-slot ring of flags. isStable returns true once more than
 * 15 samples have arrived and no slot is flagged. reset starts a fresh run, and the next sample
 * re-seeds the start time.
 */
package unnamed;

import java.util.Arrays;

public final class TimestampStabilityTracker {

    private static final int BUFFER_SIZE = 15;
    private static final int TOLERANCE_NS = 1_000_000;

    public long startTime;
    public long firstInterval;
    public long lastTimestamp;
    public long sampleCount;
    public long stableCount;
    public long sumIntervals;
    public int outlierCount;
    public final boolean[] outlierFlags = new boolean[BUFFER_SIZE];

    public final void reset() {
        sampleCount = 0;
        stableCount = 0;
        sumIntervals = 0;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }

    public final boolean isStable() {
        return sampleCount > BUFFER_SIZE && outlierCount == 0;
    }

    public final void addTimestamp(long newTimestamp) {
        if (sampleCount == 0) {
            startTime = newTimestamp;
        } else if (sampleCount == 1) {
            firstInterval = newTimestamp - startTime;
            sumIntervals = firstInterval;
            stableCount = 1;
        } else {
            long currentInterval = newTimestamp - lastTimestamp;
            long delta = currentInterval - firstInterval;
            // The slot is sampleCount % 15, so a flag is cleared only when the same slot sees an
            // in-tolerance gap again, 15 samples later.
            int index = (int) (sampleCount % BUFFER_SIZE);
            long absDelta = Math.abs(delta);

            // With a reference gap of 33,333,333, a gap of 33,900,000 (delta 566,667) counts as
            // stable, while 35,000,000 (delta 1,666,667) is flagged.
            if (absDelta <= TOLERANCE_NS) {
                ++stableCount;
                sumIntervals += currentInterval;
                if (outlierFlags[index]) {
                    outlierFlags[index] = false;
                    --outlierCount;
                }
            } else {
                if (!outlierFlags[index]) {
                    outlierFlags[index] = true;
                    ++outlierCount;
                }
            }
        }

        ++sampleCount;
        lastTimestamp = newTimestamp;
    }
}
