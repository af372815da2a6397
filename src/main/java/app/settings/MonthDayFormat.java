/*
 * Gives each thread its own SimpleDateFormat (month abbreviation, two-digit day, default locale),
 * because SimpleDateFormat is not thread-safe.
 */
package app.settings;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MonthDayFormat extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new SimpleDateFormat("MMM dd", Locale.getDefault());
    }
}
