/*
 * Three-argument function whose type field picks the behaviour. Type 1 builds a LockWaiter from
 * the delegate mutex and the second argument. Type 0 passes the first argument, a throwable, to a
 * ThrowableHandler delegate. Any other type calls cleanup on a CleanupHandler delegate. The last
 * two return bg2.a.
 */
package unnamed;

public final class WrappedFunction3 implements SuspendFunction3 {
    public final int type;
    public final Object delegate;

    public WrappedFunction3(int t, Object d) {
        this.type = t;
        this.delegate = d;
    }

    @Override
    public final Object invoke(Object one, Object two, Object three) {
        switch (type) {
            case 1:
                return invokeLock((tc1) delegate, (LockRequest) one, two);
            case 0:
                return invokeHandler((ThrowableHandler) delegate, (Throwable) one, two, (iw) three);
            default:
                return invokeAction((CleanupHandler) delegate, (Throwable) one, (bg2) two, (iw) three);
        }
    }

    private static LockWaiter invokeLock(tc1 mutex, LockRequest owner, Object value) {
        // The lock-request argument is not used. The waiter gets the mutex, the value and 0.
        return new LockWaiter(mutex, value, 0);
    }

    private static bg2 invokeAction(CleanupHandler action, Throwable t, bg2 u, iw ctx) {
        action.cleanup();
        return bg2.a;
    }

    private static bg2 invokeHandler(ThrowableHandler handler, Throwable error, Object value, iw ctx) {
        handler.invoke(error);
        return bg2.a;
    }
}
