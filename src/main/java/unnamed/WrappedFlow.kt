/*
 * Collects from one of five source shapes chosen by kind. Kinds 0 and 1 forward to a FlowOperator
 * through a BranchCollector tagged with that kind. Kind 2 collects an inner flow through a
 * SafeEmitter, where an AbortFlowException carrying this collection's owner token ends it early.
 * Kind 3 runs a suspending block against a CheckedCollector and releases that collector
 * afterwards, and any other kind combines an array of flows in a new scope. Kinds 2 and 3 keep
 * their state in a continuation frame whose label records whether the inner collect has started.
 */
package unnamed

/**
 * Flow whose collection strategy is selected by [kind].
 */
class WrappedFlow(@JvmField val kind: Int, @JvmField val source: Any?) : FlowSource {
    /**
     * Returns COROUTINE_SUSPENDED while the collection is suspended, otherwise Unit.
     */
    override fun collect(collector: FlowReceiver, continuation: CoroutineContinuation): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitValue.instance
        return when (kind) {
            0 -> {
                val collected = (source as FlowOperator)
                    .collect(BranchCollector(collector, 0), continuation)
                // A result that did not suspend is replaced by Unit, so callers never see the
                // operator's own return value.
                if (collected === suspended) collected else unit
            }

            1 -> {
                val collected = (source as FlowOperator)
                    .collect(BranchCollector(collector, 1), continuation)
                if (collected === suspended) collected else unit
            }

            2 -> {
                val frame: AbortableCollectContinuation
                // A frame whose label has the sign bit set is this call being resumed, so the bit
                // is cleared and the frame reused; otherwise a fresh frame wraps the caller's
                // continuation. Example: label Int.MIN_VALUE + 1 minus Int.MIN_VALUE gives 1, the
                // resume state.
                if (continuation is AbortableCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = AbortableCollectContinuation(this, continuation)
                }
                val outcome = frame.result
                val state = frame.label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val owner = frame.owner
                    try {
                        ResultChecks.throwOnFailure(outcome)
                    } catch (c1: AbortFlowException) {
                        // An abort thrown for this frame's own owner token ends the collection
                        // normally, and aborts belonging to other collections are rethrown.
                        if (c1.owner !== owner) throw c1
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // A new token for each collection lets nested collections tell their aborts
                    // apart by identity.
                    val owner = Any()
                    val catcher = ExceptionCatcher()
                    try {
                        val flow = source as FlowSource
                        val emitter = SafeEmitter(catcher, collector, owner, 1)
                        // owner and label are stored before collect, so a resumed call can match
                        // the token and skip restarting the inner flow.
                        frame.owner = owner
                        frame.label = 1
                        if (flow.collect(emitter, frame) === suspended) {
                            return suspended
                        }
                    } catch (c1: AbortFlowException) {
                        if (c1.owner !== owner) throw c1
                    }
                }
                unit
            }

            3 -> {
                val frame: SafeCollectContinuation
                // Same sign-bit resume check as kind 2, on a SafeCollectContinuation.
                if (continuation is SafeCollectContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = SafeCollectContinuation(this, continuation)
                }
                val outcome = frame.result
                val state = frame.label
                val checked: ContinuationBase
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    checked = frame.collector
                    try {
                        ResultChecks.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        // The checked collector is released even when the resumed block failed,
                        // and then the failure propagates.
                        checked.releaseIntercepted()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // The checked collector is built with the frame's own context.
                    val safeCollector = CheckedCollector(collector, frame.context)
                    val invoked = try {
                        frame.collector = safeCollector
                        frame.label = 1
                        // source must be a two-argument suspending function. It is called with the
                        // checked collector as receiver and the frame as completion.
                        val returned = (source as SuspendFunction2Holder).invoke(safeCollector, frame)
                        if (returned !== suspended) unit else returned
                    } catch (e: Throwable) {
                        safeCollector.releaseIntercepted()
                        throw e
                    }
                    if (invoked === suspended) {
                        return suspended
                    }
                    checked = safeCollector
                }
                // Reached once the block finishes without suspending on the first pass, or after a
                // successful resume, so the collector is released on both paths.
                checked.releaseIntercepted()
                unit
            }

            else -> {
                // Starts a CombineFlowsCoroutine over the flow array inside a CombineScope built
                // from the caller's continuation and its context. The 12 and 3 are passed
                // unchanged to MappingArray and FlowArrayEmitter.
                val flows = source as Array<FlowSource>
                val factory = MappingArray(12, flows)
                val emitter = FlowArrayEmitter(3, null)
                val combiner = CombineFlowsCoroutine(flows, factory, emitter, collector, null)
                val scope = CombineScope(continuation, continuation.context)
                var started = ScopeStarter.startInScope(scope, true, scope, combiner)
                if (started !== suspended) {
                    started = unit
                }
                // Either COROUTINE_SUSPENDED or Unit, whatever startInScope returned otherwise.
                if (started === suspended) started else unit
            }
        }
    }
}
