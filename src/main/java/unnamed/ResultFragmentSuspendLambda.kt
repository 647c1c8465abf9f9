/*
 * Collects a flow for a result fragment, handing each value to a ResultHandlerLambda built from
 * the binding and fragment. Variant 0 uses handler kind 1, and any other variant uses variant + 1.
 * `create` copies every field, including the variant, and `invoke` runs the copy from label 0 with
 * a successful Unit result. Collection starts through startCoroutineUninterceptedOrReturn with
 * this lambda as completion. If collect suspends, the marker is returned; when collection ends,
 * the lambda resumes at label 1 and only rethrows a failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import com.dravodex.imgconverter.ui.result.ResultFragmentR
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow

/** Collects [flow] for [fragment]; [variant] + 1 is the kind of ResultHandlerLambda that takes each value. */
class ResultFragmentSuspendLambda(
  @JvmField val flow: Flow<*>,
  completion: Continuation<Any?>?,
  @JvmField val handler: ResultFragmentBinding,
  @JvmField val fragment: ResultFragmentR,
  @JvmField val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * 0 before collection starts, 1 once collection has been launched; any other value on resume
   * throws IllegalStateException.
   */
  @JvmField var label = 0

  /**
   * The new instance keeps flow, handler, fragment and variant.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    when (variant) {
      0 -> {
        val fragment = this.fragment
        return ResultFragmentSuspendLambda(flow, completion as Continuation<Any?>, handler, fragment, 0)
      }
      else -> {
        val fragment = this.fragment
        return ResultFragmentSuspendLambda(flow, completion as Continuation<Any?>, handler, fragment, variant)
      }
    }
  }

  /**
   * The scope value is passed to create but never read; a non-Continuation completion throws
   * ClassCastException.
   */
  override fun invoke(value: Any?, completion: Any?): Any? {
    val variant = this.variant
    val unit = Unit
    val scope = value
    val continuation = completion as Continuation<*>
    return when (variant) {
      0 -> (create(scope, continuation) as ResultFragmentSuspendLambda).invokeSuspend(Result.success(unit))
      else -> (create(scope, continuation) as ResultFragmentSuspendLambda).invokeSuspend(Result.success(unit))
    }
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val variant = this.variant
    var outcome: Any? = Unit
    val fragment = this.fragment
    val handler = this.handler
    val flow = this.flow
    val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    when (variant) {
      0 -> {
        val label = this.label
        if (label != 0) {
          if (label == 1) {
            // Resumed after collection ends; a failed collection is rethrown here, and success
            // returns Unit.
            result.getOrThrow()
          } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          result.getOrThrow()
          val action = ResultHandlerLambda(null, handler, fragment, 1)
          this.label = 1
          // label is set before starting so a later resume lands in the label-1 branch; a
          // synchronous finish returns Unit directly.
          if ((suspend { flow.collect(action) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      else -> {
        val label = this.label
        if (label != 0) {
          if (label == 1) {
            result.getOrThrow()
          } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          result.getOrThrow()
          // Any other variant passes variant + 1 to ResultHandlerLambda; otherwise it matches variant 0.
          val action = ResultHandlerLambda(null, handler, fragment, variant + 1)
          this.label = 1
          if ((suspend { flow.collect(action) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
    }
  }
}
