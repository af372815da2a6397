package app.catalog;

import app.cache.io.ConfigHolder;
import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.playlist.ChannelSync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Predicate;

/**
 * The live channels of all enabled playlists (Scheduler.loader): filled by ChannelSync, indexed by
 * channel name and by category name (keys lower-cased), and queried by the lists, the guide and
 * the player.
 */
public final class ChannelRepository extends TaskScheduler {

    /** The maps the channels are found through; keys are names lower-cased in the default locale. */
    public static final class Index {
        public final ConcurrentHashMap<String, Channel> channels = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<String, Category> categoriesByName = new ConcurrentHashMap<>();
        public final ConcurrentHashMap<String, CopyOnWriteArraySet<Channel>> channelsByCategory = new ConcurrentHashMap<>();
    }

    public final Index index = new Index();
    /** Set once the first sync has filled the index. */
    public volatile boolean loaded;
    /** Cleared to stop a running sync from publishing. */
    public volatile boolean active = true;
    public volatile boolean hasRadio;
    /** Some channel (not radio) is new since the last sync. */
    public volatile boolean hasVisibleChannels;
    /** When the next periodic sync is due, in ms. */
    public volatile long nextRefresh;
    /** Names of the channels played last, newest first (stored under "119"). */
    public volatile List<String> recentChannels = Collections.emptyList();
    /** Channels whose stream failed in this session. */
    public final Set<Channel> badChannels = ConcurrentHashMap.newKeySet();
    /** True for a channel lists leave out: one the user has hidden (the quick switch skips these too). */
    public final Predicate<Channel> predicate = channel -> Boolean.TRUE.equals(channel.getEpg().hidden);
    /** Raised on every change, so views can tell their copy is old. */
    public volatile long version;
    private volatile boolean dirty;

    static String key(String name) {
        return name == null || name.length() == 0 ? "" : name.toLowerCase(Locale.getDefault());
    }

    /** The channel with this name (any case), or null. */
    public static Channel findChannel(ChannelRepository repository, String name) {
        return name == null ? null : repository.index.channels.get(key(name));
    }

    /**
     * The category with this name or key (any case), else the one whose key (normalizedName) is
     * key, else null.
     */
    public static Category findCategory(ChannelRepository repository, String name, String key, int mask) {
        if (name != null) {
            Category category = repository.index.categoriesByName.get(key(name));
            if (category != null) {
                return category;
            }
        }
        String wanted = name != null ? name : key;
        if (wanted == null) {
            return null;
        }
        // The app's own lists (favourites, recent, ...) are found by their name or key as well.
        for (Category other : getCategories(repository, false, true, true, 0)) {
            if (wanted.equals(other.normalizedName) || wanted.equalsIgnoreCase(other.name)) {
                return other;
            }
        }
        return null;
    }

    /** The category with this name, made (of the given type, Generic when null) if missing. */
    public static Category findOrCreate(ChannelRepository repository, ChannelCategory type, String name, int mask) {
        Category category = repository.index.categoriesByName.get(key(name));
        if (category == null) {
            Category created = new Category(type != null ? type : ChannelCategory.Generic, name, name);
            category = repository.index.categoriesByName.putIfAbsent(key(name), created);
            if (category == null) {
                category = created;
            }
        }
        return category;
    }

    /**
     * The channels of a category (all channels for null or All, the marked ones for Favorite, the
     * new ones for New, the last played for Recent, newest first). onlyArchive keeps channels with catch-up, includeHidden keeps channels the
     * user hid, onlyWithGuide keeps channels with a guide id; unless keepOrder they are sorted.
     */
    public static List<Channel> listChannels(ChannelRepository repository, Category category, boolean onlyArchive,
                                             boolean includeHidden, boolean onlyWithGuide, boolean keepOrder, int mask) {
        Collection<Channel> source;
        ChannelCategory type = category != null ? category.type : null;
        if (category == null || type == ChannelCategory.All) {
            source = repository.index.channels.values();
        } else if (type == ChannelCategory.Recent) {
            ArrayList<Channel> recent = new ArrayList<>();
            for (String name : repository.recentChannels) {
                Channel channel = findChannel(repository, name);
                if (channel != null) {
                    recent.add(channel);
                }
            }
            source = recent;
            keepOrder = true;
        } else if (type == ChannelCategory.Favorite || type == ChannelCategory.New) {
            ArrayList<Channel> marked = new ArrayList<>();
            for (Channel channel : repository.index.channels.values()) {
                if (type == ChannelCategory.Favorite ? Boolean.TRUE.equals(channel.getEpg().favorite) : channel.isNew) {
                    marked.add(channel);
                }
            }
            source = marked;
        } else {
            CopyOnWriteArraySet<Channel> set = repository.index.channelsByCategory.get(key(category.name));
            source = set != null ? set : Collections.emptyList();
        }
        ArrayList<Channel> result = new ArrayList<>();
        for (Channel channel : source) {
            if (onlyArchive && !channel.catchupEnabled) {
                continue;
            }
            if (!includeHidden && repository.predicate.test(channel)) {
                continue;
            }
            if (onlyWithGuide && channel.epgId == null) {
                continue;
            }
            result.add(channel);
        }
        if (!keepOrder) {
            result.sort(Comparator.comparingInt((Channel c) -> c.sortIndex).thenComparing(c -> c.name));
        }
        return result;
    }

