/*
 * Static helpers that pass 0 to the emphasis-hint and style-hint setters of a notification action
 * builder.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionHints {
    public static void clearEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static void clearStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }
}
