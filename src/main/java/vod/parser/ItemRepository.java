package vod.parser;

import kotlin.Unit;
import android.util.JsonReader;

import java.io.Reader;
import java.util.ArrayList;

import app.catalog.CatalogManager;
import app.core.JsonUtils;

/**
 * Reads one fetched channel page (PageLoader.loadPages): its fields go to a ChannelPageReader,
 * which adds the entries to results and follows the next page.
 */
public final class ItemRepository implements Z4.l_2<Reader, Unit> {
    public final CatalogItem parent;
    public final ArrayList urls;
    public final int depth;
    public final PageLoader loader;
    public final CatalogManager.LoadProgress progress;
    public final ArrayList results;

    public ItemRepository(CatalogItem parent, ArrayList urls, int depth, PageLoader loader, CatalogManager.LoadProgress progress, ArrayList results) {
        this.parent = parent;
        this.urls = urls;
        this.depth = depth;
        this.loader = loader;
        this.progress = progress;
        this.results = results;
    }

    @Override
    public final Unit b(Reader body) {
        JsonReader reader = JsonUtils.newReader(body);
        try {
            JsonUtils.readObject(reader, new ChannelPageReader(reader, parent, urls, depth, loader, progress, results));
        } finally {
            h1.v_2.d(reader, null);
        }
        return Unit.INSTANCE;
    }
}
