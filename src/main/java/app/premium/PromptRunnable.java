/*
 * Calls onReady on the activity given by PremiumPromptTask. The cast sits inside the try, so a
 * failed cast or any Exception from onReady is logged through AppGlobals.logError and does not
 * escape the handler.
 */
package app.premium;

import app.actions.BaseActivity;
import app.core.AppGlobals;

import android.app.Activity;

public final class PromptRunnable implements Runnable {
    public final Activity activity;

    public PromptRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            ((BaseActivity) this.activity).onReady();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
