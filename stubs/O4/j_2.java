// Stand-in for kotlin.collections.CollectionsKt (obfuscated as O4.j_2): collectionSizeOrDefault.
package O4;

import java.util.Collection;

public final class j_2 {
    private j_2() {
    }

    /** The size of a collection, else 10 for other iterables. */
    public static int l(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
