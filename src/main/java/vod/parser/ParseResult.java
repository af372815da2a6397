package vod.parser;

import java.util.ArrayList;

import app.catalog.CatalogManager;

/**
 * The media servers of the local network (DLNA) as a VOD source (CatalogManager.refreshAll, when
 * MediaDLNA is on). This build has no UPnP discovery, so no server is found and the source brings
 * no nodes; its mark (0, -1) keeps it apart from the user's own lists.
 */
public final class ParseResult extends CatalogSource {
    public ParseResult() {
        super(null, false);
    }

    @Override
    public String getName() {
        return "DLNA";
    }

    @Override
    public ArrayList<CatalogItem> fetch(CatalogManager.LoadProgress progress) {
        return new ArrayList<>();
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
        return -1;
    }
}
