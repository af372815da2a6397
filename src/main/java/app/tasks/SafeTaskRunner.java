package app.tasks;

import android.app.Activity;

import app.functions.Function;
import app.functions.Supplier;
import app.guide.Channel;
import app.core.AppGlobals;

/**
 * Runnable that forwards to ActionHelpers.execute. Any Exception it throws is logged here instead
 * of reaching the thread or handler that runs it.
 */
public final class SafeTaskRunner implements Runnable {
    public final Activity activity;
    public final Channel item;
    public final Supplier callback;
    public final Function onSuccess;
    public final Function onError;

    public SafeTaskRunner(Supplier callback, Function onSuccess, Function onError, Activity activity, Channel item) {
        this.item = item;
        this.activity = activity;
        this.callback = callback;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void run() {
        try {
            Channel item = this.item;
            Activity activity = this.activity;
            ActionHelpers.execute(callback, onSuccess, onError, activity, item);
        } catch (Exception e_2) {
            AppGlobals.logError(e_2, null);
        }
    }
}
