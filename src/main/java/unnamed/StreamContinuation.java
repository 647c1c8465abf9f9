/*
 * Resumption state for FileTask's stream work: invokeSuspend stores the incoming result and sets
 * the top bit of label before passing itself to FileTask.resume.
 */
package unnamed;

import java.io.FileInputStream;

public final class StreamContinuation extends aw {
    public Object input;
    public Object result;
    public final FileTask task;
    public int label;
    public FileInputStream stream;

    public StreamContinuation(FileTask task, aw completion) {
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
