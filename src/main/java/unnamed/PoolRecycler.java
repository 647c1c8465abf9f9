package unnamed;

import java.util.ArrayDeque;

/**
 * Returns evicted items to the shared pool of {@link PooledItem}.
 */
public final class PoolRecycler extends EvictingCache {
  public PoolRecycler(int capacity, long population) {
    super(capacity, population);
  }

  @Override
  public final void onEvicted(Object obj, Object itemList) {
    PooledItem Resource = (PooledItem) obj;
    ArrayDeque pool = PooledItem.POOL;
    synchronized (pool) {
      pool.offer(Resource);
    }
  }
}
