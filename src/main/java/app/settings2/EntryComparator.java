package app.settings2;

import java.util.Comparator;
import java.util.Locale;

import kotlin.Pair;

/**
 * Orders (title, key) pairs by title, ignoring case in the device's default locale.
 */
public final class EntryComparator<T> implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        String first = (String) ((Pair) a).getFirst();
        String second = (String) ((Pair) b).getFirst();
        return first.toLowerCase(Locale.getDefault()).compareTo(second.toLowerCase(Locale.getDefault()));
    }
}
