/*
 * Supplies, through its c() method, a Boolean that is true only when an entry taken from the
 * browse fragment's filter row has a non-empty children collection. FocusPromptRunnable passes it
 * to Helpers.maybeShowPrompt.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collection;


import vod.parser.CatalogItem;

public final class CurrentItemChecker implements Z4.a_2 {
    public final VodBrowseFragment2 fragment;

    public CurrentItemChecker(VodBrowseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        VodBrowseFragment2.BrowseViews browseViews = this.fragment.views;
        ArrayList list = browseViews.filterRow.getItems();
        // The index comes from random.c(size), so it varies between calls but stays within 0 to
        // size - 1.
        d5.c_2.a_2 random = d5.c_2.j;
        // Picks a random entry and checks whether it has any content
        CatalogItem catalogItem = (CatalogItem) (!list.isEmpty() ? O4.n_2.u(list, random.c(list.size())) : null);
        // Stays false for an empty row or for an entry whose children are null or empty.
        boolean z = false;
        if (catalogItem != null) {
            CatalogItem holder = catalogItem;
            if (holder != null) {
                Collection collection = holder.children;
                if (collection != null && !collection.isEmpty()) {
                    z = true;
                }
            }
        }
        return z;
    }
}
