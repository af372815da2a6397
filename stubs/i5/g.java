// Stand-in for kotlin.text.StringsKt (number parsing; obfuscated as i5.g): toDoubleOrNull and
// toIntOrNull.
package i5;

public final class g {
    private g() {
    }

    /** toDoubleOrNull: the number the text spells, or null. */
    public static Double V(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** toIntOrNull in radix: the number the text spells, or null. */
    public static Integer W(int radix, String text) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        try {
            return Integer.parseInt(text, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
