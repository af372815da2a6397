package app.tasks;

import android.app.Activity;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;
import app.core.Unit;
import app.functions.Function;
import app.functions.Supplier;
import app.guide.Channel;

public final class PlaylistLoader implements Supplier {
    public final Activity activity;
    public final Channel channel;
    public final int group;
    public final Supplier itemId;
    public final Function onDone;
    public final Function type;

    public PlaylistLoader(int group, Activity activity, Channel channel, Supplier supplier, Function function, Function function2) {
        this.channel = channel;
        this.group = group;
        this.activity = activity;
        this.itemId = supplier;
        this.onDone = function;
        this.type = function2;
    }

    @Override // Supplier
    public final Object invoke() {
        Dispatcher dispatcher = Scheduler.filter;
        int group = this.group;
        Channel channel = this.channel;
        dispatcher.dispatch(channel, group);
        ChannelMenu.showChannelMenu(this.itemId, this.onDone, this.type, this.activity, channel);
        return Unit.INSTANCE;
    }
}
