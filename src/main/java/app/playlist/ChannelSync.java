/*
 * Loads channel lists from playlist providers, cleans them up according to per-provider options
 * and app settings, and writes the merged list into Scheduler.loader. run() does one of two
 * things. It either does a light periodic pass that posts a refresh for one provider whose refresh
 * period has passed, or it does a full sync. A full sync may first restore cached channels, then
 * loads the selected provider or all enabled ones and replaces the store contents. loadProvider
 * wraps loadChannels with cache saving and restoring, while loadChannels applies filters and
 * renames in a fixed order. The static DB_LOCK and RECENT_SYNCS are shared by all instances, and
 * BitFlags.flags carries state bits that run() both reads and sets.
 */
package app.playlist;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.action.MultiActionHandler;
import app.actions.CallbackDispatcher;
import app.actions2.DispatchTask;
import app.cache.io.ChannelComparator;
import app.catalog.AppInitializer;
import app.catalog.ArchCache;
import app.catalog.CategoryItem;
import app.catalog.Dispatcher;
import app.catalog.ChannelRepository;
import app.catalog.DispatchFunction;
import app.catalog.PlaybackNotifier;
import app.catalog.ProfileManager;

import app.catalog.StreamSwitcher;
import app.content.StaticData;
import app.core.AppGlobals;
import app.stream.ItemReader;
import app.core.ContentCache;
import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.defaults.DefaultSupplier;
import app.defaults.ProviderBase;
import app.dialogs.StateAction;
import app.favorites.Filter;
import app.guide.Category;
import app.guide.Channel;
import app.store.Analytics;
import app.store.StoreGroup;
import app.store.StoreEntry;
import storage.BinaryValue;
import app.live.player.BitFlags;
import app.matchers.RefMatcher;
import app.provider.ValueFactory;
import app.binary.BinaryReader;

import app.settings.NetworkFlags;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.sources.OfflineProvider;
import app.tasks.ActionTask3;
import app.tasks.PlaylistUriProvider;
import app.ui.dialogs.ChannelCache;
import serialization.ChannelSerializer;


import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

public final class ChannelSync implements Runnable {

    /**
     * Single-permit semaphore guarding the store writes in run(). It is taken with tryAcquire, so
     * when the store is busy the quick-start writes and non-forced syncs give up instead of
     * blocking. Only a forced sync waits for it with acquire().
     */
    public static final Semaphore DB_LOCK = new Semaphore(1);
    /**
     * Its value is a list whose indexOf ranks quality suffixes in the RemoveSDifHD pass: a higher
     * index wins, and a suffix not in the list gets -1, below every listed one.
     */
    public static final N4.f_2 SORT_BY_PREFIX;
    /**
     * Its value is the list of suffixes tried from last to first when splitting a channel name
     * into base name and quality suffix; the first hit in that backward order is used.
     */
    public static final N4.f_2 SUFFIX_LIST;
    public static final N4.f_2 SORT_BY_TAG;
    /**
     * Pairs of provider id and adjusted time (System.currentTimeMillis() plus
     * AppGlobals.timeOffset) at which a periodic refresh was last posted. Older pairs for the same
     * id are removed before a new one is added. Iteration works on a snapshot, so concurrent adds
     * do not disturb a loop over it.
     */
    public static final CopyOnWriteArrayList<N4.d_2<Integer, Long>> RECENT_SYNCS;
    /**
     * Incremented at the start of every run() call, so the first call sees 1; checked against
     * skipInterval to decide when a store loaded from cache gets a full sync.
     */
    public int runCount;
    public final Z4.l_2<String, Unit> logger;
    /**
     * Stays true until a full sync ends, either by applying channels or by finding none; the
     * periodic path and a failed run leave it set. While true and not forced, run() restores the
     * quick-start cache first, and at the end it chooses the first-run notification.
     */
    public boolean firstRun;
    /**
     * Adjusted time of the last applied full sync, 0 before any. The periodic pass measures each
     * provider's period from the later of this and its RECENT_SYNCS time, so a full sync pushes
     * back every periodic refresh.
     */
    public long lastSyncTime;
    /**
     * Set at each full sync from the stored string under key "100", parsed as a long; it stays 0
     * when that value is missing or not a number.
     */
    public long lastLoadTime;
    /**
     * When true, five things change: providers are reset before fetching, the skipInterval check
     * is bypassed, the quick-start cache is not restored, an empty result still clears the store,
     * and a busy DB_LOCK is waited for instead of the data being dropped.
     */
    public final boolean forced;
    public final Catalog.ProviderEntry selectedProvider;     // null = sync all enabled providers, non-null = sync only this specific provider
    /**
     * Applies while BitFlags bit 4 is set and the run is not forced. A run whose runCount modulo
     * this value equals the value minus one goes to a full sync, and the value then grows by 1.4,
     * truncated: 5, 7, 9, 12. With 5, run 4 qualifies; with 7, run 6 does.
     */
    public int skipInterval;

    static {
        StaticData prefixData = new StaticData(3);
        SORT_BY_PREFIX = new N4.f_2<>(prefixData);
        StaticData suffixData = new StaticData(4);
        SUFFIX_LIST = new N4.f_2<>(suffixData);
        ValueFactory tagData = new ValueFactory(25);
        SORT_BY_TAG = new N4.f_2<>(tagData);
        RECENT_SYNCS = new CopyOnWriteArrayList<>();
    }

    /**
     * Example: mask 0x33 gives no logger, firstRun true, not forced and all providers, whatever
     * was passed in; bits 4 and 8 change nothing here.
     */
    public ChannelSync(Z4.l_2 logger, boolean firstRun, boolean forced, Catalog.ProviderEntry selectedProvider, int mask) {
        // bits of [mask] select the default value of the matching argument
        Z4.l_2 loggerValue = (mask & 1) != 0 ? null : logger;
        boolean firstRunValue = (mask & 2) != 0 ? true : firstRun;
        boolean forcedValue = (mask & 0x10) != 0 ? false : forced;
        Catalog.ProviderEntry providerValue = (mask & 0x20) != 0 ? null : selectedProvider;
        this.logger = loggerValue;
        this.firstRun = firstRunValue;
        // With this at 0, only RECENT_SYNCS can hold a provider back in the first periodic pass.
        this.lastSyncTime = 0L;
        this.lastLoadTime = 0L;
        this.forced = forcedValue;
        this.selectedProvider = providerValue;
        this.skipInterval = 5;
    }

