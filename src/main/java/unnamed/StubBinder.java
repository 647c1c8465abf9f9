/*
 * Abstract Binder base that implements BinderInterface and exposes a constant set to zero.
 */
package unnamed;

import android.os.Binder;

public abstract class StubBinder extends Binder implements BinderInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
