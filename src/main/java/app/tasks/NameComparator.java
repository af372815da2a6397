/*
 * Orders ChannelCategory values by name() without regard to case. Each non-empty name is
 * lower-cased in the default locale, and the two results are passed to P4.a_2.a, which gives the
 * order.
 */
package app.tasks;

import java.util.Comparator;
import java.util.Locale;

import app.defaults.ChannelCategory;

public final class NameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        String name_ = ((ChannelCategory) t).name();
        String name_2 = ((ChannelCategory) t2).name();
        if (name_.length() != 0) {
            Locale locale = Locale.getDefault();
            name_ = name_.toLowerCase(locale);
        }
        if (name_2.length() != 0) {
            Locale locale2 = Locale.getDefault();
            name_2 = name_2.toLowerCase(locale2);
        }
        return P4.a_2.a(name_, name_2);
    }
}
