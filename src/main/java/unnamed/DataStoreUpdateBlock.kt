package unnamed

import kotlinx.coroutines.CoroutineScope

class DataStoreUpdateBlock(val flow: ObservedState, val store: pl0, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The store and kind are forwarded unchanged to CheckStateUpdater.
        f30.c(this.flow, CheckStateUpdater(null, this.store, this.kind))
    }
}
