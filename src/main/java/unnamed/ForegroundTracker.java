/*
 * Tracks whether the app is in the foreground from activity start and stop callbacks, and reports
 * each change to the onForegroundChanged hook and then to an optional a05 listener. Reports happen
 * only while enabled, but inForeground is updated either way, so enabling later does not replay an
 * earlier change. Subclasses can override the two non-final methods; the remaining callbacks do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public boolean enabled;
    public boolean inForeground;
    public a05 listener;

    public void onForegroundChanged(boolean inForeground) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // A start while marked as background flips the state to foreground; further starts while
        // already in the foreground report nothing.
        if (!this.inForeground) {
            this.inForeground = true;
            if (this.enabled) {
                this.onForegroundChanged(true);
                a05 listener = this.listener;
                if (listener != null) {
                    listener.b(true);
                }
            }
        }

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // A stop does not by itself mean background. The process importance decides; when it is
        // not foreground, the answer from isBackgroundAllowed is used, which is false unless
        // overridden.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        boolean foreground;
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        if (info.importance == 100) {
            foreground = true;
        } else {
            foreground = this.isBackgroundAllowed();
        }

        // Only a change is reported; for example, a stop with importance 100 while already marked
        // foreground sends nothing.
        if (this.inForeground != foreground) {
            this.inForeground = foreground;
            if (this.enabled) {
                this.onForegroundChanged(foreground);
                a05 listener = this.listener;
                if (listener != null) {
                    listener.b(foreground);
                }
            }
        }

    }

    /**
     * Subclasses can return true so that a process without foreground importance still counts as
     * foreground on stop.
     */
    public boolean isBackgroundAllowed() {
        return false;
    }
}
