package app.format;

import java.util.Locale;

/** Short text formats of numbers with units, and keys made from source texts. */
public final class Formats {
    private Formats() {
    }

    /** The number followed directly by the suffix, e.g. 50 and "%" give "50%". */
    public static String withSuffix(Number value, String suffix) {
        return value + suffix;
    }

    /** The number, the separator and the unit, e.g. 5, " ", "s" give "5 s". */
    public static String withUnit(Number value, String separator, String unit) {
        return value + separator + unit;
    }

    /** A source text as a key: trimmed and lower case; null when the text is blank. */
    public static String toKey(String source) {
        if (source == null) {
            return null;
        }
        String key = source.trim();
        return key.isEmpty() ? null : key.toLowerCase(Locale.ROOT);
    }
}
