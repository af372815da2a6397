// Stand-in for kotlin.ranges.RangesKt (obfuscated as f5.j_2): random in a range and step.
package f5;

import java.util.NoSuchElementException;

public final class j_2 {
    private j_2() {
    }

    /** random: an int of range picked with random. */
    public static int M(d5.c_2 random, f_2 range) {
        if (range.isEmpty()) {
            throw new NoSuchElementException("Cannot get random in empty range: " + range);
        }
        if (range.getLast() < Integer.MAX_VALUE) {
            return random.d(range.getFirst(), range.getLast() + 1);
        }
        if (range.getFirst() > Integer.MIN_VALUE) {
            return random.d(range.getFirst() - 1, range.getLast()) + 1;
        }
        return random.d(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /** step: the same ends taken step by step (in the progression's direction). */
    public static d_2 N(d_2 progression, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new d_2(progression.getFirst(), progression.getLast(), progression.getStep() > 0 ? step : -step);
    }
}
