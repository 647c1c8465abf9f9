/*
 * Runs one of four suspending tasks on the batch view model, chosen by caseIndex. Case 0 emits a
 * ClearEvent into its event channel. Case 1 shows loading, runs runTask and then goes back to
 * idle. Case 2 refreshes the preference store and clears its cache, and case 3 runs the delayed
 * reset. Each case is a small state machine in which label 0 starts the work and a higher label
 * resumes after the suspending call that set it. The private helpers at the end start each suspend
 * call with this block as its continuation, so a call returns either its value or the suspend
 * marker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package unnamed

import com.dravodex.imgconverter.ui.multiple.MultipleViewModel as ConversionViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** Suspend block with four variants that drive the events of a [ConversionViewModel]. */
class EmitCoroutine(
    val owner: ConversionViewModel,
    completion: Resumable?,
    val caseIndex: Int,
) : SuspendBlock(2, completion), Callable2 {
    var label = 0

    /**
     * Passes caseIndex on unchanged, so the new instance runs the same case; the scope value is
     * not used.
     */
    override fun create(value: Any?, frame: Continuation<*>): Continuation<Unit> = (frame as Resumable).let { completion ->
        when (caseIndex) {
            0 -> EmitCoroutine(owner, completion, 0)
            1 -> EmitCoroutine(owner, completion, 1)
            2 -> EmitCoroutine(owner, completion, 2)
            else -> EmitCoroutine(owner, completion, 3)
        }
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as TaskScope?, completion as Resumable) as EmitCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    label = 1
                    val emitted = owner.eventChannel.emit(ClearEvent(), this)
                    // outcome becomes the marker only if the emit suspended; otherwise the block
                    // completes with Unit.
                    if ((if (emitted !== suspended) outcome else emitted) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }

            1 -> {
                val state = label
                if (state != 0 && state != 1 && state != 2) {
                    if (state == 3) {
                        Results.throwOnFailure(result)
                        return outcome
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Results.throwOnFailure(result)
                // The steps run in order: loading, runTask, idle. Each label records the step to
                // resume after, so a resume at label 2 skips runTask and goes straight to the idle
                // emit.
                if (state == 0) {
                    label = 1
                    if (owner.emitCoroutine(this) === suspended) {
                        return suspended
                    }
                }
                if (state != 2) {
                    label = 2
                    if (owner.runTask(this) === suspended) {
                        return suspended
                    }
                }
                // Label 3 is set before the last call, so a resume after it hits the early return
                // at the top of this case.
                label = 3
                if (owner.emitAction(this) !== suspended) {
                    outcome
                } else {
                    suspended
                }
            }

            2 -> {
                val store = owner.preferenceStore
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // isPdf is read before suspending, so the refresh uses the format that is
                    // chosen at that moment.
                    val pdf = owner.isPdf()
                    label = 1
                    if (store.refresh(pdf, "", this) === suspended) {
                        return suspended
                    }
                }
                // The cache is cleared only after refresh has finished, both on the direct path
                // and on a resume at label 1.
                store.cache.clear()
                outcome
            }

            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    label = 1
                    if (owner.resetAfterDelay(this) === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
        }
    }
}

private typealias Resumable = Continuation<Any?>
private typealias Callable2 = Function2<Any?, Any?, Any?>

/** Batch reset: the queue's screens clear what they show. */
class ClearEvent

/** Runs [block] as the callee of [completion]: its value, or the suspend marker. */
private fun Resumable.call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

/**
 * Emits on the shared flow as a suspend call that completes into completion.
 */
private fun MutableSharedFlow<Any>.emit(value: Any, completion: Resumable) = completion.call { emit(value) }

private fun ConversionViewModel.runTask(completion: Resumable) = completion.call { runTask() }

/** The batch reset after the premium-dependent delay (the view model's own emitWithDelay is the settings' one). */
private fun ConversionViewModel.resetAfterDelay(completion: Resumable) = completion.call { emitResetAfterDelay() }

/**
 * Refreshes the store with completion as the continuation; the name argument is passed on
 * unchanged.
 */
private fun DoneFilesStore.refresh(pdf: Boolean, name: String, completion: Resumable) = completion.call { refresh(pdf, name) }
