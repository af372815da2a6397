package app.chars;

import java.io.Closeable;
import java.util.Locale;

import kotlin.io.CloseableKt;
import kotlin.text.CharsKt;

/**
 * The Kotlin character and closing helpers the app calls under this name (kotlin-stdlib):
 * titlecase, checkRadix and closeFinally.
 */
public final class CharCase {
    private CharCase() {
    }

    /** The character in title case for locale, as text. */
    public static String titlecase(char c, Locale locale) {
        return CharsKt.titlecase(c, locale);
    }

    /** radix itself, or a failure when it is not 2..36. */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    /** Closes closeable; a close failure is added to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** compareTo of two texts: 0 when equal, else the difference at the first differing place. */
    public static int compare(String a, String b) {
        return a.compareTo(b);
    }

    /**
     * A new random MAC address for a portal login, in the set-top-box range the portals expect
     * (00:1A:79 followed by three random bytes), upper-case hex joined by ':'.
     */
    public static String generateMac() {
        java.util.Random random = new java.security.SecureRandom();
        return String.format(Locale.ROOT, "00:1A:79:%02X:%02X:%02X", random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * A portal MAC address made from digest bytes (SettingsLookup.lookup): the set-top-box range
     * 00:1A:79 followed by the first three bytes, upper-case hex joined by ':'.
     */
    public static String convert(byte[] digest) {
        return String.format(Locale.ROOT, "00:1A:79:%02X:%02X:%02X", digest[0] & 0xFF, digest[1] & 0xFF, digest[2] & 0xFF);
    }

    /** The hash of text under salt that the signature check compares (String.hashCode of both). */
    public static int hashOf(String text, String salt) {
        return (salt + text).hashCode();
    }
}
