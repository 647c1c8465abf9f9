package unnamed

import android.net.Uri
import com.dravodex.imgconverter.helper.model.multiple.PickList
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
        // With 10 uris and chunkSize 4 this makes three rounds of 4, 4 and 2 tasks. chunkSize must
        // be positive.
        val iterator = chunks.iterator()
        while (iterator.hasNext())
            iterator.next().map {
                coroutineScope.async(Dispatchers.IO + FileUtils2.logger) { host.addUri(it) }
            }.awaitAll()
        if (wasEmpty) {
            delay(800L)
        }
        try {
            // Brings the picked items back into the order of the uris
            val pairs = uris.mapIndexed { i, it ->
                it.toString() to i
            }
            // With duplicate uri strings the last index wins.
            val map = pairs.toMap()
            val mutableStateFlow = host.pickedItems
            while (true) {
                val any = mutableStateFlow.value
                val collection = any as List<Any?>
                // Retries when pickedItems changed between the read and the set, so a concurrent
                // update isn't overwritten.
                if (mutableStateFlow.compareAndSet(any, (collection as List<PickList>).sortedBy { map[it.pickedUri] }))
                    break
            }
        } catch (e: Exception) {
            // A sort failure is only reported; the UI step still runs.
            FileUtils2.reportError(e)
        }
        withContext(Dispatchers.Main) { host.observePickedItems() }
        return Unit
    }
}
