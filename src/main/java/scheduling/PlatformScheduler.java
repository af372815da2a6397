package scheduling;

import android.content.Context;

import runtime.DeliveryContext;

import store.EventRecordStore;

/**
 * Schedules uploads with the platform's job scheduler. This build sends no events, so nothing is
 * ever scheduled.
 */
public final class PlatformScheduler implements WorkScheduler {
    public final Context context;
    public final EventRecordStore store;
    public final SchedulerSettings settings;

    public PlatformScheduler(Context context, EventRecordStore store, SchedulerSettings settings) {
        this.context = context;
        this.store = store;
        this.settings = settings;
    }

    @Override
    public void schedule(DeliveryContext context, int attempt) {
    }
}
