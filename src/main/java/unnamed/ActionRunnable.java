/*
 * A Runnable that packs three deferred actions into one class, selected by the kind each
 * constructor sets. Kind 0 passes arg to a TimestampHandler. Kind 1 pushes arg, with a true flag,
 * to a TimedOwner's delegate. Kind 2 records arg on the ServiceHost behind a ScheduledTask and
 * then clears that task's pending slot.
 */
package unnamed;

import java.util.Objects;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final long arg;
    public final Object target;

    public ActionRunnable(TimestampHandler connection, long arg) {
        this.kind = 0;
        this.arg = arg;
        this.target = Objects.requireNonNull(connection);
    }

    public ActionRunnable(TimedOwner owner, long arg) {
        this.kind = 1;
        this.target = owner;
        this.arg = arg;
    }

    public ActionRunnable(ScheduledTask holder, long arg) {
        this.kind = 2;
        this.arg = arg;
        this.target = Objects.requireNonNull(holder);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((TimestampHandler) target).applyTimestamp(arg);
                return;
            case 1:
                ((TimedOwner) target).delegate.update(true, arg);
                return;
            default:
                ScheduledTask holder = (ScheduledTask) target;
                TimestampHandler connection = ((ServiceHost) holder.owner).timestampHandler;
                ServiceHost.ensureInitialized(connection);
                connection.recordTimestamp(arg);
                // Reached only after recordTimestamp returns, so if that call throws, pending
                // stays set.
                holder.pending = null;
                return;
        }
    }
}
