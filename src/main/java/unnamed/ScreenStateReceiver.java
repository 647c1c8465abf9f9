/*
 * Keeps one screen flag that broadcasts update and the signal methods report. ACTION_USER_PRESENT
 * sets it true and ACTION_SCREEN_OFF sets it false, while each of the three add-signal methods
 * copies it under the object's lock and stores it in the caller's map. initialize hands an
 * IndexedRunnable with code 13 and this receiver to the supplied executor through
 * TaskRunner.submit.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * A simple {@link BroadcastReceiver} that tracks the device's screen state, by handling the
 * actions {@link Intent#ACTION_USER_PRESENT} and {@link Intent#ACTION_SCREEN_OFF}.
 */
public final class ScreenStateReceiver extends BroadcastReceiver
    implements AsyncInitializable, SignalProvider {
  public final Context context;
  public final ExecutorService executor;
  /**
   * Starts true, so signals read before any broadcast report the screen as on; every read and
   * write synchronizes on this.
   */
  public boolean screenOn = true;

  public ScreenStateReceiver(Context context, ExecutorService executor) {
    this.context = context;
    this.executor = executor;
  }


  @Override
  public final void onReceive(Context context, Intent intent) {
    // Actions other than these two leave the flag unchanged.
    if (android.content.Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
      // When we receive ACTION_USER_PRESENT, assume that the screen is also on.
      synchronized (this) {
        screenOn = true;
      }
    } else if (android.content.Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
      setScreenOn(false);
    }
  }

  @Override
  public final PendingTask initialize() {
    return TaskRunner.submit(
        new IndexedRunnable(
            13,
            this),
        this.executor);
  }

  @Override
  public final void addQuerySignals(HashMap attrReg) {
    boolean screenOn;
    // The value is copied under the lock and the map is written after releasing it, so the
    // caller's map is never touched while the receiver's lock is held.
    synchronized (this) {
      screenOn = this.screenOn;
    }
    attrReg.put("",
        screenOn);
  }

  @Override
  public final void addSignals(HashMap attrReg) {
    boolean screenOn;
    synchronized (this) {
      screenOn = this.screenOn;
    }
    attrReg.put("",
        screenOn);
  }

  @Override
  public final void addViewSignals(HashMap attrReg,
                Context context, View view) {
    boolean screenOn;
    synchronized (this) {
      screenOn = this.screenOn;
    }
    attrReg.put("",
        screenOn);
  }

  public final void setScreenOn(boolean status) {
    synchronized (this) {
      screenOn = status;
    }
  }

}
