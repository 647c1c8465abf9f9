package unnamed

import com.dravodex.imgconverter.helper.model.multiple.PickList
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Converts the pick lists in batches of [batchSize]; the items of a batch run in
 * parallel and each batch is awaited before the next one starts.
 */
fun convertPickLists(
    pickLists: List<PickList>,
    batchSize: Int,
    viewModel: MultipleViewModel
): suspend CoroutineScope.() -> Unit = {
    pickLists.toList().chunked(batchSize).forEach { chunk ->
        chunk.map { pickList ->
            async(Dispatchers.IO + FileUtils2.logger) {
                // awaitAll rethrows the first failure of a batch, so later batches never start;
                // chunked requires batchSize above zero.
                viewModel.convertPickList(pickList)
            }
        }.awaitAll()
    }
}
