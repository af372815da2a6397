/*
 * Supplier that prepares an item list for an activity. It wraps a playback starter and a player
 * callback, collects items from the config through ChannelUtils.collect, and posts an ItemListTask
 * over a copy of them to the main handler.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.cache.io.ConfigHolder;
import app.core.AppGlobals;
import app.settings.ChannelUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostTask implements Z4.a_2 {
    public final Activity activity;
    public final ConfigHolder config;

    public PostTask(Activity activity, ConfigHolder config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        ConfigHolder config = this.config;
        ActionTask2 actionTask = new ActionTask2(activity, config);
        PlayerCallback cb = new PlayerCallback(activity);
        List items = ChannelUtils.collect(config.items, true);
        // The posted task receives its own ArrayList rather than the list returned by collect.
        ArrayList copy = new ArrayList<>(items);
        // Because the delay is fixed at -1, the task is posted at once, and c() returns before the
        // task runs.
        long delay = Integer.valueOf(-1).longValue();
        ItemListTask runnable = new ItemListTask(copy, activity, actionTask, config, cb);
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
        }
        return Unit.INSTANCE;
    }
}
