/*
 * Collects the state flow with collectLatest and passes each value to a CheckStateUpdater built
 * from the store and kind, so a newer value cancels any update still running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class DataStoreUpdateBlock(val flow: StateFlow<*>, val store: ConfigurationBinding, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.flow.collectLatest(CheckStateUpdater(null, this.store, this.kind) as suspend (Any?) -> Unit)
    }
}
