/*
 * Compares two channels by name without regard to case: each name is lowercased with the default
 * locale, empty names stay as they are, and both keys go to P4.a_2.a.
 */
package app.playlist;

import java.util.Comparator;
import java.util.Locale;

import app.guide.Channel;

public final class ChannelNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String firstName = ((Channel) first).name;
        String firstKey = firstName.length() != 0 ? firstName.toLowerCase(Locale.getDefault()) : firstName;
        String secondName = ((Channel) second).name;
        return P4.a_2.a(firstKey, secondName.length() != 0 ? secondName.toLowerCase(Locale.getDefault()) : secondName);
    }
}
