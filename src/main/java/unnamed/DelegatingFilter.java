/*
 * Wraps another RequestFilter: matches goes straight to the delegate, while process hands the
 * delegate's PendingResult to BytesEscaper.chain with the stored TaskScheduler and
 * DefaultHandler.INSTANCE.
 */
package unnamed;

public final class DelegatingFilter implements RequestFilter {
    public final RequestFilter delegate;
    public final TaskScheduler scheduler;

    public DelegatingFilter(RequestFilter delegate, TaskScheduler scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }

    @Override
    public final boolean matches(FilterRequest request, FilterParams params) {
        return this.delegate.matches(request, params);
    }

    @Override
    public final PendingResult process(FilterRequest request, FilterParams params) {
        return BytesEscaper.chain(this.delegate.process(request, params), this.scheduler, DefaultHandler.INSTANCE);
    }
}
