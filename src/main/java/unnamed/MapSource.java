/*
 * Interface for any source that supplies a Map of entries, plus a shared Cache constant built over
 * EmptyCache.ENTRIES.
 */
package unnamed;

import java.util.Map;

public interface MapSource {
    Map entries();

    Cache EMPTY_CACHE
            = new Cache(
                EmptyCache.ENTRIES);
}
