/*
 * Runs one of three coroutine bodies over a PreferenceStore. Variant 0 waits for the store to
 * initialize. Variant 1 waits on the store's ready gate, then collects buffered coordinator
 * updates into a StoreCollector. Variant 2 returns the cache's terminal state if it has one;
 * otherwise it reads and initializes the store and returns the state read back. `create` clones
 * the lambda with the same store and variant, and `invoke` starts that clone from label 0 with
 * Unit. `label` records where each body resumes, and every resume first rethrows a failed result.
 */
package unnamed

/** Coroutine body working on [store]; [variant] selects which body runs. */
class CollectFlowSuspendLambda(
  @JvmField val store: PreferenceStore,
  completion: Resumable?,
  @JvmField val variant: Int
) : SuspendLambdaBase(2, completion), BinaryFunction {
  /**
   * Resume point: 0 means not started, 1 means past the first suspension, and 2 means past the
   * second (variants 1 and 2 only); any other value reaches illegalState.
   */
  @JvmField var label = 0

  /**
   * `value` is ignored, and the new instance starts at label 0; any variant other than 0 or 1 is
   * rebuilt as variant 2.
   */
  override fun create(value: Any?, completion: Resumable): Resumable {
    val variant = this.variant
    val store = this.store
    return when (variant) {
      0 -> CollectFlowSuspendLambda(store, completion, 0)
      1 -> CollectFlowSuspendLambda(store, completion, 1)
      else -> CollectFlowSuspendLambda(store, completion, 2)
    }
  }

  /**
   * `value` is cast to FlowCollectorScope for variant 0 and to TaskScope otherwise, so a wrong
   * scope type throws ClassCastException even though create never reads it.
   */
  override fun invoke(value: Any?, completion: Any?): Any? {
    val variant = this.variant
    val unit = UnitValue.INSTANCE
    return when (variant) {
      0 -> (create(value as FlowCollectorScope, completion as Resumable) as CollectFlowSuspendLambda).invokeSuspend(
        unit
      )
      1 -> (create(value as TaskScope, completion as Resumable) as CollectFlowSuspendLambda).invokeSuspend(
        unit
      )
      else -> (create(value as TaskScope, completion as Resumable) as CollectFlowSuspendLambda).invokeSuspend(
        unit
      )
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val variant = this.variant
    var outcome: Any? = UnitValue.INSTANCE
    val suspended = SuspendMarker.COROUTINE_SUSPENDED
    val store = this.store
    when (variant) {
      0 -> {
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
          this.label = 1
          // label is set to 1 before the call, so a later resume takes the label-1 branch and only
          // checks the result.
          if (store.initialize(this) === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      1 -> {
        val label = this.label
        if (label != 0) {
          if (label != 1) {
            if (label == 2) {
              ResultChecks.throwIfFailure(result)
              return outcome
            }
            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          ResultChecks.throwIfFailure(result)
        } else {
          ResultChecks.throwIfFailure(result)
          val gate = store.readyGate
          this.label = 1
          val awaited = (gate.signal as Awaitable).await(this)
          // If await did not suspend, the comparison sees Unit and falls through to collection;
          // only a real suspension returns the marker.
          if ((if (awaited !== suspended) outcome else awaited) === suspended) {
            return suspended
          }
        }
        val updates = FlowOperators.buffered(store.coordinator().updates(), -1, 2)
        val collector = StoreCollector(0, store)
        this.label = 2
        // collect returns the marker only when it suspends; a synchronous finish yields Unit.
        if (updates.collect(collector, this) !== suspended) {
          return outcome
        }
        return suspended
      }
      else -> {
        val cache = store.cache
        val label = this.label
        if (label != 0) {
          if (label != 1) {
            if (label == 2) {
              // A resume after readState returns the resumed value itself as the state.
              ResultChecks.throwIfFailure(result)
              return result
            }
            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          try {
            // A failure of readAndInit delivered on resume becomes a ReadFailure(-1, e) value
            // instead of propagating, just like a synchronous throw caught below.
            ResultChecks.throwIfFailure(result)
          } catch (e: Throwable) {
            return ReadFailure(-1, e)
          }
        } else {
          ResultChecks.throwIfFailure(result)
          // A terminal cache state short-circuits, so no read is attempted.
          if (cache.currentState() is TerminalState) {
            return cache.currentState()
          }
          try {
            this.label = 1
            if (store.readAndInit(this) === suspended) {
              return suspended
            }
          } catch (e: Throwable) {
            return ReadFailure(-1, e)
          }
        }
        this.label = 2
        // Unlike readAndInit, a failure here is not caught and propagates to the caller.
        val state = store.readState(false, this)
        if (state === suspended) {
          return suspended
        }
        return state
      }
    }
  }
}
