/*
 * Runnable that opens the channel menu for one channel by passing its stored callbacks, activity
 * and channel to ChannelMenu.showChannelMenu. An Exception thrown on the way is logged through
 * AppGlobals.logError and does not escape run(), so it does not reach the code that posted the
 * runnable.
 */
package app.tasks;

import android.app.Activity;

import app.guide.Channel;
import app.core.AppGlobals;

public final class SafeTaskRunner implements Runnable {
    public final Activity activity;
    public final Channel item;
    public final Z4.a_2 callback;
    public final Z4.l_2 onSuccess;
    public final Z4.l_2 onError;

    public SafeTaskRunner(Z4.a_2 callback, Z4.l_2 onSuccess, Z4.l_2 onError, Activity activity, Channel item) {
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
            ChannelMenu.showChannelMenu(callback, onSuccess, onError, activity, item);
        } catch (Exception e_2) {
            AppGlobals.logError(e_2, null);
        }
    }
}
