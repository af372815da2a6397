/*
 * Overlay in the player for stepping to the channel before or after the playing one.
 * findAdjacentChannel picks it from the current category's filtered list. switchChannel plays it
 * at once, while SwitchTask plays it later, then clears the selection and hides the view.
 * scheduleHide cancels a pending SwitchTask and can post a HideRunnable on the main handler.
 * playback must be set before any of these run. selectedIndex -1 means no selection, and a
 * non-null hideTask means the overlay is showing.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.actions.ActivityHandler;
import app.actions.Bread;
import app.actions.TaskDispatcher;

import app.action.HostContext;


import app.collections.ListUtils2;
import lists.ReversedList;

import app.core.AppGlobals;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.settings2.AppSettings;

import app.defaults.ChannelCategory;
import app.store.Analytics;

import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.catalog.ChannelRepository;
import app.catalog.ChildModeGuard;
import app.catalog.Dispatcher;
import app.catalog.Scheduler;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

public final class ChannelInfoQuickSwitchView extends FrameLayout {
    public final N4.f_2 lazyChannels;
    /**
     * Index into the filtered channel list; -1 means use the playing channel's position instead.
     */
    public int selectedIndex;
    public HostContext playback;
    public SwitchTask hideTask;
    public long hideDelay;
    public static final int INITIAL_INDEX = 0;

    public ChannelInfoQuickSwitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.selectedIndex = -1;
        TaskDispatcher initializer = new TaskDispatcher(8, this);
        this.lazyChannels = new N4.f_2<>(initializer);
        View.inflate(context, 2131624027, this);
        if (AppSettings.TransparentWindows.getBoolean(true)) {
            // Color 0 is fully transparent, so the quick_switch background disappears.
            findViewById(R.id.quick_switch).setBackgroundColor(0);
        }
    }

    public final Category currentCategory() {
        boolean enabled;
        // The child-mode flag is read from settings once and then reused from
        // ChildModeGuard.cached.
        Boolean bool = ChildModeGuard.cached;
        if (bool != null) {
            enabled = bool;
        } else {
            enabled = AppSettings.ChildMode.getBoolean(true);
            ChildModeGuard.cached = enabled;
        }
        // In child mode, or with categories turned off, the fixed category from lazySecond is
        // used.
        if (enabled || AppSettings.NoCategories.getBoolean(true)) {
            return (Category) ChannelActions.lazySecond.getValue();
        }

        HostContext hostContext = this.playback;
        // playback must already be set; the next dereference fails otherwise.
        if (hostContext == null) hostContext = null;
        Bread bread = hostContext.bread;
        if (bread != null) {
            Category category = bread.resolve();
            // A Recent category from the bread is ignored, and the lookup falls through to the
            // checks below.
            if (category != null && category.type == ChannelCategory.Recent) {
                category = null;
            }
            if (category != null) {
                return category;
            }
        }

        HostContext hostContext2 = this.playback;
        if (hostContext2 == null) hostContext2 = null;
        Channel current = hostContext2.channel;
        // The lazyFirst category is used only when Dispatcher accepts the channel and the Favorite
        // setting is non-negative.
        if (Dispatcher.accepts(current) && (int) AppSettings.Favorite.getLong(true) >= 0) {
            return (Category) ChannelActions.lazyFirst.getValue();
        }
        // Otherwise the playing channel's own category is used, which may be null.
        return current.category;
    }

    /**
     * Returns the target channel, its index and the filtered list it was taken from, or null when
     * there is no category, fewer than two candidates, or a stale selection.
     */
    public final N4.g<Channel, Integer, List<Channel>> findAdjacentChannel(boolean next) {
        Category category = this.currentCategory();
        N4.d_2 found = null;
        if (category == null) {
            return null;
        }
        List list = ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 62);
        ArrayList filtered = new ArrayList();
        for (Object item : list) {
            Channel it = (Channel) item;
            // Channels the loader's predicate matches are dropped; only those it rejects stay.
            if (!Scheduler.loader.predicate.test(it)) {
                filtered.add(item);
            }
        }

        // With zero or one candidate there is nothing to switch to.
        if (filtered.size() < 2) {
            return null;
        }

        int selected = this.selectedIndex;
        Integer selectedValue = Integer.valueOf(selected);
        if (selected == -1) {
            selectedValue = null;
        }
        int n;
        if (selectedValue != null) {
            n = selectedValue.intValue();
        } else {
            HostContext hostContext = this.playback;
            n = filtered.indexOf((hostContext == null ? null : hostContext).channel);
        }
        // n == -1 is allowed and means the playing channel is not in the filtered list. Any other
        // out-of-range value is a stale selection and yields null.
        if (n != -1 && (n < 0 || n >= filtered.size())) {
            return null;
        }

        int idx = 0;
        if (next) {
            if (n == -1) {
                // Not in the filtered list: look for the next channel after the current one in the full list.
                HostContext hostContext = this.playback;
                int indexOf = list.indexOf((hostContext == null ? null : hostContext).channel);
                if (indexOf != -1) {
                    // The full list is rotated to start just after the playing channel, and the
                    // first candidate found wins. Example: list [A,B,C,D], playing B, filtered
                    // [A,D]. The rotation gives [C,D,A], so D is chosen with idx 1.
                    for (Channel t : (List<Channel>) ListUtils2.plus(ListUtils2.drop(indexOf + 1, list), ListUtils2.take(list, indexOf))) {
                        Integer index = filtered.indexOf(t);
                        N4.d_2 entry = new N4.d_2<>(t, index);
                        if (index.intValue() != -1) {
                            found = entry;
                            break;
                        }
                    }
                    if (found != null) {
                        // With no match, idx stays 0 and the first filtered channel is used.
                        idx = ((Number) found.k).intValue();
                    }
                }
            } else {
                n++;
                // Stepping past the end leaves idx at 0, so the choice wraps. For example, size 3
                // and n=2 give n=3, and the first entry is chosen.
                if (n < filtered.size()) {
                    idx = n;
                }
            }
        } else if (n == -1) {
            // Not in the filtered list: look for the previous channel before the current one in the full list.
            HostContext hostContext = this.playback;
            int indexOf = list.indexOf((hostContext == null ? null : hostContext).channel);
            if (indexOf != -1) {
                ArrayList rotated = ListUtils2.plus(ListUtils2.drop(indexOf + 1, list), ListUtils2.take(list, indexOf));
                // The same rotation is walked backwards so the nearest earlier candidate wins.
                // With the example above, [C,D,A] reversed reaches A first, giving idx 0.
                Iterator iterator = new ReversedList<>(rotated).iterator();
                while (true) {
                    ListIterator delegate = ((ReversedList.ReversedListIterator) iterator).delegate;
                    // A miss continues the loop and a hit falls through to break. If the list runs
                    // out, found stays null and idx stays 0.
                    if (delegate.hasPrevious()) {
                        Channel t = (Channel) delegate.previous();
                        Integer index = filtered.indexOf(t);
                        N4.d_2 entry = new N4.d_2<>(t, index);
                        if (index.intValue() == -1) {
                            continue;
                        }
                        found = entry;
                    }
                    if (found != null) {
                        idx = ((Number) found.k).intValue();
                    }
                    break;
                }
            }
        } else {
            idx = n - 1;
            if (idx < 0) {
                // Stepping back from index 0 wraps to the last entry.
                idx = filtered.size() - 1;
            }
        }

        // idx always lies within the list here, because it has at least two entries.
        return new N4.g<>((Channel) filtered.get(idx), idx, filtered);
    }

    public final void scheduleHide(boolean immediate) {
        if (this.isShowing()) {
            SwitchTask task = this.hideTask;
            if (task != null) {
                // Setting active to false makes the task a no-op even if it is already running or
                // queued elsewhere. It is also removed from the activity handler.
                task.active = false;
            }
            if (task != null) {
                HostContext hostContext = this.playback;
                ((ActivityHandler) (hostContext == null ? null : hostContext).activity.handler.getValue()).removeCallbacks(task);
            }
            this.hideTask = null;
        }
        if (immediate) {
            N4.f_2 lazy = AppGlobals.mainHandler;
            // The delay is -1, so the post branch runs and the hide happens on the next main-loop
            // turn.
            long delay = Integer.valueOf(-1).longValue();
            // The weak reference lets HideRunnable do nothing once this view has been collected.
            WeakReference ref = new WeakReference<>(this);
            HideRunnable task = new HideRunnable(ref, this);
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(task);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
            }
        }
    }

    public final boolean isShowing() {
        // Showing means a SwitchTask is pending; scheduleHide and SwitchTask.run clear it.
        return this.hideTask != null;
    }

    public final void switchChannel(boolean next) {
        // Plays the neighbour at once; selectedIndex and hideTask are left untouched.
        N4.g<Channel, Integer, List<Channel>> result = this.findAdjacentChannel(next);
        if (result == null) {
            return;
        }
        Channel channel = result.j;
        HostContext navHost = this.playback;
        String slug = null;
        PlayerActivity activity = (navHost == null ? null : navHost).activity;
        Category category = this.currentCategory();
        // The category slug comes from currentCategory, or failing that from the channel's own
        // category. If both are null, slug stays null.
        if (category == null) {
            category = channel.category;
        }
        if (category != null) {
            slug = category.normalizedName;
        } else {
            Category fallback = channel.category;
            if (fallback != null) {
                slug = fallback.normalizedName;
            }
        }
        String title = channel.name;
        PlayerActivity.play(activity, 0, null, channel, new Bread(slug, title), 0, 0L, false, 112);
    }

    /**
     * Binds one neighbour tile from the layout and clears its icon background.
     */
    public final class ChannelHolder {
        public final ChannelIconView icon;
        public final ViewGroup container;
        public final TextView nameText;
        public final TextView subtitleText;

        public ChannelHolder(ViewGroup container) {
            this.container = container;
            this.icon = (ChannelIconView) container.findViewById(R.id.channelIcon);
            this.nameText = (TextView) container.findViewById(R.id.channelName);
            this.subtitleText = (TextView) container.findViewById(R.id.channelTitle);
            this.icon.setBackground(null);
        }
    }

    /**
     * Deferred switch to a chosen channel; active becomes false when scheduleHide cancels it.
     */
    public final class SwitchTask implements Runnable {
        public final Channel channel;
        public boolean active;

        public SwitchTask(Channel channel) {
            this.channel = channel;
            this.active = true;
        }

        @Override
        public final void run() {
            if (!this.active) {
                return;
            }
            ChannelInfoQuickSwitchView owner = ChannelInfoQuickSwitchView.this;
            HostContext hostContext = owner.playback;
            if (hostContext == null) {
                hostContext = null;
            }
            String currentName = hostContext.channel.name;
            // Channels are compared by name. Playback and the analytics event happen only when the
            // target differs from the playing channel.
            if (!Intrinsics.areEqual(currentName, this.channel.name)) {
                Analytics.logEvent("quick_channel_switch");
                HostContext hostContext2 = owner.playback;
                if (hostContext2 == null) {
                    hostContext2 = null;
                }
                PlayerActivity activity = hostContext2.activity;
                Category category = owner.currentCategory();
                if (category == null) {
                    category = this.channel.category;
                }
                String slug;
                if (category != null) {
                    slug = category.normalizedName;
                } else {
                    Category fallback = this.channel.category;
                    slug = fallback != null ? fallback.normalizedName : null;
                }
                String title = this.channel.name;
                PlayerActivity.play(activity, 0, null, this.channel, new Bread(slug, title), 0, 0L, false, 112);
            }
            // The state is reset even when no switch happened. With hideTask already null,
            // scheduleHide only posts the HideRunnable.
            owner.hideTask = null;
            owner.selectedIndex = -1;
            HostContext hostContext3 = owner.playback;
            if (hostContext3 == null) {
                hostContext3 = null;
            }
            ChannelInfoQuickSwitchView quickSwitch = hostContext3.activity.quickSwitchView;
            quickSwitch.scheduleHide(true);
        }
    }

    /**
     * Looks up the overlay's views by id, so it must be built after the constructor has inflated
     * the layout.
     */
    public final class ViewHolders {
        public final ChannelIconView iconView;
        public final TextView titleText;
        public final View container;
        public final TextView subtitleText;
        public final ChannelHolder leftTopHolder;
        public final ChannelHolder leftBottomHolder;
        public final ChannelHolder rightTopHolder;
        public final ChannelHolder rightBottomHolder;

        public ViewHolders() {
            View anchorView = ChannelInfoQuickSwitchView.this;
            this.iconView = (ChannelIconView) anchorView.findViewById(R.id.channelIcon);
            this.container = anchorView.findViewById(R.id.container);
            this.titleText = (TextView) anchorView.findViewById(R.id.title);
            this.subtitleText = (TextView) anchorView.findViewById(R.id.subtitle);
            this.leftTopHolder = new ChannelHolder((ViewGroup) anchorView.findViewById(R.id.leftTopView));
            this.leftBottomHolder = new ChannelHolder((ViewGroup) anchorView.findViewById(R.id.leftBottomView));
            this.rightTopHolder = new ChannelHolder((ViewGroup) anchorView.findViewById(R.id.rightTopView));
            this.rightBottomHolder = new ChannelHolder((ViewGroup) anchorView.findViewById(R.id.rightBottomView));
        }
    }
}
