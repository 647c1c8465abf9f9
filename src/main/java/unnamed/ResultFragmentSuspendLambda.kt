package unnamed

import com.dravodex.imgconverter.ui.result.ResultFragmentR

/** Collects [flow] for [fragment]; [variant] selects which handler body is used. */
class ResultFragmentSuspendLambda(
  @JvmField val flow: ValueFlow,
  completion: Resumable?,
  @JvmField val handler: ResultHandler,
  @JvmField val fragment: ResultFragmentR,
  @JvmField val variant: Int
) : SuspendLambdaBase(2, completion), BinaryFunction {
  @JvmField var label = 0

  /**
   * The new instance keeps flow, handler and fragment. Every variant other than 0 becomes 1.
   */
  override fun create(value: Any?, completion: Resumable): Resumable {
    when (variant) {
      0 -> {
        val fragment = this.fragment
        return ResultFragmentSuspendLambda(flow, completion, handler, fragment, 0)
      }
      else -> {
        val fragment = this.fragment
        return ResultFragmentSuspendLambda(flow, completion, handler, fragment, 1)
      }
    }
  }

  /**
   * invoke always starts a fresh copy from create with Unit, so this instance's label is never
   * advanced by invoke.
   */
  override fun invoke(value: Any?, completion: Any?): Any? {
    val variant = this.variant
    val unit = Unit
    val scope = value as TaskScope
    val continuation = completion as Resumable
    return when (variant) {
      0 -> (create(scope, continuation) as ResultFragmentSuspendLambda).invokeSuspend(unit)
      else -> (create(scope, continuation) as ResultFragmentSuspendLambda).invokeSuspend(unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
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
            ResultChecks.throwIfFailure(result)
          } else {
            // A label other than 0 or 1 means the coroutine was resumed before it started.
            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          // The label is set to 1 before collectWith, so a resume only checks the result. Variant
          // 0 passes 1 to ResultHandlerLambda.
          ResultChecks.throwIfFailure(result)
          val action = ResultHandlerLambda(null, handler, fragment, 1)
          this.label = 1
          if (FlowCollecting.collectWith(flow, action, this) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      else -> {
        val label = this.label
        if (label != 0) {
          if (label == 1) {
            ResultChecks.throwIfFailure(result)
          } else {
            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          ResultChecks.throwIfFailure(result)
          // Variant 1 passes 2 to ResultHandlerLambda; otherwise it matches variant 0.
          val action = ResultHandlerLambda(null, handler, fragment, 2)
          this.label = 1
          if (FlowCollecting.collectWith(flow, action, this) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
    }
  }
}
