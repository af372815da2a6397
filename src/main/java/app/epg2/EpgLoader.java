/*
 * Runs a full EPG load in the constructor and records progress messages in GuideSettings.tags.
 * loadEpg first decides whether a load is due, from provider visibility, BitFlags bits, network,
 * the reread interval and the stored time of the last load under key "114". It then builds channel
 * indexes grouped by channel number, gathers provider and extra sources, runs loadSources for each
 * group through EpgLoadTask kind 1, and finally saves icon titles, statistics and analytics.
 * loadFallbackSources is called by EpgLoadTask when a primary source probe fails.
 */
package app.epg2;

import kotlin.jvm.internal.Intrinsics;
import app.cache.io.ConfigHolder;
import app.cache.io.ValueProviderE;
import app.catalog.AppInitializer;
import app.catalog.ArchCache;
import app.catalog.ChannelRepository;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.defaults.Catalog;
import app.defaults.DefaultSupplier;
import app.defaults.Provider;

import app.dialogs.EpgController;
import app.favorites.Filter;
import app.guide.Category;
import app.guide.Channel;
import app.iptv.Codec;
import app.live.player.BitFlags;
import app.settings.DialogUtils;
import app.settings.Logger;
import app.settings.NetworkFlags;
import app.settings.TimeFormatter;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.tasks.MultiTask;
import app.util.MathUtils;


import app.core.AppGlobals;
import app.core.ContentCache;

import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;

