/*
 * Wraps another output stream, forwards every write, flush and close to it, and keeps in count the
 * number of bytes passed through the three write methods.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public final OutputStream out;
    /**
     * Raised before each delegated write, so it also includes the bytes of a write that then
     * throws.
     */
    public long count = 0L;

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public final void close() {
        try {
            this.out.close();
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void flush() {
        try {
            this.out.flush();
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void write(byte[] payload) {
        try {
            this.count += (long) payload.length;
            this.out.write(payload);
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void write(int byteValue) {
        try {
            ++this.count;
            this.out.write(byteValue);
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void write(byte[] payload, int offset, int span) throws IOException {
        this.count += (long) span;
        this.out.write(payload, offset, span);
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping, by casting to an inferred
     * unchecked type; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
