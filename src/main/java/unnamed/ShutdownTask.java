/*
 * Runnable that performs one step on a Session, chosen by action. 0 closes every entry, drops
 * pending handles and releases the connection's resource. 1 passes the session to its handler
 * unless it is closing. 2 marks it finished, and any other value calls finish.
 */
package unnamed;

public final class ShutdownTask implements Runnable {
    public final Session owner;
    public final int action;

    public ShutdownTask(Session owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                for (Entry entry : owner.entries) {
                    entry.setClosed(true);
                    // A pending value is cleared only together with a non-null pending handle.
                    if (entry.pendingHandle != null) {
                        entry.pendingHandle = null;
                        entry.pendingValue = null;
                    }
                }

                Connection connection = owner.connection;
                Resource resource = (Resource) connection.resource;
                // Releasing and then nulling the resource means a second run of action 0 skips the
                // release.
                if (resource != null) {
                    resource.release();
                    connection.resource = null;
                }

                connection.state = null;
                return;
            }
            case 1: {
                if (!owner.closing) {
                    Handler handler = owner.handler;
                    // Throws NullPointerException if no handler is set, before handle is called.
                    handler.getClass();
                    handler.handle(owner);
                }

                return;
            }
            case 2: {
                owner.finished = true;
                return;
            }
            default: {
                owner.finish();
            }
        }
    }

}
