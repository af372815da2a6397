/*
 * Runnable that puts a list into the series row, using a one-element list holding the fragment's
 * emptyItem when the list is null. Any exception is logged.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppGlobals;

public final class VodBrowseFragment2$SetItemsRunnable implements Runnable {

    public final VodBrowseFragment2 fragment;
    public final List items;

    public VodBrowseFragment2$SetItemsRunnable(VodBrowseFragment2 fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        try {
            VodBrowseFragment2 fragment = this.fragment;
            VodBrowseFragment2.BrowseViews views = fragment.views;
            List list = items;
            // Null is replaced so the row shows the emptyItem card instead of nothing.
            if (list == null) {
                list = Collections.singletonList(fragment.emptyItem);
            }
            views.seriesRow.setItems(list);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
