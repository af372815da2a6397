/*
 * Generates uniform ints and longs in half-open ranges from two primitives, nextBits and nextInt2,
 * that subclasses supply. The static initializer picks one class-wide IMPLEMENTATION by SDK level,
 * and SHARED forwards every call except nextLongBounded to it. Range methods mask bits when the
 * span is a power of two and use rejection sampling otherwise.
 */
package app.random;

import android.os.Build;

import java.io.Serializable;

public abstract class RandomBase {

    public static final AbstractRandom IMPLEMENTATION;

    /**
     * SHARED is built before the static block sets IMPLEMENTATION; that works because it reads
     * that field only when one of its methods is called.
     */
    public static final DelegatingRandom SHARED = new DelegatingRandom();

    static {
        U4.b_2.a.getClass();
        // Fallback implementation below API 34, platform one otherwise
        Integer sdk = W4.a_2.a_3.a;
        // A null SDK value takes the else branch.
        if (sdk != null && sdk < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            IMPLEMENTATION = new ThreadLocalRandom();
        } else {
            IMPLEMENTATION = new e5.a_2();
        }
    }

    public abstract int nextBits(int bitCount);

    public int nextBoundedInt(int bound) {
        return nextIntInRange(0, bound);
    }

    public abstract int nextInt2();

    public int nextIntInRange(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").".toString());
        }
        int diff = until - from;
        // diff overflows to a negative value when the range is wider than Integer.MAX_VALUE;
        // MIN_VALUE, a span of exactly 2^31, still passes the power-of-two test below.
        if (diff > 0 || diff == Integer.MIN_VALUE) {
            int bits;
            int value;
            // Power of two: diff 8 has 28 leading zeros, so nextBits(3) gives 0..7; for MIN_VALUE
            // nextBits(31) covers all 2^31 offsets and from + value wraps into range.
            if (((-diff) & diff) == diff) {
                bits = Integer.numberOfLeadingZeros(diff);
                value = nextBits(31 - bits);
            } else {
                // bits is a nonnegative 31-bit value; the loop rejects it when bits - value + diff
                // - 1 overflows, meaning bits lies in the last partial block of diff values, which
                // would favour small results.
                do {
                    bits = nextInt2() >>> 1;
                    value = bits % diff;
                } while (((diff - 1) + (bits - value)) < 0);
            }
            return from + value;
        }

        int v;
        // Span wider than the int range: draw full ints until one falls in [from, until).
        do {
            v = nextInt2();
        } while (from > v || v >= until);
        return v;
    }

    public long nextLong2() {
        long v1 = (long) nextInt2() << 32;
        long v2 = nextInt2();
        return v1 + v2;
    }

    public long nextLongBounded(long bound) {
        return nextLongInRange(0, bound);
    }

    public long nextLongInRange(long from, long until) {
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").".toString());
        }
        long diff = until - from;
        long value, v1, v2;
        int up1, up2;
        if (diff > 0) {
            // Power-of-two span: up1 is nonzero only for diff up to 2^31, e.g. 16 gives
            // nextBits(4) read unsigned; for 2^34, up2 is 4, so nextBits(2) fills the high word
            // and a full int the low; 2^32 needs just one unsigned int.
            if (((-diff) & diff) == diff) {
                up1 = (int) diff;
                up2 = (int) (diff >>> 32);
                if (up1 != 0) {
                    value = nextBits(
                            31 - Integer.numberOfLeadingZeros(up1)
                    ) & 0xFFFFFFFFL;
                } else if (up2 != 1) {
                    v1 = (long) nextBits(
                            31 - Integer.numberOfLeadingZeros(up2)
                    ) << 32;
                    v2 = nextInt2() & 0xFFFFFFFFL;
                    value = v1 + v2;
                } else {
                    value = nextInt2() & 0xFFFFFFFFL;
                }
            } else {
                do {
                    v1 = nextLong2() >>> 1;
                    value = v1 % diff;
                } while (((diff - 1) + (v1 - value)) < 0);
            }
            return from + value;
        } else {
            long v;
            do {
                v = nextLong2();
            } while (from > v || v >= until);
            return v;
        }
    }

    public static final class DelegatingRandom extends RandomBase implements Serializable {

        @Override
        public final int nextBits(int bitCount) {
            return IMPLEMENTATION.nextBits(bitCount);
        }

        @Override
        public final int nextInt2() {
            return IMPLEMENTATION.nextInt2();
        }

        @Override
        public final int nextBoundedInt(int bound) {
            return IMPLEMENTATION.nextBoundedInt(bound);
        }

        @Override
        public final int nextIntInRange(int from, int until) {
            return IMPLEMENTATION.nextIntInRange(from, until);
        }

        @Override
        public final long nextLong2() {
            return IMPLEMENTATION.nextLong2();
        }

        @Override
        public final long nextLongInRange(long from, long until) {
            return IMPLEMENTATION.nextLongInRange(from, until);
        }

        // Not supported on the shared instance; throws NullPointerException.
        @Override
        public final long nextLongBounded(long bound) {
            throw null;
        }
    }
}
