package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Either collects the owner's data flow into its cachedConfig reference, or returns the first value of that flow.
 */
class FlowValueCollector(val caseIndex: Int, val owner: SessionConfigFetcher) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            0 -> {
                // Returns Unit only once the flow completes. Any other caseIndex reads just the
                // first value.
                owner.configFetcher.data.collect(ReferenceFlowCollector(owner.cachedConfig))
                Unit
            }
            else -> owner.configFetcher.data.first()
        }
    }
}
