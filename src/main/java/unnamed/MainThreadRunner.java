package unnamed;

import android.os.Looper;

/**
 * Used for running a {@link Runnable} on the main thread.
 */
public final class MainThreadRunner extends TaskExecutorBase {

  // A single instance of this class shall be shared throughout the app.
  public static volatile MainThreadRunner instance;
  public static final IndexedExecutor lock = new IndexedExecutor(0);
  public final MainHandlerHolder handlerHolder = new MainHandlerHolder();

  public MainThreadRunner() {
    super();
  }

  public static MainThreadRunner getInstance() {
    // Check once outside the lock, to avoid locking on every call.
    if (instance != null) {
      return instance;
    }
    // Once more, check inside the lock, in order to ensure only one instance of the class is
    // constructed during a possible race.
    synchronized (MainThreadRunner.class) {
      if (instance == null) {
        instance = new MainThreadRunner();
      }
    }
    return instance;
  }

  /**
   * Runs a given {@link Runnable} on the main thread.
   */
  public final void runOnMainThread(Runnable runnable) {
    MainHandlerHolder handlerHolder = this.handlerHolder;
    // The main thread handler is created lazily; check again inside the lock.
    if (handlerHolder.mainHandler == null) {
      synchronized (handlerHolder.handlerLock) {
        if (handlerHolder.mainHandler == null) {
          handlerHolder.mainHandler = MainHandlerHolder.createAsyncHandler(Looper.getMainLooper());
        }
      }
    }
    handlerHolder.mainHandler.post(runnable);
  }

}
