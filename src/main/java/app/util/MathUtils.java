package app.util;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;


/**
 * Small number, time and text helpers used all over the app: unit conversions to milliseconds,
 * lenient parsing, null-for-blank text and simple splitting into reusable lists.
 */
public final class MathUtils {
    private MathUtils() {
    }

    // ---- time units (all results in milliseconds) ----

    public static long secondsToMillis(Number seconds) {
        return (long) (seconds.doubleValue() * 1000L);
    }

    public static long minutesToMillis(Number minutes) {
        return (long) (minutes.doubleValue() * 60000L);
    }

    public static long hoursToMillis(Number hours) {
        return (long) (hours.doubleValue() * 3600000L);
    }

    public static long daysToMillis(Number days) {
        return (long) (days.doubleValue() * 86400000L);
    }

    /** Hours to milliseconds: the unit of refresh rates and time shifts (-12..12). */
    public static long toMillis(Number hours) {
        return hoursToMillis(hours);
    }

    /** Days to milliseconds (ages of added items and stored stamps). */
    public static long millisFor(Number days) {
        return daysToMillis(days);
    }

    /** Hours to milliseconds: the slot length of guide look-ups. */
    public static long unitMillis(Number hours) {
        return hoursToMillis(hours);
    }

    /** A random value from from (inclusive) to to (exclusive); from when the range is empty. */
    public static long randomBetween(long from, long to) {
        return to > from ? ThreadLocalRandom.current().nextLong(from, to) : from;
    }

    /** A random value from 0 (inclusive) to bound (exclusive). */
    public static int randomInt(int bound) {
        return bound > 0 ? ThreadLocalRandom.current().nextInt(bound) : 0;
    }

    // ---- parsing ----

    /** The number in text (surrounding blanks ignored), or fallback when it is none. */
    public static int parseIntOr(int fallback, String text) {
        if (text == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The number in text, or null. */
    public static Integer parseValue(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** value when it is a positive number, else fallback. */
    public static int normalize(int fallback, Integer value) {
        return value != null && value > 0 ? value : fallback;
    }

    /** The JSON object in text, or null when the text is none. */
    public static JSONObject parseJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** A colour written as "#rrggbb", "#aarrggbb" or without '#'; opaque white when unreadable. */
    public static int parseColor(String text) {
        if (text == null) {
            return Color.WHITE;
        }
        String value = text.trim();
        try {
            return Color.parseColor(value.startsWith("#") ? value : "#" + value);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    /** An 0xRRGGBB value as an opaque colour. */
    public static int toColor(int rgb) {
        return 0xFF000000 | rgb;
    }

    // ---- text ----

    /** null for null or blank text, else the text unchanged. */
    public static String nullIfBlank(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }

    /** The text without surrounding blanks, or null when nothing remains. */
    public static String trimToNull(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** null for null or empty text, else the text unchanged. */
    public static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    /** The text trimmed with inner runs of blanks made one space; null when nothing remains. */
    public static String normalize(String text) {
        String trimmed = trimToNull(text);
        return trimmed == null ? null : trimmed.replaceAll("\\s+", " ");
    }

    /** An address trimmed, with spaces escaped; null when blank. */
    public static String cleanUrl(String url) {
        String trimmed = trimToNull(url);
        return trimmed == null ? null : trimmed.replace(" ", "%20");
    }

    /** The name of a language given by its code ("en", "bul", "pt-BR"), or null when unknown. */
    public static String describe(String code) {
        String value = trimToNull(code);
        if (value == null) {
            return null;
        }
        Locale locale = Locale.forLanguageTag(value.replace('_', '-'));
        String name = locale.getDisplayName();
        return name == null || name.isEmpty() || name.equalsIgnoreCase(value) ? null : name;
    }

    /**
     * The two- or three-letter language of a language setting ("bg", "pt-BR", "en_US" give
     * "bg", "pt", "en"); null when none can be derived.
     */
    public static String languageCode(String language) {
        String value = trimToNull(language);
        if (value == null) {
            return null;
        }
        String code = Locale.forLanguageTag(value.replace('_', '-')).getLanguage();
        return code == null || code.isEmpty() ? null : code;
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /** True for non-empty text made only of the digits 0-9. */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Four digits that make a year from 1900 to 2099. */
    public static boolean isYear(String text) {
        if (text == null || text.length() != 4 || !isNumeric(text)) {
            return false;
        }
        int year = Integer.parseInt(text);
        return year >= 1900 && year <= 2099;
    }

    /** Characters that separate words in a title. */
    public static boolean isSeparator(char c) {
        return Character.isWhitespace(c) || c == '-' || c == '_' || c == '.' || c == ',' || c == '/'
                || c == '(' || c == ')' || c == '[' || c == ']' || c == '|' || c == ':';
    }

    /**
     * Splits text at the separator into out (cleared first; a new list when out is null) and
     * returns the list. Empty pieces are kept.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List splitBy(String text, char separator, List out) {
        List list = out != null ? out : new ArrayList<String>();
        list.clear();
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == separator) {
                list.add(text.substring(start, i));
                start = i + 1;
            }
        }
        return list;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List splitAt(String text, String separators, List out) {
        out.clear();
        StringBuilder piece = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (separators.indexOf(c) >= 0) {
                String value = piece.toString().trim();
                if (!value.isEmpty()) {
                    out.add(value);
                }
                piece.setLength(0);
            } else {
                piece.append(c);
            }
        }
        String value = piece.toString().trim();
        if (!value.isEmpty()) {
            out.add(value);
        }
        return out;
    }

    /** Sentences of a text (split at '.', '!' and '?'), trimmed, empty ones dropped. */
    @SuppressWarnings("rawtypes")
    public static List splitSentences(String text, List out) {
        return splitAt(text, ".!?", out);
    }

    /** Words of a text (split at blanks and punctuation), empty ones dropped. */
    @SuppressWarnings("rawtypes")
    public static List splitWords(String text, List out) {
        return splitAt(text, " \t,;.:()[]\"/", out);
    }

    /** Comma-separated parts of a text, trimmed, empty ones dropped. */
    @SuppressWarnings("rawtypes")
    public static List splitParts(String text, List out) {
        return splitAt(text, ",;", out);
    }

    /** Tokens of a title or path (split at blanks, dots, dashes, underscores and slashes). */
    @SuppressWarnings("rawtypes")
    public static List splitInto(String text, List out) {
        return splitAt(text, " \t._-/\\()[]", out);
    }
}
