/*
 * Ties a coroutine job to lifecycle events through jobHolder, which all three branches share. When
 * startState arrives, it launches block on dispatcher within scope and stores the job. When
 * stopState arrives, it cancels any stored job and empties the holder. ON_DESTROY resumes
 * continuation with the unit value.
 */
package unnamed;

public final class LifecycleCoroutineObserver implements LifecycleEventListener {

    public final LifecycleEvent startState;
    public final ValueHolder2 jobHolder;
    public final TaskScope scope;
    public final LifecycleEvent stopState;
    public final SuspendedContinuation continuation;
    public final ExclusiveLock dispatcher;
    public final SuspendBlock block;

    public LifecycleCoroutineObserver(LifecycleEvent startState, ValueHolder2 jobHolder, TaskScope scope, LifecycleEvent stopState, SuspendedContinuation continuation, ExclusiveLock dispatcher, SuspendBlock block) {
        this.startState = startState;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.stopState = stopState;
        this.continuation = continuation;
        this.dispatcher = dispatcher;
        this.block = block;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == startState) {
            ConversionCoroutine conversionCoroutine = new ConversionCoroutine(dispatcher, block, null, 12);
            TaskScope coroutineScope = scope;
            // A later startState overwrites the stored reference with the newly launched job.
            jobHolder.value = CoroutineHelper.launchJob(coroutineScope, null, null, conversionCoroutine, 3);
            return;
        }
        // This check is not chained to the destroy check below, so if stopState is ON_DESTROY, one
        // event both cancels the job and resumes the continuation.
        if (event == stopState) {
            TaskHandle job = (TaskHandle) jobHolder.value;
            if (job != null) {
                job.cancel(null);
            }
            jobHolder.value = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            continuation.resumeWith(UnitValue.INSTANCE);
        }
    }
}
