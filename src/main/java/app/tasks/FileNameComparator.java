/*
 * Orders File objects by their names lowercased in the default locale, so names that differ only
 * in case compare as equal; the comparison itself is left to StringComparator.compareValues.
 */
package app.tasks;

import app.compare.StringComparator;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

public final class FileNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String name = ((File) o1).getName();
        String a = name.length() != 0 ? name.toLowerCase(Locale.getDefault()) : name;
        String name2 = ((File) o2).getName();
        String b = name2.length() != 0 ? name2.toLowerCase(Locale.getDefault()) : name2;
        return StringComparator.compareValues(a, b);
    }
}
