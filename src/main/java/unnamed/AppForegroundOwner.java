/*
 * Counts resumed activities in one shared instance and turns the count's moves from zero to one
 * into lifecycle work on its registry. The first such move dispatches ON_RESUME once. Each later
 * move to one removes the pause runnable from the handler instead of dispatching again. g()
 * exposes the registry.
 */
package unnamed;

import android.os.Handler;

public final class AppForegroundOwner implements t11 {

    public static final AppForegroundOwner INSTANCE = new AppForegroundOwner();

    public final w11 registry;

    public int startedCount;
    public int resumedCount;

    public boolean isFirstResume = true;
    public boolean isFirstPause = true;

    public Handler handler;

    public final AppRunnable resumeRunnable;

    public final DelayedRunnable pauseRunnable;

    public AppForegroundOwner() {
        registry = new w11(this);
        resumeRunnable = new AppRunnable(10, this);
        pauseRunnable = new DelayedRunnable(15, this);
    }

    public final void onActivityResumed() {
        ++resumedCount;

        // Only the step from zero to one acts. For example, a second activity resuming raises the
        // count to 2 and changes nothing else.
        if (resumedCount == 1)
            if (isFirstResume) {
                registry.d(i11.ON_RESUME);
                isFirstResume = false;
            } else {
                // The handler must be assigned before the second zero-to-one step, because it is
                // dereferenced here without a null check.
                Handler currentHandler = this.handler;
                currentHandler.removeCallbacks(pauseRunnable);
            }
    }

    @Override
    public final w11 g() {
        return registry;
    }
}
