/*
 * Builds a new ScheduledWorker on each get call from three providers: one for a scheduled
 * executor, one for an app dispatcher and one for a work handler.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider implements ValueFactory {
    public final ValueProvider executorProvider;
    public final ValueProvider backendProvider;
    public final ValueProvider blockingProvider;

    public ExecutorProvider(ValueProvider executorProvider, ValueProvider backendProvider, ValueProvider blockingProvider) {
        this.executorProvider = executorProvider;
        this.backendProvider = backendProvider;
        this.blockingProvider = blockingProvider;
    }

    @Override
    public final ScheduledWorker get() {
        // Each provider is read again on every call and cast to its expected type, so a provider
        // that returns another type throws ClassCastException here.
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        AppDispatcher dispatcher = (AppDispatcher) this.backendProvider.get();
        WorkHandler handler = (WorkHandler) this.blockingProvider.get();
        return new ScheduledWorker(service, dispatcher, handler);
    }
}
