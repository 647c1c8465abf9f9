/*
 * Three suspend blocks share this class, and the constructor overload used picks caseIndex.
 * (animate, fragment) gives the delayed navigation, (fragment, animate) gives the lifecycle-bound
 * run, and (activity) gives the activity task. The lifecycle case builds a case-0 block and hands
 * it to repeatOnLifecycle, so the delayed navigation starts afresh each time the fragment's view
 * reaches RESUMED. In each case, label is 0 before its single suspending call and 1 after it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.activity.MainActivity
import com.dravodex.imgconverter.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Suspend block with three variants: a delayed navigation to the home destination,
 * running that navigation once the view is resumed, and a [MainActivity] task for an unset flag.
 */
class HomeDelayedNavigation : SuspendLambda, Function2<Any?, Any?, Any?> {
    var label = 0
    val caseIndex: Int
    val target: Any
    /**
     * In cases 0 and 1, this is the flag passed on to the navigation arguments; in case 2, it is
     * the Boolean given to invoke, where false triggers scheduleWork.
     */
    var animate = false

    constructor(
        fragment: HomeFragment,
        animate: Boolean,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 1
        target = fragment
        this.animate = animate
    }

    constructor(
        activity: MainActivity,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 2
        target = activity
    }

    constructor(
        animate: Boolean,
        fragment: HomeFragment,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 0
        this.animate = animate
        target = fragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        (
        when (caseIndex) {
            0 -> {
                HomeDelayedNavigation(animate, target as HomeFragment, completion as Continuation<Any?>)
            }

            1 -> {
                HomeDelayedNavigation(target as HomeFragment, animate, completion as Continuation<Any?>)
            }

            else -> {
                // The activity case takes its flag from the value instead of from a constructor
                // argument.
                HomeDelayedNavigation(target as MainActivity, completion as Continuation<Any?>).also {
                    it.animate = value as Boolean
                }
            }
        }) as Continuation<Unit>

    override fun invoke(
        value: Any?,
        completion: Any?,
    ): Any? =
        when (caseIndex) {
            0 -> {
                (create(value as CoroutineScope?, completion as Continuation<*>) as HomeDelayedNavigation).invokeSuspend(Result.success(Unit))
            }

            1 -> {
                (create(value as CoroutineScope?, completion as Continuation<*>) as HomeDelayedNavigation).invokeSuspend(Result.success(Unit))
            }

            else -> {
                // In this case the value must be a Boolean, not a scope.
                val flag = value as Boolean
                (
                    create(
                        flag,
                        completion as Continuation<*>,
                    ) as HomeDelayedNavigation
                ).invokeSuspend(Result.success(Unit))
            }
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Waits 800 ms before navigating; the delay is started with this block as its
                    // continuation.
                    val duration = 800.toDuration(DurationUnit.MILLISECONDS)
                    label = 1
                    val delayed = (suspend { delay(duration) }).startCoroutineUninterceptedOrReturn(this)
                    if ((if (delayed !== suspended) outcome else delayed) === suspended) {
                        return suspended
                    }
                }
                // Navigation runs after the delay on both paths: directly, or on a resume at label
                // 1.
                val flag = animate
                val args = HomeNavArgs(flag, true)
                // Passes the fragment, the home destination id and arguments built from animate.
                FileUtils2.addTaskListener(target as HomeFragment, R.id.homeFragment, args)
                outcome
            }

            1 -> {
                val fragment = target as HomeFragment
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // Uses the view's lifecycle owner, so the inner block follows the view;
                    // reading it while the fragment has no view throws IllegalStateException.
                    val owner = fragment.viewLifecycleOwner
                    val lifecycle = owner.lifecycle
                    @Suppress("UNCHECKED_CAST")
                    val block = HomeDelayedNavigation(animate, fragment, null) as suspend CoroutineScope.() -> Unit
                    label = 1
                    // repeatOnLifecycle stays suspended until the lifecycle is destroyed, so this
                    // case usually completes only then.
                    if ((suspend { lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, block) })
                            .startCoroutineUninterceptedOrReturn(this) ===
                        suspended
                    ) {
                        outcome = suspended
                    }
                }
                outcome
            }

            else -> {
                val flag = animate
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // A true flag completes at once with Unit; only false runs scheduleWork.
                    if (!flag) {
                        val activity = target as MainActivity
                        animate = flag
                        label = 1
                        if ((suspend { activity.scheduleWork() }).startCoroutineUninterceptedOrReturn(
                                this,
                            ) ===
                            suspended
                        ) {
                            outcome = suspended
                        }
                    }
                }
                outcome
            }
        }
    }
}
