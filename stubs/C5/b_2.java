// Stand-in for R8's outlined string helpers (obfuscated as C5.b_2): text and a number joined.
package C5;

public final class b_2 {
    private b_2() {
    }

    /** The number, then the text. */
    public static String g(int number, String text) {
        return number + text;
    }

    /** The text, then the number. */
    public static String j(String text, int number) {
        return text + number;
    }
}
