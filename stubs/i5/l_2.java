// Stand-in for kotlin.text.StringsKt (take/drop; obfuscated as i5.l_2): the character-count helpers
// the app calls.
package i5;

import java.util.NoSuchElementException;

public final class l_2 {
    private l_2() {
    }

    /** drop: text without its first n characters. */
    public static String P0(int n, String text) {
        checkCount(n);
        return text.substring(Math.min(n, text.length()));
    }

    /** dropLast: text without its last n characters. */
    public static String Q0(int n, String text) {
        checkCount(n);
        return T0(Math.max(text.length() - n, 0), text);
    }

    /** last: the last character; fails on empty text. */
    public static char R0(CharSequence text) {
        if (text.length() == 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(text.length() - 1);
    }

    /** take: the first n characters. */
    public static CharSequence S0(CharSequence text, int n) {
        checkCount(n);
        return text.subSequence(0, Math.min(n, text.length()));
    }

    /** take: the first n characters. */
    public static String T0(int n, String text) {
        checkCount(n);
        return text.substring(0, Math.min(n, text.length()));
    }

    private static void checkCount(int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
    }
}
