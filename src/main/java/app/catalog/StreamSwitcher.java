/*
 * Tracks groups of duplicate channels and chooses among them for playback and catch-up. store maps
 * each channel to a group name and each name to a Group whose items list holds the members in
 * preference order. moveToFront reorders that list and can mark the chosen channel. getSiblings
 * exposes a group only when it has at least two members, and EpgLoader uses it to borrow guide
 * data. openStream looks for a member whose archive covers a programme's start, and otherwise
 * shows a message.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import app.cache.io.ConfigHolder;
import app.guide.Channel;
import app.provider.ValueFactory;
import app.settings.DialogUtils;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StreamSwitcher {

    /**
     * The channel comes back unchanged when it belongs to no group or when O4.n_2.x gives null for
     * its group's items.
     */
    public static Channel pickPreferred(Channel ch) {
        if (store.names.isEmpty()) return ch;
        String group = store.names.get(ch);
        if (group == null) return ch;
        
        Group g = store.groups.get(group);
        if (g != null && g.items != null) {
            Channel last = O4.n_2.x(g.items);
            if (last != null) ch = last;
        }
        return ch;
    }

    /**
     * Catch-up needs catchupEnabled and an expiry no later than the entry's start. The channel
     * itself is tried first, then the first qualifying sibling, which is moved to the front and
     * gets a copy of cfg carrying its name. When null is returned, one of the two messages has
     * been shown, because reaching that point means the channel either lacks catch-up or expires
     * after the start.
     */
    public static N4.d_2 openStream(Activity activity, Channel ch, ConfigHolder cfg) {
        if (ch.catchupEnabled && ch.getExpiry() <= cfg.start) {
            return new N4.d_2<>(cfg, ch);
        }
        
        List<Channel> siblings = getSiblings(ch);
        if (siblings != null) {
            Channel match = null;
            for (Channel c : siblings) {
                if (c.catchupEnabled && c.getExpiry() <= cfg.start) {
                    match = c;
                    break;
                }
            }
            if (match != null) {
                // Flags 6 sets bits 2 and 4, so moveToFront neither moves an item to the back nor
                // marks the channel.
                moveToFront(match, false, false, 6);
                ConfigHolder newCfg = ConfigHolder.copy(cfg, match.name, null, 2);
                return new N4.d_2<>(newCfg, match);
            }
        }
        
        if (!ch.catchupEnabled) {
            DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.Mess_No_archive), null);
        } else if (ch.getExpiry() > cfg.start) {
            DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.Mess_This_archive_not_ready), null);
        }
        return null;
    }

    /**
     * Returns the group's own items list. moveToFront installs a new list instead of editing this
     * one, so a returned list keeps its order while a caller iterates it.
     */
    public static List<Channel> getSiblings(Channel ch) {
        if (store.names.isEmpty()) return null;
        
        Store localStore = store;
        HashMap<String, Group> groups = localStore.groups;
        String group = localStore.names.get(ch);
        if (group == null) return null;
        
        Group g = groups.get(group);
        if (g != null && g.items != null && g.items.size() >= 2) {
            return g.items;
        }
        return null;
    }

    /**
     * When FoldDuplicateCh reads true and shouldThrottle() is true, the work goes to a scheduled
     * ValueFactory task. Otherwise the groups are emptied at once by installing a new Store.
     */
    public static void reset() {
        if (AppSettings.FoldDuplicateCh.getBoolean(true) && NavigatorApplication.instance.shouldThrottle()) {
            Scheduler.scheduleDefault(new ValueFactory(9));
        } else {
            store = new Store();
        }
    }

    /**
     * Bits 2 and 4 of flags force moveToBack and mark to false. With marking, ch is marked TRUE
     * and each other member that had a mark loses it, and every change triggers the filter save
     * job. A copy of items is then reordered: with moveToBack the element O4.n_2.x returns goes to
     * the end, and ch always goes to index 0. Example: items [A,B,C] with ch B and no move give
     * [B,A,C].
     */
    public static void moveToFront(Channel ch, boolean moveToBack, boolean mark, int flags) {
        boolean move = (flags & 2) != 0 ? false : moveToBack;
        boolean doMark = (flags & 4) != 0 ? false : mark;
        
        if (store.names.isEmpty()) return;
        String groupName = store.names.get(ch);
        if (groupName == null) return;
        
        Group g = store.groups.get(groupName);
        if (g == null) return;
        
        if (doMark) {
            ChannelState state = ch.getEpg();
            state.marked = Boolean.TRUE;
            Scheduler.filter.saveJob.trigger();
            List<Channel> others = new ArrayList<>();
            for (Channel item : g.items) {
                if (!Intrinsics.areEqual(item, ch)) {
                    others.add(item);
                }
            }
            for (Channel other : others) {
                ChannelState otherState = other.getEpg();
                if (otherState.marked != null) {
                    otherState.marked = null;
                    Scheduler.filter.saveJob.trigger();
                }
            }
        }
        
        List<Channel> items = new ArrayList<>(g.items);
        if (move) {
            Channel last = O4.n_2.x(items);
            items.remove(last);
            items.add(last);
        }
        items.remove(ch);
        items.add(0, ch);
        g.items = items;
    }

    /**
     * names maps a channel to its group name, and groups maps that name to its Group.
     */
    public static final class Store {
        public final Map<Channel, String> names;
        public final HashMap<String, Group> groups;
        public Store(Map<Channel, String> names, HashMap<String, Group> groups) {
            this.names = names;
            this.groups = groups;
        }
        public Store() {
            this(new HashMap(), new HashMap());
        }
    }

    public static final class Group {
        public Channel first;
        public List<Channel> items;

        public Group() {
            throw null;
        }

        public Group(int flags) {}
    }

    /**
     * reset replaces this reference as a whole, so each method reads the current store on every
     * call.
     */
    public static StreamSwitcher.Store store = new StreamSwitcher.Store();
}
