// Stand-in for kotlin.collections.CollectionsKt (list builders; obfuscated as O4.i_2): listOf,
// arrayListOf and the index-overflow failure the app calls.
package O4;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class i_2 {
    private i_2() {
    }

    /** A new mutable list of the elements. */
    @SafeVarargs
    public static <T> ArrayList<T> e(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** listOf: a fixed-size list over the elements (the empty list when there are none). */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> List<T> g(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : (List<T>) EmptyList.INSTANCE;
    }

    /** arrayListOf: a new ArrayList of the elements. */
    @SafeVarargs
    public static <T> ArrayList<T> h(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** Fails when an index went past Integer.MAX_VALUE. */
    public static void k() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
