package app.util;

import android.net.Uri;

/** A Uri being built for one host. */
public final class UriTemplate {
    public final Uri.Builder builder;

    public UriTemplate(Uri.Builder builder) {
        this.builder = builder;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Starts a Uri on host, over https when secure, else http, with path as its first
         * segments when given. mask is the caller's default-argument mask; the values passed are
         * used as given.
         */
        public static UriTemplate create(String host, String path, int mask, boolean secure) {
            Uri.Builder builder = new Uri.Builder().scheme(secure ? "https" : "http").authority(host);
            if (path != null) {
                builder.path(path);
            }
            return new UriTemplate(builder);
        }
    }
}
