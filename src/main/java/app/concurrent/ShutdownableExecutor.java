/*
 * Wraps an ExecutorService behind TaskExecutor, reports rejection as false instead of throwing,
 * and shuts the service down at most once. shutdown atomically swaps the reference to null, so
 * later execute calls return false and a second shutdown does nothing.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import threads.InterruptUtils;
import upnp.TaskExecutor;
import upnp.TimeoutConstants;

public final class ShutdownableExecutor implements TaskExecutor {
    public static final long SHUTDOWN_TIMEOUT_MS = TimeoutConstants.DEFAULT_TIMEOUT_MILLIS;
    public final boolean awaitOnShutdown;
    public final AtomicReference<ExecutorService> executorRef;

    public ShutdownableExecutor(ExecutorService executorService, boolean awaitOnShutdown) {
        this.awaitOnShutdown = awaitOnShutdown;
        this.executorRef = new AtomicReference<>(executorService);
    }

    @Override
    public void shutdown() {
        ExecutorService executorService = this.executorRef.getAndSet(null);
        if (executorService != null) {
            // Without awaitOnShutdown, running tasks are interrupted at once. With it, tasks get
            // up to SHUTDOWN_TIMEOUT_MS to finish before shutdownNow is called.
            if (!this.awaitOnShutdown) {
                executorService.shutdownNow();
                return;
            }
            try {
                executorService.shutdown();
                if (!executorService.awaitTermination(SHUTDOWN_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                    executorService.shutdownNow();
                }
            } catch (InterruptedException unused) {
                // If the waiting thread is interrupted, the service is forced down and
                // InterruptUtils.onInterrupted is called.
                executorService.shutdownNow();
                InterruptUtils.onInterrupted();
            }
        }
    }

    @Override
    public boolean execute(Runnable runnable) {
        ExecutorService executorService = this.executorRef.get();
        // A null reference means shutdown has already run.
        if (executorService == null) {
            return false;
        }
        try {
            executorService.execute(runnable);
            return true;
        } catch (RejectedExecutionException unused) {
            return false;
        }
    }
}
