// Stand-in for ExoPlayer's C (obfuscated as l2.f_2): time unit conversion.
package l2;

public final class f_2 {
    private f_2() {
    }

    /** Microseconds to milliseconds; the "unset" and "end of source" markers pass through. */
    public static long c(long timeUs) {
        if (timeUs == Long.MIN_VALUE || timeUs == Long.MIN_VALUE + 1) {
            return timeUs;
        }
        return timeUs / 1000L;
    }
}
