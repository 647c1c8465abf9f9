package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest values of [flow] into [observer] while [lifecycle] is started.
 */
fun collectImages(
    lifecycle: LifecycleHost,
    flow: Flow<*>,
    observer: FlowObserver
): suspend CoroutineScope.() -> Unit = {
    repeatWhenStarted(lifecycle) {
        // collectLatest cancels an unfinished showImages call as soon as a newer value arrives.
        flow.collectLatest { observer.showImages(it) }
    }
}
