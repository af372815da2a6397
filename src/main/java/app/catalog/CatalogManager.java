/*
 * Keeps the in-memory catalogue tree of streams from local sources and providers, plus the watch
 * history, pinned titles and expanded-folder state that go with it. refreshAll counts and
 * schedules one load job per enabled source in a LoadProgress. Each loadSource call swaps that
 * source's nodes under rootItem and advances the progress, posting "OK" once done reaches total.
 * The UI reads the tree through listChildren, the path and expansion helpers, and
 * getMovieItems/getSeriesItems. History, pins and expanded paths are replaced as whole collections
 * and then handed to a scheduled save task.
 */
package app.catalog;

import android.app.Activity;
import android.content.Context;

import app.action.BackgroundJob;
import app.actions.ActionDispatcher2;

import app.collections.ArrayUtils;
import app.collections.CollectionCapacity;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import app.collections.CollectionUtils;
import app.collections.Lists;
import app.collections.ListUtils2;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.defaults.ProviderFactory;
import app.dialogs.Dispatcher;
import app.favorites.Filter;
import app.guide.ItemType;
import app.live.player.BitFlags;

import kotlin.jvm.internal.Intrinsics;
import app.player.listeners.ChannelPlayTask;
import app.sequences.SequenceUtils;
import app.settings.Sorter;
import app.settings.SwitchTask;
import app.settings.UrlHelper;
import app.settings2.AppSettings;
import app.settings2.TextPair;
import app.storage.PathSaveTask;
import app.stream.StreamResolver;
import app.text.StringExt;
import app.text.StringMatcher;
import app.text.StringUtils;
import app.timer.PeriodicTask;
import app.ui.dialogs.DialogItem;
import app.ui.dialogs.ListUpdate;
import app.util.MathUtils;
import player.ActionTask;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import vod.parser.CatalogItem;
import vod.parser.CatalogSource;
import vod.parser.CategoryUtils;
import vod.parser.LocalSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CatalogManager extends TaskScheduler {

    /**
     * Holds a millisecond timestamp as a long.
     */
    public long lastRefresh;
    public boolean pendingRefresh;
    /**
     * Weak, so holding it here does not keep the referenced item alive.
     */
    public WeakReference<CatalogItem> activityRef;
    /**
     * Root of the catalogue tree: each loaded source adds its top nodes as children here, and
     * every traversal starts from its children.
     */
    public final CatalogItem rootItem = new CatalogItem(null, ItemType.Folder);
    /**
     * Watch history, newest entries last. It is replaced by a new list on each change instead of
     * being edited in place, so a reader iterating the old list is not disturbed.
     */
    public List<DialogItem> entries = EmptyList.INSTANCE;
    /**
     * Keys are "parentTitle/{title}" strings built by setExpanded and isExpanded; a concurrent
     * sorted set, so scheduled jobs and the UI can touch it together.
     */
    public final ConcurrentSkipListSet<String> expandedPaths = new ConcurrentSkipListSet<>();
    /**
     * Pinned titles. Volatile and copy-on-write: addFavorite and removeFavorite build a fresh set
     * and assign it in one step, so readers see either the old set or the new one.
     */
    public volatile Set<String> pinnedKeys = EmptySet.INSTANCE;
    /** Streams the user opened by their address in this session; kept out of the catalogue tree. */
    public final CatalogItem userFolder = new CatalogItem(null, ItemType.Folder);

    /**
     * Shared counter and message log for one refresh round: total counts the jobs scheduled, done
     * counts those that finished, and loadSource posts "OK" when done catches up with total.
     */
    public static final class LoadProgress {
        /**
         * A concurrent queue, because scheduled load jobs append status lines to it while another
         * thread may read them.
         */
        public final Queue<String> messages;

        public int total;
        public int done;

        /**
         * The mask argument is not read; both counters start at zero and are raised by refreshAll
         * as jobs are scheduled.
         */
        public LoadProgress(int mask) {
            ConcurrentLinkedQueue<String> messageQueue = new ConcurrentLinkedQueue<>();
            this.messages = messageQueue;
            this.total = 0;
            this.done = 0;
        }
    }

    /**
     * Returns the children to show for a node, chosen by its type ordinal. Special ordinals build
     * sorted, filtered, capped or shuffled views from the BackgroundJob result; any other type
     * returns the node's own children, loading them first if the node is still Lazy.
     */
    public static List listChildren(CatalogManager manager, CatalogItem node, boolean z,
                                    AtomicInteger counter, Integer limit, int mask) {
        // Default-argument mask: bit 4 drops the passed counter and bit 8 drops the passed limit,
        // so the job gets null for each. Bit 0x10 asks the default branch to sort its result.
        AtomicInteger counterArg = (mask & 4) != 0 ? null : counter;
        Integer limitArg = (mask & 8) != 0 ? null : limit;
        boolean sortResult = (mask & 0x10) != 0;
        // Wraps a BackgroundJob built from z, the manager, counter and limit; its value is read
        // only by cases 5, 6, 7, 9 and 10.
        N4.f_2 allChildren = new N4.f_2<>(new BackgroundJob(z, manager, counterArg, limitArg));
        List list;
        // cases are the ordinals of the node's ItemType
        switch (node.type.ordinal()) {
            case 5:
                // All children, ordered by Sorter(9).
                list = ListUtils2.sortedWith((List) allChildren.getValue(), new Sorter(9));
                break;
            case 6: {
                List allItems = (List) allChildren.getValue();
                // Keeps only the elements accepted by GroupFilter, in their original order.
                list = SequenceUtils.toList(SequenceUtils.filter(new M.I_2(2, allItems), new GroupFilter(manager, 1)));
                break;
            }
            case 7: {
                List allItems = (List) allChildren.getValue();
                // Two filters are chained, and an element must pass both to reach the sort below.
                h5.f_2 matching = SequenceUtils.filter(
                        SequenceUtils.filter(new M.I_2(2, allItems), new DispatchFunction(2)),
                        new ProviderFactory(28));
                Sorter comparator = new Sorter(4);
                ArrayList sortedItems = new ArrayList<>();
                for (Iterator it = matching.iterator(); it.hasNext();) {
                    Object element = it.next();
                    sortedItems.add(element);
                }
                // Sorted in place by Sorter(4). The copy below yields EmptyList for no items, a
                // singleton list for one, and a new ArrayList otherwise.
                Lists.sortWith(sortedItems, comparator);
                Iterator iterator = sortedItems.iterator();
                if (!iterator.hasNext()) {
                    list = EmptyList.INSTANCE;
                    break;
                }
                Object first = iterator.next();
                if (!iterator.hasNext()) {
                    list = Collections.singletonList(first);
                    break;
                }
                ArrayList result = new ArrayList<>();
                result.add(first);
                while (iterator.hasNext()) {
                    result.add(iterator.next());
                }
                list = result;
                break;
            }
            case 8: {
                // The recently-added entry appears only while pendingRefresh is set; otherwise it
                // is null and filterNotNull drops it, leaving All, Top and Random in that order.
                CatalogItem recentNode = manager.pendingRefresh ? findRecentNode() : null;
                CatalogItem allNode = findAllItemsNode();
                Context context = NavigatorApplication.instance;
                // Overwrites the title findAllItemsNode just gave this node with a different
                // string resource.
                allNode.setTitle(context.getString(2131951777));
                list = ArrayUtils.filterNotNull(new CatalogItem[]{recentNode, allNode, findTopNode(), findRandomNode()});
                break;
            }
            case 9:
                // Sorted by Sorter(10) and cut to the first 500, so a list of 800 children yields
                // 500.
                list = ListUtils2.take(ListUtils2.sortedWith((List) allChildren.getValue(), new Sorter(10)), 500);
                break;
            case 10: {
                // Copied into a mutable list first, so shuffling never reorders the job's own
                // result. Up to 500 random items are returned.
                List shuffled = ListUtils2.toMutableList((List) allChildren.getValue());
                Collections.shuffle(shuffled);
                list = ListUtils2.take(shuffled, 500);
                break;
            }
            default:
                // A Lazy node fills its children on first listing; loadChildren also turns it into
                // a Folder, so the next call skips the load.
                if (node.type == ItemType.Lazy) {
                    loadChildren(null, node);
                }
                list = node.children;
                if (sortResult) {
                    list = ListUtils2.sortedWith(list, new Sorter(9));
                }
                break;
        }
        return list;
    }

    /**
     * Each find*Node call builds a new virtual node parented to Scheduler.sorter.rootItem and
     * titled from a string resource; nothing is looked up. Nothing adds the node to that root's
     * children, so it is not reached by tree traversals.
     */
    public static CatalogItem findAllItemsNode() {
        CatalogItem items = new CatalogItem(Scheduler.sorter.rootItem, ItemType.All);
        Context context = NavigatorApplication.instance;
        items.config.title = context.getString(2131951786);
        return items;
    }

    public static CatalogItem findDiscoverNode() {
        CatalogItem discover = new CatalogItem(Scheduler.sorter.rootItem, ItemType.Discover);
        Context context = NavigatorApplication.instance;
        discover.config.title = context.getString(2131951972);
        return discover;
    }

    public static CatalogItem findRandomNode() {
        CatalogItem random = new CatalogItem(Scheduler.sorter.rootItem, ItemType.Random);
        Context context = NavigatorApplication.instance;
        random.setTitle(context.getString(2131952470));
        return random;
    }

    public static CatalogItem findTopNode() {
        CatalogItem top = new CatalogItem(Scheduler.sorter.rootItem, ItemType.Top);
        Context context = NavigatorApplication.instance;
        top.setTitle(context.getString(2131952094));
        return top;
    }

    public static CatalogItem findFavoriteNode() {
        CatalogItem favorite = new CatalogItem(Scheduler.sorter.rootItem, ItemType.Favorite);
        Context context2 = NavigatorApplication.instance;
        favorite.config.title = context2.getString(2131951776);
        return favorite;
    }

    public static CatalogItem findRecentNode() {
        CatalogItem recently = new CatalogItem(Scheduler.sorter.rootItem, ItemType.RecentlyAdded);
        Context context3 = NavigatorApplication.instance;
        recently.config.title = context3.getString(2131951788);
        return recently;
    }

    /**
     * Loads a node's children from its source and grafts them under the node. Provider id 0 means
     * the local source, which also receives the query. Any other id goes to that provider's
     * loadEpisodes, and the query is not passed there.
     */
    public static List loadChildren(String query, CatalogItem node) {
        int providerId = node.providerId;
        List list;
        if (providerId == 0) {
            list = LocalSource.instance.load(node, query, new LoadProgress(0), null);
        } else {
            Catalog.ProviderEntry entry = Catalog.findEntry(providerId, true);
            if (entry == null) {
                // With no registered provider the node is left unchanged, including its Lazy type,
                // so a later listing tries again.
                return EmptyList.INSTANCE;
            }
            ProviderBase provider = entry.provider;
            list = provider.loadEpisodes(node, new LoadProgress(0));
        }
        // Indices and the flag are applied to the loaded list before it is attached, so the node
        // never exposes children without them.
        CategoryUtils.assignIndices(list);
        CategoryUtils.propagateFlag(list);
        node.children.addAll(list);
        // Marks the node as loaded; listChildren relies on this to avoid loading the same node
        // twice.
        node.type = ItemType.Folder;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((CatalogItem) iterator.next()).parent = node;
        }
        // the whole loaded subtree inherits the level and provider of the node
        LinkedList queue = new LinkedList<>(list);
        // Breadth-first over the whole loaded subtree: even grandchildren inherit the node's level
        // and providerId, which later decide history recording and provider lookup.
        while (!queue.isEmpty()) {
            CatalogItem child = (CatalogItem) queue.remove();
            child.level = node.level;
            child.providerId = node.providerId;
            queue.addAll(child.children);
        }
        return list;
    }

    /**
     * Breadth-first walk over the given nodes and all their descendants. When z is true only Video
     * nodes go to the callback, but every node is still descended into. Children are queued after
     * the callback runs, so nodes the callback adds are visited too.
     */
    public static void forEachNode(List<CatalogItem> list, boolean z, Z4.l_2 recursion) {
        LinkedList queue = new LinkedList(list);
        while (!queue.isEmpty()) {
            CatalogItem currentNode = (CatalogItem) queue.remove();
            if (!z || currentNode.type == ItemType.Video) {
                recursion.invoke(currentNode);
            }
            queue.addAll(currentNode.children);
        }
    }

    public static void forEachRootNode(CatalogManager manager, boolean z, Z4.l_2 recursion) {
        CopyOnWriteArrayList<CatalogItem> roots = manager.rootItem.children;
        forEachNode(roots, z, recursion);
    }

    /**
     * Collects a deduplicated set of nodes from the whole tree. TreeBuilder sorts the nodes into a
     * category map and a channel map during one walk.
     */
    public static HashSet collectLeafNodes(CatalogManager manager, Z4.l_2 recursion, int filterFlags) {
        ProviderFactory recursion2 = new ProviderFactory(27);
        // Bit 2 of filterFlags replaces the caller's filter with a ProviderFactory(27).
        Z4.l_2 filter = ((filterFlags & 2) != 0) ? new ProviderFactory(27) : recursion;
        boolean hideLocked;
        if (AppSettings.Companion.isChildLockAllowed()) {
            // The child-mode setting is read once and cached in ChildModeGuard.cached; later calls
            // reuse the cached value.
            Boolean cachedChildMode = ChildModeGuard.cached;
            boolean isChildModeEnabled;
            if (cachedChildMode != null) {
                isChildModeEnabled = cachedChildMode;
            } else {
                isChildModeEnabled = AppSettings.ChildMode.getBoolean(true);
                ChildModeGuard.cached = isChildModeEnabled;
            }
            // True only when the child lock is allowed and the child-mode setting is off.
            hideLocked = !isChildModeEnabled;
        } else {
            hideLocked = false;
        }

        HashMap categoryMap = new HashMap();
        HashMap channelMap = new HashMap();
        TreeBuilder treeBuilder = new TreeBuilder(hideLocked, recursion2, channelMap, categoryMap, filter);
        forEachRootNode(manager, false, treeBuilder);
        HashSet unique = new HashSet();
        unique.addAll(categoryMap.values());
        for (Object obj : channelMap.values()) {
            CatalogItem item = (CatalogItem) obj;
            CopyOnWriteArrayList children = item.children;
            // A channel entry with exactly one child is replaced by that child; entries with zero
            // or several children are kept as they are.
            if (children.size() == 1) {
                unique.add(children.get(0));
                continue;
            }
            unique.add(item);
        }
        return unique;
    }

    /**
     * Provider items ask their provider and yield null when none is found. Local items (id 0) are
     * resolved first, which fills item.streamTitle before it is read.
     */
    public static String getStreamTitle(CatalogItem item) {
        int providerId = item.providerId;
        String title = null;
        if (providerId != 0) {
            ProviderBase provider = Catalog.providerFor(item);
            if (provider != null) {
                title = provider.getStreamTitle(item);
            }
        } else {
            StreamResolver.resolve(null, null, item, 3);
            title = item.streamTitle;
        }
        return title;
    }

    /**
     * Bits 4 and 8 of the mask force playInBackground and stopOnExit to false, whatever was
     * passed.
     */
    public static void playNode(CatalogManager catalogManager, Activity activity,
                                CatalogItem catalogItem, boolean z, boolean z2, int i) {
        boolean playInBackground = (i & 4) != 0 ? false : z;
        boolean stopOnExit = (i & 8) != 0 ? false : z2;

        DeferredShow deferredShow = new DeferredShow(catalogManager, catalogItem,
                playInBackground, activity, stopOnExit, null);

        // A locked item goes through ParentalControl.checkAccess with the deferred show whenever
        // isRestrictExpired(1) is true. In every other case the show is run at once.
        if (Intrinsics.areEqual(catalogItem.locked, Boolean.TRUE)) {
            if (ParentalControl.isRestrictExpired(1)) {
                ParentalControl.INSTANCE.checkAccess(deferredShow, activity);
                return;
            }
        }
        deferredShow.c();
    }

    /**
     * Schedules one provider's catalogue load. refreshAll has already counted it in
     * loadProgress.total, so every path that drops the job lowers total again; otherwise done
     * would never reach total and "OK" would never be posted.
     */
    public final void scheduleLoad(LoadProgress loadProgress, Catalog.ProviderEntry providerEntry, boolean z) {
        if (!Catalog.providers.contains(providerEntry)) {
            loadProgress.total--;
            return;
        }
        ProviderBase provider = providerEntry.provider;
        if (provider.isSeekable()) {
            loadProgress.total--;
            return;
        }
        // Loads now if flag bit 2 is set and either (not the initial load and the quick-start
        // cache setting is on) or bit 4 is clear, or if the entry is playable. Otherwise a
        // ChannelLoadTask is scheduled after 2500 ms.
        boolean canLoad = (BitFlags.flags & 2) == 2 && !z && AppSettings.QuickStartCache.getBoolean(true)
                || (BitFlags.flags & 2) == 2 && (BitFlags.flags & 4) != 4
                || providerEntry.isPlayable();
        if (canLoad) {
            Scheduler.scheduleDefault(new BackgroundJob(3, this, providerEntry, loadProgress, z));
        } else {
            Scheduler.scheduleDelayed(2500, new ChannelLoadTask(this, loadProgress, providerEntry, z));
        }
    }

    /** Drops the nodes the playlist entry's provider put into the catalogue. */
    public final void removeProvider(Catalog.ProviderEntry providerEntry) {
        removeNodes(new FilterPredicate(providerEntry, 0));
    }

    public final void scheduleRefresh(Catalog.ProviderEntry providerEntry) {
        // Runs StageLoader for the entry on the default scheduler instead of the calling thread.
        Scheduler.scheduleDefault(new StageLoader(this, providerEntry, 0));
    }

    /**
     * Builds a new set without the item's title and swaps it in whole, as pinnedKeys requires. It
     * then schedules SetSaveTask with mode 0 to persist the result; the call does nothing when the
     * title is not pinned.
     */
    public final void removeFavorite(CatalogItem item) {
        if (pinnedKeys.contains(item.config.title)) {
            Set<String> current = pinnedKeys;
            String title = item.config.title;
            // Sized for the current count; insertion order is kept, so the remaining pins keep
            // their order.
            LinkedHashSet<String> updatedSet = new LinkedHashSet<>(CollectionCapacity.mapCapacity(current.size()));
            Iterator<String> iterator = current.iterator();
            boolean removed = false;
            // drops only the first matching key
            while (iterator.hasNext()) {
                String key = iterator.next();
                boolean keep = true;
                if (!removed && Intrinsics.areEqual(key, title)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    updatedSet.add(key);
                }
            }
            pinnedKeys = updatedSet;
            Scheduler.scheduleDefault(new SetSaveTask(updatedSet, 0));
        }
    }

    /** Drops the catalogue nodes the provider entry brought in (its id as providerId). */
    public final void clearProvider(Catalog.ProviderEntry entry) {
        removeNodes(node -> node.providerId == entry.id);
    }

    /**
     * Breadth-first over the tree below rootItem. A node the predicate accepts is unlinked from
     * its parent, and its subtree is not visited further, so descendants of a removed node are
     * never tested. The root itself is never tested.
     */
    public final void removeNodes(Z4.l_2<? super CatalogItem, Boolean> predicate) {
        LinkedList queue = new LinkedList<>(rootItem.children);
        while (!queue.isEmpty()) {
            CatalogItem node = (CatalogItem) queue.remove();
            if (predicate.invoke(node).booleanValue()) {
                CatalogItem parent = node.parent;
                if (parent != null) {
                    CopyOnWriteArrayList<CatalogItem> children = parent.children;
                    if (children != null) {
                        children.remove(node);
                    }
                }
                // Clearing parent keeps a detached node from reaching back into the tree.
                node.parent = null;
                continue;
            }
            queue.addAll(node.children);
        }
        // When the last root child is gone, flag bit 0x80 is cleared and a Filter(10) is
        // dispatched. loadSource sets the same bit (128) when it adds nodes.
        if (rootItem.children.isEmpty()) {
            BitFlags.flags &= ~0x80;
            PlaybackNotifier.dispatch(new Filter(10));
        }
    }

    /** Drops the history entries for which the predicate gives false, and saves what is left. */
    public final void removeEntries(Z4.l_2<? super DialogItem, Boolean> predicate) {
        List<DialogItem> filteredList = new ArrayList();
        for (DialogItem item : this.entries) {
            if (!predicate.invoke(item).booleanValue()) {
                filteredList.add(item);
            }
        }
        if (filteredList.isEmpty()) {
            return;
        }
        List<DialogItem> removedItems;
        if (this.entries.size() == filteredList.size()) {
            removedItems = new ArrayList();
        } else {
            List<DialogItem> copy = ListUtils2.toMutableList(this.entries);
            removedItems = new ArrayList(copy);
            removedItems.removeAll(filteredList);
        }
        this.entries = new ArrayList(removedItems);
        Scheduler.scheduleDefault(new ListUpdate(1, removedItems));
    }

    /**
     * An entry matches when StringMatcher accepts the titles and season, episode and part are
     * equal. An entry with a null language matches any item language, while an entry with a
     * language needs a case-insensitive equal one; a null item language never equals it.
     */
    private static boolean isInHistory(List<DialogItem> history, CatalogItem item) {
        for (DialogItem dialogItem : history) {
            if (StringMatcher.matches(dialogItem.title, item.config.title)
                    && dialogItem.season == item.config.season
                    && dialogItem.episode == item.config.episode
                    && dialogItem.part == item.config.part) {
                String language = dialogItem.language;
                if (language != null && !language.equalsIgnoreCase(item.config.language)) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Records a played item and queues up to three likely next siblings. Items from the local
     * source (provider id 0) are not recorded; they return before markWatched is called.
     */
    public final void updateHistory(CatalogItem item) {
        if (item.providerId == 0) {
            return;
        }
        WatchHistory.markWatched(null, null, item, 0);
        ArrayList<DialogItem> arrayList = new ArrayList<>();
        // The played item is added only when no matching entry exists, so replaying an episode
        // does not duplicate it.
        if (!isInHistory(this.entries, item)) {
            arrayList.add(new DialogItem(
                    item.config.title,
                    item.config.language,
                    item.level,
                    item.providerId,
                    item.config.season,
                    item.config.episode,
                    item.config.part,
                    item.streamTitle,
                    item.subtitle,
                    item.config.tag));
        }
        CatalogItem parent = item.parent;
        if (parent != null) {
            CopyOnWriteArrayList<CatalogItem> children = parent.children;
            if (children != null) {
                // siblings that follow the item: next part, next episode or another language
                ArrayList<CatalogItem> candidates = new ArrayList<>();
                // Example for an item at season 1, episode 3, part 1: a sibling at 1/3 part 2 or
                // 1/4 in any part qualifies. A sibling at 1/5 qualifies only with a non-null
                // language that differs from the item's. The item itself is skipped unless its
                // sibling copy carries a different non-null language.
                for (CatalogItem child : children) {
                    if (!StringMatcher.matches(child.config.title, item.config.title)) {
                        continue;
                    }
                    if (child.config.season != item.config.season) {
                        continue;
                    }
                    int episode = child.config.episode;
                    int currentEpisode = item.config.episode;
                    if ((episode != currentEpisode || child.config.part != item.config.part + 1)
                            && episode != currentEpisode + 1) {
                        String language = child.config.language;
                        if (language == null || language.equals(item.config.language)) {
                            continue;
                        }
                    }
                    candidates.add(child);
                }
                ArrayList<CatalogItem> notSeen = new ArrayList<>();
                for (CatalogItem candidate : candidates) {
                    if (!isInHistory(this.entries, candidate)) {
                        notSeen.add(candidate);
                    }
                }

                // Only the first three unseen candidates, in sibling order, are used. They carry
                // the played item's tag rather than their own.
                List takeItems = ListUtils2.take(notSeen, 3);
                for (Object takeElem : takeItems) {
                    CatalogItem nextItems = (CatalogItem) takeElem;
                    if (nextItems != null) {
                        arrayList.add(new DialogItem(
                                nextItems.config.title,
                                nextItems.config.language,
                                nextItems.level,
                                nextItems.providerId,
                                nextItems.config.season,
                                nextItems.config.episode,
                                nextItems.config.part,
                                nextItems.streamTitle,
                                nextItems.subtitle,
                                item.config.tag));
                    }
                }
            }
        }
        if (!arrayList.isEmpty()) {
            List<DialogItem> history = this.entries;
            // Keeps the history at most 50 entries: with 2 new entries, the last 48 old ones come
            // first and the new ones follow. The new list is then saved through ListUpdate.
            arrayList.addAll(0, ListUtils2.takeLast(50 - arrayList.size(), history));
            this.entries = new ArrayList<>(arrayList);
            Scheduler.scheduleDefault(new ListUpdate(1, arrayList));
        }
    }

    @Override
    public final void start() {
        // First RefreshTask(this, 0) after 5 × 1000 = 5000 ms, with -1 passed as the third
        // argument.
        double sync2 = Integer.valueOf(5).doubleValue();
        double j = 1000L;
        this.schedule2(new RefreshTask(this, 0),
                (long) (sync2 * j),
                Integer.valueOf(-1).longValue());
        Number number = 1;
        long schedule2 = (long) (number.doubleValue() * j);
        long millis = MathUtils.toMillis(number);
        // RefreshTask(this, 1), wrapped in a PeriodicTask, starts after 1000 ms with
        // MathUtils.toMillis(1) as the third argument.
        this.schedule2(new PeriodicTask(true, new RefreshTask(this, 1), this), schedule2, millis);
    }

    @Override
    public final void stop() {
        // Schedules the same 1000 ms PeriodicTask as the second part of start.
        Number number = 1;
        long sync2 = (long) (number.doubleValue() * 1000L);
        long millis = MathUtils.toMillis(number);
        this.schedule2(new PeriodicTask(true, new RefreshTask(this, 1), this), sync2, millis);
    }

    /**
     * Adds the title as the last element of a new set, sized for one more entry. It swaps in the
     * new set and saves it with SetSaveTask mode 1; the call does nothing if the title is already
     * pinned.
     */
    public final void addFavorite(CatalogItem item) {
        if (!pinnedKeys.contains(item.config.title)) {
            Set<String> current = pinnedKeys;
            String title = item.config.title;
            LinkedHashSet<String> newSet = new LinkedHashSet<>(CollectionCapacity.mapCapacity(current.size() + 1));
            newSet.addAll(current);
            newSet.add(title);
            this.pinnedKeys = newSet;
            Scheduler.scheduleDefault(new SetSaveTask(newSet, 1));
        }
    }

    /**
     * Starts a full reload and returns the LoadProgress that the jobs report into. total is raised
     * before each job is scheduled, so a quick job cannot see done reach total while others are
     * still being added.
     */
    public final LoadProgress refreshAll(boolean isInitialLoad) {
        LoadProgress progress = new LoadProgress(0);
        // Posts ActionTask(4) on the app's delayed queue after 10 × 1000 = 10000 ms.
        AppGlobals.postDelayed((long) (Integer.valueOf(10).doubleValue() * 1000L), new ActionTask(4, this));
        // The DLNA source is loaded only on non-phone builds with the DLNA setting on.
        if (!AppState.isPhoneBuild && AppSettings.MediaDLNA.getBoolean(true)) {
            progress.total += 1;
            Scheduler.scheduleDefault(new SwitchTask(this, 21, progress));
        }
        List<Catalog.ProviderEntry> entryList = new ArrayList<>();
        for (Catalog.ProviderEntry element : Catalog.providers) {
            // Providers whose cache holds "womvd" = "1" are left out of both passes below.
            if (!Intrinsics.areEqual(element.cache.get("womvd"), "1")) {
                entryList.add(element);
            }
        }
        List<Catalog.ProviderEntry> playableProviders = new ArrayList<>();
        for (Catalog.ProviderEntry it : entryList) {
            // Bit 0x10000 of the template's extra flags, or isPlayable, sends a provider to the
            // immediate ChannelLoadTask path. The rest go through scheduleLoad, which may drop or
            // delay them.
            boolean isPlayableVod = (it.template.extraFlags & 0x10000) == 65536 || it.isPlayable();
            if (isPlayableVod) {
                playableProviders.add(it);
            }
        }
        for (Catalog.ProviderEntry providerEntry : playableProviders) {
            progress.total += 1;
            Scheduler.scheduleDefault(new ChannelLoadTask(this, providerEntry, isInitialLoad, progress));
        }

        List<Catalog.ProviderEntry> entryList2 = new ArrayList<>();
        for (Catalog.ProviderEntry element : Catalog.providers) {
            if (!Intrinsics.areEqual(element.cache.get("womvd"), "1")) {
                entryList2.add(element);
            }
        }
        List<Catalog.ProviderEntry> otherProviders = new ArrayList<>();
        for (Catalog.ProviderEntry it2 : entryList2) {
            boolean isPlayableVod = (it2.template.extraFlags & 0x10000) == 65536 || it2.isPlayable();
            if (!isPlayableVod) {
                otherProviders.add(it2);
            }
        }
        for (Catalog.ProviderEntry entry : otherProviders) {
            progress.total += 1;
            scheduleLoad(progress, entry, isInitialLoad);
        }

        // user VOD lines are "url,name"
        Iterable<String> userVods = AppSettings.getList(AppSettings.UserVods, ';');
        ArrayList<TextPair> vodUrls = new ArrayList<>(CollectionUtils.sizeOrDefault(userVods));
        UrlHelper urlHelper = UrlHelper.INSTANCE;
        for (String line : userVods) {
            // Splits at the first comma: "addr,Films" gives URL "addr" and name "Films". A blank
            // name falls back to guessName and then to the raw URL.
            String rawUrl = StringExt.substringBefore(line, ',', line);
            String name = MathUtils.nullIfBlank(StringExt.substringAfter(line, ',', ""));
            if (name == null) {
                name = urlHelper.guessName(rawUrl);
                if (name == null) {
                    name = rawUrl;
                }
            }
            TextPair pair = new TextPair();
            pair.second = name;
            pair.first = rawUrl;
            vodUrls.add(pair);
        }

        int index = 0;
        for (TextPair pair : vodUrls) {
            int number = index + 1;
            String url = MathUtils.nullIfBlank(pair.first);
            if (url != null) {
                String resolvedUrl = UrlHelper.normalize(urlHelper, url);
                NavigatorApplication app = NavigatorApplication.instance;
                // Unless shouldThrottle() is true, only the first line (index 0) is loaded. Blank
                // URLs are skipped but still use up a number, so titles read "№ 1 Films", "№ 2 …"
                // by list position.
                if (app.shouldThrottle() || index <= 0) {
                    progress.total++;
                    String title = "№ " + number + " " + pair.second;
                    Scheduler.scheduleDefault(new ChannelPlayTask(this, index, resolvedUrl, title, progress));
                }
            }
            index = number;
        }
        return progress;
    }

    /**
     * Walks from rootItem along '/'-separated titles; blank segments are dropped, so "/A//B/"
     * resolves like "A/B". At each level the first child whose title equals the segment exactly is
     * taken. A null path or any unmatched segment gives null, and a path with no segments returns
     * rootItem.
     */
    public final CatalogItem findNodeByPath(String path) {
        if (path == null) {
            return null;
        }
        List<String> pathSegments = StringExt.split(path, new char[]{'/'}, 0, 6);
        List nonBlankSegments = new ArrayList();
        for (String segment : pathSegments) {
            String nonBlank = MathUtils.nullIfBlank(segment);
            if (nonBlank != null) {
                nonBlankSegments.add(nonBlank);
            }
        }
        Iterator segIterator = nonBlankSegments.iterator();
        CatalogItem currentNode = rootItem;
        while (segIterator.hasNext()) {
            String segment = (String) segIterator.next();
            if (currentNode == null) {
                return null;
            }
            Iterator nodeIterator = currentNode.children.iterator();
            CatalogItem matchingChild = null;
            for (; nodeIterator.hasNext(); ) {
                CatalogItem child = (CatalogItem) nodeIterator.next();
                if (Intrinsics.areEqual(child.config.title, segment)) {
                    matchingChild = child;
                    break;
                }
            }
            currentNode = matchingChild;
            if (currentNode == null) {
                return null;
            }
        }
        return currentNode;
    }

    /**
     * True at the first root that can offer movies. A local root (id 0) qualifies only through a
     * child titled as the video category or tagged "_bt" = "root_vod". Any other root qualifies
     * when its provider exists and reports isAvailable.
     */
    public final boolean hasMovies() {
        for (CatalogItem rootNode : rootItem.children) {
            if (rootNode.providerId == 0) {
                for (CatalogItem subNode : rootNode.children) {
                    if (Intrinsics.areEqual(subNode.config.title, CategoryUtils.getVideoTitle())
                            || Intrinsics.areEqual(subNode.getAttribute("_bt"), "root_vod")) {
                        return true;
                    }
                }
                continue;
            }
            ProviderBase provider = Catalog.providerFor(rootNode);
            if (provider == null || !provider.isAvailable()) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Same test as hasMovies, using the series title and the "root_series" tag.
     */
    public final boolean hasSeries() {
        for (CatalogItem rootNode : rootItem.children) {
            if (rootNode.providerId == 0) {
                for (CatalogItem subNode : rootNode.children) {
                    if (Intrinsics.areEqual(subNode.config.title, CategoryUtils.getSeriesTitle())
                            || Intrinsics.areEqual(subNode.getAttribute("_bt"), "root_series")) {
                        return true;
                    }
                }
                continue;
            }
            ProviderBase provider = Catalog.providerFor(rootNode);
            if (provider == null || !provider.isAvailable()) {
                continue;
            }
            return true;
        }
        return false;
    }

    public final void setExpanded(CatalogItem item, boolean expanded) {
        CatalogItem parent = item.parent;
        // Nodes are keyed by parent title and own title only, so two same-titled folders under
        // same-titled parents share one expanded state.
        String key = StringUtils.concat(parent != null ? parent.config.title : null, "/{", item.config.title);
        if (expanded) {
            expandedPaths.add(key);
        } else {
            expandedPaths.remove(key);
        }
        // A snapshot of all keys is saved on each change, not just the changed one.
        ArrayList<String> paths = new ArrayList<>(expandedPaths);
        Scheduler.scheduleDefault(new PathSaveTask(paths));
    }

    /**
     * Replaces one source's nodes with a fresh fetch and reports into progress. When the VOD
     * module setting is off it returns before anything is done, and progress.done is not advanced.
     */
    public final void loadSource(CatalogSource catalogSource, LoadProgress progress) {
        if (!AppSettings.ModuleVOD.getBoolean(true)) return;

        // Both timestamps add AppGlobals.timeOffset, so the offset cancels out of the duration.
        long startTime = System.currentTimeMillis() + AppGlobals.timeOffset;

        Queue<String> messages = progress.messages;
        messages.add(catalogSource.getName() + ": loading");

        ArrayList<CatalogItem> items = catalogSource.fetch(progress);
        // The source's old nodes are removed after the fetch, so the tree keeps the previous copy
        // while fetching. A source that comes back empty has its old nodes dropped anyway.
        removeNodes(new ActionDispatcher2(19, catalogSource));

        if (!items.isEmpty()) {
            a5.k_2 count = new a5.k_2();
            // Walks every fetched node so Dispatcher can count them into count.j, which feeds the
            // "got N" message.
            forEachNode(items, false, new Dispatcher(catalogSource, count, this, 14));

            for (CatalogItem item : items) {
                rootItem.children.add(item);
                item.parent = rootItem;
            }

            Queue<String> msgQueue = progress.messages;
            String key = catalogSource.getName();
            int total = count.j;
            long endTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            // Whole seconds, truncated: a 2700 ms load reports "in 2s".
            long duration = (endTime - startTime) / 1000;
            String message = key + ": got " + total + " in " + duration + "s";

            msgQueue.add(message);
            // Marks the catalogue as holding content; removeNodes clears this bit when the root
            // empties.
            BitFlags.flags |= 128;

            PlaybackNotifier.dispatch(new Filter(10));
        } else {
            Queue<String> msgQueue2 = progress.messages;
            String message2 = catalogSource.getName() + ": empty";

            msgQueue2.add(message2);
        }

        int done = progress.done + 1;
        progress.done = done;

        // With total 3, the third finished call makes done 3 and posts the completion dispatch and
        // "OK". Calls that lowered total in scheduleLoad count toward this too.
        boolean isDone = done >= progress.total;

        if (isDone) {
            PlaybackNotifier.dispatch(new DispatchFunction(4));

            Queue<String> msgQueue3 = progress.messages;
            String finalMessage = "OK";

            msgQueue3.add(finalMessage);
        }
    }

    /**
     * Uses the same parentTitle "/{" title key as setExpanded, so both must keep building it the
     * same way.
     */
    public final boolean isExpanded(CatalogItem item) {
        CatalogItem parent = item.parent;
        String parentTitle = null;
        if (parent != null) {
            parentTitle = parent.config.title;
        }

        String key = StringUtils.concat(parentTitle, "/{", item.config.title);

        return expandedPaths.contains(key);
    }

    /**
     * Gathers the visible movies of every selected provider, then puts Favourites and Discover
     * entries in front when z is false. An empty selection means every provider; local roots (id
     * 0) are always included.
     */
    public final ArrayList getMovieItems(boolean z) {
        int[] selectedIds = AppInitializer.selectedProviderIds();
        ArrayList list = new ArrayList<>();
        for (CatalogItem providerRoot : Scheduler.sorter.rootItem.children) {
            int providerId = providerRoot.providerId;
            if (providerId != 0 && selectedIds.length != 0 && !ArrayUtils.contains(selectedIds, providerId)) {
                continue;
            }
            CatalogItem videoNode = null;
            for (CatalogItem child : providerRoot.children) {
                if (Intrinsics.areEqual(child.config.title, CategoryUtils.getVideoTitle())
                        || Intrinsics.areEqual(child.getAttribute("_bt"), "root_vod")) {
                    videoNode = child;
                    break;
                }
            }
            ProviderBase provider = Catalog.providerFor(providerRoot);
            if (provider != null) {
                // The provider may substitute its own video node, including when none was found by
                // title or tag.
                videoNode = provider.prepareStream(videoNode);
            }
            CopyOnWriteArrayList<CatalogItem> children;
            Collection visibleItems;
            if (videoNode != null && (children = videoNode.children) != null) {
                ArrayList available = new ArrayList<>();
                for (CatalogItem element : children) {
                    // Children with a non-zero filtered value are hidden.
                    if (element.filtered != 0) {
                        continue;
                    }
                    available.add(element);
                }
                visibleItems = available;
            } else {
                visibleItems = EmptyList.INSTANCE;
            }
            list.addAll(visibleItems);
        }
        // locked items stay visible only with child lock allowed and child mode off
        filterLocked: {
            // Locked items are removed unless child lock is allowed and the cached child-mode
            // setting is off; the cache follows the same rule as in collectLeafNodes.
            if (AppSettings.Companion.isChildLockAllowed()) {
                Boolean cachedChildMode = ChildModeGuard.cached;
                boolean isChildModeEnabled;
                if (cachedChildMode != null) {
                    isChildModeEnabled = cachedChildMode;
                } else {
                    isChildModeEnabled = AppSettings.ChildMode.getBoolean(true);
                    ChildModeGuard.cached = isChildModeEnabled;
                }
                if (!isChildModeEnabled) {
                    break filterLocked;
                }
            }
            ArrayList unlocked = new ArrayList<>();
            for (Object element : list) {
                if (!Intrinsics.areEqual(((CatalogItem) element).locked, Boolean.TRUE)) {
                    unlocked.add(element);
                }
            }
            list = new ArrayList<>(unlocked);
        }
        // The Favourites node is added only when pins exist and z is false; Discover only needs z
        // false. Both come before the items sorted by Sorter(8).
        CatalogItem favoritesNode = !z && !pinnedKeys.isEmpty() ? findFavoriteNode() : null;
        CatalogItem discoverNode = null;
        if (!z) {
            discoverNode = findDiscoverNode();
        }
        return ListUtils2.plus(ArrayUtils.filterNotNull(new CatalogItem[]{favoritesNode, discoverNode}),
                ListUtils2.sortedWith(list, new Sorter(8)));
    }

    /**
     * Mirrors getMovieItems for series: the node is found by the series title or the "root_series"
     * tag, and the provider's finishStream may replace it.
     */
    public final ArrayList getSeriesItems(boolean z) {
        int[] selectedIds = AppInitializer.selectedProviderIds();
        ArrayList list = new ArrayList<>();
        for (CatalogItem providerRoot : Scheduler.sorter.rootItem.children) {
            int providerId = providerRoot.providerId;
            if (providerId != 0 && selectedIds.length != 0 && !ArrayUtils.contains(selectedIds, providerId)) {
                continue;
            }
            CatalogItem seriesNode = null;
            for (CatalogItem child : providerRoot.children) {
                if (Intrinsics.areEqual(child.config.title, CategoryUtils.getSeriesTitle())
                        || Intrinsics.areEqual(child.getAttribute("_bt"), "root_series")) {
                    seriesNode = child;
                    break;
                }
            }
            ProviderBase provider = Catalog.providerFor(providerRoot);
            if (provider != null) {
                seriesNode = provider.finishStream(seriesNode);
            }
            CopyOnWriteArrayList<CatalogItem> children;
            Collection visibleItems;
            if (seriesNode != null && (children = seriesNode.children) != null) {
                ArrayList available = new ArrayList<>();
                for (CatalogItem element : children) {
                    if (element.filtered != 0) {
                        continue;
                    }
                    available.add(element);
                }
                visibleItems = available;
            } else {
                visibleItems = EmptyList.INSTANCE;
            }
            list.addAll(visibleItems);
        }
        // locked items stay visible only with child lock allowed and child mode off
        filterLocked: {
            // Same lock rule as getMovieItems: locked series stay only with child lock allowed and
            // child mode off.
            if (AppSettings.Companion.isChildLockAllowed()) {
                Boolean cachedChildMode = ChildModeGuard.cached;
                boolean isChildModeEnabled;
                if (cachedChildMode != null) {
                    isChildModeEnabled = cachedChildMode;
                } else {
                    isChildModeEnabled = AppSettings.ChildMode.getBoolean(true);
                    ChildModeGuard.cached = isChildModeEnabled;
                }
                if (!isChildModeEnabled) {
                    break filterLocked;
                }
            }
            ArrayList unlocked = new ArrayList<>();
            for (Object element : list) {
                if (!Intrinsics.areEqual(((CatalogItem) element).locked, Boolean.TRUE)) {
                    unlocked.add(element);
                }
            }
            list = new ArrayList<>(unlocked);
        }
        // Same layout as getMovieItems: optional Favourites and Discover first, then the series
        // sorted by Sorter(8).
        CatalogItem favoritesNode = !z && !pinnedKeys.isEmpty() ? findFavoriteNode() : null;
        CatalogItem discoverNode = null;
        if (!z) {
            discoverNode = findDiscoverNode();
        }
        return ListUtils2.plus(ArrayUtils.filterNotNull(new CatalogItem[]{favoritesNode, discoverNode}),
                ListUtils2.sortedWith(list, new Sorter(8)));
    }
}
