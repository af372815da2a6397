package vod.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.catalog.CatalogManager;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.guide.ItemType;

/**
 * The VOD catalogue of one playlist or account, as CatalogManager.loadSource takes it in: fetch
 * asks the entry's provider for its top nodes and marks them as this source's, so the next load
 * of the same source replaces them (CatalogManager.removeNodes matches the season and episode
 * numbers below on the top nodes).
 */
public class CatalogSource {
    public final Catalog.ProviderEntry entry;
    /** Part of the first load after start, when the quick-start data is still shown. */
    public final boolean initialLoad;
    private long updatedAt;

    public CatalogSource(Catalog.ProviderEntry entry, boolean initialLoad) {
        this.entry = entry;
        this.initialLoad = initialLoad;
    }

    public String getName() {
        return String.valueOf(entry);
    }

    /** The top nodes of the provider's catalogue, every node tagged with the entry's id. */
    public ArrayList<CatalogItem> fetch(CatalogManager.LoadProgress progress) {
        ArrayList<CatalogItem> roots = new ArrayList<>();
        ProviderBase provider = entry.provider;
        if (provider == null) {
            return roots;
        }
        List<CatalogItem> loaded;
        try {
            loaded = provider.loadEpisodes(null, progress);
        } catch (Exception e) {
            AppGlobals.logError(e, entry.name);
            return roots;
        }
        updatedAt = System.currentTimeMillis() + AppGlobals.timeOffset;
        if (loaded.isEmpty()) {
            return roots;
        }
        // CatalogManager's readers (getMovieItems, hasMovies) take each top node as one source's
        // root and look for the Movies/Series nodes among its children.
        CatalogItem sourceRoot = new CatalogItem(null, ItemType.Folder);
        sourceRoot.setTitle(entry.name);
        for (CatalogItem node : loaded) {
            sourceRoot.children.add(node);
            node.parent = sourceRoot;
        }
        loaded = Collections.singletonList(sourceRoot);
        LinkedList<CatalogItem> queue = new LinkedList<>(loaded);
        while (!queue.isEmpty()) {
            CatalogItem node = queue.remove();
            node.providerId = entry.id;
            queue.addAll(node.children);
        }
        for (CatalogItem root : loaded) {
            root.config.season = getSeasonNumber();
            root.config.episode = getEpisodeNumber();
            roots.add(root);
        }
        return roots;
    }

    /** When the last fetch ended (offset clock, ms); 0 before the first. */
    public long getUpdatedAt() {
        return updatedAt;
    }

    /** 0 for the user's own folders, 1 for a provider's catalogue (only the former are renamed). */
    public int getStatus() {
        return 1;
    }

    /** First half of the mark the top nodes of this source carry: the entry's id. */
    public int getSeasonNumber() {
        return entry.id;
    }

    /** Second half of the mark: 0, the provider's own catalogue. */
    public int getEpisodeNumber() {
        return 0;
    }
}
