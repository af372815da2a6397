package scheduling;

import runtime.DeliveryContext;

/** Schedules the upload of a delivery context. */
public interface WorkScheduler {
    void schedule(DeliveryContext context, int attempt);
}
