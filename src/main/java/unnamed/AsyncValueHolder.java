/*
 * Pairs a value source with the executor given at construction, and keeps two atomic slots, one
 * for a value and one for an error, both starting null.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncValueHolder {
    public final ValueSource source;
    public final Executor executor;

    public final AtomicReference valueRef = new AtomicReference<>();
    public final AtomicReference errorRef = new AtomicReference<>();

    public AsyncValueHolder(final ValueSource source,final Executor executor){this.source=source;this.executor=executor;}
}
