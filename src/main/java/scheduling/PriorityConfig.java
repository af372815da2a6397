package scheduling;

import java.util.Set;

/** Upload timing of one priority: the usual delay, the longest delay and the conditions. */
public final class PriorityConfig {
    public final Long delta;
    public final Long maxDelay;
    public final Set flags;

    public PriorityConfig(Long delta, Long maxDelay, Set flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
