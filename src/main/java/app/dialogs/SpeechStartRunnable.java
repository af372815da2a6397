/*
 * Opens a speech input dialog over the search dialog's activity with a SpeechResultHandler, so
 * recognized terms feed back into the search. Exceptions during creation are logged.
 */
package app.dialogs;

import app.core.AppGlobals;

public final class SpeechStartRunnable implements Runnable {
    public final SearchDialog searchDialog;
    public final SearchDialog.DialogViews views;

    public SpeechStartRunnable(SearchDialog searchDialog, SearchDialog.DialogViews views) {
        this.searchDialog = searchDialog;
        this.views = views;
    }

    @Override
    public final void run() {
        try {
            SearchDialog dialog = searchDialog;
            new SpeechDialog(dialog.activity, new SpeechResultHandler(dialog, views));
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
