/*
 * Runs one of two suspending bodies, picked by caseIndex, that each read the view model's
 * fileSource and run a loader over it on a context combined from DispatcherPool.shared and
 * ErrorReporter.logger. Case 0 uses ImageListLoader, and any other index uses ImageListReloader.
 * create copies the worker for a new completion, invoke starts that copy, and label records
 * whether the context switch has been issued.
 */
package unnamed

class WorkerStartLambda(
    @JvmField val worker: ImageListViewModel,
    completion: CoroutineContinuation?,
    @JvmField val caseIndex: Int
) : SuspendingLambda(2, completion), SuspendFunction2Holder {
    @JvmField
    var label = 0

    /**
     * Any caseIndex other than 0 becomes 1 in the copy. Both run the same else branch, so the
     * behavior does not change.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (caseIndex) {
            0 -> WorkerStartLambda(worker, completion, 0)
            else -> WorkerStartLambda(worker, completion, 1)
        }
    }

    /**
     * Starts a fresh copy rather than this instance, passing the shared Unit value as the starting
     * result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = UnitValue.instance
        val coroutineScope = scope as CoroutineScopeRef?
        val continuation = completion as CoroutineContinuation?
        return (create(coroutineScope, continuation) as WorkerStartLambda).invokeSuspend(unit)
    }

    /**
     * Unlike the flow lambdas, the value from runWithContext is returned as is, so a loader result
     * that did not suspend reaches the caller. On resume at label 1, the resumed result is
     * returned after its failure check.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var suspendResult = result
        return when (caseIndex) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(suspendResult)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(suspendResult)
                    val flow = worker.fileSource
                    // label goes to 1 before switching context, so a resume returns the loader's
                    // result instead of loading again.
                    label = 1
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    val dispatcher = DispatcherPool.shared
                    val logger = ErrorReporter.logger
                    // The loader runs with this lambda as its continuation on the combined
                    // dispatcher and logger context. The 11 is passed to ImageListLoader
                    // unchanged.
                    suspendResult =
                        CoroutineHelper.runWithContext(
                            ContextCombiner.combine(
                                dispatcher, logger
                            ), ImageListLoader(flow, null, 11), this
                        )
                }
                suspendResult
            }

            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(suspendResult)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(suspendResult)
                    val flow = worker.fileSource
                    // Same ordering as case 0: label is recorded before the context switch can
                    // suspend.
                    label = 1
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    val dispatcher = DispatcherPool.shared
                    val logger = ErrorReporter.logger
                    // Same context as case 0. Only the loader differs, and ImageListReloader takes
                    // no trailing integer.
                    suspendResult =
                        CoroutineHelper.runWithContext(
                            ContextCombiner.combine(
                                dispatcher, logger
                            ), ImageListReloader(flow, null), this
                        )
                }
                suspendResult
            }
        }
    }
}
