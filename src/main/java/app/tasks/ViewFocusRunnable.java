/*
 * Makes a grid view fully opaque and gives it focus when run, logging any exception instead of
 * letting it reach the thread that runs it.
 */
package app.tasks;

import android.view.View;

import androidx.leanback.widget.BaseGridView;

import app.core.AppGlobals;

public final class ViewFocusRunnable implements Runnable {
    public final BaseGridView view;

    public ViewFocusRunnable(BaseGridView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        try {
            view.setAlpha(1.0f);
            // Focus is requested after alpha is restored so the focused grid is visible.
            view.requestFocus();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
