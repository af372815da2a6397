/*
 * Callable that narrows the filter row to those of the fragment's currentItems that have at least
 * one genre for which StringMatcher.matches accepts the query, then returns Unit.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vod.parser.CatalogItem;
import kotlin.Unit;
import app.text.StringMatcher;
import app.grid.GridRow;

public final class VodBrowseFragment2$BrowseViews$FilterItemsCallable implements Z4.a_2 {

    public final VodBrowseFragment2.BrowseViews views;
    public final VodBrowseFragment2 fragment;
    public final String query;

    public VodBrowseFragment2$BrowseViews$FilterItemsCallable(VodBrowseFragment2.BrowseViews views, VodBrowseFragment2 fragment, String query) {
        this.views = views;
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public Object c() {
        GridRow filterRow = views.filterRow;
        Iterable currentItems = fragment.currentItems;
        ArrayList list = new ArrayList<>();
        for (Object obj : currentItems) {
            List<String> f = ((CatalogItem)obj).config.getGenres();
            // Items whose genre list is null or empty are never included.
            if (f != null && !f.isEmpty()) {
                Iterator<String> iterator = f.iterator();
                while (iterator.hasNext()) {
                    if (StringMatcher.matches(iterator.next(), query)) {
                        list.add(obj);
                        // Stops at the first matching genre, so an item is added once even when
                        // several genres match.
                        break;
                    }
                }
            }
        }
        filterRow.setItems(list);
        return Unit.INSTANCE;
    }
}
