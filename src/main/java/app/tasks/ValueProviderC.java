package app.tasks;

import kotlin.Unit;
import android.app.Activity;

import app.catalog.Scheduler;
import app.guide.Channel;

/**
 * The "keep this channel" answer when a channel number is already taken: gives the number to the
 * channel anyway and reopens its channel menu.
 */
public final class ValueProviderC implements Z4.a_2 {
    public final int number;
    public final Activity activity;
    public final Channel channel;
    public final Z4.a_2 onCancel;
    public final Z4.l_2 onSelect;
    public final Z4.l_2 onPopup;

    public ValueProviderC(int number, Activity activity, Channel channel, Z4.a_2 onCancel, Z4.l_2 onSelect, Z4.l_2 onPopup) {
        this.number = number;
        this.activity = activity;
        this.channel = channel;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onPopup = onPopup;
    }

    @Override
    public final Object c() {
        Scheduler.filter.setNumber(this.channel, this.number);
        ChannelMenu.showChannelMenu(this.onCancel, this.onSelect, this.onPopup, this.activity, this.channel);
        return Unit.INSTANCE;
    }
}
