/*
 * Produces an object on demand in one of two ways, fixed by which constructor was used. Mode 0
 * builds a BackgroundClient from a Context held by source, a ClientDependency resolved from
 * primary and an ExecutorService held by secondary. Mode 1 reads FeatureFlags from source and
 * resolves either primary or the fallback as a Backend.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class ProviderDelegate implements j26 {
    /**
     * 0 from the first constructor, 1 from the second; d() treats any value other than 0 as mode
     * 1.
     */
    public final int mode;
    public final i26 primary;
    /**
     * Typed Object because it holds a k26 in mode 0 and an i26 in mode 1; d() casts it to match.
     */
    public final Object secondary;
    public final k26 source;

    public ProviderDelegate(k26 source, i26 primary, k26 secondary) {
        this.mode = 0;
        this.source = source;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object d() {
        int mode = this.mode;
        i26 primary = this.primary;
        Object secondary = this.secondary;
        k26 source = this.source;
        switch (mode) {
            case 0:
                {
                    Context context = (Context) source.a;
                    ClientDependency dependency = (ClientDependency) primary.d();
                    ExecutorService executor = (ExecutorService) ((k26) secondary).a;
                    return new BackgroundClient(context, executor, dependency);
                }
            default:
                {
                    // Both providers are wrapped lazily; only the one picked by the flag is resolved.
                    i26 fallback = (i26) secondary;
                    g26 primaryLazy = i26.b(primary);
                    g26 fallbackLazy = i26.b(fallback);
                    Backend backend;
                    if (((FeatureFlags) source.a).usePrimaryBackend()) {
                        backend = (Backend) primaryLazy.d();
                    } else {
                        backend = (Backend) fallbackLazy.d();
                    }
                    px5.s(backend);
                    return backend;
                }
        }
    }

    /**
     * Argument order differs from the mode 0 constructor: both providers come first, then the flag
     * source.
     */
    public ProviderDelegate(i26 primary, i26 secondary, k26 source) {
        this.mode = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.source = source;
    }
}
