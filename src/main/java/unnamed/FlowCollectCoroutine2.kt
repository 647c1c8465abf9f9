package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Applies the transform of [LatestTransformFlow] to a single upstream value. */
internal suspend fun LatestTransformFlow.transformValue(collector: FlowCollector<Any?>, value: Any?) {
    transform.invokeTransform(collector, value)
}

/** Collects the upstream flow, handing every value to an [UpstreamCollector]. */
internal suspend fun CoroutineScope.collectUpstream(owner: LatestTransformFlow, collector: FlowCollector<Any?>) {
    // Each collection gets a fresh ValueRef, so separate collections never share the held value.
    val previous = ValueRef()
    owner.flow.collect(UpstreamCollector(previous, this, owner, collector))
}
