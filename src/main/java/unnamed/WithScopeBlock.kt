/*
 * When invoked, it passes the scope and a StateObserverBlock built from the flow, block and kind
 * to px5.k.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class WithScopeBlock(
    val scope: LifecycleSaverOwner,
    val flow: ObservedState,
    val block: om0,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        px5.k(this.scope, StateObserverBlock(this.flow, null, this.block, this.kind))
    }
}
