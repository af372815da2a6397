/*
 * Self-contained generator: nextInt2 advances five words of xorshift state plus a Weyl counter and
 * returns their sum, and nextBits keeps the top bits of that output.
 */
package app.random;

import java.io.Serializable;

public final class XorShiftRandom extends RandomBase implements Serializable {

    public int state0;
    public int state1;
    public int state2;
    public int state3;
    public int state4;
    public int counter;

    @Override
    public final int nextBits(int bitCount) {
        return (-bitCount >> 31) & nextInt2() >>> (32 - bitCount);
    }

    @Override
    public final int nextInt2() {
        int t = state0;
        t ^= t >>> 2;

        // The state words move down one slot, so state3 receives the old state4 and state4 the new
        // value.
        state0 = state1;
        state1 = state2;
        state2 = state3;

        int v = state4;
        state3 = v;
        v ^= v << 4;
        t ^= t << 1;

        // Update xorshift state
        v ^= t;
        state4 = v;

        // Update Weyl-sequence-addition
        counter += 362437;
        return v + counter;
    }
}
