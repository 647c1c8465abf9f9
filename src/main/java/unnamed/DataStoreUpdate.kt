package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Re-reads the stored data and its version. If the stored data is still corrupted,
 * [newData] is written back and the version returned by that write is kept.
 */
fun <T> recoverCorruptedData(
    store: LocalDataStore<T>,
    newData: Ref.ObjectRef<T>,
    version: Ref.IntRef
): suspend () -> Unit = {
    try {
        // If this read throws, newData keeps the value it held before the call, and that value is
        // the one written back.
        newData.element = store.storageConnection.value.readScope { readData() }
        version.element = store.coordinator().getCount()
    } catch (ignored: DataCorruptionException) {
        version.element = store.writeData(newData.element, true)
    }
}

/**
 * Applies [transform] to the current data in [context] and writes the result
 * when it differs from the current data.
 */
fun <T> updateData(
    store: LocalDataStore<T>,
    context: CoroutineContext,
    transform: suspend (T) -> T
): suspend () -> T = {
    val curData = store.readState(true)
    val newData = withContext(context) { transform(curData.value) }
    // The stored value must not have been changed in place by the transform
    val value = curData.value
    check((value?.hashCode() ?: 0) == curData.valueHash) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }
    if (curData.value != newData) {
        // An unchanged result causes no write, but newData is still returned.
        store.writeData(newData, true)
    }
    newData
}
