/*
 * Runs the owner's query and wraps the outcome. A success becomes a ResultPair of the query
 * result. A failure becomes a FailedQuery built from the status source's current status and the
 * thrown cause. Label 1 resumes after the query and label 2 after the status lookup, and error
 * holds the cause across that second suspension.
 */
package unnamed

/** Suspend block that runs a query and turns a failure into an error result carrying a status code. */
class SafeResultCoroutine(
    val owner: QuerySource,
    completion: Resumable?,
) : SuspendBlock(1, completion), Callable1 {
    var error: Throwable? = null
    var label = 0

    override fun create(completion: Resumable?): Resumable = SafeResultCoroutine(owner, completion)

    override fun invoke(completion: Any?): Any? =
        (create(completion as Resumable?) as SafeResultCoroutine).invokeSuspend(UnitValue)

    override fun invokeSuspend(result: Any?): Any? {
        val state = label
        val source = owner
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var outcome = result
        val cause: Throwable?
        if (state == 2) {
            cause = error
            Results.throwOnFailure(outcome)
        } else {
            if (state != 0 && state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            if (state == 0) {
                Results.throwOnFailure(outcome)
            }
            var queryResult: QueryResult? = null
            var failure: Throwable? = null
            // The try also covers a resumed query, so a failure delivered on a resume at label 1
            // is caught just like one thrown directly.
            try {
                if (state == 0) {
                    label = 1
                    outcome = source.query(true, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    Results.throwOnFailure(outcome)
                }
                queryResult = outcome as QueryResult?
            } catch (e: Throwable) {
                failure = e
            }
            if (failure == null) {
                return ResultPair(queryResult, true)
            }
            val statusSource = source.statusSource()
            // Kept in a field because currentStatus may suspend; the cause is read back under
            // label 2.
            error = failure
            label = 2
            val status = statusSource.currentStatus(this)
            if (status === suspended) {
                return suspended
            }
            outcome = status
            cause = failure
        }
        // The status must be a Number; a status of 3 gives FailedQuery(3, cause).
        val intValue = (outcome as Number).toInt()
        return ResultPair(FailedQuery(intValue, cause), true)
    }
}
