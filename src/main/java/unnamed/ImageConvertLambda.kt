/*
 * Packs twelve suspending two-argument bodies into one class: caseIndex (0 to 11) picks the body,
 * and three untyped fields hold that body's captured objects. The secondary constructors store
 * typed arguments into firstArg, secondArg and thirdArg in a case-specific order. create copies
 * those fields into a fresh instance for a new completion, and invoke runs that copy through
 * invokeSuspend. Each body is a two-state machine on label: at 0 it builds a collector, sets label
 * to 1 and hands off to ConvertLambdaCalls, and on resume at 1 it only rethrows a failed result.
 * Casts in create and invokeSuspend must match each constructor's field order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.os.Build
import androidx.lifecycle.LifecycleOwner as CoroutineScope2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendingLambda
import kotlinx.coroutines.CoroutineScope as CoroutineScopeRef
import unnamed.BaseResumable as CoroutineContinuation
import unnamed.ConvertLambdaCalls as CoroutineRunner
import unnamed.ConvertLambdaCalls as ScopedRunner
import unnamed.ConvertLambdaFlow as CombinedStateFlow
import unnamed.ConvertLambdaFlow as FlowSource
import unnamed.ConvertLambdaFlow as ImageItemSource
import unnamed.ConvertLambdaFlow as ImageStore
import unnamed.ConvertLambdaFlow as WrappedFlow
import unnamed.ConvertLambdaFunction as SuspendFunction2Holder
import unnamed.ResizeLayoutBinding as ImageListItem
import unnamed.Results as ResultChecks
import unnamed.ConvertLambdaValue as ResultListItem
import unnamed.ConvertLambdaValue as SingleDoneItem
import unnamed.ConvertLambdaValue as ViewPageItem
import com.dravodex.imgconverter.ui.dialog.ResizeDialog
import com.dravodex.imgconverter.ui.multiple.view.ViewFragment
import com.dravodex.imgconverter.ui.result.ResultFragmentR
import com.dravodex.imgconverter.ui.result.below30.ResultFragment
import com.dravodex.imgconverter.ui.single.SingleDoneFragment
import com.dravodex.imgconverter.ui.single.SingleFragment

/**
 * Coroutine body shared by several collectors; [caseIndex] selects which one runs.
 */
