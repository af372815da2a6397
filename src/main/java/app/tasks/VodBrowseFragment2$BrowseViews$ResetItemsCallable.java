/*
 * Callable that puts the fragment's full currentItems back into the filter row, undoing any genre
 * filter, and returns Unit.
 */
package app.tasks;

import kotlin.Unit;

public final class VodBrowseFragment2$BrowseViews$ResetItemsCallable implements Z4.a_2 {

    public final VodBrowseFragment2.BrowseViews views;
    public final VodBrowseFragment2 fragment;

    public VodBrowseFragment2$BrowseViews$ResetItemsCallable(VodBrowseFragment2.BrowseViews views, VodBrowseFragment2 fragment) {
        this.views = views;
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        views.filterRow.setItems(fragment.currentItems);
        return Unit.INSTANCE;
    }
}
