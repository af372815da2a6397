/*
 * Reads the row when run, not when constructed, so it sees whatever row exists at that moment; a
 * missing row reaches onItemsLoaded as an empty list, never as null.
 */
package app.tasks;

import kotlin.collections.EmptyList;
import java.util.List;

import app.core.AppGlobals;
import app.grid.GridRow;

/**
 * Hands the fragment's browse rows to onItemsLoaded, or EmptyList.INSTANCE when there is no browse row.
 */
public final class LoadTask implements Runnable {

    public final VodBrowseFragment2 owner;

    public LoadTask(VodBrowseFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            VodBrowseFragment2 frag = this.owner;
            GridRow<studio.daldefen.ottnavigator.BrowseFragment.Section> browseData = frag.getBrowseFragment().kindRow;
            List items = browseData != null ? browseData.getItems() : EmptyList.INSTANCE;
            frag.onItemsLoaded(items);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
