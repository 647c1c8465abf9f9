/*
 * Binder proxy with no methods of its own; construction passes straight to BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BaseBinderProxy {
    public ServiceProxy(final IBinder binder, final String descriptor, final int number) {
        super(binder, descriptor, number);
    }

}
