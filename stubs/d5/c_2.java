// Stand-in for kotlin.random.Random (obfuscated as d5.c_2): j is Random.Default, k the platform
// random behind it; c(until) and d(from, until) give ints.
package d5;

import java.util.concurrent.ThreadLocalRandom;

public abstract class c_2 {
    public static final a_2 j = new a_2();
    public static final c_2 k = j;

    /** nextInt(from, until): an int from from (inclusive) to until (exclusive). */
    public abstract int d(int from, int until);

    /** nextInt(until): an int from 0 (inclusive) to until (exclusive). */
    public int c(int until) {
        return d(0, until);
    }

    /** Random.Default: backed by the thread's random generator. */
    public static final class a_2 extends c_2 {
        a_2() {
        }

        @Override
        public int d(int from, int until) {
            if (until <= from) {
                throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
            }
            return ThreadLocalRandom.current().nextInt(from, until);
        }
    }
}
