package unnamed

import com.dravodex.imgconverter.R
import com.dravodex.imgconverter.activity.MainActivity
import com.dravodex.imgconverter.ui.home.HomeFragment

/**
 * Suspend block with three variants: a delayed navigation to the home destination,
 * running that navigation once the view is resumed, and a [MainActivity] task for an unset flag.
 */
class HomeDelayedNavigation : SuspendBlock, Callable2 {
    var label = 0
    val caseIndex: Int
    val target: Any
    var animate = false

    /**
     * Constructors differ only in parameter order: fragment first gives variant 1, animate first
     * gives variant 0.
     */
    constructor(
        fragment: HomeFragment,
        animate: Boolean,
        completion: Resumable?,
    ) : super(2, completion) {
        caseIndex = 1
        target = fragment
        this.animate = animate
    }

    constructor(
        activity: MainActivity,
        completion: Resumable?,
    ) : super(2, completion) {
        caseIndex = 2
        target = activity
    }

    constructor(
        animate: Boolean,
        fragment: HomeFragment,
        completion: Resumable?,
    ) : super(2, completion) {
        caseIndex = 0
        this.animate = animate
        target = fragment
    }

    override fun create(
        value: Any?,
        completion: Resumable?,
    ): Resumable =
        when (caseIndex) {
            0 -> {
                HomeDelayedNavigation(animate, target as HomeFragment, completion)
            }

            1 -> {
                HomeDelayedNavigation(target as HomeFragment, animate, completion)
            }

            else -> {
                // Variant 2 takes its flag from the value passed to invoke, not from a
                // constructor.
                HomeDelayedNavigation(target as MainActivity, completion).also {
                    it.animate = value as Boolean
                }
            }
        }

    override fun invoke(
        value: Any?,
        completion: Any?,
    ): Any? =
        when (caseIndex) {
            0 -> {
                (create(value as TaskScope?, completion as Resumable?) as HomeDelayedNavigation).invokeSuspend(UnitValue)
            }

            1 -> {
                (create(value as TaskScope?, completion as Resumable?) as HomeDelayedNavigation).invokeSuspend(UnitValue)
            }

            else -> {
                val flag = value as Boolean
                (
                    create(
                        flag,
                        completion as Resumable?,
                    ) as HomeDelayedNavigation
                ).invokeSuspend(UnitValue)
            }
        }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Waits 800 ms before navigating.
                    val duration = CoroutineUtils.toDuration(800, DurationScale.MILLISECONDS)
                    label = 1
                    val delayed = Delays.delay(Delays.toDelayMillis(duration), this)
                    // Returns suspended only when the delay suspended; otherwise it navigates at
                    // once.
                    if ((if (delayed !== suspended) outcome else delayed) === suspended) {
                        return suspended
                    }
                }
                val flag = animate
                val args = HomeNavArgs(flag, true)
                AppUtils.navigate(target as HomeFragment, R.id.homeFragment, args)
                outcome
            }

            1 -> {
                val fragment = target as HomeFragment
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
                    // The lifecycle used is that of the fragment's view owner, read after
                    // initialize.
                    val owner = fragment.viewOwner()
                    owner.initialize()
                    val lifecycle = owner.lifecycle
                    // With a null completion this instance serves as a template; invoking it goes
                    // through create, which builds a new variant-0 instance each time.
                    val block = HomeDelayedNavigation(animate, fragment, null)
                    label = 1
                    // The delay-then-navigate block runs under the RESUMED stage of that
                    // lifecycle.
                    if (CoroutineSupport.repeatOnLifecycle(
                            lifecycle,
                            LifecycleStage.RESUMED,
                            block,
                            this,
                        ) ===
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
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Only a false flag schedules work; a true flag finishes at once with
                    // UnitValue.
                    if (!flag) {
                        val activity = target as MainActivity
                        animate = flag
                        label = 1
                        if (activity.scheduleWork(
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
