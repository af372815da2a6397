package app.settings;

import android.net.Uri;

/** Tidies the addresses the user types in (VOD lists) and names them when no name is given. */
public final class UrlHelper {
    public static final UrlHelper INSTANCE = new UrlHelper();

    private UrlHelper() {
    }

    /** The address trimmed, with "http://" put in front when it names no scheme. */
    public static String normalize(UrlHelper helper, String url) {
        String text = url.trim();
        return text.contains("://") ? text : "http://" + text;
    }

    /**
     * A name read off the address: its last path part without extension, else its host; null
     * when neither is there.
     */
    public String guessName(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(normalize(this, url));
        String last = uri.getLastPathSegment();
        if (last != null && !last.trim().isEmpty()) {
            int dot = last.lastIndexOf('.');
            return dot > 0 ? last.substring(0, dot) : last;
        }
        String host = uri.getHost();
        return host != null && !host.isEmpty() ? host : null;
    }
}
