/*
 * Holds an nr store and two raw HashSets that start empty; nothing here fills, reads or
 * synchronizes them.
 */
package unnamed;

import java.util.HashSet;

public final class DedupCache {

  public final nr store;

  public final HashSet pendingKeys = new HashSet<>();

  public final HashSet seenKeys = new HashSet<>();

  public DedupCache(nr store) {
    this.store = store;
  }
}
