// Stand-in for kotlin.collections.CollectionsKt (mutable helpers; obfuscated as O4.m_2): addAll and
// sortWith.
package O4;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class m_2 {
    private m_2() {
    }

    /** addAll from a sequence; true when the collection changed. */
    @SuppressWarnings("unchecked")
    public static boolean m(Collection collection, h5.g sequence) {
        boolean changed = false;
        for (Iterator<?> it = sequence.iterator(); it.hasNext();) {
            if (collection.add(it.next())) {
                changed = true;
            }
        }
        return changed;
    }

    /** addAll from an iterable; true when the collection changed. */
    @SuppressWarnings("unchecked")
    public static boolean n(Collection collection, Iterable elements) {
        if (elements instanceof Collection) {
            return collection.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object item : elements) {
            if (collection.add(item)) {
                changed = true;
            }
        }
        return changed;
    }

    /** sortWith: sorts list in place by comparator. */
    @SuppressWarnings("unchecked")
    public static void o(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
