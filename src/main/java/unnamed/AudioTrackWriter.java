/*
 * Wraps an AudioTrack, writes buffers to it without blocking and keeps a running count of what was
 * accepted so a playback position can be derived. The constructor fixes the PCM frame size and
 * builds a position tracker. It adds a timestamp tracker on API 24+ when a callback is given, and
 * an offload tracker when the track supports offload. Each write on the constructing thread first
 * compares the underrun count with the last one and signals WRITE_SPACE when it grew. The write
 * then runs, and negative results become an AudioWriteException, with some errors also disabling
 * offload on the listener.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledExecutorService;

public final class AudioTrackWriter {

    public static ScheduledExecutorService executor;
    public static int executorRefCount;
    public static final Object executorLock = new Object();

    public final AudioTrack audioTrack;
    public final AudioConfig config;
    public final PositionTracker positionTracker;
    public final boolean isPcm;
    /**
     * Bytes per PCM frame, or -1 for non-PCM encodings.
     */
    public final int pcmFrameSize;
    public int frameSize;
    /**
     * For PCM this adds up bytes, not frames. getPlaybackPosition converts it to frames.
     */
    public long submittedFrames;
    /**
     * For non-PCM this grows by frameSize × sampleCount, and only on writes that take the whole
     * buffer.
     */
    public long writtenFrames;
    public final OffloadCallback callback;
    public AudioTimestampTracker audioTimestamp;
    public final ThreadOwner threadOwner;
    public final OffloadTracker offloadTracker;
    /**
     * Last underrun count seen. A higher new value means at least one new underrun.
     */
    public int underrunCount;
    /**
     * Below API 24, records whether more frames had been written than the tracked position
     * accounts for.
     */
    public boolean wasUnderrun;
    public boolean hasStarted;

    public AudioTrackWriter(AudioTrack audioTrack, AudioConfig config, OffloadCallback callback, ma0 clock) {
        this.audioTrack = audioTrack;
        this.config = config;
        this.callback = callback;
        this.threadOwner = new ThreadOwner(Thread.currentThread());

        this.isPcm = SeekUtil.isPcmEncoding(config.encoding);
        int frameSize;
        if (isPcm) {
            // The channel count is the number of bits set in the mask. For example, a stereo mask
            // has two bits, and with 2 bytes per sample the frame is 2 × 2 = 4 bytes.
            int channelCount = Integer.bitCount(config.channelMask);
            int bytesPerFrame = SeekUtil.getBytesPerFrame(config.encoding);
            frameSize = channelCount * bytesPerFrame;
            this.pcmFrameSize = frameSize;
        } else {
            frameSize = -1;
            this.pcmFrameSize = -1;
        }

        CallbackAdapter threadChecker = new CallbackAdapter(22, this);
        this.positionTracker = new PositionTracker(threadChecker, clock, audioTrack,
                config.encoding, frameSize, config.bufferSize);

        // Without API 24 or a callback, audioTimestamp stays null.
        if (Build.VERSION.SDK_INT >= 24 && callback != null) {
            this.audioTimestamp = new AudioTimestampTracker(audioTrack, callback);
        }

        this.offloadTracker = isOffloadEligible() ? new OffloadTracker(this) : null;
    }

    public final boolean write(int sampleCount, ByteBuffer buffer) {
        try {
            if (!isPcm && frameSize == 0) {
                frameSize = PcmUtils.computeFrameSize(config.encoding, buffer);
            }

            // Underrun detection runs only on the thread that created this writer. Writes from
            // other threads skip straight to the write.
            if (Thread.currentThread() == threadOwner.ownerThread) {
                long position = getPlaybackPosition();
                int playbackHeadPosition;
                // On API 24+ the count comes from AudioTrackCompat. Older versions estimate it
                // from the written and tracked positions below.
                if (Build.VERSION.SDK_INT >= 24) {
                    playbackHeadPosition = AudioTrackCompat.getPlaybackHeadPosition(audioTrack);
                } else {
                    boolean wasUnderrun = this.wasUnderrun;
                    long positionUs = positionTracker.getPositionUs();
                    long expectedFrames = SeekUtil.scaleLong(positionUs, audioTrack.getSampleRate(), 1000000L, RoundingMode.UP);
                    // Example: at 48000 Hz and a tracked position of 500000 µs, the expected count
                    // is 24000 frames, rounded up. A position of 30000 exceeds that, so the flag
                    // becomes true.
                    this.wasUnderrun = position > expectedFrames;
                    // One underrun is counted when the flag drops from true to false while the
                    // track is not stopped.
                    if (wasUnderrun && !this.wasUnderrun && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                        playbackHeadPosition = underrunCount + 1;
                    } else
                        playbackHeadPosition = underrunCount;
                }

                int previousUnderrunCount = underrunCount;
                underrunCount = playbackHeadPosition;
                // A rise in the count signals WRITE_SPACE and then flushes the thread owner.
                if (playbackHeadPosition > previousUnderrunCount) {
                    threadOwner.signal(-1, AudioEvent.WRITE_SPACE);
                    threadOwner.flush();
                }
            }

            int bytesRemaining = buffer.remaining();
            // The non-blocking write may accept fewer bytes than remain. AudioTrack advances the
            // buffer position by the bytes taken, or returns a negative error code.
            int writeResult = audioTrack.write(buffer, buffer.remaining(), AudioTrack.WRITE_NON_BLOCKING);

            if (writeResult < 0) {
                boolean isOffloadError = false;
                // A dead-object result on API 24+, or the literal -32, counts as an offload error.
                // When a callback exists and its listener has an active track, both are set to
                // DISABLED.
                if (Build.VERSION.SDK_INT >= 24 && writeResult == AudioTrack.ERROR_DEAD_OBJECT) {
                    isOffloadError = true;
                } else if (writeResult == -32) {
                    isOffloadError = true;
                }
                if (isOffloadError && callback != null) {
                    OffloadListener listener = (OffloadListener) callback.listener;
                    ActiveTrack activeTrack = (ActiveTrack) listener.activeTrack;
                    if (activeTrack != null) {
                        listener.state = OffloadState.DISABLED;
                        activeTrack.setState(OffloadState.DISABLED);
                    }
                }
                // Every negative result ends here, whether or not it was an offload error.
                throw new AudioWriteException(writeResult, isOffloadError);
            }

            // A partial write returns false. The unwritten bytes stay in the buffer after its new
            // position.
            boolean fullyWritten = writeResult == bytesRemaining;

            if (isPcm) {
                submittedFrames += writeResult;
            } else if (fullyWritten) {
                writtenFrames += (long) frameSize * sampleCount;
            }

            return fullyWritten;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean isOffloadEligible() {
        if (Build.VERSION.SDK_INT < 29)
            return false;
        return OffloadSupport.isSupported(audioTrack);
    }

    public final long getPlaybackPosition() {
        if (isPcm) {
            // Ceiling division from bytes to frames. For example, 10 bytes with a 4-byte frame
            // gives (10 + 3) / 4 = 3.
            return (submittedFrames + pcmFrameSize - 1L) / pcmFrameSize;
        }
        return writtenFrames;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
