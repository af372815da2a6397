/*
 * Answers guide queries for channels and schedules its own periodic refresh. Each lookup first
 * reads the channel's own programme list. If that is empty it reads the shared EpgCache for a time
 * window, then tries the other channels in the StreamSwitcher duplicate group until one yields
 * entries. Matches are filtered by overlap or containment, and a Program is built from the entry
 * found, or a placeholder covering one time unit when there is none. applyMarks writes channel
 * marks, triggers the filter save job and posts a single change set.
 */
package app.catalog;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import app.cache.io.ConfigHolder;
import app.cache.io.EpgCache;
import app.compat.DeferredTask;
import app.core.AppGlobals;
import app.epg2.GuideSettings;
import app.epgdata.EpgHolder;
import app.guide.Channel;
import app.guide.Program;
import app.settings.SwitchTask;
import app.settings2.AppSettings;
import app.tasks.UiTask;
import app.timer.PeriodicTask;
import app.util.MathUtils;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EpgLoader extends TaskScheduler {

    /**
     * Sets or clears the mark on each channel; a null or 0 mark clears it. A channel is touched
     * only when its stored mark, read as 0 if missing, differs from mark. A null mark counts as a
     * change for every channel. The delta maps each changed channel to its old value, so one
     * SwitchTask, posted only when something changed, reports them all.
     */
    public static void applyMarks(Integer mark, List list) {
        HashMap delta = new HashMap();
        for (Object item : list) {
            Channel ch = (Channel) item;
            ChannelState epg = ch.getEpg();
            Integer m = epg.mark;
            int oldVal = m != null ? m : 0;
            if (mark == null || oldVal != mark) {
                if (mark == null || mark == 0) {
                    epg.mark = null;
                } else {
                    epg.mark = mark;
                }
                // The save job is triggered once per changed channel and not at all when nothing
                // changed.
                Scheduler.filter.saveJob.trigger();
                delta.put(ch, oldVal);
            }
        }
        if (!delta.isEmpty()) {
            AppGlobals.post(new SwitchTask(delta, 16, mark));
        }
    }

    /**
     * Null channels and channels with an "ext" attribute get no guide lookup and give null.
     */
    public static ConfigHolder findEntry(long time, Channel ch) {
        return ch != null && ch.getAttribute("ext") == null ? findEntryNear(ch, time, false) : null;
    }

    /**
     * Like findEntry, but passes exclude through, so true asks for the first entry that starts
     * after time.
     */
    public static ConfigHolder findEntryAt(Channel ch, long time, boolean exclude) {
        return ch != null && ch.getAttribute("ext") == null ? findEntryNear(ch, time, exclude) : null;
    }

    /**
     * Splits the trimmed setting on '/' and reads field 0 as major, field 2 as minor and field 3
     * as a timestamp in seconds; field 1 is not read. A null setting gives null, and a non-numeric
     * field throws NumberFormatException.
     */
    public static EpgLoader.VersionInfo readVersion() {
        Scheduler.scanner.getClass();
        String raw = MathUtils.trimToNull(AppInitializer.getString("92", null));
        if (raw == null) return null;

        List parts = i5.k_2.A0(raw, new char[]{'/'}, 0, 6);
        String major = (String) parts.get(0);

        String minor = (String) parts.get(2);

        String timestamp = (String) parts.get(3);

        int majorInt = Integer.parseInt(major);
        int minorInt = Integer.parseInt(minor);
        // The field is parsed as an int and then multiplied by the long 1000L, so "60" becomes
        // 60000 ms without int overflow.
        long tsLong = Integer.parseInt(timestamp) * 1000L;
        return new EpgLoader.VersionInfo(tsLong, majorInt, minorInt);
    }

    /**
     * Bit 8 of flags lifts the limit to Integer.MAX_VALUE, and bit 16 forces non-strict matching
     * whatever strict says. Strict keeps entries that overlap [startTime, endTime). Non-strict
     * keeps only entries that start at or after startTime and end before endTime. Example: with a
     * window of 10..20, an entry 15..25 passes strict but fails non-strict.
     */
    public static List queryEntries(EpgLoader loader, Channel ch, long startTime, long endTime, int limit, boolean strict, int flags) {
        boolean effectiveStrict = false;
        int effectiveLimit = (flags & 8) != 0 ? Integer.MAX_VALUE : limit;

        if ((flags & 16) != 0) {
        } else {
            effectiveStrict = strict;
        }

        loader.getClass();
        List entries = ch.programs;

        // A missing or empty own list falls back to the cache for the requested window, keyed by
        // channel name.
        if (entries == null || entries.isEmpty()) {
            EpgCache cache = EpgHolder.epgCache;
            entries = (cache == null ? null : cache).entriesBetween(startTime, endTime, ch.name);
        }

        // Still empty: try the other members of the duplicate group in order, skipping the channel
        // itself and stopping at the first one that yields entries.
        if (entries.isEmpty()) {
            StreamSwitcher.Store store = StreamSwitcher.store;
            List siblings = StreamSwitcher.getSiblings(ch);
            if (siblings != null) {
                Iterator itr = siblings.iterator();
                while (itr.hasNext() && entries.isEmpty()) {
                    Channel sibling = (Channel) itr.next();
                    if (!ch.equals(sibling)) {
                        EpgCache cache = EpgHolder.epgCache;
                        entries = (cache == null ? null : cache)
                                .entriesBetween(startTime, endTime, sibling.name);
                    }
                }
            }
        }

        List filtered = new ArrayList();

        for (Object obj : entries) {
            ConfigHolder entry = (ConfigHolder) obj;
            if (effectiveStrict) {
                if (entry.start >= endTime || entry.end <= startTime) continue;
            } else {
                if (effectiveStrict) {
                    throw new NoWhenBranchMatchedException();
                }
                if (entry.start < startTime || entry.end >= endTime) continue;
            }
            filtered.add(obj);
        }

        return O4.n_2.L(filtered, effectiveLimit);
    }

    /**
     * The cache window is 36000000 ms (10 hours), ending at time, or starting at time when exclude
     * is set. With exclude the method returns the first entry starting after time. Otherwise it
     * returns the first entry running at time (start <= time < end). Entries are checked in list
     * order, and null means no match.
     */
    public static ConfigHolder findEntryNear(Channel ch, long time, boolean exclude) {
        long queryStart = exclude ? time : time - 36000000L;
        List entries = ch.programs;

        if (entries == null || entries.isEmpty()) {
            EpgCache cache = EpgHolder.epgCache;
            entries = (cache == null ? null : cache).entriesBetween(queryStart, queryStart + 36000000L, ch.name);
        }

        if (entries.isEmpty()) {
            StreamSwitcher.Store store = StreamSwitcher.store;
            List siblings = StreamSwitcher.getSiblings(ch);
            if (siblings != null) {
                Iterator itr = siblings.iterator();
                while (itr.hasNext() && entries.isEmpty()) {
                    Channel sibling = (Channel) itr.next();
                    if (!ch.equals(sibling)) {
                        EpgCache cache = EpgHolder.epgCache;
                        entries = (cache == null ? null : cache)
                                .entriesBetween(queryStart, queryStart + 36000000L, sibling.name);
                    }
                }
            }
        }

        Iterator itr = entries.iterator();
        while (itr.hasNext()) {
            ConfigHolder entry = (ConfigHolder) itr.next();
            if (exclude) {
                if (entry.start <= time) continue;
            } else {
                if (exclude) {
                    throw new NoWhenBranchMatchedException();
                }
                if (entry.start > time || entry.end <= time) continue;
            }
            return entry;
        }

        return null;
    }

    /**
     * Returns the session GuideSettings if the live data already holds one. Otherwise it creates
     * one, stores it, and posts a UiTask after 500 ms when forceSync is set, or after 1 ms
     * otherwise. While the state stays set, later calls return it without posting again.
     */
    public static GuideSettings getLoadState(boolean forceSync) {
        androidx.lifecycle.o_2<GuideSettings> liveData = AppState.sessionLiveData;
        GuideSettings state = liveData.getValue();
        if (state != null) return state;

        GuideSettings newState = new GuideSettings(forceSync);
        liveData.k(newState);

        long delay = forceSync ? 500L : 1L;
        AppGlobals.postDelayed((long) delay, new UiTask(forceSync, newState, 4));
        return newState;
    }

    /** The programme of the channel at time: its guide entry, else a "no guide" placeholder. */
    public static Program programAt(long time, Channel ch) {
        ConfigHolder entry = findEntry(time, ch);
        return entry != null ? new Program(entry) : createPlaceholder(time, ch);
    }

    /**
     * The placeholder spans the whole unit containing time, rounded down and up to multiples of
     * unitMillis(1) and stored in seconds. Example: if unitMillis(1) returned 3600000 and time
     * were 5400000, start would be 3600 s and end 7200 s. programType 6 tags it. The title is the
     * No EPG string when the ShowNoEPG setting reads true, otherwise a single space.
     */
    public static Program createPlaceholder(long time, Channel ch) {
        String title = AppSettings.ShowNoEPG.getBoolean(true)
                ? NavigatorApplication.instance.getString(R.string.Mess_No_EPG)
                : " ";

        int startSecs = (int) (time / MathUtils.unitMillis(1) * MathUtils.unitMillis(1) / 1000L);
        int endSecs = (int) ((time / MathUtils.unitMillis(1) + 1L) * MathUtils.unitMillis(1) / 1000L);

        Program prog = new Program(title, startSecs, endSecs, ch.name);
        prog.programType = 6;
        return prog;
    }

    @Override
    public final void start() {
        scheduleRefresh();
    }

    @Override
    public final void stop() {
        scheduleRefresh();
    }

    /**
     * Looks back count * unitMillis(3) from now, but never before the channel's expiry. Flags 24
     * mean no limit and non-strict. A null channel or count < 1 gives EmptyList.INSTANCE.
     */
    public final List<ConfigHolder> getRecentEntries(Channel ch, int count, long now) {
        if (ch == null || count < 1) {
            return EmptyList.INSTANCE;
        }

        int units = 3;

        long expiry = ch.getExpiry();
        long minTime = now - MathUtils.unitMillis(units) * count;
        // The start is the later of the channel's expiry and the look-back point, so no entries
        // are requested from before expiry.
        long queryStart = Math.max(expiry, minTime);

        List entries = queryEntries(this, ch, queryStart, now, 0, false, 24);
        return O4.n_2.M(count, entries);
    }

    /**
     * The collection is cleared first, so an "ext" channel leaves it empty. Flag 8 removes the
     * limit, and strict is passed negated: strict=true selects containment and strict=false
     * selects overlap, the reverse of queryEntries' own parameter.
     */
    public final void fillEntries(Collection<Program> collection, Channel ch, long startTime, long endTime, boolean strict) {
        collection.clear();
        if (ch.getAttribute("ext") != null) return;

        Iterable entries = queryEntries(this, ch, startTime, endTime, 0, !strict, 8);
        List list = new ArrayList(O4.j_2.l(entries));

        Iterator itr = entries.iterator();
        while (itr.hasNext()) {
            ConfigHolder entry = (ConfigHolder) itr.next();
            list.add(new Program(entry));
        }
        collection.addAll(list);
    }

    /**
     * The first run comes after 20000 ms (20 * 1000) and then every 5 minutes, through a
     * PeriodicTask wrapping a DeferredTask built on this loader.
     */
    public final void scheduleRefresh() {
        long delay = (long) (Integer.valueOf(20).doubleValue() * 1000L);

        long interval = MathUtils.minutesToMillis(5);
        DeferredTask task = new DeferredTask(20, this);
        schedule2(new PeriodicTask(true, task, this), (long) delay, interval);
    }

    /**
     * Result of readVersion; timeMillis is already converted from seconds to milliseconds.
     */
    public static final class VersionInfo {
        public final int major;
        public final int minor;
        public final long timeMillis;

        public VersionInfo(long timeMillis, int major, int minor) {
            this.major = major;
            this.minor = minor;
            this.timeMillis = timeMillis;
        }
    }
}
