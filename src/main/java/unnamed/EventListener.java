/*
 * Callback that receives an event's tag, integer value, label and open-hour flag in one call.
 */
package unnamed;

public interface EventListener {
  void notifyEvent(String eventTag, int eventVal, String eventLabel, boolean isOpenHour);
}
