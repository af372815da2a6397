/*
 * Saves a channel number to the scheduler's filter dispatcher, then reopens the channel menu with
 * the stored supplier and functions. The number is set before the menu is built, so the menu is
 * opened after the change.
 */
package app.tasks;

import android.app.Activity;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.guide.Channel;

public final class PlaylistLoader implements Z4.a_2 {
    public final Activity activity;
    public final Channel channel;
    public final int group;
    public final Z4.a_2 itemId;
    public final Z4.l_2 onDone;
    public final Z4.l_2 type;

    public PlaylistLoader(int group, Activity activity, Channel channel, Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2) {
        this.channel = channel;
        this.group = group;
        this.activity = activity;
        this.itemId = supplier;
        this.onDone = function;
        this.type = function2;
    }

    @Override // Supplier
    public final Object c() {
        Dispatcher dispatcher = Scheduler.filter;
        int group = this.group;
        Channel channel = this.channel;
        dispatcher.setNumber(channel, group);
        ChannelMenu.showChannelMenu(this.itemId, this.onDone, this.type, this.activity, channel);
        return Unit.INSTANCE;
    }
}
