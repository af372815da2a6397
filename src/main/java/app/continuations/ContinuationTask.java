package app.continuations;

import java.util.concurrent.CancellationException;

import app.dispatch.DispatchHolder;
import app.tasks2.Continuation;
import app.tasks2.Task;

/** Runs a continuation on a completed task, then completes the holder's task. */
public final class ContinuationTask implements Runnable {
    public final DispatchHolder holder;
    public final Continuation continuation;
    public final Task task;
    public final int kind;

    public ContinuationTask(DispatchHolder holder, Continuation continuation, Task task, int kind) {
        this.holder = holder;
        this.continuation = continuation;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        Task next = (Task) this.holder.holder;
        try {
            this.continuation.onComplete(this.task);
            next.trySetResult(null);
        } catch (CancellationException e) {
            next.trySetCancelled();
        } catch (Exception e) {
            this.holder.setException(e);
        }
    }
}
