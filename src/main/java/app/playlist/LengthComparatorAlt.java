/*
 * Hands both string lengths to P4.a_2.a and returns whatever it gives back.
 */
package app.playlist;

import java.util.Comparator;

public final class LengthComparatorAlt<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return P4.a_2.a(((String) first).length(), ((String) second).length());
    }
}
