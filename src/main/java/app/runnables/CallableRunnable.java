package app.runnables;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import app.dispatch.DispatchHolder;
import app.tasks2.Task;

/** Runs a callable and completes the holder's task with its result, error or cancellation. */
public final class CallableRunnable implements Runnable {
    public final int kind;
    public final DispatchHolder holder;
    public final Callable callable;
    public final boolean cancelled;

    public CallableRunnable(int kind, DispatchHolder holder, Callable callable, boolean cancelled) {
        this.kind = kind;
        this.holder = holder;
        this.callable = callable;
        this.cancelled = cancelled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Task task = (Task) this.holder.holder;
        if (this.cancelled) {
            task.trySetCancelled();
            return;
        }
        try {
            task.trySetResult(this.callable.call());
        } catch (CancellationException e) {
            task.trySetCancelled();
        } catch (Exception e) {
            this.holder.setException(e);
        }
    }
}
