package app.catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cache.io.ConfigHolder;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.guide.Channel;
import app.guide.Program;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.store.StoreValue;

/**
 * The programme reminders (Scheduler.renderer): guide events the user asked to be told of (a
 * popup offers the channel) or switched to when they begin. Kept per profile in the stores
 * NextWNotify and NextWSwitch; the player takes a due one with next().
 */
public final class ParseStage extends TaskScheduler {
    /** How long after its start a reminder still fires, in ms. */
    static final long LATE_MS = 5 * 60 * 1000L;

    /** Reminders by key (channel and start). */
    public final ContentCache<String, Entry> cache = new ContentCache<>(0, 3);

    /** One reminder: the guide event, and whether to ask first (true) or switch at once. */
    public static final class Entry {
        public final ConfigHolder event;
        public final boolean confirm;

        public Entry(ConfigHolder event, boolean confirm) {
            this.event = event;
            this.confirm = confirm;
        }

        public String key() {
            return event.channelId + "@" + event.start;
        }
    }

    /** Puts the reminders in (after a load). */
    public void putAll(Map<String, Entry> entries) {
        for (Map.Entry<String, Entry> entry : entries.entrySet()) {
            cache.put(entry.getKey(), entry.getValue());
        }
    }

    /** A reminder is set for this event. */
    public boolean canRecord(ConfigHolder event) {
        return cache.get(new Entry(event, false).key()) != null;
    }

    /** Sets a reminder for the programme: a popup (confirm) or a switch when it begins. */
    public void apply(Program program, boolean confirm) {
        Entry entry = new Entry(program.toEvent(), confirm);
        cache.put(entry.key(), entry);
        save();
    }

    /**
     * Takes the first reminder that is due (begun at most a few minutes ago) with its channel; other
     * due ones wait for the next call, reminders long past or of channels no playlist has are
     * dropped. Null when none is due.
     */
    public N4.d_2<Entry, Channel> next() {
        if (cache.count == 0) {
            return null;
        }
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        N4.d_2<Entry, Channel> due = null;
        boolean changed = false;
        for (ContentCache.Entry<String, Entry> item : cache.entries()) {
            Entry entry = item.value;
            if (entry.event.start > now) {
                continue;
            }
            Channel channel = ChannelRepository.findChannel(Scheduler.loader, entry.event.channelId);
            if (due != null && channel != null && now - entry.event.start <= LATE_MS) {
                continue; // also due: kept for the next call
            }
            cache.put(item.key, null);
            changed = true;
            if (due == null && channel != null && now - entry.event.start <= LATE_MS) {
                due = new N4.d_2<>(entry, channel);
            }
        }
        if (changed) {
            save();
        }
        return due;
    }

    /** Writes both reminder lists to their stores. */
    public void save() {
        List<ConfigHolder> notify = new ArrayList<>();
        List<ConfigHolder> switches = new ArrayList<>();
        for (ContentCache.Entry<String, Entry> item : cache.entries()) {
            (item.value.confirm ? notify : switches).add(item.value.event);
        }
        Analytics.save(StoreGroup.NextWNotify, notify.isEmpty() ? null : new StoreEntry(null, null, new StoreValue(notify), 7), null);
        Analytics.save(StoreGroup.NextWSwitch, switches.isEmpty() ? null : new StoreEntry(null, null, new StoreValue(switches), 7), null);
    }

    /** Loads the stored reminders (DeferredTask kind 21 reads the two stores). */
    @Override
    public void start() {
        Runnable load = new app.compat.DeferredTask(21, this);
        if (executor != null && !executor.isShutdown()) {
            executor.execute(load);
        } else {
            load.run();
        }
    }

    @Override
    public void stop() {
    }
}
