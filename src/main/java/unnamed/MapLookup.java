/*
 * Looks up entries in a string-keyed map by key alone and ignores the id argument; a key with no
 * entry yields null.
 */
package unnamed;

import java.util.Map;

public final class MapLookup implements EntryLookup {
    public final Map<String, LookupEntry> map;

    public MapLookup(Map<String, LookupEntry> map) {
        this.map = map;
    }

    @Override
    public final LookupEntry lookup(int id, String key) {
        return map.get(key);
    }
}
