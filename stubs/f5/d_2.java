// Stand-in for kotlin.ranges.IntProgression (obfuscated as f5.d_2): ints from first to last by step;
// the code reads first as j and last as k.
package f5;

public class d_2 implements Iterable<Integer> {
    public final int j;
    public final int k;
    private final int step;

    d_2(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.j = start;
        this.k = lastElement(start, endInclusive, step);
        this.step = step;
    }

    public final int getFirst() {
        return j;
    }

    public final int getLast() {
        return k;
    }

    public final int getStep() {
        return step;
    }

    public boolean isEmpty() {
        return step > 0 ? j > k : j < k;
    }

    @Override
    public e_2 iterator() {
        return new e_2(j, k, step);
    }

    @Override
    public String toString() {
        return step > 0 ? j + ".." + k + " step " + step : j + " downTo " + k + " step " + -step;
    }

    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    /** The last value reached from start by step without passing end. */
    static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
    }
}
