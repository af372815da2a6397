/*
 * Same as ItemFocusTask: when run, it requests focus for the stored view and logs any exception
 * through AppGlobals.logError.
 */
package app.dialogs;

import android.view.View;

import app.core.AppGlobals;

public final class ItemFocusTaskB implements Runnable {
    public ItemFocusTaskB(View focusView) {
        this.view = focusView;
    }

    public final View view;

    @Override
    public final void run() {
        try {
            view.requestFocus();
        } catch (Exception exc) {
            AppGlobals.logError(exc, null);
        }
    }
}
