// Stand-in for z0.d_2, a class of merged static helpers the app calls: Fresco's
// Preconditions.checkNotNull, blank-string and digit checks, time-unit conversions and a random
// delay.
package z0;

import java.util.concurrent.ThreadLocalRandom;

public final class d_2 {
    /** checkNotNull: the reference, or a NullPointerException with the message. */
    public static <T> T k(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** The text trimmed, or null when it is null or blank. */
    public static String Q(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** Whether the text is not empty and all decimal digits. */
    public static boolean y(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Minutes in milliseconds. */
    public static long w(Number minutes) {
        return (long) (minutes.doubleValue() * 60_000L);
    }

    /** Hours in milliseconds. */
    public static long t(Number hours) {
        return (long) (hours.doubleValue() * 3_600_000L);
    }

    /** A random value from min (inclusive) to max (exclusive). */
    public static long p(long min, long max) {
        return ThreadLocalRandom.current().nextLong(min, max);
    }
}
