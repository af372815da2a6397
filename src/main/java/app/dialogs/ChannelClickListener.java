/*
 * Handles a click on an entry of the playback controller's menu, which holds either a menu action
 * or a channel. Past the long-press guard it records the chosen action as the last one and bumps
 * its usage count in analytics, applies two throttling checks, then either runs the action's
 * callbacks or starts playing the channel. Whether the menu stays open is decided by the action's
 * checkEnabled result: true keeps the dialog and refreshes its grid, while false or a channel
 * entry dismisses it.
 */
package app.dialogs;

import kotlin.Unit;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.action.HostContext;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.grid.GridRow;
import app.guide.Category;
import app.guide.CategoryState;
import app.guide.Channel;
import app.actions.Bread;
import app.store.Analytics;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ChannelClickListener implements View.OnClickListener {
    public final PlaybackController.ChannelEntry entry;
    public final PlaybackController.Action action;
    public final boolean throttled;
    public final PlaybackController menu;
    public final Channel channel;

    public ChannelClickListener(PlaybackController.ChannelEntry channelEntry, PlaybackController.Action menuAction, boolean z, PlaybackController channelMenu, Channel channel) {
        this.entry = channelEntry;
        this.action = menuAction;
        this.throttled = z;
        this.menu = channelMenu;
        this.channel = channel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks shortly after a long press are ignored
        if (this.entry.lastTime + 2000 < System.currentTimeMillis() + AppGlobals.timeOffset) {
            // Example: with lastTime at 10,000 ms, a click at 11,500 is dropped and one at 12,001
            // proceeds; the long-press listener sets lastTime.
            PlaybackController.Action menuAction = this.action;
            PlaybackController.Action selected;
            // A channel entry has no action, so it is recorded and counted as LAST_CHANNEL.
            if (menuAction == null) {
                selected = PlaybackController.Action.LAST_CHANNEL;
            } else {
                selected = menuAction;
            }
            PlaybackController.lastAction = selected;
            // Counts how often each menu action was chosen and stores the counts
            LinkedHashMap usage = PlaybackController.Stats.usageCounts();
            // The counts are copied into a new map, and it is the copy that is incremented and
            // serialised.
            LinkedHashMap counts = new LinkedHashMap<>(usage);
            String key = selected.id;
            Integer count = (Integer) counts.get(key);
            boolean z = false;
            int intValue;
            // A missing id starts from 0, so its first use stores 1; e.g. {a=2} after choosing a
            // becomes {a=3} and is written as "a:3".
            if (count != null) {
                intValue = count;
            } else {
                intValue = 0;
            }
            intValue++;
            counts.put(key, intValue);
            int size = counts.size();
            ArrayList list = new ArrayList<>(size);
            for (Map.Entry pair : (Set<Map.Entry>) counts.entrySet()) {
                Object pairKey = pair.getKey();
                Object pairValue = pair.getValue();
                list.add(pairKey + ":" + pairValue);
            }
            String s = O4.n_2.D(list, ",", null, null, null, 62);
            Analytics.set("125", s);
            boolean throttled = this.throttled;
            PlaybackController menu = this.menu;
            // In throttled mode, when shouldThrottle() reports false the click only shows a
            // message and stops before any action runs.
            if (throttled) {
                if (!NavigatorApplication.instance.shouldThrottle()) {
                    PlayerActivity activity = menu.host.activity;
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(2131952067), null);
                    return;
                }
            }
            // With throttleSwitching on, throttled entries are also ignored once the player timer
            // has run past 3000 ms.
            if (throttled && Catalog.throttleSwitching) {
                if (menu.host.activity.playerTimer.elapsed > 3000L) {
                    return;
                }
            }
            // checkEnabled is asked only for action entries; its answer decides both whether the
            // dialog stays open and whether the grid is refreshed afterwards.
            if (menuAction != null) {
                HostContext state = menu.host;
                z = menuAction.checkEnabled.b(state).booleanValue();
            }
            if (!z) {
                Dialog dialog = menu.dialog;
                dialog.dismiss();
            }
            if (menuAction != null) {
                // When both callbacks are set both run, onSelect first.
                Z4.l_2<HostContext, Unit> onSelect = menuAction.onSelect;
                if (onSelect != null) {
                    onSelect.b(menu.host);
                }
                Z4.p_2<HostContext, PlaybackController, Unit> onSelectWith = menuAction.onSelectWith;
                if (onSelectWith != null) {
                    onSelectWith.g(menu.host, menu);
                }
            } else {
                Channel channel = this.channel;
                if (channel != null) {
                    PlayerActivity activity = menu.host.activity;
                    // The category for the bread comes from the currently selected category, else
                    // the channel's own, else null.
                    Category current = (Category) CategoryState.selected.getValue();
                    String categoryId;
                    if (current != null) {
                        categoryId = current.normalizedName;
                    } else {
                        Category category = channel.category;
                        categoryId = category != null ? category.normalizedName : null;
                    }
                    String channelId = channel.name;
                    PlayerActivity.play(activity, 0, null, channel, new Bread(categoryId, channelId), 0, 0L, false, 112);
                }
            }
            if (z) {
                // notifyDataSetChanged rebinds every row and invalidate redraws the grid, so rows
                // pick up what the action changed while the menu stays open.
                GridRow<Object> gridRow = menu.current;
                RecyclerView recyclerView = gridRow.gridView;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                recyclerView.invalidate();
            }
        }
    }
}
