/*
 * Holds one listener that Task.addOnCompleteListener queues while the task is still pending. When
 * notifyCompletion calls onComplete, it forwards the stored holder, continuation and executor to
 * Task.runContinuation, which submits a ContinuationTask. A failed submission is recorded on the
 * holder.
 */
package app.tasks2;

import app.dispatch.DispatchHolder;

import java.util.concurrent.Executor;

public final class ContinuationRunner implements Continuation<Object, Void> {
    public final DispatchHolder onComplete;
    public final Continuation continuation;
    public final Executor executor;

    public ContinuationRunner(DispatchHolder holder, Continuation continuation, PrefChangeHandler.ExecutorHolder executor) {
        this.onComplete = holder;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public final void onComplete(Task task) {
        DispatchHolder holder = this.onComplete;
        // The constructor only accepts an ExecutorHolder, so this cast matches what was stored.
        PrefChangeHandler.ExecutorHolder executor = (PrefChangeHandler.ExecutorHolder) this.executor;
        Task.runContinuation(holder, this.continuation, task, executor);
    }
}
