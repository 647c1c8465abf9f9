/*
 * Two fixed Continuation2 markers. COMPLETED (mode 0) rejects getContext and resumeWith with
 * IllegalStateException, and toString reports that same message. IDLE (mode 1) returns the empty
 * coroutine context and silently ignores any result passed to resumeWith.
 */
package unnamed;

public final class ContinuationMarker implements Continuation2 {
    public static final ContinuationMarker COMPLETED;
    public static final ContinuationMarker IDLE;
    public final int mode;

    public ContinuationMarker(int mode) {
        this.mode = mode;
    }

    private final void discard(Object result) {}

    @Override
    public final CoroutineContext getContext() {
        // Any mode other than 0 takes the default branch, so a new mode would behave like IDLE.
        switch (mode) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default: {
                return EmptyCoroutineContext.INSTANCE;
            }
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (mode) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "This continuation is already complete";
            default: {
                return super.toString();
            }
        }
    }

    static {
        COMPLETED = new ContinuationMarker(0);
        IDLE = new ContinuationMarker(1);
    }

}
