package vod.parser;

import java.util.Map;

import app.cache.io.ConfigHolder;
import app.format.Formats;

/** Ties a parsed catalogue item's links to the catalogue they came from. */
public final class ItemLinks {
    public static final Companion Companion = new Companion();

    private ItemLinks() {
    }

    public static final class Companion {
        /**
         * An item without its own source takes source. A relative image link is resolved against
         * base when one is given. headers are the ones its links are requested with; the holder
         * has no place for them, so they are not stored.
         */
        public void apply(ConfigHolder info, String source, String base, Map<String, String> headers) {
            if (Formats.toKey(info.source) == null) {
                info.source = source;
            }
            String image = info.imageUrl;
            if (image != null && base != null && !image.contains("://")) {
                image = base.endsWith("/") || image.startsWith("/") ? base + image : base + "/" + image;
            }
            info.imageUrl = image;
        }
    }
}
