/*
 * Bundles a track's config, parser and reader with a mutable pending track and position.
 * trueHdHelper exists only when config.g.o is "audio/true-hd"; otherwise it is null.
 */
package unnamed;

public final class AudioTrackState {

    public final g03 config;
    public final ew2 reader;
    public final fw2 trueHdHelper;
    public final j03 parser;

    public zm6 pendingTrack;
    public int position;

    public AudioTrackState(g03 config, j03 parser, ew2 reader) {
        this.config = config;
        this.parser = parser;
        this.reader = reader;
        this.trueHdHelper = "audio/true-hd".equals(config.g.o) ? new fw2() : null;
    }
}
