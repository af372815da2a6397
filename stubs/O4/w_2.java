// Stand-in for kotlin.collections.MapsKt (obfuscated as O4.w_2): mapCapacity.
package O4;

public final class w_2 {
    private w_2() {
    }

    /** The initial capacity of a hash map meant to hold expectedSize entries. */
    public static int b(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
