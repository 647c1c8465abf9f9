/*
 * Base for flows that keep a description and hand the real emission to collectImpl in a subclass.
 * b() collects into a ProducerCollector built around the given scope. collect() handles the case
 * where the capacity field equals -3. There it merges the flow's context into the caller's and
 * tries two shortcuts: collecting directly when the merged context is unchanged, or running
 * undispatched in the merged context when the zk0.p element matches. Other cases fall back to the
 * parent's collect. Each path returns COROUTINE_SUSPENDED when suspended and bg2.a otherwise.
 */
package unnamed;

public abstract class ContextPreservingFlow extends tn {

    public final vi0 description;

    public ContextPreservingFlow(vi0 description, iw flowContext, int capacity, bk onBufferOverflow) {
        super(flowContext, capacity, onBufferOverflow);
        this.description = description;
    }

    @Override
    public final Object b(co1 scope, Continuation2 continuation) {
        ProducerCollector producerCollector = new ProducerCollector(scope);
        Object collectResult = this.collectImpl(producerCollector, continuation);
        if (collectResult == sw.COROUTINE_SUSPENDED) {
            return collectResult;
        }
        return bg2.a;
    }

    @Override
    public final Object collect(yi0 collector, Continuation2 continuation) {
        // q and p are the capacity and context fields held by the parent class.
        int capacity = this.q;
        sw suspended = sw.COROUTINE_SUSPENDED;
        if (capacity == -3) {
            iw context = continuation.getContext();
            iw flowContext = this.p;
            // The fold result selects between a plain plus and newCoroutineContext for building
            // the merged context.
            boolean hasNewContext = (Boolean) flowContext.fold(Boolean.FALSE, new ContextFolder(2));
            iw mergedContext = !hasNewContext ? context.plus(flowContext) : CoroutineRunner.newCoroutineContext(context, flowContext, false);
            // Unchanged context: collect directly
            if (pw0.a(mergedContext, context)) {
                Object result = this.collectImpl(collector, continuation);
                if (result == suspended) {
                    return result;
                }
                return bg2.a;
            }
            zk0 dispatcherKey = zk0.p;
            // Same interceptor: collect in the merged context without dispatching
            if (pw0.a(mergedContext.get(dispatcherKey), context.get(dispatcherKey))) {
                iw collectContextFinal = continuation.getContext();
                // Collectors that are not already a ProducerCollector or tf1 are wrapped in a
                // SafeEmitter tied to the caller's context.
                yi0 collectTarget = !(collector instanceof ProducerCollector) && !(collector instanceof tf1)
                        ? new SafeEmitter(collector, collectContextFinal)
                        : collector;
                ConverterCoroutine converter = new ConverterCoroutine(this, null, 2);
                // The count of thread elements in the merged context is passed along with the
                // collector and a converter that runs this flow.
                Object withContextUndispatched = ScopeUtils.withContextUndispatched(
                        mergedContext,
                        collectTarget,
                        MiscUtilsKt.countThreadElements(mergedContext),
                        converter,
                        continuation
                );
                if (withContextUndispatched == suspended) {
                    return withContextUndispatched;
                }
                return bg2.a;
            }
        }
        // Reached for any other capacity, or when the zk0.p elements differ between the contexts.
        Object superResult = super.collect(collector, continuation);
        if (superResult == suspended) {
            return superResult;
        }
        return bg2.a;
    }

    /**
     * Subclasses emit their values into the collector here. It may return COROUTINE_SUSPENDED.
     */
    public abstract Object collectImpl(yi0 collector, Continuation2 continuation);

    @Override
    public final String toString() {
        return description + " -> " + super.toString();
    }
}
