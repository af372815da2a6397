package app.tasks;

import java.util.Comparator;

import app.kotlin.Pair;
import app.compare.StringComparator;

/**
 * Orders pairs by their Integer second value in descending order, because the arguments are
 * swapped.
 */
public final class ChannelNumberComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return StringComparator.compareValues((Integer) ((Pair) obj2).second, (Integer) ((Pair) obj).second);
    }
}
