/*
 * Records timestamps from several event sources into one TimingSession, using
 * SystemClock.elapsedRealtime() and holding session.lock for every read and write. A requestTime
 * of -1 means no request has started, and until onRequestStarted sets it, entry, load and mark
 * events are ignored. Changes are pushed to the session's dispatcher through update(), and pause,
 * resume and load are also forwarded to it. Callbacks with empty bodies do nothing.
 */
package unnamed;

import android.os.SystemClock;

public final class TimingListener implements TimingEventListener, ClickEventListener, LoadEventListener,
        LifecycleEventListener, RequestEventListener, MessageEventListener {
    public final ElapsedClock owner;
    public final TimingSession session;

    public TimingListener(ElapsedClock owner, TimingSession session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void onEntryStarted() {
        TimingSession session = this.session;
        synchronized (session.lock) {
            if (session.requestTime != -1) {
                TimingEntry entry = new TimingEntry(session);
                // getClass() on the clock throws NullPointerException if the clock is null, before
                // any time is read.
                entry.session.clock.getClass();
                entry.startTime = SystemClock.elapsedRealtime();
                session.entries.add(entry);
                // entryCount is only raised here, and onEntryEnded never lowers it.
                session.entryCount++;
                TimingDispatcher dispatcher = session.dispatcher;
                dispatcher.onEntryAdded();
                dispatcher.update(session);
            }
        }
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onEntryEnded() {
        TimingSession session = this.session;
        synchronized (session.lock) {
            // Only the newest entry can be closed. An end with no open entry, or a second end,
            // leaves the times unchanged, because endTime is set only while it is still -1.
            if (session.requestTime != -1 && !session.entries.isEmpty()) {
                TimingEntry last = (TimingEntry) session.entries.getLast();
                if (last.endTime == -1) {
                    last.session.clock.getClass();
                    last.endTime = SystemClock.elapsedRealtime();
                    session.dispatcher.update(session);
                }
            }
        }
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onLoaded() {
        TimingSession session = this.session;
        synchronized (session.lock) {
            // loadTime is set once per request; later loads skip the update but still reach
            // dispatcher.onLoaded().
            if (session.requestTime != -1 && session.loadTime == -1) {
                session.clock.getClass();
                session.loadTime = SystemClock.elapsedRealtime();
                session.dispatcher.update(session);
            }
            session.dispatcher.onLoaded();
        }
    }

    @Override
    public final void onPaused(HostContext hostContext) {
        TimingSession timingSession = this.session;
        synchronized (timingSession.lock) {
            timingSession.dispatcher.onPaused();
        }
    }

    @Override
    public final void onActiveChanged(boolean enabled) {
    }

    @Override
    public final void onCreated(HostContext hostContext) {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onRequestStarted(RequestEvent requestEvent) {
        ElapsedClock clock = this.owner;
        TimingSession timingSession = this.session;
        clock.getClass();
        // The time is read before the lock is taken, so waiting for the lock does not enter the
        // recorded value; each call overwrites the previous requestTime.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (timingSession.lock) {
            timingSession.requestTime = elapsedRealtime;
            if (elapsedRealtime != -1) {
                timingSession.dispatcher.update(timingSession);
            }
        }
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onTimeMarked() {
        TimingSession session = this.session;
        synchronized (session.lock) {
            if (session.requestTime != -1) {
                session.clock.getClass();
                // Unlike loadTime, markTime is overwritten on each mark, and no update is sent.
                session.markTime = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public final void onResumed(HostContext hostContext) {
        TimingSession timingSession = this.session;
        synchronized (timingSession.lock) {
            timingSession.dispatcher.onResumed();
        }
    }

    @Override
    public final void onReceived(ReceivedEvent receivedEvent) {
    }

    @Override
    public final void onMessage(MessageSource source, String key, String value) {
    }
}
