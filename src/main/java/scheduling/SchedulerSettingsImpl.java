package scheduling;

import java.util.Map;

import time.TimeSource;

/** The upload timing: a clock and the timing of each priority. */
public final class SchedulerSettingsImpl extends SchedulerSettings {
    public final TimeSource clock;
    public final Map values;

    public SchedulerSettingsImpl(TimeSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
