package scheduling;

import java.util.concurrent.Executor;

import store.EventRecordStore;

import sync.SyncGuard;

/** Reschedules the pending uploads at start: the store, the scheduler and their executor. */
public final class StartupWorker {
    public final Executor executor;
    public final EventRecordStore store;
    public final WorkScheduler scheduler;
    public final SyncGuard guard;

    public StartupWorker(Executor executor, EventRecordStore store, WorkScheduler scheduler, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
