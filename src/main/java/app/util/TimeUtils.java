package app.util;

import java.util.concurrent.TimeUnit;

/** Time spans as the code counts them. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The hours in milliseconds. */
    public static long hours(Integer hours) {
        return TimeUnit.HOURS.toMillis(hours.longValue());
    }

    /** A timeout in whole milliseconds for an HTTP client; it must be 0..Integer.MAX_VALUE ms. */
    public static int toTimeout(long duration, TimeUnit unit) {
        long millis = unit.toMillis(duration);
        if (duration < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout out of range: " + duration + " " + unit);
        }
        return (int) millis;
    }
}
