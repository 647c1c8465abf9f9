/*
 * Builds a new g34 on every d call by drawing one value from each of sixteen stored providers plus
 * the static pw3.a. The constructor only stores providers, so nothing is created until d runs, and
 * each call yields a fresh g34 with whatever values the providers then return.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements j26 {
    public final p26 contextProvider;
    public final p26 cacheProvider;
    public final p54 clockProvider;
    public final i26 controllerProvider;
    public final i26 dataSourceProvider;
    public final p26 executorProvider;
    public final p54 handlerProvider;
    public final j26 lifecycleProvider;
    public final i26 listenerProvider;
    public final p26 moduleProvider;
    public final p26 presenterProvider;
    public final p26 renderProvider;
    public final p26 scheduledExecutorProvider;
    public final p26 setProvider;
    public final p26 storageProvider;
    public final j26 viewProvider;

    /**
     * Some parameters have narrower types than their fields, so d casts contextProvider back to
     * r04, moduleProvider to r74 and setProvider to q26 to reach their specific accessors.
     */
    public ServiceFactory(
            r04 contextProvider,
            i26 executorProvider,
            i26 scheduledExecutorProvider,
            p54 clockProvider,
            p54 handlerProvider,
            i26 presenterProvider,
            i26 controllerProvider,
            j26 viewProvider,
            j26 lifecycleProvider,
            i26 renderProvider,
            i26 cacheProvider,
            i26 storageProvider,
            r74 moduleProvider,
            i26 dataSourceProvider,
            i26 listenerProvider,
            q26 setProvider
    ) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.clockProvider = clockProvider;
        this.handlerProvider = handlerProvider;
        this.presenterProvider = presenterProvider;
        this.controllerProvider = controllerProvider;
        this.viewProvider = viewProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.renderProvider = renderProvider;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
        this.moduleProvider = moduleProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.listenerProvider = listenerProvider;
        this.setProvider = setProvider;
    }

    @Override
    public final Object d() {
        Context context = ((r04) this.contextProvider).a();
        // ow3 comes from the static pw3.a rather than a provider; it is passed to px5.s before use
        // and becomes the second constructor argument.
        ow3 ow3 = pw3.a;
        px5.s(ow3);
        // Arguments follow the constructor's order with ow3 inserted second; the clock uses b(),
        // the handler a(), the module reads field a.e directly, and each other value comes from
        // d() cast to the type g34 expects.
        return new g34(context, ow3, (Executor) this.executorProvider.d(), (ScheduledExecutorService) this.scheduledExecutorProvider.d(), this.clockProvider.b(), this.handlerProvider.a(), (ny4) this.presenterProvider.d(), (ov4) this.controllerProvider.d(), (View) this.viewProvider.d(), (ez3) this.lifecycleProvider.d(), (ib3) this.renderProvider.d(), (ri3) this.cacheProvider.d(), (kx4) this.storageProvider.d(), ((r74) this.moduleProvider).a.e, (z84) this.dataSourceProvider.d(), (h74) this.listenerProvider.d(), ((q26) this.setProvider).d());
    }
}
