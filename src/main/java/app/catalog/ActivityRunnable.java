/*
 * Runnable that opens the profile menu for a channel source in the stored activity by calling
 * ProfileManager.showProfileMenu with the stored callback. Any exception from that call is logged
 * through AppGlobals.logError instead of reaching the thread that runs the task.
 */
package app.catalog;

import android.app.Activity;

import app.core.AppGlobals;
import app.model.ChannelSource;

public final class ActivityRunnable implements Runnable {

    public final ChannelSource channelSource;
    public final Z4.a_2 callback;
    public final Activity activity;

    public ActivityRunnable(ChannelSource channelSource, Z4.a_2 callback, Activity activity) {
        this.activity = activity;
        this.channelSource = channelSource;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        ChannelSource channel = this.channelSource;
        Z4.a_2 supplier = this.callback;
        try {
            ProfileManager.showProfileMenu(channel, supplier, activity);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