    /**
     * The playlist categories, sorted. onlyNonEmpty drops categories without visible channels,
     * includeHidden keeps those the user hid, withSpecial adds the app's own lists first.
     */
    public static List<Category> getCategories(ChannelRepository repository, boolean onlyNonEmpty, boolean includeHidden,
                                               boolean withSpecial, int mask) {
        ArrayList<Category> result = new ArrayList<>();
        if (withSpecial) {
            result.add((Category) app.guide.ChannelActions.lazyFirst.getValue());
            result.add((Category) app.guide.ChannelActions.lazySecond.getValue());
            result.add((Category) app.guide.ChannelActions.lazyThird.getValue());
            result.add((Category) app.guide.ChannelActions.lazyFourth.getValue());
        }
        ArrayList<Category> own = new ArrayList<>();
        for (Category category : repository.index.categoriesByName.values()) {
            CopyOnWriteArraySet<Channel> channels = repository.index.channelsByCategory.get(key(category.name));
            if (onlyNonEmpty && (channels == null || channels.isEmpty())) {
                continue;
            }
            if (!includeHidden && (Boolean.TRUE.equals(category.getCurrentPrograms().hidden)
                    || channels != null && !channels.isEmpty() && !anyVisible(repository, channels))) {
                continue;
            }
            own.add(category);
        }
        Collections.sort(own, Comparator.comparingInt(Category::sortRank).thenComparingInt(c -> c.sortOrder).thenComparing(c -> c.name));
        result.addAll(own);
        return result;
    }

    private static boolean anyVisible(ChannelRepository repository, Collection<Channel> channels) {
        for (Channel channel : channels) {
            if (!repository.predicate.test(channel)) {
                return true;
            }
        }
        return false;
    }

    /** Every category of the live store. */
    public static List<Category> allCategories() {
        return getCategories(Scheduler.loader, false, true, false, 0);
    }

    /**
     * The guide programme on at time (0 = now); without one null, or with exclude left at its
     * default (mask bit 2) a "no guide" placeholder.
     */
    public static Program currentProgram(ChannelRepository repository, Channel channel, boolean exclude, long time, int mask) {
        long at = time != 0L ? time : System.currentTimeMillis() + app.core.AppGlobals.timeOffset;
        ConfigHolder entry = EpgLoader.findEntryAt(channel, at, exclude);
        return entry != null ? new Program(entry) : (mask & 2) != 0 ? EpgLoader.createPlaceholder(at, channel) : null;
    }

    /** The channels of a category changed (renamed, hidden, moved): tells the views, through version. */
    public static void update(ChannelRepository repository, Category category, Object unused, boolean notify, int mask) {
        repository.version++;
    }

    /** Marks (value true) or clears the user's selection on a channel. */
    public static void updateFlag(ChannelRepository repository, Category category, Channel channel, boolean value, int mask) {
        channel.getEpg().selected = value ? Boolean.TRUE : null;
        repository.version++;
    }

    /**
     * Syncs the channels of the enabled playlists (only entry when given) on the calling thread;
     * log, when given, is told each line of how the load goes. True when live channels (of entry,
     * when given) are in the store afterwards.
     */
    public static boolean refresh(ChannelRepository repository, boolean force, Object log, Catalog.ProviderEntry entry, int mask) {
        new ChannelSync((Z4.l_2) log, !repository.loaded, force, entry, 0).run();
        return entry != null ? !entry.isActive() : !repository.index.channels.isEmpty();
    }

