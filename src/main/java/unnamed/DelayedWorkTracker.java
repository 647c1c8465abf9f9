/*
 * Keeps a work runner, a delay scheduler and a map of scheduled work, which starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    /**
     * Log tag built once through WorkLogger.makeTag.
     */
    public static final String TAG = WorkLogger.makeTag("DelayedWorkTracker");

    public final WorkRunner alarmManager;
    public final DelayScheduler workScheduler;
    public final HashMap scheduledWork;

    public DelayedWorkTracker(WorkRunner workManager, DelayScheduler scheduler, WorkClock clock) {

        this.alarmManager = workManager;
        this.workScheduler = scheduler;
        this.scheduledWork = new HashMap();

    }
}
