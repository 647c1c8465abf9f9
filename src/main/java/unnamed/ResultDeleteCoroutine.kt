/*
 * Deletes the entries listed in the view model's errorState, then sets its loading flag. When
 * selectAll is set, every entry is only removed from the view model and loading becomes true.
 * Otherwise each file is first deleted from storage, and only entries whose delete succeeded are
 * removed. The final loading value then depends on what remains.
 */
package unnamed

import android.provider.DocumentsContract
import com.dravodex.imgconverter.helper.model.result.ScopedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ResultDeleteCoroutine(val owner: ImageListViewModel, val selectAll: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val owner = this.owner
        owner.flashState()
        val currentError = owner.errorState.value as Iterable<ScopedList>
        // Iterating a snapshot keeps the loop stable while removeItem and applyScopedList change
        // the owner's state.
        val items = currentError.toList()
        val results = ArrayList<Unit>(items.size)
        if (this.selectAll) {
            for (resultItem: ScopedList in items) {
                // This branch touches no files. Each entry is dropped from the view model without
                // a storage delete.
                withContext(kotlinx.coroutines.Dispatchers.IO) { owner.removeItem(resultItem) }
                owner.applyScopedList(resultItem, false)
                results.add(Unit)
            }
            owner.setLoading(true)
        } else {
            for (resultItem: ScopedList in items) {
                val uri = resultItem.uriPath
                val context = owner.contentWriter.context
                var success = false
                try {
                    // Success needs at least one deleted row. A thrown exception is swallowed and
                    // leaves success false.
                    success = context.applicationContext.contentResolver.delete(uri, null, null) > 0
                } catch (_: Exception) {
                }
                // Fall back to the documents provider when the content resolver cannot delete the entry
                if (!success) {
                    try {
                        DocumentsContract.deleteDocument(context.applicationContext.contentResolver, uri)
                        // Success is assumed whenever this call returns without throwing, whatever
                        // it returns.
                        success = true
                    } catch (_: Exception) {
                    }
                }
                // Failed entries stay in errorState. For example, if one of two deletes fails, the
                // list is not empty, so the format check below decides.
                if (success) {
                    withContext(kotlinx.coroutines.Dispatchers.IO) { owner.removeItem(resultItem) }
                    owner.applyScopedList(resultItem, false)
                }
                results.add(Unit)
            }
            // Loading is false only when items remain, the selected format is not pdf and the
            // source is the default path (ImageListEvent); false makes the fragment ask MediaStore.
            if ((owner.errorState.value as List<*>).isEmpty()) {
                owner.setLoading(true)
            } else if ((owner.selectedState.value as ImageFormat?)?.extension == "pdf") {
                owner.setLoading(true)
            } else if (owner.sourceState.value != ImageListEvent) {
                owner.setLoading(true)
            } else {
                owner.setLoading(false)
            }
        }
    }
}
