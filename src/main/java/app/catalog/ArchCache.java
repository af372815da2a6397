/*
 * Builds and caches archive views over channel guide data in AppState.ValueCache. collectMatching
 * gathers channels from categories and hands them to Scheduler.parallelAnyMatch. getStructIndex
 * uses it to fill a queue of programs for one age and groups them into a StructIndex.
 * getContinueWatching merges watch-later entries with ranked watch-history suggestions and hides
 * adult channels unless they are allowed. Results are cached under the arch/continue and
 * arch/struct keys, and invalidateCache removes those keys so the next call rebuilds from current
 * data.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ArrayBlockingQueue;

import app.action.MultiActionHandler;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.cache.io.ConfigHolder;
import app.core.AppGlobals;
import app.defaults.CategoryMapper;
import app.defaults.EntryMapper;
import app.dialogs.TaskDispatcher;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.Program;
import app.movie.net.MovieCallback;
import app.provider.ValueFactory;
import app.settings.ViewConfig;
import app.settings2.AppSettings;
import app.ranking.Ranking;
import app.store.StoreValue;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.store.Analytics;




import app.util.MathUtils;
import studio.daldefen.ottnavigator.AppState;

/**
 * Cache and indexing for archive content
 */
public final class ArchCache {
    /**
     * Shared instance. getStructIndex is synchronized on the instance it is called on, so index
     * builds through this one run one at a time.
     */
    public static final ArchCache INSTANCE = new ArchCache();

    /**
     * Its value is treated as a list of numbers. getStructIndex builds and caches indexes only for
     * ages it contains, and invalidateCache removes one struct key per element, so the two stay in
     * step.
     */
    public static final N4.f_2 ageRatings = new N4.f_2(new ValueFactory(6));

    /**
     * Clears every per-age index key and the continue-watching list, so the next getStructIndex or
     * getContinueWatching call rebuilds instead of returning stale data.
     */
    public static void invalidateCache() {
        for (Number rating : (Iterable<Number>) ageRatings.getValue()) {
            AppState.ValueCache.remove("arch/struct/" + rating.intValue());
        }
        AppState.ValueCache.remove("arch/continue");
    }

