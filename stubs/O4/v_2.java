// Stand-in for kotlin.collections.SlidingWindowKt (obfuscated as O4.v_2): the window size check.
package O4;

public final class v_2 {
    private v_2() {
    }

    /** Fails unless size and step are both positive. */
    public static void a(int size, int step) {
        if (size <= 0 || step <= 0) {
            throw new IllegalArgumentException(size != step
                    ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : "size " + size + " must be greater than zero.");
        }
    }
}