import android.content.Context;
import android.util.SparseArray;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EpgLoader {
    public final GuideSettings state;

    /**
     * The load runs synchronously on the calling thread; any exception is tagged with "FAIL" and
     * treated as no load.
     */
    public EpgLoader(GuideSettings mediaResolver) {
        this.state = mediaResolver;
        boolean zLoadEpg;
        try {
            zLoadEpg = loadEpg();
        } catch (Exception e) {
            GuideSettings mediaResolver2 = this.state;
            mediaResolver2.tags.add("error with teleguide loading " + e.getMessage());
            this.state.tags.add("FAIL");

            AppGlobals.logError(e, null);
            zLoadEpg = false;
        }
        // "end_epg_load" is logged only when loadEpg returns true, which includes a load that
        // found zero records.
        if (zLoadEpg) {
            Analytics.logEvent("end_epg_load");
        }
    }

    /**
     * Tries the fallback URLs listed for the failed probe code in order and stops at the first
     * whose probe returns 0; nothing happens if the config has no fallbacks or none for that code.
     */
    public static void loadFallbackSources(SourceConfig config, GuideSettings resolver, MultiTask task, int index) {
        SparseArray<List<String>> fallbacks = config.fallbacks;
        Iterable urls;
        if (fallbacks != null) {
            urls = fallbacks.get(index);
        } else {
            urls = null;
        }
        if (urls == null) {
            return;
        }

        Iterator it = urls.iterator();
        while (it.hasNext()) {
            String httpFb = Logger.resolveUrl(Logger.INSTANCE, (String) it.next());
            resolver.tags.add("loading fallback of epg source " + config.getName() + "…");
            // Fallbacks are probed with a null listener, unlike the primary probe, which gets its
            // ChannelAction2.
            if (new Codec(httpFb).probe((EpgConsumer) task.c(), resolver, config, null) == 0) {
                return;
            }
        }

    }

    public final void loadSources(GuideSettings resolver, List<SourceConfig> list) {
        // Each source runs through EpgLoadTask kind 1 with this loader as extra; with
        // EpgMultiThread enabled up to 4 run at once, otherwise 1.
        Scheduler.collectParallel(new M.I_2(2, list), new EpgLoadTask(resolver, 1, this), app.settings2.AppSettings.EpgMultiThread.getBoolean(true) ? 4 : 1);
    }

    public final boolean loadEpg() {
        this.state.tags.add("EPG loading started at " + TimeFormatter.formatClock(System.currentTimeMillis() + AppGlobals.timeOffset, TimeFormatter.twelveHour) + " [" + TimeFormatter.formatShortDate(System.currentTimeMillis() + AppGlobals.timeOffset) + "]");
        // Key "114" holds the time of the last completed load; it is written near the end of this
        // method.
        long longPref = AppInitializer.getLong(Scheduler.scanner, "114");
        List<Catalog.ProviderEntry> list = Catalog.providers;
        Boolean boolValueOf;
        decide:
        {
            // An empty provider list, or one where every provider is hidden, yields FALSE.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<Catalog.ProviderEntry> it = list.iterator();
                Provider provider;
                // skip hidden providers; without a visible one there is nothing to load
                do {
                    if (!it.hasNext()) {
                        boolValueOf = Boolean.FALSE;
                        break decide;
                    }
                    provider = it.next().template;
                } while (provider.isHidden());

                // Without bit 2 in BitFlags.flags no load runs; the checks below apply only when
                // it is set.
                if ((BitFlags.flags & 2) == 2) {
                    // When Scheduler.started is set and no load has been recorded, the automatic
                    // load is refused.
                    if (Scheduler.started && longPref <= 0) {
                        boolValueOf = Boolean.FALSE;
                    } else if ((BitFlags.flags & 32) == 32) {
                        boolValueOf = Boolean.TRUE;
                    } else if (AppSettings.wifiOnly.get() && !NetworkFlags.hasValidNetwork()) {
                        boolValueOf = Boolean.FALSE;
                    } else if (MathUtils.minutesToMillis((int) app.settings2.AppSettings.EpgRereadRate.getLong(true)) + longPref < System.currentTimeMillis() + AppGlobals.timeOffset) {
                        boolValueOf = Boolean.TRUE;
                    } else {
                        // null means undecided; the stored version timestamp settles it below.
                        boolValueOf = null;
                    }
                    break decide;
                }
            }
            boolValueOf = Boolean.FALSE;
        }
        boolean zBooleanValue = boolValueOf != null ? boolValueOf.booleanValue() : false;
        if (boolValueOf == null) {
            // With no version info an undecided case stays false.
            app.catalog.EpgLoader.VersionInfo epgVer = app.catalog.EpgLoader.readVersion();

            if (epgVer != null) {
                long versionTime = epgVer.timeMillis;
                // A last load at most 4 minutes after the version time counts as current;
                // otherwise the load runs only once toMillis(30) has passed since the last load.
                if (longPref <= MathUtils.minutesToMillis(4) + versionTime) {
                    zBooleanValue = false;
                } else {
                    zBooleanValue = longPref + MathUtils.toMillis(30) < System.currentTimeMillis() + AppGlobals.timeOffset;
                }
            }

        }
        if (!zBooleanValue) {
            this.state.tags.add("no need for update");
            return false;
        }

        // -33 clears bit 32, so a forced load is not repeated on the next call.
        BitFlags.flags &= -33;
        PlaybackNotifier.dispatch(new Filter(10));

        Iterable listListCategories = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);

        ArrayList arrayList = new ArrayList();
        for (Object next : listListCategories) {
            // Categories whose current programs are flagged hidden are collected so their channels
            // can be excluded.
            if (Intrinsics.areEqual(((Category) next).getCurrentPrograms().hidden, Boolean.TRUE)) {
                arrayList.add(next);
            }
        }


        Set setToSet = O4.n_2.R(arrayList);
        Iterable listListChannels = ChannelRepository.listChannels(Scheduler.loader, null, false, true, false, false, 51);
        ArrayList arrayList2 = new ArrayList();
        for (Object next2 : listListChannels) {
            Channel channel = (Channel) next2;
            if (!O4.n_2.q(setToSet, channel.category)) {
                // Channels with an "ext" attribute or with the EPG subtitle flag set to TRUE are
                // also left out of the load.
                if (channel.getAttribute("ext") == null) {
                    Boolean bool = channel.getEpg().subtitle;
                    if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        arrayList2.add(next2);
                    }
                }
            }
        }
        List sortedList = O4.n_2.K(arrayList2, new ValueProviderE(12));
        GuideSettings mediaResolver = this.state;
        ArrayList arrayList3 = new ArrayList();
        for (Object next3 : sortedList) {
            // Channels numbered 0 are kept in the default index only and get no numbered index.
            if (((Channel) next3).channelNumber != 0) {
                arrayList3.add(next3);
            }
        }

        ArrayList arrayList4 = new ArrayList(O4.j_2.l(arrayList3));
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            Channel channel2 = (Channel) it2.next();
            arrayList4.add(new N4.d_2(channel2.channelNumber, channel2));
        }

        // Groups channels by number in sorted order, for example numbers 5, 5, 7 give index 5 with
        // two channels and index 7 with one; EpgLoadTask kind 1 resolves a source's index numbers
        // against these.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it3 = arrayList4.iterator();
        while (it3.hasNext()) {
            Object next4 = it3.next();
            N4.d_2 pair = (N4.d_2) next4;
            Integer num = ((Number) pair.j).intValue();
            Object obj = linkedHashMap.get(num);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(num, obj);
            }
            ((List) obj).add(next4);
        }

        LinkedHashMap linkedHashMap2 = new LinkedHashMap(O4.w_2.b(linkedHashMap.size()));
        Iterator it4 = linkedHashMap.entrySet().iterator();
        while (it4.hasNext()) {
            Map.Entry entry = (Map.Entry) it4.next();
            Object key = entry.getKey();
            Iterable<N4.d_2> iterable = (Iterable) entry.getValue();
            ArrayList arrayList5 = new ArrayList(O4.j_2.l(iterable));
            for (N4.d_2 pair2 : iterable) {
                arrayList5.add((Channel) pair2.k);
            }
            linkedHashMap2.put(key, arrayList5);
        }
        for (Object entryObj : linkedHashMap2.entrySet()) {
            Map.Entry entry2 = (Map.Entry) entryObj;
            mediaResolver.indexes.put(((Number) entry2.getKey()).intValue(), new GuideSettings.ItemIndex((List) entry2.getValue(), true));
        }
        // defaultIndex covers all sorted channels and is used for sources that name no index
        // numbers.
        mediaResolver.defaultIndex = new GuideSettings.ItemIndex(sortedList, false);
        ArrayList allSources = SourceConfig.ConfigData.loadAll(this.state, null);

        // allSources are the provider sources and filteredSources the extra ones; the listener
        // matching below compares channels against the list O4.n_2.F builds from both.
        List filteredSources = SourceConfig.ConfigData.filter(allSources, this.state, true);
        GuideSettings mediaResolver2 = this.state;

        List configs = O4.n_2.F(allSources, filteredSources);
        for (Object next5 : sortedList) {
            Channel channel3 = (Channel) next5;
            String str = (String) channel3.getEpg().extras.get("epgl");
            N4.d_2 splitEpgRef = null;
            // An "epgl" extra is split at ':' into a provider id and the rest; a channel is added
            // to listeners at most once, on the first config whose providerId equals that id.
            if (str != null) {
                String strSubstringBefore = i5.k_2.J0(str, ':');
                splitEpgRef = new N4.d_2<>(strSubstringBefore, i5.k_2.G0(str, ':', str));
            }
            if (splitEpgRef != null) {
                String str3 = (String) splitEpgRef.j;
                String str4 = (String) splitEpgRef.k;
                if (!configs.isEmpty()) {
                    Iterator it6 = configs.iterator();
                    while (it6.hasNext()) {
                        SourceConfig config = (SourceConfig) it6.next();
                        if (Intrinsics.areEqual(str3, config.providerId)) {
                            mediaResolver2.listeners.add(new N4.g(channel3, str3, str4));
                            break;
                        }
                    }
                }

            }
        }
        this.state.tags.add("will process " + allSources.size() + " provider + " + filteredSources.size() + " extra epg sources");

        // With no sources at all the load stops here and returns false, so "114" is not updated.
        if (allSources.size() + filteredSources.size() < 1) {
            this.state.tags.add("Your playlist does not have any EPG source placed by your provider! Contact your provider, asking for an EPG source to configure, or setup a different EPG source.");
            return false;
        }

        Analytics.logEvent("start_epg_load", "manual", String.valueOf(this.state.enabled));
        // Provider sources are started before extra sources; each list gets its own loadSources
        // call.
        if (!allSources.isEmpty()) {
            this.state.tags.add("load from provider sources…");
            loadSources(this.state, allSources);
        }
        if (!filteredSources.isEmpty()) {
            this.state.tags.add("load from extra sources…");
            loadSources(this.state, filteredSources);
        }

        ContentCache cache = this.state.titleCache;
        // A title cache with no entries is skipped so the stored EpgIcons group is not rewritten.
        if (cache.count == 0) {
            cache = null;
        }
        if (cache != null) {

            StoreEntry storeEntry = Analytics.find(StoreGroup.EpgIcons, null);
            if (storeEntry == null) {
                storeEntry = new StoreEntry(null, null, null, 15);
            }

            // New titles are layered over the stored params, so a key present in both takes the
            // newly loaded value.
            Map mapPutAll = new LinkedHashMap(storeEntry.params);
            Iterator it9 = cache.entries().iterator();
            while (it9.hasNext()) {
                ContentCache.Entry entry3 = (ContentCache.Entry) it9.next();
                mapPutAll.put((String) entry3.key, (String) entry3.value);
            }

            Analytics.save(StoreGroup.EpgIcons, new StoreEntry(null, mapPutAll, null, 11), null);
        }


        Analytics.set("114", Long.valueOf(System.currentTimeMillis() + AppGlobals.timeOffset).toString());
        // The duration is measured from state.expiresAt to now, in whole seconds.
        long elapsed = (System.currentTimeMillis() + AppGlobals.timeOffset) - this.state.expiresAt;
        long seconds = elapsed / 1000;
        int records = this.state.updateCount.get();
        // The "92" and "139" summaries are stored only for loads of more than 1000 records.
        if (records > 1000) {

            Analytics.set("92", records + "//" + seconds + "/" + ((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000)));
            Analytics.set("139", O4.n_2.D(Catalog.providers, ",", null, null, new EpgTransform(1), 30));
        }
        this.state.tags.add("all data saved, " + records + " records processed in " + seconds + " seconds");
        Integer numValueOf = Integer.valueOf(allSources.size() + filteredSources.size());
        // Minutes are rounded and thousands truncated, for example 90 s gives 2 minutes and 2,499
        // records give 2 Krows.
        Long lValueOf = Long.valueOf(Math.round(seconds / 60.0d));
        Integer kRows = records / 1000;
        Analytics.logEvent("epg_loaded", "sources", String.valueOf(numValueOf), "minutes", String.valueOf(lValueOf), "Krows", String.valueOf(kRows));

        // The toast is shown only when the state is enabled and the build is not the phone build.
        if (this.state.enabled && !AppState.isPhoneBuild) {
            Context context = NavigatorApplication.instance;
            DialogUtils.showMessage(null, context.getString(R.string.blocked_epg_updated) + ' ' + kRows + 'K', null);
        }

        // A load with zero records still returns true, so the caller logs it as finished even
        // though it is tagged EMPTY.
        if (records > 0) {
            this.state.tags.add("OK");
        } else {
            this.state.tags.add("EMPTY, no EPG data in your sources! Configure an EPG source from your IPTV provider!");
        }

        Scheduler.scheduleDelayed(MathUtils.toMillis(2), new DefaultSupplier(18));

        // Archive cache, icon refresh and EPG controller cache are touched only when records were
        // loaded; the icon refresh is not forced, so it keeps its 24-hour limit.
        if (records > 0) {
            ArchCache.invalidateCache();
        }
        if (records > 0) {
            new EpgIconRefresher(null).refresh(false);
        }
        if (records > 0) {
            EpgController.CacheClearer.clearCache();
        }

        return true;
    }

    public interface LoadListener {
        void onChannelsMatched(Channel channel, List<? extends ConfigHolder> list);

        void onEpgMatched(ConfigHolder configHolder, Channel channel);
    }
}
