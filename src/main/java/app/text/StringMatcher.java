package app.text;

import kotlin.text.StringsKt;

/** The Kotlin string comparisons and edits the app calls under this name (kotlin-stdlib). */
public final class StringMatcher {
    private StringMatcher() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** equals ignoring case; two nulls are equal. */
    public static boolean matches(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /** equals, optionally ignoring case; two nulls are equal. */
    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static String repeat(CharSequence text, int n) {
        return StringsKt.repeat(text, n);
    }

    /** text padded with spaces at the end to length. */
    public static String padEnd(String text, int length) {
        return StringsKt.padEnd(text, length, ' ');
    }
}
