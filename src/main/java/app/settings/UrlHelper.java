package app.settings;

import android.net.Uri;

/** Helpers for the addresses of the user's own VOD lists ("url,name" lines of UserVods). */
public final class UrlHelper {
    public static final UrlHelper INSTANCE = new UrlHelper();

    private UrlHelper() {
    }

    /**
     * A name for a list given without one: the file name of the address without its extension,
     * else its host; null when neither is there.
     */
    public final String guessName(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(normalize(this, url));
        String file = uri.getLastPathSegment();
        if (file != null && !file.trim().isEmpty()) {
            int dot = file.lastIndexOf('.');
            String name = dot > 0 ? file.substring(0, dot) : file;
            if (!name.trim().isEmpty()) {
                return name.trim();
            }
        }
        String host = uri.getHost();
        return host != null && !host.isEmpty() ? host : null;
    }

    /** The address trimmed, with "http://" put in front when it names no scheme. */
    public static String normalize(UrlHelper helper, String url) {
        String trimmed = url.trim();
        if (trimmed.contains("://") || trimmed.startsWith("/") || trimmed.startsWith("content:") || trimmed.startsWith("file:")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }
}
