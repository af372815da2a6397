package app.guide;

import app.settings2.AppSettings;

public final class SeekOffsets {
    // Seek distance in milliseconds for the steps of the range
    public static final long toMillis(TimeRange timeRange) {
        if (timeRange == null) {
            return 0L;
        }
        // The setting is in seconds; for example 10 s and 3 steps give 30000 ms.
        return (int) AppSettings.SeekStepSec.getLong(true) * 1000L * timeRange.stepCount;
    }
}
