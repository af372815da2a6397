/*
 * Carries out ChannelMenu choices. Kind 0 applies the menu's programme to the renderer with true.
 * Kind 1 re-runs itself as kind 2 through AppGlobals.runOnMain. Kind 2 and above collects the
 * entries ItemListTask will treat as programmes from the cached event's channels, then posts an
 * ItemListTask to list them.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import app.cache.io.ConfigHolder;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.settings.ChannelUtils;
import app.tasks.ActionDispatcher;

public final class PromptAction implements Z4.a_2 {
    public final int kind;
    public final ChannelMenu menu;

    public PromptAction(ChannelMenu channelMenu, int i) {
        this.kind = i;
        this.menu = channelMenu;
    }

    @Override
    public final Object c() {
        ChannelMenu menu = this.menu;
        switch (this.kind) {
            case 0:
                Scheduler.renderer.apply(menu.item, true);
                return kotlin.Unit.INSTANCE;
            case 1:
                AppGlobals.runOnMain(new PromptAction(menu, 2));
                return kotlin.Unit.INSTANCE;
            default:
                Activity activity = menu.activity;
                ConfigHolder event = menu.item.cachedEvent;
                // Without a cached event nothing is shown and no callback runs.
                if (event == null) {
                    return kotlin.Unit.INSTANCE;
                }
                // ActionCallable 3 runs when the list turns out empty; ActionDispatcher 2 receives
                // the chosen programme and channel.
                ActionCallable onEmpty = new ActionCallable(menu, 3);
                ActionDispatcher onSelect = new ActionDispatcher(2, menu);
                List list = ChannelUtils.collect(event.channels, true);
                // The task gets its own ArrayList copy of the collected list.
                ArrayList copy = new ArrayList<>(list);
                // delay is -1, so the branch below always takes the plain post path.
                long delay = Integer.valueOf(-1).longValue();
                ItemListTask task = new ItemListTask(copy, activity, onEmpty, event, onSelect);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
