/*
 * Orders two strings ignoring case. Each is lowercased with the default locale, with empty strings
 * left as they are, and the results are compared by StringComparator.compareValues. Non-String
 * arguments throw ClassCastException.
 */
package app.settings;

import app.compare.StringComparator;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveOrder<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String left = (String) a;
        String lower = left.length() == 0 ? left : left.toLowerCase(Locale.getDefault());
        String right = (String) b;
        String lowerRight = right.length() == 0 ? right : right.toLowerCase(Locale.getDefault());
        return StringComparator.compareValues(lower, lowerRight);
    }
}
