/*
 * Continuation state for q35.c: invokeSuspend stores the result, sets the sign bit of stateLabel
 * and re-enters owner.c with this same object.
 */
package unnamed;

public final class ResumableState extends aw {

    public Object lastResult;
    public Object savedArg;
    public tc1 savedFlow;
    public final q35 owner;
    public int stateLabel;

    public ResumableState(q35 owner, aw completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.c(this);
    }
}
