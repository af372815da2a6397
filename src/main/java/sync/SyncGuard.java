package sync;

/** Runs work on the event store as one critical section. */
public final class SyncGuard {
    /** Work run under the guard. */
    public interface GuardedWork {
        Object computeValue();
    }

    public synchronized Object run(GuardedWork work) {
        return work.computeValue();
    }
}
