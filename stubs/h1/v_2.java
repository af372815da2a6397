// Stand-in for a merged kotlin runtime class (obfuscated as h1.v_2): kotlin.io.CloseableKt.closeFinally,
// kotlin.text.CharsKt.checkRadix and CharsKt.titlecase.
package h1;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public final class v_2 {
    private v_2() {
    }

    /** checkRadix: radix itself, or a failure when it is not 2..36. */
    public static int b(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** closeFinally: closes closeable; a close failure is added to cause when there is one. */
    public static void d(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw v_2.<RuntimeException>rethrow(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** titlecase: the character in title case for locale, as text. */
    public static String o(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            if (c == '\u0149') {
                return upper;
            }
            return upper.charAt(0) + upper.substring(1).toLowerCase(Locale.ROOT);
        }
        if (!upper.equals(String.valueOf(Character.toUpperCase(c)))) {
            return upper;
        }
        return String.valueOf(Character.toTitleCase(c));
    }
}