class ImageConvertLambda(
    @JvmField val caseIndex: Int,
    completion: CoroutineContinuation?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) : SuspendingLambda(2, completion), SuspendFunction2Holder {
    /**
     * State of the machine in invokeSuspend. 0 means the body has not started, and 1 means the
     * collector was handed off, so the next call is a resume. Any other value sends the case to
     * Failures.illegalState, and the case then yields null. Each instance has its own label, and
     * instances made by create start at 0.
     */
    @JvmField
    var label = 0

    /**
     * Builds case 1. The flow goes to firstArg and the owner to secondArg, the reverse of the
     * parameter order, because case 1 of invokeSuspend reads the owner from secondArg and the flow
     * from firstArg.
     */
    constructor(
        owner: CoroutineScope2,
        flow: WrappedFlow,
        completion: CoroutineContinuation?,
        item: ImageListItem
    ) : this(1, completion, flow, owner, item)

    /**
     * Flow-first form: firstArg gets the flow and the other two captures keep their order.
     * WrappedFlow, FlowSource, ImageItemSource, ImageStore and CombinedStateFlow are all import
     * aliases of ConvertLambdaFlow. So a call whose first argument is statically one of them
     * resolves to this overload rather than the Any? form, and both forms store the fields
     * identically.
     */
    constructor(
        flow: FlowSource,
        completion: CoroutineContinuation?,
        second: Any?,
        third: Any?,
        caseIndex: Int
    ) : this(caseIndex, completion, flow, second, third)

    /** Form used by ConversionCoroutine, whose fields are untyped: the flow and that case's captures. */
    constructor(
        flow: Any?,
        completion: CoroutineContinuation?,
        second: Any?,
        third: Any?,
        caseIndex: Int
    ) : this(caseIndex, completion, flow, second, third)

    /**
     * Builds case 2, storing owner, dialog and flow as firstArg, secondArg and thirdArg. The flow
     * lands last, and case 2 of invokeSuspend reads it from thirdArg.
     */
    constructor(
        owner: CoroutineScope2,
        flow: FlowSource,
        completion: CoroutineContinuation?,
        dialog: ResizeDialog
    ) : this(2, completion, owner, dialog, flow)

    /**
     * Owner-first form: firstArg gets the owner and secondArg the flow, with caseIndex passed
     * through. create uses it for cases 3 and 7, whose bodies pass the owner to runScoped and the
     * flow to the collector.
     */
    constructor(
        owner: CoroutineScope2,
        flow: FlowSource,
        completion: CoroutineContinuation?,
        third: Any?,
        caseIndex: Int
    ) : this(caseIndex, completion, owner, flow, third)

    /**
     * Makes a fresh instance for a new completion by re-reading the three captured fields with the
     * casts that case's constructor expects. The incoming value is not stored, and the copy starts
     * at label 0. A caseIndex outside 0 to 11 throws IllegalStateException.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // The completion must be a BaseResumable (imported as CoroutineContinuation). Any other
        // Continuation makes this cast throw ClassCastException before a case is chosen.
        val completion = continuation as CoroutineContinuation
        // Each branch either passes caseIndex back explicitly or calls a constructor that fixes
        // it, so the copy runs the same body as this instance.
        return when (caseIndex) {
            // Case 0 goes through the flow-first constructor, so firstArg, secondArg and thirdArg
            // keep their positions in the copy.
            0 -> ImageConvertLambda(
                firstArg as WrappedFlow,
                completion,
                secondArg as ResizeDialog,
                thirdArg as ImageListItem,
                0
            )

            // Trace for case 1: the owner is read from secondArg and the flow from firstArg. The
            // case 1 constructor then stores the flow as firstArg and the owner as secondArg
            // again, leaving the layout unchanged.
            1 -> ImageConvertLambda(
                secondArg as CoroutineScope2,
                firstArg as WrappedFlow,
                completion,
                thirdArg as ImageListItem
            )

            // Case 2 reads the dialog from secondArg and the flow from thirdArg. The
            // owner-flow-dialog constructor puts them back in those same slots.
            2 -> ImageConvertLambda(
                firstArg as CoroutineScope2,
                thirdArg as FlowSource,
                completion,
                secondArg as ResizeDialog
            )

            // Cases 3 and 7 use the owner-first constructor, keeping the owner in firstArg and the
            // flow in secondArg. ImageItemSource and FlowSource are the same ConvertLambdaFlow
            // type.
            3 -> ImageConvertLambda(
                firstArg as CoroutineScope2,
                secondArg as ImageItemSource,
                completion,
                thirdArg as ResultListItem,
                3
            )

            // The remaining cases are flow-first copies and differ only in the types checked on
            // secondArg and thirdArg. These types must match the casts in the same case of
            // invokeSuspend, or the first step throws ClassCastException.
            4 -> ImageConvertLambda(
                firstArg as ImageStore,
                completion,
                secondArg as ResultFragment,
                thirdArg as ResultListItem,
                4
            )

            // Case 5 holds the list item in secondArg and the fragment in thirdArg, the reverse of
            // case 4. ResultListItem, SingleDoneItem and ViewPageItem all alias
            // ConvertLambdaValue.
            5 -> ImageConvertLambda(
                firstArg as FlowSource,
                completion,
                secondArg as ResultListItem,
                thirdArg as ResultFragment,
                5
            )

            // Case 6 pairs the same list item type with ResultFragmentR instead of ResultFragment.
            6 -> ImageConvertLambda(
                firstArg as ImageItemSource,
                completion,
                secondArg as ResultListItem,
                thirdArg as ResultFragmentR,
                6
            )

            // Case 7 has the same owner-first layout as case 3. The two differ only in caseIndex,
            // and therefore in the integer given to their collector.
            7 -> ImageConvertLambda(
                firstArg as CoroutineScope2,
                secondArg as FlowSource,
                completion,
                thirdArg as ResultListItem,
                7
            )

            // The CombinedStateFlow cast checks the same ConvertLambdaFlow type as every other
            // flow-first case.
            8 -> ImageConvertLambda(
                firstArg as CombinedStateFlow,
                completion,
                secondArg as SingleDoneItem,
                thirdArg as SingleDoneFragment,
                8
            )

            // Cases 9 and 10 both carry a SingleFragment and NativeAdViews, but in opposite slots.
            // Swapping them in only one of create or invokeSuspend would make the cast fail.
            9 -> ImageConvertLambda(
                firstArg as FlowSource,
                completion,
                secondArg as SingleFragment,
                thirdArg as NativeAdViews,
                9
            )

            10 -> ImageConvertLambda(
                firstArg as ImageItemSource,
                completion,
                secondArg as NativeAdViews,
                thirdArg as SingleFragment,
                10
            )

            // Case 11 is the highest index create accepts; any larger caseIndex reaches the
            // throwing branch.
            11 -> ImageConvertLambda(
                firstArg as FlowSource,
                completion,
                secondArg as ViewPageItem,
                thirdArg as ViewFragment,
                11
            )

            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            12 -> ImageConvertLambda(
                12,
                completion,
                firstArg as FlowFactory,
                secondArg as Key,
                thirdArg as Continuation2
            )

            else -> ImageConvertLambda(
                13,
                completion,
                firstArg as WorkerSpec,
                secondArg as WorkerRequest,
                thirdArg as WorkCallback
            )
            */
            else -> throw IllegalStateException("no case $caseIndex")
        }
    }

    /**
     * Entry point for calling the lambda with a receiver and a completion. It does not advance
     * this instance's own label; it builds a fresh copy through create and runs that copy's first
     * step, so each invoke starts a separate collection.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Starting a body needs a successful result so that the throwOnFailure check at label 0
        // passes.
        val unit = Result.success<Any?>(Unit)
        // A non-null receiver must be a kotlinx CoroutineScope or this cast throws; null passes
        // through.
        val coroutineScope = scope as CoroutineScopeRef?
        val continuation = completion as CoroutineContinuation
        // Returns what the copy's first step returns: COROUTINE_SUSPENDED if the hand-off
        // suspended, otherwise Unit.
        return (create(coroutineScope, continuation) as ImageConvertLambda).invokeSuspend(unit)
    }

    /**
     * Advances the body chosen by caseIndex by one step. No value from the collection reaches the
     * caller, only Unit, COROUTINE_SUSPENDED, or null from the illegal-state branch.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Marker that collectFlow and runScoped return when they suspend. It is compared by
        // identity below.
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when (caseIndex) {
            // Case 0 collects the flow into an ImageTaskContinuation bound to the dialog and the
            // list item.
            0 -> {
                var suspendResult: Any? = Unit
                val state = label
                // Any nonzero label means this call is a resume rather than the start.
                if (state != 0) {
                    if (state == 1) {
                        // Resume after the hand-off: a failure from the collection is rethrown
                        // here, otherwise the case completes with Unit.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        // Reached for a label outside 0 and 1. After Failures.illegalState reports
                        // it, the case yields null rather than Unit.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    // First run: a failed starting result is rethrown before anything is built.
                    ResultChecks.throwOnFailure(result)
                    val flow = firstArg as WrappedFlow
                    // Cases 0, 8 and 11 all build ImageTaskContinuation, with leading integers 5,
                    // 8 and 9 respectively; the two captured screen objects follow.
                    val collector = ImageTaskContinuation(
                        5,
                        null,
                        secondArg as ResizeDialog,
                        thirdArg as ImageListItem
                    )
                    // Label moves to 1 before the hand-off. If collectFlow suspends, the resume
                    // then enters the label 1 branch instead of starting a second collection.
                    label = 1
                    // collectFlow receives this instance as its continuation. A non-suspended
                    // return value is dropped, and Unit stands in for it.
                    if (CoroutineRunner.collectFlow(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                // Unit, COROUTINE_SUSPENDED, or null from the illegal-state branch.
                suspendResult
            }

            // Case 1 runs a PickerTaskCoroutine over the flow and the list item within the owner,
            // through runScoped.
            1 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        // On resume only a failure matters. Whatever runScoped produced is not
                        // kept, and the case ends with Unit.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Despite its local name, this holds the LifecycleOwner (imported as
                    // CoroutineScope2) read from secondArg, and runScoped receives it first.
                    val flow = secondArg as CoroutineScope2
                    // The collector wraps the flow from firstArg together with the list item. Its
                    // trailing 8 is passed through as given.
                    val collector = PickerTaskCoroutine(
                        firstArg as WrappedFlow,
                        null,
                        thirdArg as ImageListItem,
                        8
                    )
                    // Same ordering as case 0: label 1 is recorded before runScoped can suspend.
                    label = 1
                    // runScoped and collectFlow are both members of ConvertLambdaCalls, imported
                    // under the two names ScopedRunner and CoroutineRunner.
                    if (ScopedRunner.runScoped(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 2 uses the same runScoped hand-off as case 1, but its collector pairs the flow
            // with the ResizeDialog instead of a list item.
            2 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The owner comes from firstArg here, unlike case 1, which keeps it in
                    // secondArg.
                    val flow = firstArg as CoroutineScope2
                    // The flow comes from thirdArg, matching the owner-flow-dialog constructor
                    // that stored it last. The trailing 9 is passed as given.
                    val collector = PickerTaskCoroutine(
                        thirdArg as FlowSource,
                        null,
                        secondArg as ResizeDialog,
                        9
                    )
                    label = 1
                    if (ScopedRunner.runScoped(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 3 calls runScoped on the owner with a PickerTaskCoroutine over the flow and a
            // ConvertLambdaValue item.
            3 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = firstArg as CoroutineScope2
                    // PickerTaskCoroutine is built in cases 1, 2, 3 and 7. Apart from the captured
                    // item, the only difference is the last integer: 8, 9, 10 and 18.
                    val collector = PickerTaskCoroutine(
                        secondArg as ImageItemSource,
                        null,
                        thirdArg as ResultListItem,
                        10
                    )
                    // Set before the hand-off so a resume goes to the label 1 branch.
                    label = 1
                    if (ScopedRunner.runScoped(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 4 collects the flow into a ResultFlowCoroutine holding the ResultFragment and
            // the list item.
            4 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = firstArg as ImageStore
                    // The fragment is passed before the list item here, while case 5 passes them
                    // the other way round. Each order must match that case's create branch.
                    val collector = ResultFlowCoroutine(
                        null,
                        secondArg as ResultFragment,
                        thirdArg as ResultListItem
                    )
                    // Label 1 is set before collectFlow so a resumed call cannot start the
                    // collection twice.
                    label = 1
                    if (CoroutineRunner.collectFlow(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 5 works like case 4 but reads the item from secondArg and the fragment from
            // thirdArg.
            5 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = firstArg as FlowSource
                    // Same collector type as case 4 with the item and fragment arguments reversed.
                    val collector = ResultFlowCoroutine(
                        null,
                        secondArg as ResultListItem,
                        thirdArg as ResultFragment
                    )
                    label = 1
                    if (CoroutineRunner.collectFlow(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 6 collects into a ResultRFlowCoroutine for the ResultFragmentR, passing 0 as
            // its last argument.
            6 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = firstArg as ImageItemSource
                    val collector = ResultRFlowCoroutine(
                        null,
                        secondArg as ResultListItem,
                        thirdArg as ResultFragmentR,
                        0
                    )
                    // Label 1 before the hand-off, as in every case.
                    label = 1
                    if (CoroutineRunner.collectFlow(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 7 has the same shape as case 3. Its PickerTaskCoroutine gets the trailing
            // integer 18 instead of 10.
            7 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Owner from firstArg, flow from secondArg, as stored by the owner-first
                    // constructor.
                    val flow = firstArg as CoroutineScope2
                    val collector = PickerTaskCoroutine(
                        secondArg as FlowSource,
                        null,
                        thirdArg as ResultListItem,
                        18
                    )
                    label = 1
                    if (ScopedRunner.runScoped(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 8 collects into an ImageTaskContinuation bound to the SingleDoneFragment and
            // its item, with leading integer 8.
            8 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Cast to the CombinedStateFlow alias, the same ConvertLambdaFlow type
                    // collectFlow takes in the other cases.
                    val flow = firstArg as CombinedStateFlow
                    val collector = ImageTaskContinuation(
                        8,
                        null,
                        secondArg as SingleDoneItem,
                        thirdArg as SingleDoneFragment
                    )
                    label = 1
                    if (CoroutineRunner.collectFlow(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 9 collects into a ConversionCoroutine built from the SingleFragment followed by
            // NativeAdViews.
            9 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = firstArg as FlowSource
                    // ConversionCoroutine is also built in case 10, with the two captures in the
                    // opposite order.
                    val collector = ConversionCoroutine(
                        null,
                        secondArg as SingleFragment,
                        thirdArg as NativeAdViews
                    )
                    label = 1
                    if (CoroutineRunner.collectFlow(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 10 mirrors case 9, with NativeAdViews first and SingleFragment second.
            10 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = firstArg as ImageItemSource
                    // Argument order here must stay opposite to case 9, since secondArg and
                    // thirdArg hold the opposite types.
                    val collector = ConversionCoroutine(
                        null,
                        secondArg as NativeAdViews,
                        thirdArg as SingleFragment
                    )
                    label = 1
                    if (CoroutineRunner.collectFlow(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            // Case 11 collects into an ImageTaskContinuation bound to the ViewFragment and its
            // page item, with leading integer 9.
            11 -> {
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = firstArg as FlowSource
                    val collector = ImageTaskContinuation(
                        9,
                        null,
                        secondArg as ViewPageItem,
                        thirdArg as ViewFragment
                    )
                    // As in every case, label 1 is stored first. Once collectFlow returns without
                    // suspending, or a later resume passes its failure check, the case completes
                    // with Unit.
                    label = 1
                    if (CoroutineRunner.collectFlow(flow, collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            /* Kept from the first commit; out of the build: nothing in this program reaches it.
            12 -> {
                val qualifier = secondArg as Key
                var suspendResult: Any? = Unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        suspendResult = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The flow is fetched from the factory for this key at start. The same key is
                    // also handed to the collector.
                    val flow = (firstArg as FlowFactory).flowFor(qualifier)
                    val collector =
                        MappingFlowCollector(2, thirdArg as Continuation2, qualifier)
                    label = 1
                    if (flow.collect(collector, this) === suspended) suspendResult =
                        suspended
                }
                suspendResult
            }

            else -> {
                // Case 13 has two suspension points: label 1 for the optional pre-start bridge,
                // and label 2 for awaiting the work result. Resuming with label 2 returns the
                // awaited result unchanged, so this case's value is the work outcome rather than
                // Unit.
                val worker = secondArg as WorkerRequest
                val wrapper = firstArg as WorkerSpec
                val workerSpec = wrapper.spec
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(result)
                            return result
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val appContext = wrapper.appContext
                    val callback = thirdArg as WorkCallback
                    val workLog = wrapper.workLog
                    // label is set to 1 before deciding whether the bridge runs. When the bridge
                    // is skipped or finishes without suspending, execution falls through to
                    // startWork in the same call.
                    label = 1
                    val foregroundTag = ForegroundLog.TAG
                    var suspendResult: Any? = Unit
                    // The pre-start bridge runs only when the spec requires it and the API level
                    // is below 31. From 31 upward the work starts directly.
                    if (workerSpec.preStartRequired && Build.VERSION.SDK_INT < 31) {
                        val executor = workLog.executor as TaskExecutor
                        // The bridge runs on the task executor's context. Only suspension is
                        // checked; any other return value is dropped.
                        val bridgeResult = CoroutineHelper.runWithContext(
                            WorkerHelper.asContext(executor),
                            WorkerBridge(
                                worker,
                                workerSpec,
                                callback,
                                appContext,
                                null,
                                25
                            ),
                            this
                        )
                        if (bridgeResult === suspended) {
                            suspendResult = bridgeResult
                        }
                    }
                    if (suspendResult === suspended) {
                        return suspended
                    }
                }
                // Reached on the first pass once the pre-start step has finished or been skipped,
                // and on resume with label 1. Either way the log line and startWork happen once
                // per run.
                val tag = WorkerLog.TAG
                WorkLogger.get().log(tag, "Starting work for " + workerSpec.workerName)
                val resultFuture = worker.startWork()
                // Set to 2 before awaiting, so a resume goes through the label 2 branch and
                // returns the result instead of starting the work again.
                label = 2
                val awaited = WorkerLog.awaitResult(resultFuture, worker, this)
                if (awaited !== suspended) awaited else suspended
            }
            */
            else -> throw IllegalStateException("no case $caseIndex")
        }
    }
}
