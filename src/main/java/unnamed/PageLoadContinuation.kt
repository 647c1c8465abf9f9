/*
 * Builds a DataSnapshot from a loader. It reads the data, runs the holder's pending tasks once
 * against a shared InitializerScope and then drops them, marks the scope resolved under its mutex,
 * and returns the value's hash together with the loader's current version.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

internal suspend fun loadPage(
    loader: DataLoader,
    holder: InitTaskHolder,
): DataSnapshot {
    val lock = Mutex()
    val resolved = FlagHolder()
    val snapshot = ValueHolder()
    snapshot.value = loader.readData(true).value

    val scope = InitializerScope(lock, resolved, snapshot, loader)

    // Pending tasks run once against the scope and are then dropped.
    val iterator = (holder.tasks as List<*>?)?.iterator()
    if (iterator != null) {
        while (iterator.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            val task = iterator.next() as suspend (InitializerScope) -> Any?
            task(scope)
        }
    }
    holder.tasks = null

    lock.lock(null)
    try {
        resolved.value = true
    } finally {
        lock.unlock(null)
    }

    val value = snapshot.value
    // A null value hashes to 0.
    val hash = value?.hashCode() ?: 0
    val intValue = loader.versionSource().currentVersion() as Int

    return DataSnapshot(hash, intValue, value)
}
