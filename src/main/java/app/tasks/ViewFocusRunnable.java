package app.tasks;

import android.view.View;

import androidx.leanback.widget.c_2;

import app.core.AppGlobals;

/**
 * Makes the view fully opaque and focuses it. Any exception is logged and not rethrown, so the
 * posting looper survives.
 */
public final class ViewFocusRunnable implements Runnable {
    public final c_2 view;

    public ViewFocusRunnable(c_2 view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        try {
            view.setAlpha(1.0f);
            view.requestFocus();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
