/*
 * Builds a player holder from a PlayerHolderConfig. It copies the context, enabled flag, load
 * control, delay and analytics helper from the config, and combines the media source factory with
 * those helpers in a MediaSourceHelper. The holder starts with an empty listener set, an empty
 * SparseArray of surface views and a retry count of 0. The constructor leaves player, pendingPair
 * and pendingState unset.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerHolder {
    public final Context context;
    public PlayerInstance player;
    public final boolean enabled;
    public final LoadController loadControl;
    public final MediaSourceHelper mediaSourceHelper;
    public final AnalyticsHelper analyticsHelper;
    public final long delayMs;
    /**
     * Copy-on-write, so iterating the listeners while another thread adds or removes one walks a
     * stable snapshot.
     */
    public final CopyOnWriteArraySet listeners;
    public ByteSink listenerSet;
    public final SparseArray surfaceViews;
    public Pair pendingPair;
    public final TrackChooser trackSelector;
    public int retryCount;
    public int pendingState;

    public PlayerHolder(PlayerHolderConfig builder) {
        Context context = builder.context;
        this.context = context;
        ByteSink dataFactory = new ByteSink();
        this.listenerSet = dataFactory;
        TrackChooser trackSelector = builder.trackSelector;
        // A null track selector fails with NullPointerException before the field is stored.
        trackSelector.getClass();
        this.trackSelector = trackSelector;
        this.surfaceViews = new SparseArray();
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        ImmutableMapping emptyMapping = ImmutableMapping.EMPTY;
        this.enabled = builder.enabled;
        this.loadControl = builder.loadControl;
        this.delayMs = builder.delayMs;
        this.analyticsHelper = builder.analyticsHelper;
        // Reads the analyticsHelper and loadControl fields, so their assignments above must come
        // first or null would be passed.
        this.mediaSourceHelper = new MediaSourceHelper(builder.mediaSourceFactory, analyticsHelper, loadControl);
        this.listeners = new CopyOnWriteArraySet();
        ClockProvider clock = new ClockProvider();
        new ClockWrapper(clock);
        this.retryCount = 0;
    }
}
