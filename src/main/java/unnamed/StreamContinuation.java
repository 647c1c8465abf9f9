package unnamed;

import java.io.FileInputStream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StreamContinuation extends ContinuationImpl {
    public Object input;
    public Object result;
    public final FileTask task;
    public int label;
    public FileInputStream stream;

    public StreamContinuation(FileTask task, ContinuationImpl completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FileTask.resume(task, this);
    }
}
