package vod.parser;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedList;

import app.catalog.CatalogManager;
import app.core.AppGlobals;
import app.core.PlaylistSource;

/**
 * One line of the user's own VOD lists (AppSettings.UserVods): the JSON catalogue at url, read
 * with CategoryParser. Its nodes are local (providerId 0) and its top nodes are marked with
 * season 0 and the line's number, so the next load of the same line replaces them.
 */
public final class UserVodSource extends CatalogSource {
    public final int number;
    public final String url;
    public final String title;

    public UserVodSource(int index, String url, String title) {
        super(null, false);
        this.number = index + 1;
        this.url = url;
        this.title = title;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public ArrayList<CatalogItem> fetch(CatalogManager.LoadProgress progress) {
        ArrayList<CatalogItem> roots = new ArrayList<>();
        ArrayList loaded;
        try {
            loaded = new CategoryParser(null, progress).parse(new PlaylistSource(Uri.parse(url)), null);
        } catch (Exception e) {
            AppGlobals.logError(e, url);
            return roots;
        }
        LinkedList<CatalogItem> queue = new LinkedList<>(loaded);
        while (!queue.isEmpty()) {
            CatalogItem node = queue.remove();
            node.providerId = 0;
            queue.addAll(node.children);
        }
        for (Object root : loaded) {
            CatalogItem node = (CatalogItem) root;
            node.config.season = getSeasonNumber();
            node.config.episode = getEpisodeNumber();
            roots.add(node);
        }
        return roots;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getSeasonNumber() {
        return 0;
    }

    @Override
    public int getEpisodeNumber() {
        return number;
    }
}
