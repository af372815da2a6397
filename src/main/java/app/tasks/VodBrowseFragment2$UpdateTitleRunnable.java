/*
 * Runnable that applies the result of a selection request. If its requestId still equals the
 * fragment's requestCounter, it sets the title from the item. It then makes the item list, or
 * emptyItem when the list is null, both the fragment's currentItems and the filter row's contents.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class VodBrowseFragment2$UpdateTitleRunnable implements Runnable {

    public final int requestId;
    public final VodBrowseFragment2 fragment;
    public final CatalogItem item;
    public final List items;

    public VodBrowseFragment2$UpdateTitleRunnable(int requestId, VodBrowseFragment2 fragment, CatalogItem item, ArrayList items) {
        this.requestId = requestId;
        this.fragment = fragment;
        this.item = item;
        this.items = items;
    }

    @Override
    public void run() {
        VodBrowseFragment2 fragment = this.fragment;
        try {
            // Only the latest request may update the views.
            if (requestId == fragment.requestCounter.get()) {
                VodBrowseFragment2.BrowseViews views = fragment.views;
                views.title.setText(item.config.title);
                List list = items;
                if (list == null) {
                    list = Collections.singletonList(fragment.emptyItem);
                }
                // currentItems is set before the row so that later genre filters and resets work
                // from this same list.
                fragment.currentItems = list;
                fragment.views.filterRow.setItems(list);
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
