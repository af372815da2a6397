package app.core;

import android.net.Uri;

/**
 * An address being built: the base address parsed into a Uri.Builder, to which callers append
 * path segments and query parameters.
 */
public final class UrlBuilder {
    public final Uri.Builder builder;

    public UrlBuilder(Uri.Builder builder) {
        this.builder = builder;
    }

    /** Adds a query parameter; a null value adds nothing. */
    public final void addParam(Object value, String name) {
        if (value != null) {
            this.builder.appendQueryParameter(name, String.valueOf(value));
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Parses the base address. One without a scheme gets "https://" when https is set, else
         * "http://". mask is the caller's default-argument mask.
         */
        public static UrlBuilder create(String base, Object unused, int mask, boolean https) {
            String value = base == null ? "" : base.trim();
            if (!value.contains("://")) {
                value = (https ? "https://" : "http://") + value;
            }
            return new UrlBuilder(Uri.parse(value).buildUpon());
        }
    }
}