    /**
     * Keeps Catalog.providers order. When selectedProvider is set, the result is at most that one
     * entry, and empty if it is disabled, which makes run() load nothing.
     */
    public final ArrayList getActiveProviders() {
        Catalog.ProviderEntry single = selectedProvider;
        Iterable entries = single != null ? Collections.singletonList(single) : Catalog.providers;
        ArrayList list = new ArrayList<>();
        for (Object item : entries) {
            if (((Catalog.ProviderEntry) item).enabled) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Returns the provider id paired with its channels, or null when any step throws; the
     * exception message is then logged and passed to AppGlobals.logError. run() treats null as no
     * channels for that provider, and later reads entry.fromCache to tell whether all data came
     * from the cache.
     */
    public final N4.d_2<Integer, List<Channel>> loadProvider(Catalog.ProviderEntry entry) {
        Z4.l_2<String, Unit> logger = this.logger;
        Exception error;
        try {
            // Cleared first so that a cache restore from an earlier run is not reported again,
            // whether this load succeeds or fails.
            entry.fromCache = false;
            entry.provider.loadedAs = Catalog.serialize(Collections.singletonList(entry));
            ContentCache<String, String> options = entry.cache;
            List list = loadChannels(entry);
            // An empty result is logged with the provider's last error or, when that is null, with
            // "0 " and a string resource.
            if (list.isEmpty() && logger != null) {
                String name = entry.name;
                String reason = entry.provider.getLastError();
                if (reason == null) {
                    reason = "0 ".concat(NavigatorApplication.instance.getString(2131951691));
                }
                logger.b(name + "" + reason);
            }
            // Caching applies only to non-offline providers with QuickStartCache on and
            // skipsCache() false. A non-empty download is scheduled to be saved under the provider
            // id. An empty one is replaced by the saved copy, so a provider that does not answer
            // still contributes its last known channels.
            if (!(entry.provider instanceof OfflineProvider) && AppSettings.QuickStartCache.getBoolean(true)) {
                if (!entry.provider.skipsCache()) {
                    if (!list.isEmpty()) {
                        // save downloaded channels to the cache
                        ChannelCache.Entry cacheEntry = new ChannelCache.PlaylistCache(entry.id);
                        ChannelCache.schedule(cacheEntry.key, false, cacheEntry.saver(list), 6);
                    } else {
                        // restore channels from the cache
                        ArrayList cached = new ChannelCache.PlaylistCache(entry.id).load();
                        list = cached;
                        // fromCache is set only when the saved copy had channels; an empty copy
                        // leaves both the list empty and the flag false.
                        if (!cached.isEmpty()) {
                            entry.fromCache = true;
                            if (logger != null) {
                                logger.b("" + entry.name + "\u2026reused " + cached.size()
                                        + " channels from cache, might not work due to provider is not responding");
                            }
                        }
                    }
                }
            }
            // With option nocat equal to "1", every channel of this provider is moved into one
            // category built from "prov_" plus the provider id and the provider name, for example
            // "prov_7" for id 7.
            if (Intrinsics.areEqual(options.get("nocat"), "1")) {
                Category providerCategory = new Category("prov_" + entry.id, entry.name);
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((Channel) iterator.next()).category = providerCategory;
                }
            }
            // The ordering option decides whether the list goes through O4.n_2.K with a
            // ChannelNameComparator; otherwise the provider's order is returned unchanged.
            List sorted = Intrinsics.areEqual(options.get(""), "1") ? O4.n_2.K(list, new ChannelNameComparator<>()) : list;
            Integer id = entry.id;
            return new N4.d_2<>(id, sorted);
        } catch (Exception e) {
            error = e;
        }
        // Reached only through the catch; the message is logged with the provider name before it
        // is reported.
        if (logger != null) {
            logger.b(entry.name + "" + error.getMessage());
        }
        AppGlobals.logError(error, null);
        return null;
    }

    /**
     * Returns the provider's channels after a fixed sequence: login and profile checks, an
     * optional reset, and the fetch. A non-empty fetch then goes through category renames, the
     * category allow-list, SD and time-zone removal, SD-if-HD removal, word deletion, word
     * stripping, country-prefix removal and category grouping. Returns the shared EmptyList when a
     * check fails or nothing is left. Otherwise it posts a delayed task and stamps each channel
     * with the provider id.
     */
    public final List<Channel> loadChannels(Catalog.ProviderEntry entry) {
        boolean loggedIn = entry.provider.isAvailable();
        EmptyList empty = EmptyList.INSTANCE;
        Z4.l_2<String, Unit> logger = this.logger;
        if (!loggedIn) {
            if (logger != null) {
                logger.b(entry.name + "\u2026NO LOGIN");
            }
            return empty;
        }
        // Entries rejected by ProfileManager.matchesRequest are skipped, and the log line reads
        // DENY with a string resource.
        if (!ProfileManager.matchesRequest(entry)) {
            if (logger != null) {
                String name = entry.name;
                logger.b(name + "\u2026DENY(" + NavigatorApplication.instance.getString(2131952663) + ")");
            }
            return empty;
        }
        if (forced) {
            entry.provider.reset();
        }
        List list = entry.provider.getItems();
        // All clean-up steps are skipped for an empty fetch; the empty check near the end then
        // logs it and returns EmptyList.
        if (!list.isEmpty()) {
            ContentCache<String, String> options = entry.cache;
            // "old=new" pairs that rename categories
            String renameSetting = options.get("rncat");
            if (renameSetting != null) {
                // The option is split on commas, and each pair becomes one map entry; a repeated
                // old name keeps the last pair given.
                Iterable pairs = i5.k_2.A0(renameSetting, new char[]{','}, 0, 6);
                int capacity = O4.w_2.b(O4.j_2.l(pairs));
                // Capacity is never below 16.
                LinkedHashMap renames = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (String pair : (Iterable<String>) pairs) {
                    renames.put(i5.k_2.J0(pair, '='), i5.k_2.G0(pair, '=', pair));
                }
                ArrayList categories = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Category category = ((Channel) iterator.next()).category;
                    if (category != null) {
                        categories.add(category);
                    }
                }
                Iterable uniqueCategories = O4.n_2.R(categories);
                int categoryCapacity = O4.w_2.b(O4.j_2.l(uniqueCategories));
                // byName indexes the provider's existing categories by name, so renaming to a name
                // already in use joins that Category object instead of creating a twin. A new
                // target name gets a Category with its lowercased form as id. That Category is
                // stored in targets, so every channel renamed to it shares one object. Example:
                // with Movies present, Kids=Movies moves Kids channels into Movies, while
                // Kids=Cinema creates one Category("cinema", "Cinema").
                Map byName = new LinkedHashMap<>(categoryCapacity >= 16 ? categoryCapacity : 16);
                for (Object item : uniqueCategories) {
                    byName.put(((Category) item).name, item);
                }
                LinkedHashMap targets = new LinkedHashMap<>(byName);
                for (Channel channel : (List<Channel>) list) {
                    Category category = channel.category;
                    if (category == null) {
                        continue;
                    }
                    // The lookup uses the exact, case-sensitive category name; channels without a
                    // category, or without a rename, keep theirs.
                    String target = (String) renames.get(category.name);
                    if (target == null) {
                        continue;
                    }
                    Object replacement = targets.get(target);
                    if (replacement == null) {
                        replacement = new Category(target.length() == 0 ? target : target.toLowerCase(Locale.getDefault()), target);
                        targets.put(target, replacement);
                    }
                    channel.category = (Category) replacement;
                }
            }
            // keep only channels of the listed categories
            String onlySetting = options.get("oncat");
            if (onlySetting != null) {
                // Matching ignores case: the listed names and each channel's category name are
                // lowercased with the default locale. A channel with no category is tested with a
                // null name.
                Iterable names = i5.k_2.A0(onlySetting, new char[]{','}, 0, 6);
                ArrayList lowered = new ArrayList<>(O4.j_2.l(names));
                for (String name : (Iterable<String>) names) {
                    if (name.length() != 0) {
                        name = name.toLowerCase(Locale.getDefault());
                    }
                    lowered.add(name);
                }
                Set allowed = O4.n_2.R(lowered);
                ArrayList filtered = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Category category = ((Channel) item).category;
                    String categoryName = null;
                    if (category != null) {
                        categoryName = category.name;
                        if (categoryName != null && categoryName.length() != 0) {
                            categoryName = categoryName.toLowerCase(Locale.getDefault());
                        }
                    }
                    if (O4.n_2.q(allowed, categoryName)) {
                        filtered.add(item);
                    }
                }
                list = filtered;
            }
            // Both settings share one pass; a channel is kept only if neither enabled rule drops
            // it.
            boolean removeSd = AppSettings.RemoveSD.getBoolean(true);
            boolean removeTz = AppSettings.RemoveTZ.getBoolean(true);
            if (removeSd || removeTz) {
                ArrayList kept = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    String name = ((Channel) item).name;
                    // The time-zone rules apply only to names of at least 5 characters that pass
                    // i5.k_2.h0 with a space.
                    if (removeTz && i5.k_2.h0(name, ' ') && name.length() >= 5) {
                        // drop channels whose last word is a time zone shift
                        char last = i5.l_2.R0(name);
                        // Two shapes are dropped here. The first is an end character from
                        // i5.l_2.R0 in the range '0' to '9' (the bound ':' follows '9') together
                        // with the '+' test on the piece from i5.k_2.I0. The second is an end
                        // character ')' together with the "(+" test on that piece.
                        if ('0' <= last && last < ':' && i5.k_2.D0(i5.k_2.I0(name, ' ', name), '+')
                                || i5.l_2.R0(name) == ')' && i5.h_2.e0(i5.k_2.I0(name, ' ', name), "(+", false)) {
                            continue;
                        }
                        // Names with at least two spaces get one more test: " +" in the name, plus
                        // the piece derived through H0 and J0 being accepted by z0.d_2.y, also
                        // drops the channel.
                        int spaces = 0;
                        for (int index = 0; index < name.length(); index++) {
                            if (name.charAt(index) == ' ') {
                                spaces++;
                            }
                        }
                        if (spaces >= 2 && i5.k_2.g0(name, " +", false) && z0.d_2.y(i5.k_2.J0(i5.k_2.H0(name, " +"), ' '))) {
                            continue;
                        }
                    }
                    if (removeSd && i5.h_2.Y(name, "", true)) {
                        continue;
                    }
                    kept.add(item);
                }
                list = kept;
            }
            // Channels are grouped by base name, each group holding pairs of channel and matched
            // suffix; the suffix is empty when none matched or hasSpace is false. In a group of
            // two or more, only the channel with the highest SORT_BY_PREFIX rank survives. Ties
            // keep the earliest channel in list order, because only a strictly higher rank
            // replaces the best. Example: ranks 1 and 3 keep the rank-3 channel.
            if (AppSettings.RemoveSDifHD.getBoolean(true)) {
                // group channels by name without quality suffix, keep the best quality of each group
                LinkedHashMap groups = new LinkedHashMap<>();
                HashMap baseNames = new HashMap<>();
                for (Channel channel : (List<Channel>) list) {
                    String name = channel.name;
                    String baseName;
                    if (name.length() == 0) {
                        baseName = name;
                    } else {
                        baseName = name.toLowerCase(Locale.getDefault());
                    }
                    boolean hasSpace = i5.k_2.h0(name, ' ');
                    String suffix = "";
                    if (hasSpace) {
                        List suffixes = (List) SUFFIX_LIST.getValue();
                        // The list iterator starts past the end and walks backwards, so later
                        // entries of SUFFIX_LIST are tried first. The first one accepted by
                        // i5.h_2.Y against the lowercased name wins.
                        ListIterator iterator = suffixes.listIterator(suffixes.size());
                        Object match;
                        do {
                            if (!iterator.hasPrevious()) {
                                match = null;
                                break;
                            }
                            match = iterator.previous();
                        } while (!i5.h_2.Y(baseName, (String) match, false));
                        String found = (String) match;
                        if (found != null) {
                            // On a match, the base name is rebuilt from the original name using
                            // name.length() minus the suffix length, then lowercased again so that
                            // grouping ignores case.
                            baseName = i5.l_2.T0(name.length() - found.length(), name);
                            if (baseName.length() != 0) {
                                baseName = baseName.toLowerCase(Locale.getDefault());
                            }
                            suffix = found;
                        }
                    }
                    Object group = groups.get(baseName);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(baseName, group);
                    }
                    ((List) group).add(new N4.d_2(channel, suffix));
                    // baseNames is keyed by channel name, so channels with identical names share
                    // one entry and end up in the same group, where only the single best pair
                    // survives.
                    baseNames.put(channel.name, baseName);
                }
                ArrayList kept = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Channel channel = (Channel) item;
                    String baseName = (String) baseNames.get(channel.name);
                    if (baseName != null) {
                        List group = (List) groups.get(baseName);
                        // Channels in a group of one, or missing from baseNames, are kept
                        // unchanged.
                        if (group != null && group.size() > 1) {
                            Iterator groupIterator = group.iterator();
                            Object best;
                            if (!groupIterator.hasNext()) {
                                best = null;
                            } else {
                                best = groupIterator.next();
                                if (groupIterator.hasNext()) {
                                    N4.d_2 first = (N4.d_2) best;
                                    N4.f_2 ranking = ChannelSync.SORT_BY_PREFIX;
                                    int bestRank = ((List) ranking.getValue()).indexOf(first.k);
                                    do {
                                        Object candidate = groupIterator.next();
                                        N4.d_2 candidatePair = (N4.d_2) candidate;
                                        int rank = ((List) ranking.getValue()).indexOf(candidatePair.k);
                                        if (bestRank < rank) {
                                            bestRank = rank;
                                            best = candidate;
                                        }
                                    } while (groupIterator.hasNext());
                                }
                            }
                            N4.d_2 bestPair = (N4.d_2) best;
                            if (bestPair != null) {
                                // A channel is kept only if it equals the group's best channel;
                                // every other member of the group is skipped.
                                if (!Intrinsics.areEqual(bestPair.j, channel)) {
                                    continue;
                                }
                            }
                        }
                    }
                    kept.add(item);
                }
                list = kept;
            }
            // drop channels whose name starts or ends with one of the listed words
            String deleteSetting = AppSettings.ProvChDelIfHas.getString(true);
            if (deleteSetting != null) {
                Iterable parts = i5.k_2.A0(deleteSetting, new char[]{',', ';'}, 0, 6);
                ArrayList words = new ArrayList<>();
                for (String part : (Iterable<String>) parts) {
                    if (part.length() != 0) {
                        part = part.toLowerCase(Locale.getDefault());
                    }
                    String word = z0.d_2.Q(part);
                    if (word != null) {
                        words.add(word);
                    }
                }
                // An empty word list becomes null, so the whole filter is skipped.
                if (words.isEmpty()) {
                    words = null;
                }
                if (words != null) {
                    // Each word becomes a prefix with a trailing space and a suffix with a leading
                    // space. For example, tv gives "tv " and " tv", neither of which appears in
                    // "tvnews".
                    ArrayList prefixes = new ArrayList<>(O4.j_2.l(words));
                    Iterator iterator = words.iterator();
                    while (iterator.hasNext()) {
                        prefixes.add((String) iterator.next() + " ");
                    }
                    ArrayList suffixes = new ArrayList<>(O4.j_2.l(words));
                    Iterator suffixIterator = words.iterator();
                    while (suffixIterator.hasNext()) {
                        suffixes.add(" " + (String) suffixIterator.next());
                    }
                    list = h5.o_2.f(h5.o_2.c(new M.I_2(2, list), new MultiActionHandler(prefixes, 28, suffixes)));
                }
            }
            // strip the listed words from the start or end of channel names
            String renameWords = AppSettings.ProvChRnmIfHas.getString(true);
            // Words are built exactly as for ProvChDelIfHas, but matching channels are renamed in
            // place rather than removed.
            if (renameWords != null) {
                Iterable parts = i5.k_2.A0(renameWords, new char[]{',', ';'}, 0, 6);
                ArrayList words = new ArrayList<>();
                for (String part : (Iterable<String>) parts) {
                    if (part.length() != 0) {
                        part = part.toLowerCase(Locale.getDefault());
                    }
                    String word = z0.d_2.Q(part);
                    if (word != null) {
                        words.add(word);
                    }
                }
                if (words.isEmpty()) {
                    words = null;
                }
                if (words != null) {
                    ArrayList prefixes = new ArrayList<>(O4.j_2.l(words));
                    Iterator iterator = words.iterator();
                    while (iterator.hasNext()) {
                        prefixes.add((String) iterator.next() + " ");
                    }
                    ArrayList suffixes = new ArrayList<>(O4.j_2.l(words));
                    Iterator suffixIterator = words.iterator();
                    while (suffixIterator.hasNext()) {
                        suffixes.add(" " + (String) suffixIterator.next());
                    }
                    // Renaming happens on the Channel objects themselves, so the list keeps every
                    // channel in its order.
                    h5.f_2 channels = h5.o_2.c(new M.I_2(2, list), new StateAction(19));
                    h5.f_2$a channelIterator = new h5.f_2$a(channels);
                    while (channelIterator.hasNext()) {
                        Channel channel = (Channel) channelIterator.next();
                        String name = channel.name;
                        // lowerName is a mutable holder that RefMatcher reads. After each match
                        // its k is cut by the same length as the shown name, keeping both in step
                        // for the following prefix and suffix tests.
                        a5.m_2 lowerName = new a5.m_2();
                        lowerName.k = name.length() == 0 ? name : name.toLowerCase(Locale.getDefault());
                        h5.f_2 matchedPrefixes = h5.o_2.c(new M.I_2(2, prefixes), new RefMatcher(lowerName, 3));
                        h5.f_2$a prefixIterator = new h5.f_2$a(matchedPrefixes);
                        while (prefixIterator.hasNext()) {
                            String prefix = (String) prefixIterator.next();
                            name = i5.k_2.N0(i5.l_2.P0(prefix.length(), name)).toString();
                            String current = (String) lowerName.k;
                            lowerName.k = i5.k_2.N0(i5.l_2.P0(prefix.length(), current)).toString();
                        }
                        h5.f_2 matchedSuffixes = h5.o_2.c(new M.I_2(2, suffixes), new RefMatcher(lowerName, 2));
                        h5.f_2$a matchedSuffixIterator = new h5.f_2$a(matchedSuffixes);
                        while (matchedSuffixIterator.hasNext()) {
                            String suffix = (String) matchedSuffixIterator.next();
                            name = i5.k_2.N0(i5.l_2.Q0(suffix.length(), name)).toString();
                            String current = (String) lowerName.k;
                            lowerName.k = i5.k_2.N0(i5.l_2.Q0(suffix.length(), current)).toString();
                        }
                        // A rename that would leave an empty name, or that changes nothing, is not
                        // applied; otherwise both the field and setName(null, name) receive the
                        // new name.
                        if (name.length() > 0 && !name.equals(channel.name)) {
                            channel.name = name;
                            channel.setName(null, name);
                        }
                    }
                }
            }
            // Three cuts run in order, each on the result of the one before. The first is at ':'
            // when the piece from i5.k_2.J0 is not digits only, the second at '|', and the third
            // when i5.k_2.j0 accepts ']' and i5.k_2.n0 returns more than 0 for '['. For ':' and
            // '|', the trimmed piece from I0 replaces the name only if it is non-empty and longer
            // than the piece from L0.
            if (AppSettings.ListChannelNoCountry.getBoolean(true)) {
                for (Channel channel : (List<Channel>) list) {
                    String name = channel.name;
                    if (i5.k_2.h0(name, ':') && !TextUtils.isDigitsOnly(i5.k_2.J0(name, ':'))) {
                        String rest = i5.k_2.N0(i5.k_2.I0(name, ':', name)).toString();
                        if (rest.length() <= 0 || rest.length() <= i5.k_2.L0(name, ':', name).length()) {
                            rest = null;
                        }
                        if (rest != null) {
                            name = rest;
                        }
                    }
                    if (i5.k_2.h0(name, '|')) {
                        String rest = i5.k_2.N0(i5.k_2.I0(name, '|', name)).toString();
                        if (rest.length() <= 0 || rest.length() <= i5.k_2.L0(name, '|', name).length()) {
                            rest = null;
                        }
                        if (rest != null) {
                            name = rest;
                        }
                    }
                    if (i5.k_2.j0(name, ']') && i5.k_2.n0(name, '[', 0, false, 6) > 0) {
                        String rest = i5.k_2.N0(i5.k_2.L0(name, '[', name)).toString();
                        if (rest.length() <= 0) {
                            rest = null;
                        }
                        if (rest != null) {
                            name = rest;
                        }
                    }
                    // The change is applied only when the name differs from the original and is
                    // non-empty after i5.k_2.N0.
                    if (!Intrinsics.areEqual(name, channel.name) && i5.k_2.N0(name).toString().length() > 0) {
                        channel.name = name;
                        channel.setName(null, name);
                    }
                }
            }
            if (PrefDefinitions.CategoryGroups.getBoolean()) {
                // split "group|name" style categories into a group and a category
                LinkedHashMap regrouped = new LinkedHashMap<>();
                // Distinct categories come from a sequence over the channels. The LinkedHashSet
                // keeps first-seen order, while no result becomes EmptySet and a single result
                // becomes a singleton.
                h5.f_2 categorySequence = h5.o_2.e(new M.I_2(2, list), new DispatchFunction(27));
                h5.f_2$a categoryIterator = new h5.f_2$a(categorySequence);
                Iterable distinct;
                if (!categoryIterator.hasNext()) {
                    distinct = EmptySet.INSTANCE;
                } else {
                    Object first = categoryIterator.next();
                    if (!categoryIterator.hasNext()) {
                        distinct = Collections.singleton(first);
                    } else {
                        LinkedHashSet set = new LinkedHashSet<>();
                        set.add(first);
                        while (categoryIterator.hasNext()) {
                            set.add(categoryIterator.next());
                        }
                        distinct = set;
                    }
                }
                for (Category category : (Iterable<Category>) distinct) {
                    String name = category.name;
                    List parts;
                    if (i5.k_2.h0(name, '|')) {
                        // Each form splits into at most 2 pieces, each trimmed through i5.k_2.N0;
                        // the bracket form also goes through i5.l_2.Q0 first and O4.n_2.I
                        // afterwards.
                        Iterable split = i5.k_2.A0(name, new char[]{}, 2, 2);
                        ArrayList trimmed = new ArrayList<>(O4.j_2.l(split));
                        for (String part : (Iterable<String>) split) {
                            trimmed.add(i5.k_2.N0(part).toString());
                        }
                        parts = trimmed;
                    } else if (i5.k_2.h0(name, ':')) {
                        Iterable split = i5.k_2.A0(name, new char[]{}, 2, 2);
                        ArrayList trimmed = new ArrayList<>(O4.j_2.l(split));
                        for (String part : (Iterable<String>) split) {
                            trimmed.add(i5.k_2.N0(part).toString());
                        }
                        parts = trimmed;
                    } else if (i5.k_2.j0(name, ']') && i5.k_2.n0(name, '[', 0, false, 6) > 0) {
                        Iterable split = i5.k_2.A0(i5.l_2.Q0(1, name), new char[]{}, 2, 2);
                        ArrayList trimmed = new ArrayList<>(O4.j_2.l(split));
                        for (String part : (Iterable<String>) split) {
                            trimmed.add(i5.k_2.N0(part).toString());
                        }
                        parts = O4.n_2.I(trimmed);
                    } else {
                        parts = null;
                    }
                    if (parts != null) {
                        // The labelled blocks keep parts only when there are exactly two pieces
                        // and both are non-empty. Any other shape sets parts to null and leaves
                        // the category alone; for example, pieces "Sports" and "" change nothing.
                        valid: {
                            invalid: {
                                if (parts.size() == 2) {
                                    if (parts.isEmpty()) {
                                        break valid;
                                    }
                                    Iterator iterator = parts.iterator();
                                    while (iterator.hasNext()) {
                                        if (((String) iterator.next()).length() <= 0) {
                                            break invalid;
                                        }
                                    }
                                    break valid;
                                }
                            }
                            parts = null;
                        }
                        if (parts != null) {
                            // The first piece becomes the folder and the second the new category
                            // title. The title's lowercased form is the id, and the original
                            // category's type is kept. regrouped maps old to new, so channels are
                            // moved only after every category has been handled.
                            String groupName = (String) parts.get(0);
                            String title = (String) parts.get(1);
                            String id = title.length() == 0 ? title : title.toLowerCase(Locale.getDefault());
                            ChannelCategory source = category.type;
                            Category grouped = new Category(source, id, title);
                            regrouped.put(category, grouped);
                            // The folder is written to Scheduler.filter only when the item has
                            // none yet, so an existing folder stays, and refresh() runs only after
                            // such a change.
                            Dispatcher store = app.catalog.Scheduler.filter;
                            CategoryItem item = store.getItem(grouped);
                            if (item.folder == null) {
                                item.folder = groupName;
                                store.refresh();
                            }
                        }
                    }
                }
                if (!regrouped.isEmpty()) {
                    for (Channel channel : (List<Channel>) list) {
                        Category replacement = (Category) regrouped.get(channel.category);
                        if (replacement != null) {
                            channel.category = replacement;
                        }
                    }
                }
            }
        }
        // A provider left with no channels, whether from the fetch or from the filters, logs its
        // name and any last error and returns the shared EmptyList.
        if (list.isEmpty()) {
            if (logger != null) {
                logger.b(entry.name + "");
            }
            String reason = entry.provider.getLastError();
            if (reason != null && logger != null) {
                logger.b(entry.name + "" + reason);
            }
            return empty;
        }
        if (logger != null) {
            logger.b(entry.name + "" + list.size());
        }
        if (!(entry.provider instanceof OfflineProvider)) {
            // Non-offline providers post an ActionTask3 after 2 * 1000 = 2000 ms; it gets the same
            // list object whose channels are stamped just below.
            AppGlobals.postDelayed((long) (Integer.valueOf(2).doubleValue() * 1000L), new ActionTask3(entry, list, this, 28));
        }
        // mark each channel with its provider id
        Iterator iterator = list.iterator();
        // run() depends on this stamp in three places: it groups stored channels by channelNumber,
        // filters the quick-start cache against provider ids, and matches the last watched channel
        // to a provider.
        while (iterator.hasNext()) {
            ((Channel) iterator.next()).channelNumber = entry.id;
        }
        return list;
    }

    /**
     * Starts with a decision. A full sync runs when BitFlags bit 2 is clear or bit 0x10 is set,
     * when a provider is selected, when the skipInterval check fires, or when a provider reports
     * isDirty(). Otherwise, including when the network check fails or there are no providers, it
     * posts a refresh for one provider whose period has passed and returns.
     */
    @Override
    public final void run() {
        try {
            int count = runCount;
            boolean allCached = true;
            runCount = count + 1;
            // Within this class, bit 2 is set once channels are written to the store and cleared
            // when a forced sync finds none; bit 0x10 is cleared as soon as a full sync begins.
            int syncFlag = BitFlags.flags & 2;
            long storedValue = 0L;
            fullSync: {
                if (syncFlag == 2 && (BitFlags.flags & 0x10) != 16) {
                    periodic: {
                        if (!PrefDefinitions.netCheck.getBoolean() || NetworkFlags.hasValidNetwork()) {
                            if (selectedProvider != null) {
                                break fullSync;
                            }
                            // Depends on bit 4, which quick start sets and a full sync keeps only
                            // when every provider's data came from the cache.
                            if (!forced && (BitFlags.flags & 4) == 4) {
                                int current = runCount;
                                int interval = this.skipInterval;
                                if (current % interval == interval - 1) {
                                    this.skipInterval = (int) (interval * 1.4);
                                    break fullSync;
                                }
                            }
                            // One provider with isDirty() true is enough for a full sync; if none
                            // has it, the periodic block ends and the single refresh below runs.
                            List<Catalog.ProviderEntry> providers = Catalog.providers;
                            if (!providers.isEmpty()) {
                                Iterator<Catalog.ProviderEntry> iterator = providers.iterator();
                                ProviderBase base;
                                do {
                                    if (!iterator.hasNext()) {
                                        break periodic;
                                    }
                                    base = iterator.next().provider;
                                } while (!base.isDirty());
                                break fullSync;
                            }
                        }
                    }
                    // refresh one playlist whose refresh period has passed
                    ArrayList active = getActiveProviders();
                    ArrayList due = new ArrayList<>();
                    Iterator iterator = active.iterator();
                    CopyOnWriteArrayList recent;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        recent = ChannelSync.RECENT_SYNCS;
                        if (!hasNext) {
                            break;
                        }
                        Catalog.ProviderEntry entry = (Catalog.ProviderEntry) iterator.next();
                        // With throttling on, a positive value from i5.g.W on the provider's
                        // stored option overrides refreshMinutes(); otherwise, or when that gives
                        // nothing positive, refreshMinutes() is used. A zero or negative period
                        // makes minutes null, so that provider is never due.
                        Number minutes;
                        found: {
                            if (NavigatorApplication.instance.shouldThrottle()) {
                                String value = entry.cache.get("");
                                if (value != null) {
                                    minutes = i5.g.W(10, value);
                                    if (minutes != null) {
                                        if (minutes.intValue() <= 0) {
                                            minutes = null;
                                        }
                                        if (minutes != null) {
                                            break found;
                                        }
                                    }
                                }
                                int refresh = entry.provider.refreshMinutes();
                                minutes = refresh;
                                if (refresh <= 0) {
                                    minutes = null;
                                }
                            } else {
                                int refresh = entry.provider.refreshMinutes();
                                minutes = refresh;
                                if (refresh <= 0) {
                                    minutes = null;
                                }
                            }
                        }
                        N4.d_2 candidate;
                        if (minutes != null) {
                            Iterator recentIterator = recent.iterator();
                            Object match;
                            do {
                                if (!recentIterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = recentIterator.next();
                            } while (((Number) ((N4.d_2) match).j).intValue() != entry.id);
                            N4.d_2 previous = (N4.d_2) match;
                            // since is the later of the provider's last RECENT_SYNCS time (0 if it
                            // has none) and lastSyncTime. The provider is due once
                            // z0.d_2.w(minutes) added to since lies before the adjusted clock.
                            long since = Math.max(previous != null ? ((Number) previous.k).longValue() : 0L, lastSyncTime);
                            if (z0.d_2.w(minutes) + since < System.currentTimeMillis() + AppGlobals.timeOffset) {
                                candidate = new N4.d_2<>(entry, minutes);
                            } else {
                                candidate = null;
                            }
                        } else {
                            candidate = null;
                        }
                        if (candidate != null) {
                            due.add(candidate);
                        }
                    }
                    d5.c_2.a_2 random = d5.c_2.j;
                    // One due provider is chosen with an index from random.c(due.size()), so at
                    // most one refresh is posted per run.
                    N4.d_2 picked = (N4.d_2) (!due.isEmpty() ? O4.n_2.u(due, random.c(due.size())) : null);
                    if (picked != null) {
                        Catalog.ProviderEntry target = (Catalog.ProviderEntry) picked.j;
                        ((Number) picked.k).intValue();
                        // Older pairs for the chosen id are removed before the new time is added,
                        // so the next periodic pass measures this provider's period from now.
                        ArrayList stale = new ArrayList<>();
                        for (Object item : recent) {
                            if (((Number) ((N4.d_2) item).j).intValue() == target.id) {
                                stale.add(item);
                            }
                        }
                        recent.removeAll(O4.n_2.R(stale));
                        Integer targetId = target.id;
                        Long syncTime = System.currentTimeMillis() + AppGlobals.timeOffset;
                        recent.add(new N4.d_2(targetId, syncTime));
                        // The refresh is posted rather than run here, so run() returns without
                        // touching the store or firstRun.
                        AppGlobals.post(new PlaylistUriProvider(target, 5));
                    }
                    return;
                }
            }
            // Clearing bit 0x10 at the start of a full sync means that, once bit 2 is set, later
            // runs can take the periodic path again.
            BitFlags.flags &= ~0x10;
            PlaybackNotifier.dispatch(new Filter(10));
            // A missing or non-numeric value leaves lastLoadTime at 0, because the
            // NumberFormatException is ignored.
            String stored = AppInitializer.getString("100", null);
            if (stored != null) {
                try {
                    storedValue = Long.parseLong(stored);
                } catch (NumberFormatException ignored) {}
            }
            lastLoadTime = storedValue;
            System.currentTimeMillis();
            // Quick start runs only on a first, non-forced run with QuickStartCache on and
            // Catalog.isLoaded() true. The last watched channel goes into the store first, then
            // the merged cache.
            if (!forced && firstRun && AppSettings.QuickStartCache.getBoolean(true)) {
                if (Catalog.isLoaded()) {
                    // put the last watched channel into the database first
                    lastChannel: {
                        // The last channel is restored only when AutoStartLastChannel passes this
                        // check and both the LastWatched and LastWatchedCh records exist, the
                        // latter with non-empty bytes.
                        if (!Intrinsics.areEqual(AppSettings.AutoStartLastChannel.getString(true), "")
                                && Analytics.find(StoreGroup.LastWatched, null) != null) {
                            StoreEntry record = Analytics.find(StoreGroup.LastWatchedCh, null);
                            if (record != null) {
                                BinaryValue blob = (BinaryValue) record.value;
                                if (blob != null) {
                                    byte[] bytes = blob.bytes;
                                    if (bytes != null) {
                                        if (bytes.length == 0) {
                                            bytes = null;
                                        }
                                        if (bytes != null) {
                                            // The bytes are read as MessagePack: one version byte,
                                            // then a channel decoded with that version. The
                                            // channel is written only if its channelNumber matches
                                            // a current provider id; otherwise the reader is
                                            // handed to h1.v_2.d and the cache step continues. A
                                            // throwable from decoding or writing is rethrown after
                                            // h1.v_2.d receives it, which ends run().
                                            BinaryReader reader = new BinaryReader(org.msgpack.core.MessagePack.newDefaultUnpacker(bytes));
                                            notFound: {
                                                Throwable error;
                                                failed: {
                                                    Channel channel;
                                                    try {
                                                        ItemReader input = new ItemReader(reader);
                                                        byte version = reader.readByte();
                                                        channel = ChannelSerializer.decode(input, new LinkedHashMap<>(), version);
                                                        List<Catalog.ProviderEntry> providers = Catalog.providers;
                                                        if (providers.isEmpty()) {
                                                            break notFound;
                                                        }
                                                        Iterator<Catalog.ProviderEntry> iterator = providers.iterator();
                                                        do {
                                                            if (!iterator.hasNext()) {
                                                                break notFound;
                                                            }
                                                        } while (iterator.next().id != channel.channelNumber);
                                                    } catch (Throwable e) {
                                                        error = e;
                                                        break failed;
                                                    }
                                                    Semaphore lock = DB_LOCK;
                                                    try {
                                                        // With tryAcquire, a busy store simply skips this
                                                        // write; on success, bits 4 and 2 are set just as
                                                        // after the cached-list write below.
                                                        if (lock.tryAcquire()) {
                                                            try {
                                                                app.catalog.Scheduler.loader.replace(Collections.singletonList(channel), true);
                                                                BitFlags.set(4, true);
                                                                BitFlags.set(2, true);
                                                            } finally {
                                                                lock.release();
                                                            }
                                                        }
                                                    } catch (Throwable e) {
                                                        error = e;
                                                        break failed;
                                                    }
                                                    h1.v_2.d(reader, null);
                                                    break lastChannel;
                                                }
                                                try {
                                                    throw error;
                                                } finally {
                                                    h1.v_2.d(reader, error);
                                                }
                                            }
                                            h1.v_2.d(reader, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // restore cached channels of known providers
                    Iterable providers = Catalog.providers;
                    // Ids of all providers, enabled or not, are collected. Cached channels are
                    // kept when their channelNumber is 0 or one of these ids. Example: providers 3
                    // and 7 keep channels stamped 0, 3 and 7, and drop those stamped 5.
                    ArrayList ids = new ArrayList<>(O4.j_2.l(providers));
                    for (Catalog.ProviderEntry entry : (Iterable<Catalog.ProviderEntry>) providers) {
                        ids.add(Integer.valueOf(entry.id));
                    }
                    Set idSet = O4.n_2.R(ids);
                    ArrayList cached = ChannelCache.Merged.instance.load();
                    ArrayList known = new ArrayList<>();
                    for (Object item : cached) {
                        int providerId = ((Channel) item).channelNumber;
                        if (providerId != 0 && !idSet.contains(providerId)) {
                            continue;
                        }
                        known.add(item);
                    }
                    if (!known.isEmpty()) {
                        Semaphore lock = DB_LOCK;
                        // If the store is busy, the cached list is skipped. A throwable from the
                        // write releases the permit before being rethrown; otherwise the permit is
                        // released after StreamSwitcher.reset().
                        if (lock.tryAcquire()) {
                            try {
                                app.catalog.Scheduler.loader.replace(known, true);
                                BitFlags.set(4, true);
                                BitFlags.set(2, true);
                                StreamSwitcher.reset();
                            } catch (Throwable e) {
                                DB_LOCK.release();
                                throw e;
                            }
                            lock.release();
                        }
                    }
                }
            }
            ArrayList active = getActiveProviders();
            for (List chunk : (ArrayList<List>) O4.n_2.p(active, 5)) {
                Z4.l_2<String, Unit> logger = this.logger;
                if (logger != null) {
                    logger.b("" + O4.n_2.D(chunk, null, null, null, new DispatchFunction(28), 31) + "");
                }
            }
            SparseIntArray changes;
            // The current store contents are counted into changes only when a logger exists, and
            // before the replacement. After the write, SyncTask receives these counts together
            // with the logger.
            if (logger != null) {
                changes = new SparseIntArray();
                app.catalog.Scheduler.loader.visit(null, new CounterCallback(changes, 1));
            } else {
                changes = null;
            }
            boolean hasProviders = !active.isEmpty();
            List channels = EmptyList.INSTANCE;
            if (hasProviders) {
                Catalog.ProviderEntry single = selectedProvider;
                // Other providers' channels are read back from the store, sorted with
                // ChannelComparator(11) and grouped by channelNumber. The selected provider's
                // group is replaced by the fresh load, or by an empty list if that failed. The
                // groups are then joined in Catalog.providers order, and groups whose id is not a
                // current provider are dropped. Example: providers 3 and 7 with stored {3:[a,b],
                // 7:[c]}, reloading 7 gives [d,e], result [a,b,d,e].
                if (single != null) {
                    // reload one provider and keep the stored channels of the others
                    Iterable existing = O4.n_2.K(ChannelRepository.listChannels(app.catalog.Scheduler.loader, null, false, true, false, false, 51), new ChannelComparator(11));
                    LinkedHashMap byProvider = new LinkedHashMap<>();
                    for (Object item : existing) {
                        Integer providerId = ((Channel) item).channelNumber;
                        Object group = byProvider.get(providerId);
                        if (group == null) {
                            group = new ArrayList<>();
                            byProvider.put(providerId, group);
                        }
                        ((List) group).add(item);
                    }
                    LinkedHashMap merged = new LinkedHashMap<>(byProvider);
                    Integer singleId = single.id;
                    N4.d_2<Integer, List<Channel>> loaded = loadProvider(single);
                    if (loaded != null) {
                        List<Channel> loadedChannels = loaded.k;
                        if (loadedChannels != null) {
                            channels = loadedChannels;
                        }
                    }
                    merged.put(singleId, channels);
                    ArrayList ordered = new ArrayList<>();
                    Iterator iterator = Catalog.providers.iterator();
                    while (iterator.hasNext()) {
                        List group = (List) merged.get(((Catalog.ProviderEntry) iterator.next()).id);
                        if (group != null) {
                            ordered.addAll(group);
                        }
                    }
                    channels = ordered;
                } else {
                    // Entries are grouped by the host part of entry.url, found through i5.k_2.H0
                    // and K0 around "://", "/" and ":". An entry without a host gets a group of
                    // its own, and groups keep first-seen order.
                    ArrayList entries = getActiveProviders();
                    // group playlists by host
                    ArrayList hostGroups = new ArrayList<>();
                    for (Catalog.ProviderEntry entry : (ArrayList<Catalog.ProviderEntry>) entries) {
                        String url = entry.url;
                        String afterScheme;
                        String hostAndPort;
                        String host;
                        if (url != null && (afterScheme = i5.k_2.H0(url, "://")) != null && (hostAndPort = i5.k_2.K0(afterScheme, "/")) != null) {
                            host = i5.k_2.K0(hostAndPort, ":");
                        } else {
                            host = null;
                        }
                        if (host == null) {
                            ArrayList group = O4.i_2.h(new Catalog.ProviderEntry[]{entry});
                            hostGroups.add(new N4.d_2(null, group));
                            continue;
                        }
                        Iterator iterator = hostGroups.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (!Intrinsics.areEqual(((N4.d_2) match).j, host));
                        N4.d_2 hostGroup = (N4.d_2) match;
                        if (hostGroup == null) {
                            ArrayList group = O4.i_2.h(new Catalog.ProviderEntry[]{entry});
                            hostGroups.add(new N4.d_2(host, group));
                        } else {
                            ((List) hostGroup.k).add(entry);
                        }
                    }
                    ArrayList groups = new ArrayList<>(O4.j_2.l(hostGroups));
                    for (N4.d_2 hostGroup : (ArrayList<N4.d_2>) hostGroups) {
                        groups.add((List) hostGroup.k);
                    }
                    CopyOnWriteArrayList<N4.d_2<Integer, List<Channel>>> results = new CopyOnWriteArrayList<>();
                    // The last argument caps at 3: five host groups pass 3, a single group passes
                    // 1.
                    app.catalog.Scheduler.collectParallel(new M.I_2(2, groups), new ThrottledFetcher(this, results), Math.min(3, groups.size()));
                    int capacity = O4.w_2.b(O4.j_2.l(results));
                    LinkedHashMap loaded = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                    // Results are keyed by provider id, so a repeated id keeps the last result.
                    // The merged list then follows entries order and skips providers with no
                    // result.
                    for (N4.d_2 result : results) {
                        loaded.put(result.j, result.k);
                    }
                    ArrayList merged = new ArrayList<>(1000);
                    for (Catalog.ProviderEntry entry : (ArrayList<Catalog.ProviderEntry>) entries) {
                        List providerChannels = (List) loaded.get(entry.id);
                        if (providerChannels != null) {
                            merged.addAll(providerChannels);
                        }
                    }
                    channels = merged;
                }
            }
            // No channels at all sets bit 256. A non-forced run leaves the store as it is. A
            // forced one empties it, sets bit 4 only if every provider's data came from the cache
            // (also when there are no providers), clears bit 2 and notifies. firstRun ends either
            // way.
            if (channels.isEmpty()) {
                BitFlags.set(256, true);
                if (forced) {
                    app.catalog.Scheduler.loader.replace(channels, false);
                    List<Catalog.ProviderEntry> providers = Catalog.providers;
                    checkCached: {
                        if (!providers.isEmpty()) {
                            Iterator<Catalog.ProviderEntry> iterator = providers.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break checkCached;
                                }
                            } while (iterator.next().fromCache);
                            allCached = false;
                        }
                    }
                    BitFlags.set(4, allCached);
                    BitFlags.flags &= ~2;
                    PlaybackNotifier.dispatch(new Filter(10));
                }
                firstRun = false;
                return;
            }
            // A busy store makes a non-forced run drop its loaded channels and return with
            // firstRun still set; a forced run logs and blocks until the permit is free.
            Semaphore lock = DB_LOCK;
            if (!lock.tryAcquire()) {
                if (!forced) {
                    return;
                }
                Z4.l_2<String, Unit> logger = this.logger;
                if (logger != null) {
                    logger.b("db busy, waiting to apply data..");
                }
                lock.acquire();
            }
            try {
                Z4.l_2<String, Unit> logger = this.logger;
                if (logger != null) {
                    logger.b("");
                }
                app.catalog.Scheduler.loader.replace(channels, false);
                List<Catalog.ProviderEntry> providers = Catalog.providers;
                // Bit 4 ends up set only when every provider reports fromCache, including the case
                // of no providers; a single freshly loaded provider clears it. Bit 2 is then set
                // and bit 256 cleared, undoing what an empty result sets.
                boolean providersCached = true;
                checkCached: {
                    if (!providers.isEmpty()) {
                        Iterator<Catalog.ProviderEntry> iterator = providers.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break checkCached;
                            }
                        } while (iterator.next().fromCache);
                        providersCached = false;
                        break checkCached;
                    }
                }
                if (providersCached) {
                    BitFlags.flags = BitFlags.flags | 4;
                } else {
                    BitFlags.flags = BitFlags.flags & ~4;
                }
                PlaybackNotifier.dispatch(new Filter(10));
                BitFlags.set(2, true);
                BitFlags.set(256, false);
            } finally {
                // The permit is released in finally, even if the write or a notification throws.
                DB_LOCK.release();
            }
            Z4.l_2<String, Unit> logger = this.logger;
            if (logger != null && changes != null) {
                AppGlobals.post(new SyncTask(changes, 0, logger));
            }
            ChannelCache.Merged cache = ChannelCache.Merged.instance;
            
            // The full merged list is posted to the merged cache, which a later first run restores
            // through the quick-start path.
            AppGlobals.post(cache.saver(channels));
            // Recording the adjusted time here pushes back every provider's next periodic refresh.
            lastSyncTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            if (firstRun) {
                PlaybackNotifier.dispatch(new DispatchFunction(29));
            } else {
                PlaybackNotifier.dispatch(new StateAction(20));
            }
            app.catalog.Scheduler.scanner.start();
            Integer delay = 10000;
            app.catalog.Scheduler.scheduleDelayed(delay, new DefaultSupplier(18));
            AppGlobals.postDelayed(Integer.valueOf(100).longValue(), new StaticData(5));
            StreamSwitcher.reset();
            Z4.l_2<String, Unit> finishLogger = this.logger;
            if (finishLogger != null) {
                finishLogger.b("\ud83c\udfc1 finished");
            }
            firstRun = false;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as it is, including an
            // InterruptedException from lock.acquire().
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from run() unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable itself is thrown; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
