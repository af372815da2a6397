/*
 * Hands a prepared list to a ListCallback's onItemsLoaded from a Runnable, passing on the same
 * list object it was given and logging any exception the callback throws.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;

import app.tasks.ListCallback;

import java.util.ArrayList;
import java.util.List;

public final class BrowseFragment$SubmitTask implements Runnable {
    public final ListCallback callback;
    public final List items;

    public BrowseFragment$SubmitTask(ListCallback callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void run() {
        try {
            this.callback.onItemsLoaded(this.items);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
