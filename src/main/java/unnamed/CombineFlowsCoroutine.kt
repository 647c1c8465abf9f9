/*
 * Each flow gets its own worker, launched into the scope, and every worker sends indexed items
 * into one shared channel. invokeSuspend drains that channel into a values array, one slot per
 * flow, in rounds. Once every slot holds a real value, each round passes either that array or a
 * copy from the supplier to the transform, together with the collector. The fields from results to
 * generation keep the loop's locals while the block is suspended. label tells invokeSuspend where
 * to resume: 1 after a receive, and 2 or 3 after the transform.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Suspend block that combines the latest values of several flows and hands them to a transform. */
class CombineFlowsCoroutine(
    val flows: Array<ValueFlow>,
    val supplier: Callable0,
    val transform: Callable3,
    val collector: ValueCollector,
    completion: Resumable?,
) : SuspendBlock(2, completion), Callable2 {
    /**
     * Written before every suspending call and read back only when invokeSuspend resumes with a
     * nonzero label, so the loop carries on with the same array, channel and counters.
     */
    var results: Array<Any?>? = null
    var selector: ValueChannel? = null
    var seen: ByteArray? = null
    var size = 0
    var pending = 0
    /**
     * Round number kept inside the byte range, so it wraps from 127 to -128; seen records, for
     * each flow, the round in which that flow last delivered.
     */
    var generation = 0
    var label = 0
    var scope: Any? = null

    /**
     * Copies the constructor arguments into a fresh instance and keeps the scope value, which
     * invokeSuspend uses for the launches.
     */
    override fun create(
        value: Any?,
        completion: Resumable?,
    ): Resumable =
        CombineFlowsCoroutine(flows, supplier, transform, collector, completion).also {
            it.scope = value
        }

    override fun invoke(
        scope: Any?,
        completion: Any?,
    ): Any? =
        (
            create(
                scope as TaskScope?,
                completion as Resumable?,
            ) as CombineFlowsCoroutine
        ).invokeSuspend(UnitValue)

    override fun invokeSuspend(result: Any?): Any? {
        val marker = CoroutineSupport.NULL
        val taskScope = scope as TaskScope?
        val state = label
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var channel: ValueChannel?
        var versions: ByteArray?
        var values: Array<Any?>?
        var remaining: Int
        var count: Int
        var received: Any?
        var version: Int
        // Resuming after a receive: the locals come back from the fields, and the received item
        // goes straight into the draining loop without starting a new round.
        if (state == 1) {
            version = generation
            remaining = pending
            count = size
            versions = seen
            channel = selector
            values = results
            Results.throwOnFailure(result)
            received = (result as ReceiveResult).value
        } else {
            val previousVersion: Int
            // States 2 and 3 resume after the transform and fall through to start the next round
            // and receive again.
            if (state != 0) {
                if (state != 2 && state != 3) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                previousVersion = generation
                remaining = pending
                count = size
                versions = seen
                channel = selector
                values = results
                Results.throwOnFailure(result)
            } else {
                Results.throwOnFailure(result)
                count = flows.size
                // With no flows there is nothing to combine, so the block completes at once
                // without launching anything.
                if (count == 0) {
                    return UnitValue
                }
                values = arrayOfNulls(count)
                // Every slot holds the marker until its flow has emitted a first value.
                ArrayUtils.fill(0, count, marker, values)
                // One channel serves all workers; each worker gets its own index and the same
                // active counter, which starts at the number of flows.
                val queue = CoroutineUtils.newChannel(count, 6, null)
                val active = AtomicInteger(count)
                for (i in 0 until count) {
                    Launcher.launch(
                        taskScope,
                        null,
                        null,
                        CombineFlowsWorker(
                            flows,
                            i,
                            active,
                            queue,
                            null,
                        ),
                        3,
                    )
                }
                // seen starts at zero for every flow and the first round is 1, so no flow counts
                // as having delivered in that round.
                versions = ByteArray(count)
                previousVersion = 0
                channel = queue
                remaining = count
            }
            // Starts the next round; for example, generation 5 left by a transform gives round 6
            // here.
            version = (previousVersion + 1).toByte().toInt()
            scope = null
            results = values
            selector = channel
            seen = versions
            size = count
            pending = remaining
            generation = version
            label = 1
            // Label 1 is set before the receive, so if it suspends, the resume restores the locals
            // from the fields saved just above.
            received = channel!!.receive(this)
            if (received === suspended) {
                return suspended
            }
        }
        while (true) {
            // A closed channel turns into null, which ends the loop and completes the block with
            // Unit.
            if (received is ClosedResult) {
                received = null
            }
            var item = received as IndexedItem?
            if (item == null) {
                break
            }
            // Take every value that is already queued, but at most one per flow in this round.
            do {
                val index = item!!.index
                val previous = values!![index]
                values[index] = item.value
                // A slot that still holds the marker is getting its first value, so one fewer flow
                // is awaited; with three flows, remaining goes 3, 2, 1, 0 as each one emits for
                // the first time.
                if (previous === marker) {
                    remaining--
                }
                // A second item from the same flow in one round is still stored, overwriting the
                // first, but it ends the round, so the transform sees the newer value.
                if (versions!![index].toInt() == version) {
                    break
                }
                versions[index] = version.toByte()
                // tryReceive takes only items already queued and never suspends; when nothing is
                // left, the round ends.
                var next = channel!!.tryReceive()
                if (next is ClosedResult) {
                    next = null
                }
                item = next as IndexedItem?
            } while (item != null)
            // Until every flow has emitted once, rounds only update the array and the transform is
            // skipped.
            if (remaining == 0) {
                val latest = supplier.invoke() as Array<*>?
                val target = collector
                val function = transform
                // Without a supplied array, the transform gets the live values array itself, which
                // later rounds keep overwriting; label 2 marks that call.
                if (latest == null) {
                    scope = null
                    results = values
                    selector = channel
                    seen = versions
                    size = count
                    pending = remaining
                    generation = version
                    label = 2
                    if (function.invoke(target, values, this) === suspended) {
                        return suspended
                    }
                } else {
                    // Copies the current values into the supplied array, which is then handed to
                    // the transform under label 3.
                    ArrayUtils.copyInto(0, 0, 14, values, latest)
                    scope = null
                    results = values
                    selector = channel
                    seen = versions
                    size = count
                    pending = remaining
                    generation = version
                    label = 3
                    if (function.invoke(target, latest, this) === suspended) {
                        return suspended
                    }
                }
            }
            // Every round ends with a new round number and a suspending receive, whether or not
            // the transform ran.
            version = (version + 1).toByte().toInt()
            scope = null
            results = values
            selector = channel
            seen = versions
            size = count
            pending = remaining
            generation = version
            label = 1
            received = channel!!.receive(this)
            if (received === suspended) {
                return suspended
            }
        }
        return UnitValue
    }
}
