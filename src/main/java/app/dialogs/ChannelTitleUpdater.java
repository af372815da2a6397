/*
 * Runnable that joins the given items into a "; "-separated path, stores it on the search dialog's
 * views, shows it in the path text and then reruns the search over the same items.
 */
package app.dialogs;

import java.util.List;

import app.collections.ListUtils2;
import app.core.AppGlobals;

public final class ChannelTitleUpdater implements Runnable {
    public final SearchDialog holder;
    public final List items;

    public ChannelTitleUpdater(SearchDialog holder, List items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public final void run() {
        SearchDialog activity = holder;
        List list = items;
        // A failure in any of the three steps is logged and does not propagate out of run.
        try {
            activity.views.currentPath = ListUtils2.joinToString(list, "; ", null, null, null, 62);
            activity.views.pathText.setText(activity.views.currentPath);
            activity.runSearch(list, false);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
