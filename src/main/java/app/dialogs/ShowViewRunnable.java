/*
 * A Runnable that makes one view visible and logs any exception through AppGlobals instead of
 * letting it reach the thread that runs it.
 */
package app.dialogs;

import android.view.View;

import app.core.AppGlobals;

public final class ShowViewRunnable implements Runnable {
    public final View view;

    public ShowViewRunnable(View view) {
        this.view = view;
    }

    public void run() {
        try {
            view.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
