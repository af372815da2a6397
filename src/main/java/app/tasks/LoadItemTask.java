/*
 * Holds a channel, an activity and three callbacks so that a later c() call opens
 * ChannelMenu.showChannelMenu for that channel, passing every stored value on unchanged and
 * returning Unit.INSTANCE.
 */
package app.tasks;

import kotlin.Unit;
import android.app.Activity;

import app.dialogs.ActionPopup;
import app.guide.Channel;

public final class LoadItemTask implements Z4.a_2 {

    public final Channel item;
    public final Activity activity;
    public final Z4.a_2<Unit> callback;
    public final Z4.l_2<Channel, Unit> onSuccess;
    public final Z4.l_2<ActionPopup, Unit> onFailure;

    /**
     * Argument order differs from field order: the three callbacks come first, then the activity
     * and the channel.
     */
    public LoadItemTask(Z4.a_2 callback, Z4.l_2 onSuccess, Z4.l_2 onFailure, Activity activity, Channel item) {
        this.item = item;
        this.activity = activity;
        this.callback = callback;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object c() {
        ChannelMenu.showChannelMenu(callback, onSuccess, onFailure, activity, item);
        return Unit.INSTANCE;
    }
}
