package app.tasks;

import app.func.Supplier;
import app.lang.Unit;

/**
 * Popup action that undoes a genre filter.
 */
public final class VodBrowseFragment2$BrowseViews$ResetItemsCallable implements Supplier {

    public final VodBrowseFragment2.BrowseViews views;
    public final VodBrowseFragment2 fragment;

    public VodBrowseFragment2$BrowseViews$ResetItemsCallable(VodBrowseFragment2.BrowseViews views, VodBrowseFragment2 fragment) {
        this.views = views;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        // Restores the full currentItems list to the filter row.
        views.filterRow.setItems(fragment.currentItems);
        return Unit.INSTANCE;
    }
}
