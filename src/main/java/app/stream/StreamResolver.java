package app.stream;

import vod.parser.CatalogItem;

/**
 * Resolves the stream of one of the user's own VOD items (providerId 0): the address to play goes
 * to streamTitle, which CatalogManager.getStreamTitle hands to the player. The items of the user's
 * lists carry that address as their url already. The first two arguments and the mask are the
 * Kotlin default-argument form and are not needed.
 */
public final class StreamResolver {
    private StreamResolver() {
    }

    public static void resolve(Object unused, Object unused2, CatalogItem item, int mask) {
        if (item.streamTitle == null) {
            item.streamTitle = item.url;
        }
    }
}
