package vod.parser;

import java.util.ArrayList;
import java.util.List;

import app.catalog.CatalogManager;

/**
 * The user's own VOD lists (providerId 0): loads the children of one of their nodes that still has
 * to be opened, the channel pages at the node's address (PageLoader, which follows further pages).
 */
public final class LocalSource {
    public static final LocalSource instance = new LocalSource();

    private LocalSource() {
    }

    /** The children of node; a node without an address has none. The query and the last argument are unused. */
    public final List load(CatalogItem node, String query, CatalogManager.LoadProgress progress, Object unused) {
        if (node.url == null) {
            return new ArrayList();
        }
        return new PageLoader().loadPages(node.url, node, progress, 0);
    }
}
