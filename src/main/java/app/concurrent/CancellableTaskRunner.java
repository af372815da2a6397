/*
 * Runs one FutureTask at a time on the TaskExecutor held by owner, and lets another thread wait up
 * to five seconds for signal() to be called. submit installs a new task and clears signaled,
 * signal sets it, cancel drops the task, and awaitSignal reports whether the signal came. Every
 * write to task and signaled happens under lock.
 */
package app.concurrent;

import app.dispatch.DispatchHolder;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import upnp.TaskExecutor;

public final class CancellableTaskRunner {
    public static final long AWAIT_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(5);

    public final DispatchHolder owner;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * awaitSignal waits on this and signal wakes it; both hold lock, so signaled is read and
     * written consistently.
     */
    public final Condition condition = lock.newCondition();

    public FutureTask<?> task;
    public boolean signaled;

    public CancellableTaskRunner(DispatchHolder dispatchHolder) {
        this.owner = dispatchHolder;
    }

    /**
     * Reads task without taking lock; returns true when no task is held or it was cancelled, so
     * after cancel() it is true at once.
     */
    public final boolean isTaskCancelled() {
        FutureTask<?> current = this.task;
        return current == null || current.isCancelled();
    }

    public final void signal() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.signaled = true;
            this.condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final void submit(Runnable runnable) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            this.signaled = false;
            // Created before execute, so task already points at it when the work starts; the
            // previous task is replaced without being cancelled.
            FutureTask<?> next = new FutureTask<>(runnable, null);
            this.task = next;
            ((TaskExecutor) this.owner.holder).execute(next);
        } finally {
            lock.unlock();
        }
    }

    public final void cancel() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            FutureTask<?> current = this.task;
            if (current != null) {
                // cancel(false) does not interrupt work already running; it only keeps a task that
                // has not started from running and marks it cancelled.
                current.cancel(false);
            }
            this.task = null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns false with no task, and returns the current flag at once if the task is done.
     * Otherwise it waits once, for up to 5 seconds, and returns signaled as it then stands,
     * whether it woke by signal, timeout or spuriously. Interruption restores the thread's
     * interrupt flag instead of throwing.
     */
    public final boolean awaitSignal() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            FutureTask<?> current = this.task;
            if (current == null) {
                return false;
            }
            if (current.isDone()) {
                return this.signaled;
            }
            if (!this.signaled) {
                try {
                    this.condition.awaitNanos(AWAIT_TIMEOUT_NANOS);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return this.signaled;
        } finally {
            lock.unlock();
        }
    }
}
