/*
 * Base j26 type wrapping a LinkedHashMap in a read-only view that keeps its insertion order and
 * later changes.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class UnmodifiableMapBase<K, V> implements j26 {

    public final Map<K, V> entries;

    public UnmodifiableMapBase(LinkedHashMap<K, V> linkedHashMap) {
        this.entries = Collections.unmodifiableMap(linkedHashMap);
    }

}
