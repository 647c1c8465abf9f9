/*
 * Builds Handlers for a Looper, preferring asynchronous ones. At class load it tries to build one
 * for the main looper and wraps any failure in a FailureResult, so class initialization does not
 * fail.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainThreadHandler {
    private static volatile Choreographer choreographer;

    static {
        Object result;

        try {
            result = new MainHandlerContext(createHandler(Looper.getMainLooper()), false);
        } catch (Throwable error) {
            result = new FailureResult(error);
        }
        final MainHandlerContext mainContext = (result instanceof FailureResult) ? null : (MainHandlerContext) result;
    }

    public static final Handler createHandler(final Looper looper) {
        try {
            // On API 28 and later, the public Handler.createAsync is called through reflection. A
            // null result throws, and the outer catch rethrows it unchecked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);

                if (handler != null) {
                    return (Handler) handler;
                } else {
                    throw null;
                }
            }

            try {
                // Earlier releases try the three-argument constructor with async set to true, and
                // fall back to a plain Handler if that constructor does not exist.
                final Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                return declaredConstructor.newInstance(looper, null, true);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
