/*
 * Orders N4.d_2 items by their j field as text: each value is lowercased with the default locale,
 * and P4.a_2.a's result on the two lowercased strings is returned.
 */
package app.settings2;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveComparator<T> implements Comparator
{
    @Override
    public final int compare(final Object t, final Object t2) {
        final String s = (String) ((N4.d_2) t).j;
        // An empty string is passed through unchanged; a j that is not a String fails the cast
        // with ClassCastException.
        final String lowerCase = (s.length() != 0) ? s.toLowerCase(Locale.getDefault()) : s;
        final String s2 = (String) ((N4.d_2) t2).j;
        return P4.a_2.a(lowerCase, (s2.length() != 0) ? s2.toLowerCase(Locale.getDefault()) : s2);
    }
}
