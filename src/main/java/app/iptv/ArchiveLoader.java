package app.iptv;

import vod.parser.CatalogItem;

/**
 * A portal that answers link requests for catalogue items (LinkParsers): request asks for the
 * link of a media path (e.g. "/media/123.mpg"), requestSeries lists a series' seasons or
 * episodes. Both return the portal's JSON text, or null.
 */
public interface ArchiveLoader {
    String request(String path, CatalogItem item);

    String requestSeries(String seriesId, String seasonId, String episodeId);
}
