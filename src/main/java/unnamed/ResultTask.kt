package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Small jobs the result screens launch on their view model's scope; [kind] 0 clears
 * ImageListViewModel's selection when ResultFragmentR's view goes.
 */
class ResultTask(val kind: Int, val owner: Any) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            else -> (owner as ImageListViewModel).selectAll(false)
        }
    }
}
