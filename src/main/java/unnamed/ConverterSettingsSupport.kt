@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.MutableStateFlow

/** The caller's frame as the compiled suspend functions of ConverterSettingsViewModel take it. */
typealias BaseResumable = Continuation<Any?>

/** The suspend-lambda base of the coroutine bodies that call ConverterSettingsViewModel. */
typealias SuspendBlock = kotlin.coroutines.jvm.internal.SuspendLambda

/** Progress of a conversion, shown by the screens' loading overlays. */
sealed class StateEvent

object IdleState : StateEvent()

object LoadingState : StateEvent()

object CompletedState : StateEvent()

/**
 * Frame of ConverterSettingsViewModel.emitWithDelay: keeps the state and the last result, and
 * re-enters the function with the resume bit set.
 */
class DelayedEmitFrame(
    @JvmField val owner: ConverterSettingsViewModel,
    completion: BaseResumable?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emitWithDelay(this)
    }
}

/** kotlin.Result's throwOnFailure for a result the compiled frames keep as Any?. */
object Results {
    fun throwOnFailure(result: Any?) {
        (result as? Result<*>)?.throwOnFailure()
    }
}

object Failures {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** kotlinx.coroutines.delay called with the caller's frame as its continuation. */
object Delays {
    fun delay(timeMillis: Long, continuation: BaseResumable): Any? =
        suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** MutableStateFlow.emit called with the caller's frame: a state flow's emit sets the value and never suspends. */
fun <T> MutableStateFlow<T>.emit(value: T, continuation: Continuation<*>?): Any? {
    this.value = value
    return Unit
}
