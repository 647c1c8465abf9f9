@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Types of the values ImageConvertLambda and ConversionCoroutine hand on (named by those files' imports). */
typealias ConvertLambdaFlow = Flow<*>
typealias ConvertLambdaFunction = Function2<Any?, Any?, Any?>
typealias ConvertLambdaValue = Any

/**
 * The suspending calls of ImageConvertLambda's and ConversionCoroutine's cases. The *Frame forms
 * take the caller's own state machine as the continuation: a call that suspends returns
 * COROUTINE_SUSPENDED and later resumes that machine with its result.
 */
object ConvertLambdaCalls {
    /** Hands each value of [flow] to [collector] (a suspend (value) block, or a collecting ConversionCoroutine). */
    suspend fun collect(flow: Flow<*>, collector: Any?) {
        if (collector is ConversionCoroutine) {
            flow.collect { collector.collectValue(it) }
        } else {
            val block = collector as suspend (Any?) -> Any?
            flow.collect { block(it) }
        }
    }

    fun collectFlow(flow: Flow<*>, collector: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { collect(flow, collector) }).startCoroutineUninterceptedOrReturn(continuation)

    /** Runs [block] each time [owner] reaches STARTED, cancelling it when the owner stops. */
    suspend fun repeatWhileActive(owner: LifecycleOwner, block: Any?) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)

    fun runScoped(owner: LifecycleOwner, block: Any?, continuation: Continuation<Any?>): Any? =
        (suspend { repeatWhileActive(owner, block) }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun collectWith(flow: Flow<*>, collector: Any?) = collect(flow, collector)
}

/** Coroutine and list calls of ConversionCoroutine case 18 (named there CoroutineHelper and ListUtils). */
object ConversionCalls {
    /** Starts [block] as an async part of [scope]; the context, when given, is added to the scope's. */
    fun startAsync(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any?, flags: Int): kotlinx.coroutines.Deferred<Any?> =
        scope.async(context ?: kotlin.coroutines.EmptyCoroutineContext) {
            (block as suspend CoroutineScope.() -> Any?)(this)
        }

    fun launchTask(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any?, flags: Int): kotlinx.coroutines.Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT) {
            (block as suspend CoroutineScope.() -> Any?)(this)
        }

    fun scopeOf(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The first part's items followed by the second part's. */
    fun concat(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}

suspend fun kotlinx.coroutines.Deferred<*>.awaitResult(): Any? = await()
