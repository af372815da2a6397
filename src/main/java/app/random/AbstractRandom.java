/*
 * Backs the RandomBase methods with the java.util.Random from getRandom, forwarding int,
 * bounded-int and long draws to it.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomBase {

    public abstract Random getRandom();

    // Top bitCount bits of a random int, or 0 when bitCount is 0.
    @Override
    public final int nextBits(int bitCount) {
        // For bitCount 0 the shift by 32 does nothing in Java, so the mask -0 >> 31, which is 0,
        // is what yields the 0.
        return (-bitCount >> 31) & getRandom().nextInt() >>> (32 - bitCount);
    }

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextBoundedInt(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override
    public final long nextLong2() {
        return getRandom().nextLong();
    }
}
