/*
 * Runnable that defers one of two calls, each taking two booleans. Kind 0 calls flush on target as
 * a FrameSink; any other kind calls render on the Renderer held in target's delegate.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final boolean secondFlag;
    public final boolean firstFlag;
    public final Object target;

    /**
     * target must match kind, since a mismatch throws ClassCastException only when run is called,
     * not at construction.
     */
    public DeferredTask(int kind, Object target, boolean firstFlag, boolean secondFlag) {
        this.kind = kind;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((FrameSink) target).flush(firstFlag, secondFlag);
                return;
            }
            default: {
                ((Renderer) ((Holder) target).delegate).render(firstFlag, secondFlag);
            }
        }
    }

}
