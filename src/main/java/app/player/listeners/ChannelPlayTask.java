package app.player.listeners;

import kotlin.Unit;
import app.catalog.CatalogManager;
import vod.parser.UserVodSource;

/** Loads one line of the user's own VOD lists into the catalogue (CatalogManager.refreshAll). */
public final class ChannelPlayTask implements Z4.a_2<Unit> {
    public final CatalogManager manager;
    public final int index;
    public final String url;
    public final String title;
    public final CatalogManager.LoadProgress progress;

    public ChannelPlayTask(CatalogManager manager, int index, String url, String title, CatalogManager.LoadProgress progress) {
        this.manager = manager;
        this.index = index;
        this.url = url;
        this.title = title;
        this.progress = progress;
    }

    @Override
    public final Unit c() {
        manager.loadSource(new UserVodSource(index, url, title), progress);
        return Unit.INSTANCE;
    }
}
