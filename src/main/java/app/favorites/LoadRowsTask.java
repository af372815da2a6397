/*
 * Hands a loaded row list to the owner's onResult listener, together with a title built from the
 * owner's path and a selection. A failure is logged, and the listener is then not called.
 */
package app.favorites;

import java.util.ArrayList;

import app.collections.ListUtils2;

import app.core.AppGlobals;


import app.util.MathUtils;

public final class LoadRowsTask implements Runnable {
    public final ArrayList rows;
    public final ContentRowPresenter owner;
    public final Object selection;

    public LoadRowsTask(ContentRowPresenter owner, ArrayList list, Object selection) {
        this.owner = owner;
        this.rows = list;
        this.selection = selection;
    }

    @Override
    public final void run() {
        ContentRowPresenter obj = owner;
        try {
            Z4.q_2 listener = obj.onResult;
            // Joins the path entries' names with slashes, so a path of A then B gives A/B. The
            // rows shown come from this task's own list, not from owner.rows.
            String title = ListUtils2.joinToString(obj.rows, "/", null, null, TitleKeyExtractor.INSTANCE, 30);
            String fallbackTitle = MathUtils.nullIfBlank(title);
            if (fallbackTitle == null) fallbackTitle = obj.getTitle();
            final ArrayList rows = this.rows;
            final Object selection = this.selection;
            // Without an explicit selection, the first row is selected, or none when the list is
            // empty.
            listener.f(fallbackTitle, rows, selection != null ? selection : ListUtils2.firstOrNull(rows));
        } catch (final Exception obj2) {
            AppGlobals.logError(obj2, null);
        }
    }
}
