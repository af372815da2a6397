/*
 * Holds the state shared by one guide load: the instant used as "now", the optional age limit,
 * counters, listener and tag lists, caches and per-source channel indexes. BatchLoader reads
 * maxDays and raises updateCount, and DescriptionUpdater compares program spans against expiresAt.
 * ItemIndex builds case-folded lookup tables from a channel list, so programs can be matched to
 * channels by name, alternate name, the "epg" extra or EPG id. The lists, set and counters are
 * concurrent types, so they can be updated from several threads.
 */
package app.epg2;

import kotlin.collections.EmptyList;
import android.util.SparseArray;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.guide.Channel;
import app.defaults.Catalog;
import app.catalog.Scheduler;
import app.settings2.AppFlags;
import app.settings2.AppSettings;
import app.util.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class GuideSettings {

    public final boolean enabled;
    /**
     * Captured once at construction, so every program checked against it during this load uses the
     * same instant, shifted by AppGlobals.timeOffset.
     */
    public final long expiresAt = System.currentTimeMillis() + AppGlobals.timeOffset;
    public final AtomicInteger requestCount = new AtomicInteger(10);
    public final Long maxDays;

    {
        // A stored value of -1 means no limit and leaves maxDays null; any other day count is
        // converted by MathUtils.daysToMillis. The cast to int drops the upper bits of the stored
        // long.
        int days = (int) AppSettings.EpgMaxDays.getLong(true);
        maxDays = (days == -1) ? null : Long.valueOf(MathUtils.daysToMillis(Integer.valueOf(days)));
    }

    /**
     * Indexes keyed by an int; defaultIndex starts out built from an empty list, without EPG-id
     * lookups.
     */
    public final SparseArray<ItemIndex> indexes = new SparseArray<>();
    public ItemIndex defaultIndex = new ItemIndex(EmptyList.INSTANCE, false);

    public final CopyOnWriteArrayList<N4.g<Channel, String, String>> listeners = new CopyOnWriteArrayList<>();

    public final AtomicInteger updateCount = new AtomicInteger();

    public final CopyOnWriteArrayList<String> tags = new CopyOnWriteArrayList<>();

    public final ContentCache<String, String> titleCache = new ContentCache<>(200, 2);

    public final ConcurrentSkipListSet<String> seen = new ConcurrentSkipListSet<>();

    public GuideSettings(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A provider is excluded when the text of its id equals one of the comma-separated entries in
     * preference "139". A blank preference is replaced by EmptyList.INSTANCE.
     */
    public static boolean isExcludedProvider(Catalog.ProviderEntry provider) {
        String str = app.catalog.AppInitializer.getString("139", null);
        String refreshed = MathUtils.nullIfBlank(str);
        List ids = refreshed != null
                ? i5.k_2.A0(refreshed, new char[]{','}, 0, 6)
                : EmptyList.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append(provider.id);
        return ids.contains(sb.toString());
    }

    /**
     * Lookup tables over a channel list: name maps the lowercased name, alternate name and "epg"
     * extra to the channels that carry them, and query maps EPG ids. A channel is listed under
     * each of its keys, and twice under one key when two of its values fold to the same text, e.g.
     * name "BBC" and alternate name "bbc".
     */
    public static final class ItemIndex {
        public final List<Channel> items;
        public final HashMap name;
        public final HashMap query;

        public ItemIndex(List<Channel> items, boolean useQuery) {
            this.items = items;
            HashMap name = new HashMap(items.size());
            HashMap query = new HashMap();

            // The flag is read once per build, so a change to it affects only indexes built
            // afterwards.
            boolean safeMode = AppFlags.useSafeMode;

            for (Channel item : items) {
                // Lowercasing uses the device's default locale, so the same name can fold to
                // different keys under different locales; an empty name is kept as the empty key.
                String key = item.name;
                if (key.length() != 0) {
                    key = key.toLowerCase(Locale.getDefault());
                }
                Object value = name.get(key);
                if (value == null) {
                    value = new ArrayList();
                    name.put(key, value);
                }
                ((ArrayList<Channel>) value).add(item);

                String alt = item.alternateName;
                if (alt != null) {
                    String altKey = alt;
                    if (altKey.length() != 0) {
                        altKey = altKey.toLowerCase(Locale.getDefault());
                    }
                    Object altNode = name.get(altKey);
                    if (altNode == null) {
                        altNode = new ArrayList();
                        name.put(altKey, altNode);
                    }
                    ((ArrayList<Channel>) altNode).add(item);
                }

                String epg = (String) item.getEpg().extras.get("epg");
                if (epg != null) {
                    String epgKey = epg;
                    if (epgKey.length() != 0) {
                        epgKey = epgKey.toLowerCase(Locale.getDefault());
                    }
                    Object epgNode = name.get(epgKey);
                    if (epgNode == null) {
                        epgNode = new ArrayList();
                        name.put(epgKey, epgNode);
                    }
                    ((ArrayList<Channel>) epgNode).add(item);
                }

                // EPG ids are indexed only when useQuery is set, and in safe mode they keep their
                // original case, so lookups then have to match case exactly.
                if (useQuery) {
                    String epgId = item.epgId;
                    if (epgId != null) {
                        String epgIdKey = epgId;
                        if (!safeMode && epgId.length() != 0) {
                            epgIdKey = epgId.toLowerCase(Locale.getDefault());
                        }
                        Object epgIdNode = query.get(epgIdKey);
                        if (epgIdNode == null) {
                            epgIdNode = new ArrayList();
                            query.put(epgIdKey, epgIdNode);
                        }
                        ((ArrayList<Channel>) epgIdNode).add(item);
                    }
                }
            }

            this.name = name;
            this.query = query;
        }
    }
}
