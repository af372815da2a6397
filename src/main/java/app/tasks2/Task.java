/*
 * A single-completion result cell whose state is all guarded by lock. It finishes exactly once,
 * through trySetResult, trySetCancelled or forError. Each of these sets completed, wakes threads
 * waiting on the lock and runs queued continuations while still holding the lock. Listeners added
 * before completion are queued as ContinuationRunners. A listener added afterwards is dispatched
 * at once on IMMEDIATE_EXECUTOR. call submits a callable to an executor and returns the task owned
 * by a DispatchHolder.
 */
package app.tasks2;

import app.continuations.ContinuationTask;
import app.dispatch.DispatchHolder;
import app.errors.ExceptionWrapper;
import app.runnables.CallableRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task<TResult> {
    public static final ExecutorService EXECUTOR;
    public static final PrefChangeHandler.ExecutorHolder IMMEDIATE_EXECUTOR;
    public static final Task<Boolean> TRUE_TASK;
    public static final Task<Boolean> FALSE_TASK;
    /**
     * Pending ContinuationRunners; set to null once notifyCompletion has run them.
     */
    public ArrayList continuations;
    public Exception error;
    public boolean completed;
    public boolean cancelled;
    public final Object lock;
    public TResult result;

    static {
        PrefChangeHandler handler = PrefChangeHandler.INSTANCE;
        ExecutorService executorService = handler.background;
        EXECUTOR = executorService;
        IMMEDIATE_EXECUTOR = handler.immediate;
        ExecutorFactory executorFactory = ExecutorFactory.INSTANCE;
        ExecutorFactory.ImmediateExecutor immediateExecutor = executorFactory.executor;
        new Task(null);
        // Shared tasks that are already completed with TRUE or FALSE when the class initializes.
        TRUE_TASK = new Task<>(Boolean.TRUE);
        FALSE_TASK = new Task<>(Boolean.FALSE);
        new Task(0);
    }

    public Task() {
        this.lock = new Object();
        this.continuations = new ArrayList();
    }

    public static <TResult> Task<TResult> call(Callable<TResult> callable, Executor executor) {
        DispatchHolder holder = new DispatchHolder(23);
        try {
            // A rejected submission does not throw to the caller; the exception is recorded on the
            // holder instead.
            executor.execute(new CallableRunnable(4, holder, callable, false));
        } catch (Exception e) {
            holder.setException(new ExceptionWrapper(e));
        }
        return (Task<TResult>) holder.holder;
    }

    public static void runContinuation(DispatchHolder holder, Continuation continuation, Task task, PrefChangeHandler.ExecutorHolder executor) {
        try {
            executor.execute(new ContinuationTask(holder, continuation, task, 1));
        } catch (Exception e) {
            holder.setException(new ExceptionWrapper(e));
        }
    }

    public static <TResult> Task<TResult> forError(Exception e) {
        // A new task starts incomplete, so it is completed here with the error and has no
        // continuations to run yet.
        Task<TResult> task = new Task<>();
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = e;
                task.lock.notifyAll();
                task.notifyCompletion();
                return task;
            }
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public final void addOnCompleteListener(Continuation continuation) {
        PrefChangeHandler.ExecutorHolder executor = IMMEDIATE_EXECUTOR;
        DispatchHolder holder = new DispatchHolder(23);
        boolean completed;
        // Checking and queuing under one lock means a listener cannot slip in between completion
        // and the list being dropped.
        synchronized (this.lock) {
            completed = isCompleted();
            if (!completed) {
                this.continuations.add(new ContinuationRunner(holder, continuation, executor));
            }
        }
        if (completed) {
            try {
                // This runs outside the lock, so an already-completed task dispatches the listener
                // without blocking other callers.
                executor.execute(new ContinuationTask(holder, continuation, this, 1));
            } catch (Exception e) {
                holder.setException(new ExceptionWrapper(e));
            }
        }
    }

    public final Exception getError() {
        synchronized (this.lock) {
            return this.error;
        }
    }

    /**
     * Null until the task completes with a result, and also null for cancelled or faulted tasks.
     */
    public final TResult getResult() {
        TResult result;
        synchronized (this.lock) {
            result = this.result;
        }
        return result;
    }

    public final boolean isCompleted() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    public final boolean isFaulted() {
        boolean faulted;
        synchronized (this.lock) {
            // getError takes the same lock again; Java monitors are reentrant, so this nesting
            // does not block.
            faulted = getError() != null;
        }
        return faulted;
    }

    public final void notifyCompletion() {
        synchronized (this.lock) {
            Iterator it = this.continuations.iterator();
            while (it.hasNext()) {
                try {
                    ((Continuation) it.next()).onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // completed is already true here, so addOnCompleteListener never adds to the list
            // after it is dropped.
            this.continuations = null;
        }
    }

    public final boolean trySetCancelled() {
        synchronized (this.lock) {
            // Only the first completion wins. For example, after trySetResult(a), this returns
            // false and the result stays a.
            if (!this.completed) {
                this.completed = true;
                this.cancelled = true;
                this.lock.notifyAll();
                notifyCompletion();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns false if already completed and leaves the stored result unchanged.
     */
    public final boolean trySetResult(TResult obj) {
        synchronized (this.lock) {
            if (!this.completed) {
                this.completed = true;
                this.result = obj;
                this.lock.notifyAll();
                notifyCompletion();
                return true;
            } else {
                return false;
            }
        }
    }

    public Task(Boolean bool) {
        this.lock = new Object();
        this.continuations = new ArrayList();
        // The task is completed with bool during construction.
        trySetResult((TResult) bool);
    }

    /**
     * The int argument is not used; the task is created already cancelled.
     */
    public Task(int i) {
        this.lock = new Object();
        this.continuations = new ArrayList();
        trySetCancelled();
    }
}