    /**
     * Puts channels in the store. Without merge they replace the channels of the playlists they
     * come from; with merge they are added or updated one by one.
     */
    public void replace(List<Channel> channels, boolean merge) {
        if (!merge) {
            Set<Integer> providers = new java.util.HashSet<>();
            for (Channel channel : channels) {
                providers.add(channel.channelNumber);
            }
            for (Channel old : new ArrayList<>(index.channels.values())) {
                if (providers.contains(old.channelNumber)) {
                    removeChannel(old);
                }
            }
        }
        boolean radio = hasRadio;
        for (Channel channel : channels) {
            Channel old = index.channels.put(key(channel.name), channel);
            if (old != null && old != channel) {
                unindex(old);
            }
            ChannelState state = Scheduler.filter.channelStates.get(channel.name);
            if (state != null) channel.setAlternateName(state.customValue); // the call sign the user gave it
            if (state != null && state.category != null) {
                // the category the user moved the channel to
                channel.category = findOrCreate(this, null, state.category, 0);
            }
            Category category = channel.category;
            if (category != null) {
                Category known = index.categoriesByName.putIfAbsent(key(category.name), category);
                if (known != null) {
                    channel.category = known;
                    category = known;
                }
                index.channelsByCategory.computeIfAbsent(key(category.name), k -> new CopyOnWriteArraySet<>()).add(channel);
                radio |= category.type == ChannelCategory.Radio;
            }
        }
        hasRadio = radio;
        loaded = true;
        version++;
    }

    private void unindex(Channel channel) {
        if (channel.category != null) {
            CopyOnWriteArraySet<Channel> set = index.channelsByCategory.get(key(channel.category.name));
            if (set != null) {
                set.remove(channel);
                if (set.isEmpty()) {
                    index.channelsByCategory.remove(key(channel.category.name));
                    index.categoriesByName.remove(key(channel.category.name));
                }
            }
        }
    }

    public void removeChannel(Channel channel) {
        if (index.channels.remove(key(channel.name)) != null) {
            unindex(channel);
            version++;
        }
    }

    /** Drops the channels of a playlist (removed, or to be loaded again). */
    public void removeProvider(Catalog.ProviderEntry entry) {
        for (Channel channel : new ArrayList<>(index.channels.values())) {
            if (channel.channelNumber == entry.id) {
                removeChannel(channel);
            }
        }
    }

    /** Moves the channel to the category of that name (made when missing); its state keeps the choice. */
    public void rename(Channel channel, String name) {
        if (name.isEmpty()) {
            return;
        }
        unindex(channel);
        channel.category = findOrCreate(this, null, name, 0);
        index.channelsByCategory.computeIfAbsent(key(name), k -> new CopyOnWriteArraySet<>()).add(channel);
        channel.getEpg().category = name;
        Scheduler.filter.saveJob.trigger();
        version++;
    }

    /** The channel has been watched: it is no longer new. */
    public void onChannelWatched(Channel channel) {
        if (channel != null && channel.isNew) {
            channel.isNew = false;
            version++;
        }
    }

    public void markFailed(Channel channel) {
        badChannels.add(channel);
    }

    /** Asks for a full sync on the next periodic check. */
    public void markDirty(boolean value) {
        dirty = value;
        if (value) {
            nextRefresh = 0L;
        }
    }

    /** Calls fn with every channel of one playlist. */
    public void forEachChannel(int providerId, Object fn) {
        for (Channel channel : index.channels.values()) {
            if (channel.channelNumber == providerId) {
                invoke(fn, channel);
            }
        }
    }

    /** Calls fn with every channel (of category, when one is given). */
    public void visit(Category category, Object fn) {
        for (Channel channel : listChannels(this, category, false, true, false, true, 0)) {
            invoke(fn, channel);
        }
    }

    /** Calls a callback of any of the function types the callers pass. */
    @SuppressWarnings("unchecked")
    private static void invoke(Object fn, Object argument) {
        if (fn instanceof Z4.l_2) {
            ((Z4.l_2<Object, Object>) fn).b(argument);
        } else if (fn instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) fn).invoke(argument);
        } else if (fn instanceof java.util.function.Function) {
            ((java.util.function.Function<Object, Object>) fn).apply(argument);
        } else if (fn instanceof Z4.a_2) {
            ((Z4.a_2<Object>) fn).c();
        } else if (fn instanceof Runnable) {
            ((Runnable) fn).run();
        }
    }

    /** Loads the channels of the enabled playlists (the store starts empty). */
    @Override
    public void start() {
        active = true;
        String recent = app.store.Analytics.get("119");
        if (recent != null && !recent.isEmpty() && recentChannels.isEmpty()) {
            recentChannels = java.util.Arrays.asList(recent.split(","));
        }
        if (!loaded) {
            refresh(this, false, null, null, 14);
        }
    }

    /** Stops publishing the results of a running sync. */
    @Override
    public void stop() {
        active = false;
    }
}
