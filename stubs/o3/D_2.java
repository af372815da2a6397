// Stand-in for ExoPlayer's util.Util (obfuscated as o3.D_2): the helpers the app calls.
package o3;

import java.math.BigInteger;

public final class D_2 {
    /** EMPTY_BYTE_ARRAY. */
    public static final byte[] f = new byte[0];

    /** constrainValue: value clamped to [min, max]. */
    public static long l(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** scaleLargeTimestamp: timestamp * multiplier / divisor without overflow, rounded down. */
    public static long L(long timestamp, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        }
        return BigInteger.valueOf(timestamp).multiply(BigInteger.valueOf(multiplier))
                .divide(BigInteger.valueOf(divisor)).longValue();
    }
}
