package app.settings;

import android.net.Uri;
import android.util.Log;

import java.util.Locale;

/**
 * Address and label helpers of provider and source settings (full addresses from what the user
 * typed, a short name for a source address, a label for a provider entry) and the debug log.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    /** A full address: "http://" is put in front when the text has no scheme. */
    public static String resolveUrl(Logger logger, String address) {
        String value = address == null ? "" : address.trim();
        if (value.isEmpty() || value.contains("://")) {
            return value;
        }
        return "http://" + value;
    }

    /** A message for display: trimmed. */
    public static String format(Logger logger, String message) {
        return message == null ? "" : message.trim();
    }

    /** A short name of a source address: its host without "www.", or null when it has none. */
    public String lookup(String source) {
        if (source == null) {
            return null;
        }
        String host = Uri.parse(resolveUrl(this, source)).getHost();
        if (host == null || host.isEmpty()) {
            return null;
        }
        return host.toLowerCase(Locale.ROOT).startsWith("www.") ? host.substring(4) : host;
    }

    /**
     * A label for a provider entry: the host of the address when one is given, else fallback,
     * else the entry's own text. mask is the caller's default-argument mask.
     */
    public static String describe(Object entry, String url, String fallback, int mask) {
        String host = url != null ? INSTANCE.lookup(url) : null;
        if (host != null) {
            return host;
        }
        if (fallback != null) {
            return fallback;
        }
        return String.valueOf(entry);
    }

    /** Writes the parts to the debug log. */
    public static void log(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(part);
        }
        Log.i("Logger", text.toString());
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(Locale.ROOT, format, args));
    }
}
