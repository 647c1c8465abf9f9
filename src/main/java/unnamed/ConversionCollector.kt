/*
 * Runs a hand-written suspend lambda that collects a state flow into the result-screen binding
 * while a lifecycle owner is at least STARTED. invoke makes a fresh copy through create and starts
 * it with a Unit result. invokeSuspend then steps a two-state machine held in label: state 0
 * builds a CollectAction and starts repeatOnLifecycle through SuspendFunction3Helper, and state 1
 * is where the frame resumes once that call ends. kind picks only the mode number handed to
 * CollectAction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Takes two arguments: create ignores the first, and the second must be a Continuation or invoke
 * throws ClassCastException.
 */
@Suppress("EXPOSED_SUPER_CLASS")
class ConversionCollector(
    private val userRepository: LifecycleOwner,
    private val contractReplyName: StateFlow<Any?>,
    completion: Continuation<Any?>?,
    private val createdAtUtc: ValueTransform,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Is 0 before the first step and 1 once repeatOnLifecycle has been started; any other value
     * means the frame was resumed without invoke.
     */
    private var label = 0
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs on a new instance, so a label left at 1 by an earlier run never carries
        // into the next one.
        return (create(p1, p2 as Continuation<*>) as ConversionCollector).invokeSuspend(Result.success<Any?>(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies every constructor argument except the continuation, so the copy starts at label
        // 0.
        return ConversionCollector(
            userRepository,
            contractReplyName,
            completion as Continuation<Any?>,
            createdAtUtc,
            kind
        ) as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // Rethrows a failure passed in by the starter before any collection
                        // begins.
                        result.throwOnFailure()
                        val collector = CollectAction(
                            contractReplyName,
                            null,
                            createdAtUtc,
                            0
                        )
                        // Set before the call because a suspended repeatOnLifecycle resumes this
                        // same frame, which must land in state 1 and not start a second
                        // collection.
                        label = 1
                        if (SuspendFunction3Helper.collect(
                                userRepository, collector, this
                            ) == COROUTINE_SUSPENDED
                        ) {
                            // The caller waits here; the final result comes back through
                            // invokeSuspend in state 1.
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // Reached when repeatOnLifecycle has returned or failed; a failure is
                    // rethrown, and otherwise Unit is the lambda's result.
                    1 -> result.throwOnFailure()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Same steps as kind 0; only the mode 1 passed to CollectAction differs.
            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = CollectAction(
                            contractReplyName,
                            null,
                            createdAtUtc,
                            1
                        )
                        label = 1
                        if (SuspendFunction3Helper.collect(
                                userRepository, collector, this
                            ) == COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 or 1, for example 5, takes this branch and passes mode 2.
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val collector = CollectAction(
                            contractReplyName,
                            null,
                            createdAtUtc,
                            2,
                        )
                        label = 1
                        if (SuspendFunction3Helper.collect(
                                userRepository, collector, this
                            ) == COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}

/** The batch result screen's binding, which the collector hands to CollectAction. */
private typealias ValueTransform = FragmentDoneBinding

/**
 * Starts the call without dispatching, so collect returns either the result at once or
 * COROUTINE_SUSPENDED, and in the latter case it later resumes the given continuation.
 */
private object SuspendFunction3Helper {
    /** repeatOnLifecycle(STARTED, block) on [owner], with the caller's frame as the continuation. */
    fun collect(owner: LifecycleOwner, block: suspend (CoroutineScope) -> Unit, continuation: Continuation<Any?>): Any? =
        (suspend { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }).startCoroutineUninterceptedOrReturn(continuation)
}
