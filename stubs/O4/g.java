// Stand-in for kotlin.collections.SetsKt (obfuscated as O4.g): setOf.
package O4;

import kotlin.collections.EmptySet;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class g {
    private g() {
    }

    /** setOf: a read-only set of the elements, in the given order. */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> Set<T> d(T... elements) {
        switch (elements.length) {
            case 0:
                return (Set<T>) EmptySet.INSTANCE;
            case 1:
                return Collections.singleton(elements[0]);
            default:
                LinkedHashSet<T> set = new LinkedHashSet<>(w_2.b(elements.length));
                Collections.addAll(set, elements);
                return set;
        }
    }
}
