/*
 * Implements several flow operators in one class, choosing one by tag on every collect: completion
 * and start hooks, catch, retry, a stateful wrapper, an abortable wrapper and a mapping collector.
 * Each branch casts operand and extra to the shapes it expects, so a tag paired with the wrong
 * arguments fails with ClassCastException when collected.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow produced by one of several operators; [tag] selects the operator,
 * [operand] and [extra] hold its arguments.
 */
class FlowOperator(
    val tag: Int,
    val operand: Any?,
    val extra: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (tag) {
            0 -> {
                // Runs the completion action once the upstream has finished or failed
                val action = extra as suspend FlowCollector<Any?>.(Throwable?) -> Unit
                try {
                    (operand as Flow<Any?>).collect(collector)
                } catch (e: Throwable) {
                    // On an upstream failure the action sees the cause first, and then the
                    // original exception is rethrown to the downstream.
                    ThrowingCollector(e).invokeSafely(action, e)
                    throw e
                }
                // This point is reached only after normal completion, where the action gets null
                // as its cause; releaseIntercepted runs even if the action throws.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    safeCollector.action(null)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            1 -> {
                // Runs the start action before collecting the state flow
                val action = operand as suspend FlowCollector<Any?>.() -> Unit
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    safeCollector.action()
                } finally {
                    safeCollector.releaseIntercepted()
                }
                val mutableStateFlow = extra as MutableStateFlow<Any?>
                // A state flow never completes, so this collection ends only by cancellation or by
                // an exception from the downstream.
                mutableStateFlow.collect(collector)
            }
            2 -> {
                // Hands an upstream failure to the catch action
                val cause = (operand as Flow<Any?>).catchImpl(collector)
                // catchImpl yields the upstream failure, or null after normal completion; only a
                // failure runs the action, on the raw collector, which may still emit values.
                if (cause != null) {
                    val action = extra as suspend FlowCollector<Any?>.(Throwable) -> Unit
                    action.invoke(collector, cause)
                }
            }
            3 -> {
                // Collects again as long as the retry condition accepts the failure
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    val cause = (operand as Flow<Any?>).catchImpl(collector)
                    if (cause != null) {
                        if (RetryCondition(4, null).invoke(cause, attempt) as Boolean) {
                            shallRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            // A new ValueHolder for each collect keeps the wrapper's state separate between
            // collections.
            4 -> {
                (operand as FlowOperator).collect(StatefulCollector(ValueHolder(), collector, extra as OperatorConfig, 0))
            }
            5 -> {
                val whileCollector = OperatorCollector(0, extra as ValuePredicate, collector)
                try {
                    (operand as FlowOperator).collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // An abort raised by another collector is passed on
                    if (e.owner !== whileCollector) throw e
                    // After this collector's own abort is swallowed, this throws if the coroutine
                    // was cancelled meanwhile, so the cancellation is not lost.
                    coroutineContext.ensureActive()
                }
            }
            else -> {
                (operand as Flow<Any?>).collect(OperatorCollector(collector, extra as Function2<Any?, Any?, Any?>))
            }
        }
    }
}
