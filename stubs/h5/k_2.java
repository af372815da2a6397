// Stand-in for kotlin.sequences.SequencesKt (obfuscated as h5.k_2): sequenceOf.
package h5;

import java.util.Arrays;
import java.util.Collections;

public final class k_2 {
    private k_2() {
    }

    /** sequenceOf: a sequence of the elements. */
    @SafeVarargs
    public static <T> g<T> a(T... elements) {
        if (elements.length == 0) {
            return Collections::emptyIterator;
        }
        return () -> Arrays.asList(elements).iterator();
    }
}