    /**
     * Collects the channel's entries, optionally looking a week ahead
     */
    public static List collectItems(Channel channel, boolean includeFullRange, int flags) {
        // The end bound passed to fillEntries is timestamp + duration. With the full range it is
        // now + timeOffset + 7 days; otherwise it is now + timeOffset, because timeOffset then
        // serves as the duration. The start bound is the channel's expiry.
        try {
            // Bit 4 of flags forces the short window whatever includeFullRange says.
            boolean useFullRange = (flags & 4) != 0 ? false : includeFullRange;
            Collection collector = new ArrayList();
            EpgLoader parser = Scheduler.parser;
            long timestamp = useFullRange ? System.currentTimeMillis() + AppGlobals.timeOffset : System.currentTimeMillis();
            long duration = useFullRange ? MathUtils.daysToMillis(7) : AppGlobals.timeOffset;
            parser.fillEntries(collector, channel, channel.getExpiry(), timestamp + duration, true);
            // Zero or one entry is returned as is, without going through ViewConfig.filter.
            if (collector.size() <= 1) {
                return ListUtils2.toList(collector);
            }
            return ListUtils2.toList(
                    ViewConfig.filter(ListUtils2.toList(collector), null));
        } catch (Exception e) {
            // Any failure is logged and turned into an empty list, so callers never see an
            // exception from here.
            AppGlobals.logError(e, null);
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Collects the channels of the given categories that pass the filter and hands them to the callback in parallel
     */
    public static void collectMatching(ArchCache cache, List categories, Z4.l_2 filter, int parallelism, boolean useSoon, Z4.l_2 callback, int flags) {
        // Each flag bit overrides one argument: 1 drops categories, 2 drops the filter, 4 sets
        // parallelism to 2 and 8 clears useSoon. For example, flags 15 applies all four, while 11
        // leaves parallelism as passed.
        if ((flags & 1) != 0) {
            categories = null;
        }
        if ((flags & 2) != 0) {
            filter = null;
        }
        if ((flags & 4) != 0) {
            parallelism = 2;
        }
        if ((flags & 8) != 0) {
            useSoon = false;
        }
        // A LinkedHashSet keeps each channel once, in first-seen order, even when it appears in
        // several categories.
        Collection entries = new LinkedHashSet();

        List targets;
        // Explicit categories win. Otherwise useSoon selects the single category from
        // ChannelActions.lazySecond, and the default is every category from ChannelRepository.
        if (categories != null) {
            targets = categories;
        } else if (useSoon) {
            targets = Collections.singletonList(ChannelActions.lazySecond.getValue());
        } else {
            targets = ChannelRepository.allCategories();
        }

        for (Category category : (List<Category>) targets) {
            List categoryChannels = ChannelRepository.listChannels(Scheduler.loader, category, !useSoon, false, false, false, 60);
            for (Channel channel : (List<Channel>) categoryChannels) {
                // A null filter accepts every channel.
                if (filter != null && !(Boolean) filter.b(channel)) {
                    continue;
                }
                entries.add(channel);
            }
        }

        // With no channels, parallelAnyMatch is never called, so the callback does not run.
        if (entries.isEmpty()) {
            return;
        }

        List snapshot = ListUtils2.toList(entries);
        Scheduler.parallelAnyMatch(snapshot, parallelism, new MovieCallback(useSoon, callback, 1));
    }

    /**
     * Returns the cached list when present. Otherwise it builds the list from watch-later entries,
     * optionally merges suggestions, filters for visibility and caches the result until
     * invalidateCache runs.
     */
    public final List<Program> getContinueWatching() {
        List cached = (List) AppState.ValueCache.get("arch/continue");
        if (cached != null) {
            return cached;
        }

        // Because this is a TreeSet, ordering and duplicate removal follow Program's comparison,
        // so programs from watch-later and from suggestions that compare equal are kept once.
        Set unique = new TreeSet();
        StoreGroup group = StoreGroup.ManWLater;
        Iterable segments = null;
        // Watch-later entries come from Analytics under StoreGroup.ManWLater. A missing entry or
        // value leaves the empty list, and the loop below is skipped.
        StoreEntry storeEntry = Analytics.find(group, null);
        List events = EmptyList.INSTANCE;
        if (storeEntry != null) {
            StoreValue data = (StoreValue) storeEntry.value;
            if (data != null) {
                events = data.items;
            }
        }
        if (!events.isEmpty()) {
            segments = events;
        }

        if (segments != null) {
            Iterator segIter = segments.iterator();
            while (segIter.hasNext()) {
                ConfigHolder segment = (ConfigHolder) segIter.next();
                Channel channel = ChannelRepository.findChannel(Scheduler.loader, segment.channelId);
                // Entries on channels that cannot be found, or that start before the channel's
                // expiry time, are dropped.
                if (channel == null || segment.start < channel.getExpiry()) {
                    continue;
                }
                long started = segment.start;
                // Only programs that have started by the offset-adjusted clock are kept.
                if (started <= System.currentTimeMillis() + AppGlobals.timeOffset) {
                    unique.add(new Program(segment));
                }
            }
        }

        // Suggestions are added only when the Suggest setting reads 0.
        if ((int) AppSettings.Suggest.getLong(true) == 0) {
            List stored = WatchHistory.entriesOfKinds(Lists.of(new Byte[]{(byte) 1, (byte) 2}));
            h5.f_2 suggestionStream = h5.o_2.e(new M.I_2(2, stored), new EntryMapper(24));
            Iterable all = h5.o_2.f(suggestionStream);
                    
                    

            Map topByChannel = new HashMap();

            Collection viewed = new ArrayList();
            Iterator scanner = all.iterator();
            while (scanner.hasNext()) {
                Object raw = scanner.next();
                Ranking.Scored candidate = (Ranking.Scored) raw;
                // Only candidates whose entry count is non-zero feed the per-channel grouping.
                if (candidate.entry.count != 0) {
                    viewed.add(raw);
                }
            }

            // At most the first 50 such candidates are grouped, keyed by lower-cased channel id.
            // An empty id stays as the empty key.
            Iterator refilter = ListUtils2.take(viewed, 50).iterator();
            while (refilter.hasNext()) {
                Ranking.Scored candidate = (Ranking.Scored) refilter.next();
                String channelKey = candidate.entry.channelId;
                if (channelKey.length() != 0) {
                    channelKey = channelKey.toLowerCase(Locale.getDefault());
                }
                Object bucket = topByChannel.get(channelKey);
                if (bucket == null) {
                    bucket = new LinkedHashSet();
                    topByChannel.put(channelKey, bucket);
                }
                ((Set) bucket).add(candidate);
            }

            if (!topByChannel.isEmpty()) {
                // Flags 15 make collectMatching scan every category without a filter, with
                // parallelism 2 and useSoon false. The MultiActionHandler is built with the
                // per-channel grouping and the result set.
                collectMatching(this, null, null, 0, false, new MultiActionHandler(topByChannel, 23, unique), 15);
            }

            Collection shortMatches = new ArrayList();
            Iterator shortIterator = all.iterator();
            while (shortIterator.hasNext()) {
                Object raw = shortIterator.next();
                Ranking.Scored candidate = (Ranking.Scored) raw;
                double score = candidate.score;
                ConfigHolder entry = candidate.entry;
                // Skip entries that were watched almost to the end
                if (score > (int) (Math.abs(entry.end - entry.start) / 1000L) * 0.95) {
                    continue;
                }
                shortMatches.add(raw);
            }

            // Only the first 20 remaining candidates become programs.
            Iterable sample = ListUtils2.take(shortMatches, 20);
            Collection programs = new ArrayList();
            Iterator scoredIt = sample.iterator();
            while (scoredIt.hasNext()) {
                Ranking.Scored candidate = (Ranking.Scored) scoredIt.next();
                programs.add(new Program(candidate.entry));
            }

            unique.addAll(programs);
        }

        // Adult channels are shown only when child lock is allowed and child mode is off.
        boolean allowAdult = false;
        if (AppSettings.Companion.isChildLockAllowed()) {
            // ChildModeGuard.cached holds child mode after the first read, so later calls do not
            // look up the setting again.
            Boolean stored = ChildModeGuard.cached;
            boolean childMode;
            if (stored != null) {
                childMode = stored;
            } else {
                childMode = AppSettings.ChildMode.getBoolean(true);
                ChildModeGuard.cached = childMode;
            }
            if (!childMode) {
                allowAdult = true;
            }
        }

        Collection visible = new ArrayList();
        Iterator visibleIterator = unique.iterator();
        while (visibleIterator.hasNext()) {
            Object raw = visibleIterator.next();
            Program candidate = (Program) raw;
            Channel channel = ChannelRepository.findChannel(Scheduler.loader, candidate.channelName);
            // Programs whose channel name no longer resolves are dropped, as are programs on
            // adult-flagged channels unless adult content is allowed.
            if (channel == null || !allowAdult && channel.hasAdultFlag()) {
                continue;
            }
            visible.add(raw);
        }

        List result = ListUtils2.toList(visible);
        AppState.ValueCache.put(result, "arch/continue");
        return result;
    }

    public final synchronized StructIndex getStructIndex(int age) {
        // Ages missing from ageRatings get a fresh empty index that is not cached.
        if (!((List) ageRatings.getValue()).contains(age)) {
            return new StructIndex(EmptyList.INSTANCE, new TreeMap(), new TreeMap(), new TreeMap(), new TreeMap());
        }
        String key = "arch/struct/" + age;
        StructIndex cached = (StructIndex) AppState.ValueCache.get(key);
        if (cached != null) {
            return cached;
        }

        // The queue receives the programs that the TaskDispatcher collects for this age, up to
        // 100000.
        ArrayBlockingQueue queue = new ArrayBlockingQueue(100000, false);
        Z4.l_2 accumulator = new TaskDispatcher(queue, age, 2);
        // Flags 11 clear categories, filter and useSoon, so every category is scanned with the
        // given parallelism of 4.
        collectMatching(this, null, null, 4, false, accumulator, 11);

        Map nameMap = new HashMap();

        Map yearMap = new HashMap();

        Map countMap = new HashMap();

        Map genreMap = new HashMap();

        Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            Program program = (Program) iterator.next();
            ConfigHolder entry = program.toEvent();

            List<String> categories = entry.getGenres();
            if (categories != null) {
                // Genres are mapped through CategoryMapper into names for the name map, and a
                // program is added once per mapped name.
                h5.f_2 names = h5.o_2.e(new M.I_2(2, categories), new CategoryMapper(28));
                h5.f_2$a nameIterator = new h5.f_2$a(names);
                while (nameIterator.hasNext()) {
                    String name = (String) nameIterator.next();
                    Object bucket = nameMap.get(name);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        nameMap.put(name, bucket);
                    }
                    ((ArrayList) bucket).add(program);
                }
            }

            N4.f_2 maxYear = YearLabels.maxYear;
            int currentYear = ((Number) maxYear.getValue()).intValue();
            // Years outside 1900 to the value of YearLabels.maxYear are not bucketed. Inside that
            // range, the max year itself goes under unknownYearLabel, and earlier years fall to
            // the first lower bound they reach: 2017 gives 2015+, 1985 gives 1970+ and 1950 gives
            // 1900+.
            if (1900 <= entry.year && entry.year <= currentYear) {
                String bucketKey;
                if (entry.year >= ((Number) maxYear.getValue()).intValue()) {
                    bucketKey = (String) YearLabels.unknownYearLabel.getValue();
                } else if (entry.year >= 2020) {
                    bucketKey = "2020+";
                } else if (entry.year >= 2015) {
                    bucketKey = "2015+";
                } else if (entry.year >= 2010) {
                    bucketKey = "2010+";
                } else if (entry.year >= 2000) {
                    bucketKey = "2000+";
                } else if (entry.year >= 1990) {
                    bucketKey = "1990+";
                } else if (entry.year >= 1970) {
                    bucketKey = "1970+";
                } else {
                    bucketKey = "1900+";
                }

                Object bucket = yearMap.get(bucketKey);
                if (bucket == null) {
                    bucket = new ArrayList();
                    yearMap.put(bucketKey, bucket);
                }
                ((ArrayList) bucket).add(program);
            }

            int rank = entry.rank;
            // A rank of zero or more is keyed as the number plus a plus sign, so rank 12 goes
            // under 12+. Negative ranks are skipped.
            if (rank >= 0) {
                String bucketKey = rank + "+";
                Object bucket = countMap.get(bucketKey);
                if (bucket == null) {
                    bucket = new ArrayList();
                    countMap.put(bucketKey, bucket);
                }
                ((ArrayList) bucket).add(program);
            }

            // Raw genre strings are indexed as a second grouping, separate from the mapped names.
            Iterable tags = entry.getGenres();
            if (tags != null) {
                Iterator tagIterator = tags.iterator();
                while (tagIterator.hasNext()) {
                    String tag = (String) tagIterator.next();
                    Object bucket = genreMap.get(tag);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        genreMap.put(tag, bucket);
                    }
                    ((ArrayList) bucket).add(program);
                }
            }
        }

        // Any raw genre that equals a mapped name is removed, so such a key appears only in the
        // name map.
        Iterator nameKeys = nameMap.keySet().iterator();
        while (nameKeys.hasNext()) {
            String name = (String) nameKeys.next();
            genreMap.remove(name);
        }

        // The items list is copied from the queue after every program has been grouped.
        StructIndex result = new StructIndex(ListUtils2.toList(queue), nameMap, yearMap, countMap, genreMap);
        AppState.ValueCache.put(result, key);
        return result;
    }
}
