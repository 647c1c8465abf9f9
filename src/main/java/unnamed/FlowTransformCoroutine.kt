/*
 * Applies a transform to a flow value and emits the result to the collector. invoke builds a fresh
 * instance for each value. caseIndex 0 passes the single input to a two-argument callable, and
 * caseIndex 1 passes the first two elements of an input array to a three-argument callable; in
 * both, the last argument is the continuation. Label 1 resumes after the transform and label 2
 * after the emit. savedCollector carries the collector across the transform's suspension.
 */
package unnamed

/** Suspend block that applies a one- or two-argument transform and emits its result to a collector. */
class FlowTransformCoroutine(
    val callable: CallableBase,
    completion: Resumable?,
    val caseIndex: Int,
) : SuspendBlock(3, completion), Callable3 {
    /**
     * Holds the collector only while the transform may suspend; it is cleared again before the
     * emit.
     */
    var savedCollector: ValueCollector? = null
    var label = 0
    var collector: ValueCollector? = null
    var value: Any? = null

    /**
     * Builds a new instance for each call rather than reusing this one, so each value gets its own
     * label and fields.
     */
    override fun invoke(
        target: Any?,
        input: Any?,
        completion: Any?,
    ): Any? {
        val flowCollector = target as ValueCollector?
        return if (caseIndex == 0) {
            val transform = FlowTransformCoroutine(callable as Callable2, completion as Resumable?, 0)
            transform.collector = flowCollector
            transform.value = input
            transform.invokeSuspend(UnitValue)
        } else {
            val values = input as Array<*>?
            val transform = FlowTransformCoroutine(callable as Callable3, completion as Resumable?, 1)
            transform.collector = flowCollector
            transform.value = values
            transform.invokeSuspend(UnitValue)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitValue
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome = result
        // Two-input case: the array must hold at least two elements, and any elements after the
        // second are ignored.
        if (caseIndex != 0) {
            var target = collector
            val inputs = value as Array<*>?
            val state = label
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        Results.throwOnFailure(outcome)
                        return unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resumed after the transform: the collector comes back from savedCollector, and
                // the transform's value arrives as the result.
                target = savedCollector
                Results.throwOnFailure(outcome)
            } else {
                Results.throwOnFailure(outcome)
                val function = callable as Callable3
                val first = inputs!![0]
                val second = inputs[1]
                // The inputs are already in locals, so the fields are cleared and the frame does
                // not keep them while the transform runs.
                collector = null
                value = null
                savedCollector = target
                label = 1
                // The transform returns either its value or the marker; after the marker, the
                // resume at label 1 brings the value in as the result.
                outcome = function.invoke(first, second, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            collector = null
            value = null
            savedCollector = null
            // Label 2 is set before the emit, so a resume after a suspended emit only checks for
            // failure and completes with Unit.
            label = 2
            if (target!!.emit(outcome, this) !== suspended) {
                return unit
            }
            return suspended
        } else {
            // One-input case: the same steps as above, with the whole value as the transform's
            // argument.
            var target = collector
            val input = value
            val state = label
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        Results.throwOnFailure(outcome)
                        return unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                target = savedCollector
                Results.throwOnFailure(outcome)
            } else {
                Results.throwOnFailure(outcome)
                val function = callable as Callable2
                collector = null
                value = null
                savedCollector = target
                label = 1
                outcome = function.invoke(input, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            collector = null
            value = null
            savedCollector = null
            label = 2
            if (target!!.emit(outcome, this) !== suspended) {
                return unit
            }
            return suspended
        }
    }
}
