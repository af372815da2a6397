/*
 * Orders items by their Integer k, passing the second argument first so the result is the reverse
 * of compareValues(a, b).
 */
package app.tasks;

import java.util.Comparator;

import app.compare.StringComparator;

public final class ChannelNumberComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return StringComparator.compareValues((Integer) ((N4.d_2) obj2).k, (Integer) ((N4.d_2) obj).k);
    }
}
