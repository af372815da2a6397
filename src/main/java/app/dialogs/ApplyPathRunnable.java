/*
 * Applies a stored search path. It records the path as the dialog's current path, shows it in the
 * path field, and runs a forced search on the path split at ';'. Exceptions are logged rather than
 * thrown.
 */
package app.dialogs;

import app.core.AppGlobals;
import app.text.StringExt;

public final class ApplyPathRunnable implements Runnable {

    public final SearchDialog.DialogViews views;
    public final String path;
    public final SearchDialog searchDialog;

    public ApplyPathRunnable(SearchDialog.DialogViews views, String path, SearchDialog searchDialog) {
        this.views = views;
        this.path = path;
        this.searchDialog = searchDialog;
    }

    @Override
    public final void run() {
        String value = path;
        try {
            this.views.currentPath = value;
            this.views.pathText.setText(value);
            searchDialog.runSearch(StringExt.split(value, new String[]{";"}, 0, 6), true);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
