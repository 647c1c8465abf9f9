/*
 * Loads picked image uris in parallel batches on the IO dispatcher. It then reorders the host's
 * picked items to match the uri order and finally runs a UI step on the main thread.
 */
package unnamed

import android.net.Uri
import com.dravodex.imgconverter.ui.pick.PickerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PickedImagesLoader(
    private val uris: List<Uri>,
    private val chunkSize: Int,
    private val wasEmpty: Boolean,
    private val host: PickerFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Each chunk of uris is processed in parallel before the next one starts
        val chunks = uris.chunked(chunkSize)
        val iterator = chunks.iterator()
        while (iterator.hasNext())
            iterator.next().map {
                coroutineScope.async(Dispatchers.IO + ExceptionReporter.handler, block = PickerUriTask(0, null, host, it))
            }.awaitAll()
        if (wasEmpty) {
            delay(800L)
        }
        try {
            // Brings the picked items back into the order of the uris
            val pairs = uris.mapIndexed { i, it ->
                it.toString() to i
            }
            val map = pairs.toMap()
            val mutableStateFlow = host.pickedItems
            // compareAndSet fails if another writer changed the list after it was read, and then
            // the sort is redone on the new value.
            while (true) {
                val any = mutableStateFlow.value
                val collection = any as List<Any?>
                if (mutableStateFlow.compareAndSet(any, collection.sortedWith(PickOrderComparator(1, map))))
                    break
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
        }
        withContext(Dispatchers.Main, PickerUiTask(host, null, 2))
        return Unit
    }
}
