// Stand-in for kotlin.text.StringsKt (JVM string helpers; obfuscated as i5.h_2): startsWith,
// endsWith, replace and case-blind equals.
package i5;

public final class h_2 {
    private h_2() {
    }

    /** endsWith suffix, optionally ignoring case. */
    public static boolean Y(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /** equals ignoring case; two nulls are equal. */
    public static boolean Z(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** replace every occurrence of oldValue with newValue, optionally ignoring case. */
    public static String c0(String text, String oldValue, String newValue, boolean ignoreCase) {
        if (!ignoreCase || oldValue.isEmpty()) {
            return text.replace(oldValue, newValue);
        }
        int index = k_2.indexOf(text, oldValue, 0, true);
        if (index < 0) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int from = 0;
        while (index >= 0) {
            sb.append(text, from, index).append(newValue);
            from = index + oldValue.length();
            index = k_2.indexOf(text, oldValue, from, true);
        }
        return sb.append(text, from, text.length()).toString();
    }

    /** startsWith prefix, optionally ignoring case. */
    public static boolean e0(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }
}
