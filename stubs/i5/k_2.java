// Stand-in for kotlin.text.StringsKt (obfuscated as i5.k_2): the split, substring, trim, contains and
// blank tests the app calls. Methods ending in a mask int are Kotlin's $default forms.
package i5;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    /** split on any of the delimiter chars; mask bit 2 means no limit. */
    public static List<String> A0(CharSequence text, char[] delimiters, int limit, int mask) {
        if ((mask & 4) != 0) {
            limit = 0;
        }
        String[] strings = new String[delimiters.length];
        for (int i = 0; i < delimiters.length; i++) {
            strings[i] = String.valueOf(delimiters[i]);
        }
        return split(text.toString(), strings, limit);
    }

    /** split on any of the delimiter strings; mask bit 2 means no limit. */
    public static List<String> B0(CharSequence text, String[] delimiters, int limit, int mask) {
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return split(text.toString(), delimiters, limit);
    }

    /** splitToSequence on any of the delimiter chars. */
    public static h5.g<String> C0(CharSequence text, char[] delimiters) {
        List<String> parts = A0(text, delimiters, 0, 4);
        return parts::iterator;
    }

    /** startsWith a char. */
    public static boolean D0(CharSequence text, char c) {
        return text.length() > 0 && text.charAt(0) == c;
    }

    /** substring over an int range (both ends included). */
    public static String F0(String text, f5.f_2 range) {
        return text.substring(range.getFirst(), range.getLast() + 1);
    }

    /** substringAfter the first delimiter, else missing. */
    public static String G0(String text, char delimiter, String missing) {
        int index = text.indexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    /** substringAfter the first delimiter, else the whole text. */
    public static String H0(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(index + delimiter.length());
    }

    /** substringAfterLast the delimiter, else missing. */
    public static String I0(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    /** substringBefore the first delimiter, else the whole text. */
    public static String J0(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** substringBefore the first delimiter, else the whole text. */
    public static String K0(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** substringBeforeLast the delimiter, else missing. */
    public static String L0(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(0, index);
    }

    /** substringBeforeLast the delimiter, else the whole text. */
    public static String M0(String text, String delimiter) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    /** trim: without leading and trailing whitespace. */
    public static CharSequence N0(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            int index = startFound ? end : start;
            boolean match = isWhitespace(text.charAt(index));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        return text.subSequence(start, end + 1);
    }

    /** contains other, optionally ignoring case. */
    public static boolean g0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return indexOf(text.toString(), other.toString(), 0, ignoreCase) >= 0;
    }

    /** contains a char. */
    public static boolean h0(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    /** endsWith a char. */
    public static boolean j0(CharSequence text, char c) {
        return text.length() > 0 && text.charAt(text.length() - 1) == c;
    }

    /** indexOf a char; mask bit 1 means from 0, bit 2 means case-sensitive. */
    public static int n0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        String s = text.toString();
        if (!ignoreCase) {
            return s.indexOf(c, Math.max(startIndex, 0));
        }
        for (int i = Math.max(startIndex, 0); i < s.length(); i++) {
            if (equalsIgnoreCase(s.charAt(i), c)) {
                return i;
            }
        }
        return -1;
    }

    /** isBlank: empty or only whitespace. */
    public static boolean q0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** lastIndexOf a string (from the end, case-sensitive). */
    public static int s0(CharSequence text, String other, int mask) {
        return text.toString().lastIndexOf(other);
    }

    static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    private static boolean equalsIgnoreCase(char a, char b) {
        if (a == b) {
            return true;
        }
        char ua = Character.toUpperCase(a);
        char ub = Character.toUpperCase(b);
        return ua == ub || Character.toLowerCase(ua) == Character.toLowerCase(ub);
    }

    static int indexOf(String text, String other, int from, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.indexOf(other, from);
        }
        for (int i = Math.max(from, 0); i <= text.length() - other.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Splits at each earliest match of any delimiter (the first listed wins at one position). */
    private static List<String> split(String text, String[] delimiters, int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        ArrayList<String> result = new ArrayList<>();
        int currentStart = 0;
        int searchFrom = 0;
        while (true) {
            if ((limit > 0 && result.size() + 1 >= limit) || searchFrom > text.length()) {
                break;
            }
            int matchIndex = -1;
            int matchLength = 0;
            outer:
            for (int i = searchFrom; i <= text.length(); i++) {
                for (String delimiter : delimiters) {
                    if (text.startsWith(delimiter, i)) {
                        matchIndex = i;
                        matchLength = delimiter.length();
                        break outer;
                    }
                }
            }
            if (matchIndex < 0) {
                break;
            }
            result.add(text.substring(currentStart, matchIndex));
            currentStart = matchIndex + matchLength;
            searchFrom = currentStart + (matchLength == 0 ? 1 : 0);
        }
        result.add(text.substring(currentStart));
        return result;
    }
}
