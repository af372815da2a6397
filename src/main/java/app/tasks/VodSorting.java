package app.tasks;

import java.util.Comparator;

/** Orders for sorted lists. */
public final class VodSorting {
    private VodSorting() {
    }

    /** Alphabetical by the item's text, ignoring case. */
    public static final class OrderComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T first, T second) {
            return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(first), String.valueOf(second));
        }
    }
}
