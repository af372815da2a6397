package app.iptv;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import vod.parser.CatalogItem;

/**
 * Visits catalog items and files those whose title is one of the wanted titles under that title
 * (a list per title, in visiting order). Adult items are passed over while adult content is
 * hidden.
 */
public final class PlaylistFilter implements Z4.l_2<Object, Unit> {
    public final boolean hideAdult;
    public final Set titles;
    public final Map found;

    public PlaylistFilter(boolean hideAdult, Set titles, Map found) {
        this.hideAdult = hideAdult;
        this.titles = titles;
        this.found = found;
    }

    @Override
    public final Unit b(Object obj) {
        CatalogItem item = (CatalogItem) obj;
        if (hideAdult && Boolean.TRUE.equals(item.adult)) {
            return Unit.INSTANCE;
        }
        String title = item.config.title;
        if (title != null && titles.contains(title)) {
            ArrayList list = (ArrayList) found.get(title);
            if (list == null) {
                list = new ArrayList();
                found.put(title, list);
            }
            list.add(item);
        }
        return Unit.INSTANCE;
    }
}
