/*
 * Runs one of many deferred actions from a single object: the kind code picks a branch of c(), and
 * four untyped slots carry that branch's arguments, which the branch casts to the types it
 * expects. The branches start playback, open menus and popups, load a stream from a content URI or
 * a file, build the rows of a VOD browse screen, and read one JSON object at a time into channels,
 * playlist entries, segments, programme entries or catalog items, each appended to a list the
 * caller supplies. Several branches do not touch views themselves; they post runnables on the
 * handler held by AppGlobals.mainHandler. Kind 14 builds popup items whose actions are new kind-15
 * instances, so those two branches depend on the slot order of the five-argument constructor. An
 * exception thrown by a branch reaches the caller unchanged, checked exceptions included.
 */
package app.action;

import app.text.StringExt;
import app.actions.Bread;
import app.actions.JsonFieldReader;
import app.actions.DispatchAction;
import app.actions.DialogCallback;

import app.tasks.ChannelMenus;
import app.tasks.MultiTask;
import app.tasks.ItemFilter;
import app.tasks.ItemMapper;
import app.tasks.EffectOption;
import app.tasks.VodBrowseFragment;
import app.tasks.VodPosterResetTask;
import app.tasks.VodPageLoadTask;
import app.tasks.VodErrorTask;

import app.dialogs.ActionPopup;
import app.dialogs.SearchInputDialog;
import app.dialogs.Dispatcher;
import app.dialogs.ProgressDialogHelper;

import app.actions2.ProgramGuideController;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;
import android.widget.TextView;

import app.settings2.AppSettings;
import app.settings2.FlagResetAction;
import app.settings2.OptionsDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.iptv.RawUrlProvider;
import app.iptv.Playlist;
import app.iptv.PlaylistFilter;
import app.playlist.PlaylistParser;
import app.iptv.XtreamStreamProvider;

import app.catalog.GroupFilter;
import app.catalog.CatalogManager;
import app.catalog.CategoryItem;
import app.catalog.Scheduler;
import app.catalog.DispatchFunction;

import app.movie.net.SourceFactoryF;
import app.movie.net.MediaResolver;
import sync.SyncRequest;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.guide.ItemType;

import app.defaults.Catalog;

import app.catalog.ChannelRepository;
import app.catalog.ChildModeGuard;

import app.cache.io.ConfigHolder;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import app.collections.ListUtils2;

import app.format.Formats;
import kotlin.jvm.internal.Intrinsics;
import app.chars.CharCase;
import kotlin.Unit;
import app.tasks.SortComparator;
import app.settings.ListActionTask;
import app.menus.PlayerHeaderFactory;
import app.settings.PlayerUtils;
import app.settings.SettingsMenu;
import app.settings.SwitchTask;
import app.options.ChoiceOption;
import app.favorites.FavoritesPanel;
import app.ranges.IntRange;
import app.ranges.IntProgressionIterator;
import app.grid.GridRow;
import app.selection.ChannelSelectAction;
import listeners.ListBuilder;
import app.ui.dialogs.RecordItem;
import app.ui.dialogs.DialogRegistry;
import app.ui.dialogs.DialogItem;
import app.text.StringUtils;
import app.ui.InterruptUtils;
import app.core.AppGlobals;
import app.core.JsonUtils;

import vod.parser.CatalogItem;
import app.actions.JsonFieldReader;
import vod.parser.ItemLinks;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Deferred action whose behaviour is chosen by {@link #kind}; the four slots hold its arguments.
 */
public final class DelayedCallback implements Z4.a_2 {

    /**
     * Selects the branch of c(). Values 0 to 17 have their own cases, and any other value,
     * negative ones included, falls to the default branch that parses a folder item.
     */
    public final int kind;
    /**
     * The four argument slots have no fixed meaning. Each branch casts them to its own types, so
     * the creator must fill them in the order that branch reads them, or a ClassCastException
     * follows.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The slots are not filled in parameter order: p1 goes to fourth, p2 to second and p3 to
     * third. Kind 14, for example, passes (key, current, provider, menu), and kind 15 then reads
     * the key from first, the saved value from fourth, the provider from second and the menu from
     * third.
     */
    public DelayedCallback(Object p0, Object p1, Object p2, Object p3, int kind) {
        this.kind = kind;
        this.first = p0;
        this.fourth = p1;
        this.second = p2;
        this.third = p3;
    }
    /**
     * Fixes kind 6 and fills the slots in declaration order, which is how branch 6 reads them:
     * category, progress helper, guide controller, selected channel.
     */
    public DelayedCallback(Category p0, ProgressDialogHelper p1, ProgramGuideController p2, Channel p3) {
        this.kind = 6;
        this.first = p0;
        this.second = p1;
        this.third = p2;
        this.fourth = p3;
    }

    @Override
    public final Object c() {
        try {
            switch (kind) {
                case 0: {
                    N4.f_2 lazy = AppGlobals.mainHandler;
                    RecentCache.CacheEntry holder = (RecentCache.CacheEntry) this.second;
                    // Plays the channel with a Program built from the cached entry's item, passing
                    // on the entry's added value, and only then asks PlayerActivity to refresh the
                    // HUD for the same activity, so the HUD reflects the new program.
                    Program program = new Program(holder.item);
                    Channel channel = (Channel) this.fourth;
                    Bread bread = (Bread) this.third;
                    PlayerActivity playerActivity = (PlayerActivity) this.first;
                    playerActivity.play(channel, program, bread, holder.added, true);
                    PlayerActivity.updateHud(playerActivity, true);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Uses the category's name as the title of the dialog. The callback from
                    // second is passed twice: once directly, and once wrapped with the activity
                    // and the third-slot object in an ItemMapper of mode 0.
                    String name = ((Category) this.fourth).name;
                    Z4.a_2 item = (Z4.a_2) this.second;
                    Z4.a_2 callback = item;
                    N4.f_2 item2 = (N4.f_2) this.third;
                    Activity activity = (Activity) this.first;
                    InterruptUtils.show(
                            activity,
                            null,
                            name,
                            item,
                            new ItemMapper(
                                    activity,
                                    callback,
                                    item2,
                                    0
                            )
                    );
                    return Unit.INSTANCE;
                }
                case 2: {
                    Category category = (Category) this.first;
                    CategoryItem categoryItem = category.getCurrentPrograms();
                    // Stores the chosen sort value on the category's current-programs item before
                    // the filter refresh, so the refresh and the restriction prompt that follows
                    // both see the new order.
                    categoryItem.sort = (Integer) this.third;
                    Scheduler.filter.refresh();
                    ChannelMenus.showRestrictPromptDefaults(category, (Activity) this.fourth, (Z4.a_2) this.second, 8);
                    return Unit.INSTANCE;
                }
                case 3: {
                    Uri uri = (Uri) this.first;
                    EffectOption streamLoader = (EffectOption) this.fourth;

                    ContentResolver contentResolver;
                    InputStream inputStream;

                    // A non-null Uri is opened through the loader context's ContentResolver.
                    // Otherwise the File in the second slot is opened directly, which throws if
                    // the file is missing.
                    if (uri != null) {
                        contentResolver = streamLoader.context.getContentResolver();
                        inputStream = contentResolver.openInputStream(uri);

                    } else {
                        inputStream = new FileInputStream((File) this.second);
                    }
                    // openInputStream may return null. In that case loading is skipped, but finish
                    // is still called below with the third-slot string.
                    if (inputStream != null) {
                        try {
                            streamLoader.load(inputStream);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CharCase.closeFinally(inputStream, error);
                            }
                        }
                        CharCase.closeFinally(inputStream, null);
                    }
                    streamLoader.finish((String) this.third);
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Collects the rows for the browse fragment in the k field of this new object.
                    // Later steps replace that field with filtered and sorted copies, and the
                    // finished object is handed to the page-load task.
                    a5.m_2 holder = new a5.m_2();
                    holder.k = new ArrayList<>();
                    CatalogItem item = (CatalogItem) this.first;
                    // Generates or loads content only when the item has no children yet. An item
                    // that already has children skips straight to the child pass below.
                    boolean empty = item.children.isEmpty();
                    VodBrowseFragment fragment = (VodBrowseFragment) this.fourth;
                    if (empty) {
                        ItemType type = item.type;
                        // Lazy items load their children through CatalogManager and contribute no
                        // generated entries here. Any children that loading places on the item are
                        // picked up by the child pass further down.
                        if (type == ItemType.Lazy) {
                            CatalogManager.loadChildren(null, item);
                        } else {
                            // Starts as an empty list, so ordinals with no case below, and case 4
                            // when the catalog has no entries, add no rows.
                            Collection entry = EmptyList.INSTANCE;
                            ArrayList list;
                            switch (type.ordinal()) {
                                // Rebuilds the item list from the catalog's entries. Each entry is
                                // matched by title against items found in the root nodes, or
                                // recreated as a Video item when no match is found.
                                case 4: {
                                    CatalogManager catalog = Scheduler.sorter;
                                    if (catalog.entries.isEmpty()) {
                                        break;
                                    }
                                    // The flag becomes true only when child lock is allowed and
                                    // the child-mode setting reads false. It is passed into the
                                    // PlaylistFilter used for the root scan.
                                    boolean hideAdult = false;
                                    if (AppSettings.Companion.isChildLockAllowed()) {
                                        Boolean cached = ChildModeGuard.cached;
                                        boolean childMode;
                                        if (cached != null) {
                                            childMode = cached;
                                        } else {
                                            // The first read of the child-mode setting is cached
                                            // in ChildModeGuard.cached, and later reads in the
                                            // same process use the cached value instead of the
                                            // setting.
                                            childMode = AppSettings.ChildMode.getBoolean(true);
                                            ChildModeGuard.cached = childMode;
                                        }
                                        if (!childMode) {
                                            hideAdult = true;
                                        }
                                    }
                                    list = new ArrayList<>(catalog.entries.size());
                                    entry = list;

                                    Iterable sourceList = Catalog.providers;
                                    // Lists the ids of the configured providers. Entries are later
                                    // kept only if their provider id is 0 or appears in this list.
                                    ArrayList providerIds = new ArrayList<>(
                                            CollectionUtils.sizeOrDefault(sourceList)
                                    );
                                    for (Catalog.ProviderEntry provider : (Iterable<Catalog.ProviderEntry>) sourceList) {
                                        providerIds.add(Integer.valueOf(provider.id));
                                    }

                                    Iterable watchedEntries = catalog.entries;
                                    ArrayList titles = new ArrayList<>(
                                            CollectionUtils.sizeOrDefault(watchedEntries)
                                    );
                                    for (DialogItem watched : (Iterable<DialogItem>) watchedEntries) {
                                        titles.add(watched.title);
                                    }

                                    // Builds the set of wanted titles, which the filter receives
                                    // along with the found map. The map is read back afterwards
                                    // with a title as key and a list of scanned items as value.
                                    Set titleSet = ListUtils2.toSet(titles);
                                    HashMap found = new HashMap<>();
                                    CatalogManager.forEachRootNode(catalog, true, new PlaylistFilter(
                                            hideAdult, titleSet, found
                                    ));

                                    for (DialogItem watched : catalog.entries) {
                                        int providerId = watched.providerId;
                                        // Provider id 0 always passes. For example, an entry with
                                        // provider 7 is skipped when the configured ids are [3,
                                        // 5], and kept when they are [3, 7].
                                        if (providerId != 0 && !providerIds.contains(providerId)) {
                                            continue;
                                        }
                                        String title = watched.title;
                                        Iterable candidates = (ArrayList) found.get(title);
                                        int filterId = watched.providerId;
                                        String serverId = watched.language;
                                        int season = watched.season;
                                        int count = watched.part;
                                        int episode = watched.episode;
                                        CatalogItem match = null;
                                        if (candidates != null) {
                                            // Reuse a scanned item with the same episode data and provider.
                                            for (Object candidateObject : candidates) {
                                                CatalogItem candidate = (CatalogItem) candidateObject;
                                                ConfigHolder config = candidate.config;
                                                if (config.episode == episode && config.part == count && config.season == season
                                                        && Intrinsics.areEqual(config.language, serverId)
                                                        && candidate.providerId == filterId) {
                                                    match = candidate;
                                                    break;
                                                }
                                            }
                                        }

                                        if (match != null) {
                                            // Adds a copy of the matched item, made by copy(null),
                                            // rather than the scanned node itself; the shared
                                            // parent assignment below then sets the copy's parent.
                                            list.add(match.copy(null));
                                        } else {
                                            // When no scanned item matches, builds a Video item
                                            // from the entry's stored title, episode, part,
                                            // season, language, provider, level, stream title,
                                            // subtitle and tag, so the entry still gets a row.
                                            CatalogItem created = new CatalogItem(null, ItemType.Video);
                                            created.level = watched.level;
                                            created.providerId = filterId;
                                            ConfigHolder createdInfo = created.config;
                                            createdInfo.title = title;
                                            createdInfo.episode = episode;
                                            createdInfo.part = count;
                                            createdInfo.season = season;
                                            createdInfo.language = serverId;
                                            created.streamTitle = watched.streamTitle;
                                            created.subtitle = watched.subtitle;
                                            createdInfo.tag = watched.tag;
                                            list.add(created);
                                        }
                                    }
                                    break;
                                }
                                case 5: {
                                    // Collects every leaf node of the catalog with no filter,
                                    // using mode 3 of collectLeafNodes.
                                    entry = CatalogManager.collectLeafNodes(Scheduler.sorter, null, 3);
                                    break;
                                }
                                case 6: {
                                    CatalogManager catalog = Scheduler.sorter;
                                    list = new ArrayList<>();
                                    entry = list;
                                    // Starts with the leaf nodes accepted by a GroupFilter with
                                    // argument 0, then appends Stream items built from records
                                    // loaded out of DialogRegistry.
                                    list.addAll(CatalogManager.collectLeafNodes(catalog, new GroupFilter(catalog, 0), 1));

                                    Iterable sourceList = Catalog.providers;
                                    ArrayList providerIds = new ArrayList<>(
                                            CollectionUtils.sizeOrDefault(sourceList)
                                    );
                                    for (Catalog.ProviderEntry provider : (Iterable<Catalog.ProviderEntry>) sourceList) {
                                        providerIds.add(Integer.valueOf(provider.id));
                                    }

                                    Set providerSet = ListUtils2.toSet(providerIds);
                                    ArrayList channels = new ArrayList<>();
                                    // The ItemFilter with mode 2 fills the channels list as
                                    // records are loaded under the "vdfd" key. The list is read
                                    // only after load returns.
                                    DialogRegistry.load(new ItemFilter(2, channels), "vdfd");

                                    ArrayList matching = new ArrayList<>();
                                    for (Object candidate : channels) {
                                        int providerId = ((RecordItem) candidate).position;
                                        // Applies the same provider rule as case 4, with the
                                        // record's position as its provider id: 0 passes, and any
                                        // other value must be among the configured provider ids.
                                        if (providerId != 0 && !providerSet.contains(providerId)) {
                                            continue;
                                        }
                                        matching.add(candidate);
                                    }

                                    ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(matching));
                                    for (RecordItem channelData : (ArrayList<RecordItem>) matching) {
                                        CatalogItem channelItem = new CatalogItem(null, ItemType.Stream);
                                        channelItem.setTitle(channelData.id);
                                        channelItem.config.imageUrl = channelData.title;
                                        // The record's id becomes the title and its title becomes
                                        // the image URL. The path is made by joining the record's
                                        // value elements with "/".
                                        channelItem.path = ListUtils2.joinToString(channelData.value, "/", null, null, null, 62);
                                        items.add(channelItem);
                                    }
                                    list.addAll(items);
                                    break;
                                }
                                case 7: {
                                    CatalogManager catalog = Scheduler.sorter;
                                    list = new ArrayList<>();
                                    entry = list;
                                    list.addAll(CatalogManager.collectLeafNodes(catalog, new DispatchFunction(3), 1));
                                    break;
                                }
                                case 9:
                                case 10: {
                                    CatalogManager catalog = Scheduler.sorter;
                                    ItemType currentType = item.type;
                                    HashSet collected = CatalogManager.collectLeafNodes(catalog, null, 3);
                                    int currentOrdinal = currentType.ordinal();
                                    // Both ordinals collect all leaf nodes first. Ordinal 10
                                    // shuffles them and keeps at most 500; ordinal 9 sorts them
                                    // with SortComparator(7) and keeps at most 250. For example,
                                    // 120 leaves stay 120 items, and 900 leaves become 500 or 250.
                                    if (currentOrdinal != 9) {
                                        if (currentOrdinal != 10) {
                                            break;
                                        }
                                        List shuffled = ListUtils2.toMutableList(collected);
                                        Collections.shuffle(shuffled);
                                        entry = ListUtils2.take(shuffled, 500);
                                        break;
                                    }
                                    entry = ListUtils2.take(ListUtils2.sortedWith(collected, new SortComparator(7)), 250);
                                    break;
                                }
                                default:
                                    break;
                            }
                            // Every generated entry gets the browsed item as its parent, so the
                            // rows point back to the item they were generated for.
                            Iterator iterator = entry.iterator();
                            while (iterator.hasNext()) {
                                ((CatalogItem) iterator.next()).parent = item;
                            }

                            // With showHidden set, every entry is added. Otherwise entries for
                            // which Scheduler.sorter.isExpanded returns true are left out.
                            if (fragment.showHidden) {
                                ((List) holder.k).addAll(entry);
                            } else {
                                List target = (List) holder.k;
                                ArrayList visibleItems = new ArrayList<>();
                                Iterator visibleIterator = entry.iterator();
                                while (visibleIterator.hasNext()) {
                                    Object next = visibleIterator.next();
                                    CatalogItem candidate = (CatalogItem) next;
                                    if (!Scheduler.sorter.isExpanded(candidate)) {
                                        visibleItems.add(next);
                                    }
                                }
                                target.addAll(visibleItems);
                            }
                        }
                    }

                    // The item's existing children are appended after any generated entries, using
                    // the same showHidden rule.
                    boolean showHidden = fragment.showHidden;
                    CopyOnWriteArrayList<CatalogItem> children = item.children;
                    if (showHidden) {
                        ((List) holder.k).addAll(children);
                    } else {
                        List target = (List) holder.k;
                        ArrayList filteredGroups = new ArrayList<>();
                        for (Object child : children) {
                            CatalogItem candidate = (CatalogItem) child;
                            if (!Scheduler.sorter.isExpanded(candidate)) {
                                filteredGroups.add(child);
                            }
                        }
                        target.addAll(filteredGroups);
                    }
                    // An empty row list leads to the error task on the title view instead of the
                    // page load.
                    boolean hasRows = !((Collection) holder.k).isEmpty();
                    ProgressDialogHelper progress = (ProgressDialogHelper) this.second;
                    if (hasRows) {
                        LinkedHashSet loadedRows = new LinkedHashSet<>();
                        N4.f_2 lazy4 = AppGlobals.mainHandler;
                        // The delay is -1, so the check below always takes the plain post branch,
                        // and postDelayed is never reached. The same pattern recurs for the
                        // page-load, error and program-select tasks.
                        long resetDelay = Integer.valueOf(-1).longValue();
                        VodPosterResetTask resetTask = new VodPosterResetTask(fragment);
                        if (resetDelay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(resetTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(resetTask, resetDelay);
                        }

                        CatalogManager catalog = Scheduler.sorter;
                        // The catalog root gets extra rows. It gets the favorites node when the
                        // Favorite setting is 0 or more, a Suggest row when the Suggest setting is
                        // exactly 0, and the recent node when the catalog has a pending refresh.
                        if (item.equals(catalog.rootItem)) {
                            if ((int) AppSettings.Favorite.getLong(true) >= 0) {
                                ((List) holder.k).add(CatalogManager.findFavoriteNode());
                            }

                            if ((int) AppSettings.Suggest.getLong(true) == 0) {
                                List rows = (List) holder.k;
                                CatalogItem suggest = new CatalogItem(catalog.rootItem, ItemType.Suggest);
                                suggest.config.title = NavigatorApplication.instance.getString(2131951770);
                                rows.add(suggest);
                            }

                            if (catalog.pendingRefresh) {
                                ((List) holder.k).add(CatalogManager.findRecentNode());
                            }

                            // The discover, top and random nodes are added once, and only if at
                            // least one child is of a non-hidden type and does not belong to a
                            // nonzero provider served by a RawUrlProvider.
                            if (!children.isEmpty()) {
                                for (CatalogItem child : children) {
                                    if (child.type.hidden
                                            || child.providerId != 0 && Catalog.providerFor(child) instanceof RawUrlProvider) {
                                        continue;
                                    }
                                    ((List) holder.k).add(CatalogManager.findDiscoverNode());
                                    ((List) holder.k).add(CatalogManager.findTopNode());
                                    ((List) holder.k).add(CatalogManager.findRandomNode());
                                    break;
                                }
                            }
                        }

                        // Adult filtering is skipped only when child lock is allowed and the
                        // child-mode setting reads false. In every other case the rows are
                        // filtered.
                        boolean unrestricted = false;
                        if (AppSettings.Companion.isChildLockAllowed()) {
                            Boolean cached = ChildModeGuard.cached;
                            boolean childMode;
                            if (cached != null) {
                                childMode = cached;
                            } else {
                                childMode = AppSettings.ChildMode.getBoolean(true);
                                ChildModeGuard.cached = childMode;
                            }
                            if (!childMode) {
                                unrestricted = true;
                            }
                        }
                        if (!unrestricted) {
                            // Drop rows flagged adult and rows whose children are all flagged adult.
                            Iterable rows = (Iterable) holder.k;
                            ArrayList allowedRows = new ArrayList<>();
                            // The label lets the inner loop move on to the next row. That happens
                            // when every child of the row is flagged adult, so the row is never
                            // added.
                            rowLoop:
                            for (Object row : rows) {
                                CatalogItem candidate = (CatalogItem) row;
                                if (Intrinsics.areEqual(candidate.adult, Boolean.TRUE)) {
                                    continue;
                                }
                                CopyOnWriteArrayList<CatalogItem> nested = candidate.children;
                                if (!nested.isEmpty()) {
                                    Iterator<CatalogItem> iterator = nested.iterator();
                                    // Advances through the children while each is flagged adult.
                                    // The first child that is not adult ends the loop, and the row
                                    // is kept. A row with no children is kept unless the row
                                    // itself is adult.
                                    do {
                                        if (!iterator.hasNext()) {
                                            continue rowLoop;
                                        }
                                    } while (Intrinsics.areEqual(iterator.next().adult, Boolean.TRUE));
                                }
                                allowedRows.add(row);
                            }
                            holder.k = new ArrayList<>(allowedRows);
                        }

                        CatalogItem currentItem = fragment.selectedItem;
                        List currentRows = (List) holder.k;
                        // The fragment's settings order the rows relative to the currently
                        // selected item. The result is copied into a new ArrayList before the page
                        // task receives it.
                        List sortedRows = fragment.settings.sort(currentItem, currentRows);
                        holder.k = new ArrayList<>(sortedRows);
                        N4.f_2 lazy83 = AppGlobals.mainHandler;
                        androidx.leanback.widget.BaseGridView adapter = fragment.rowsView;
                        long pageDelay = Integer.valueOf(-1).longValue();
                        // The page-load task gets only a weak reference to the rows view, so
                        // posting it does not keep the view alive. It also gets an empty set to
                        // fill with loaded rows, the row holder, and the third-slot item.
                        WeakReference adapterRef = new WeakReference<>(adapter);
                        CatalogItem target = (CatalogItem) this.third;
                        VodPageLoadTask pageLoadTask = new VodPageLoadTask(adapterRef, progress, fragment, loadedRows, holder, target);
                        if (pageDelay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(pageLoadTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(pageLoadTask, pageDelay);
                        }
                    } else {
                        N4.f_2 lazy73 = AppGlobals.mainHandler;
                        TextView emptyTextView = fragment.titleView;
                        long errorDelay = Integer.valueOf(-1).longValue();
                        // The error task likewise receives the title view through a weak
                        // reference, together with the progress helper and the fragment.
                        WeakReference viewRef = new WeakReference<>(emptyTextView);
                        VodErrorTask errorTask = new VodErrorTask(viewRef, progress, fragment);
                        if (errorDelay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(errorTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(errorTask, errorDelay);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    List list = (List) this.first;
                    int size = list.size();
                    FavoritesPanel panel = (FavoritesPanel) this.fourth;
                    Map map = (Map) this.second;
                    // A single result is selected directly in the grid, using the map's value for
                    // that result, and the grid is then refreshed. Zero results, or two or more,
                    // go to showResults with the list, the map and the third-slot string.
                    if (size == 1) {
                        GridRow<Object> rowsAdapter = panel.views.grid;
                        rowsAdapter.select(map.get(ListUtils2.first(list)), null);
                        GridRow<Object> refreshedAdapter = panel.views.grid;
                        refreshedAdapter.refresh();
                    } else {
                        panel.showResults(list, map, (String) this.third);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    ChannelRepository channelRepository = Scheduler.loader;
                    Category category = (Category) this.first;
                    // Lists the channels of the category through the repository, with all four
                    // boolean options false. The list is then handed to a runnable posted on the
                    // main handler together with the progress helper, controller and channel.
                    List data = ChannelRepository.listChannels(channelRepository, category, false, false, false, false, 62);
                    N4.f_2 lazy = AppGlobals.mainHandler;
                    long delay = Integer.valueOf(-1).longValue();
                    ProgramGuideController controller = (ProgramGuideController) this.third;
                    Channel channel = (Channel) this.fourth;
                    ProgressDialogHelper progress = (ProgressDialogHelper) this.second;
                    ProgramGuideController.ProgramSelectRunnable runnable = new ProgramGuideController.ProgramSelectRunnable(progress, category, controller, data, channel);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    N4.f_2 lazy = AppGlobals.mainHandler;
                    PlayerUtils.RemoteDisplay remoteDisplay = (PlayerUtils.RemoteDisplay) this.second;
                    Activity activity = (Activity) this.third;
                    Z4.a_2 supplier = (Z4.a_2) this.first;
                    Z4.a_2 supplier2 = (Z4.a_2) this.fourth;
                    // Wraps both suppliers, the remote display and the activity in one MultiTask
                    // and runs it through AppGlobals.runOnMain.
                    AppGlobals.runOnMain(new MultiTask(supplier, supplier2, remoteDisplay, activity));
                    return Unit.INSTANCE;
                }
                case 8: {
                    String query = (String) this.first;
                    // Opens a search input prefilled with the query. A choice goes to the
                    // SwitchTask of mode 1, which holds the menu and the list from second. The
                    // other callback is a JsonFieldReader of mode 2 over the map from third, the
                    // query and the menu.
                    SearchInputDialog input = new SearchInputDialog(query, false, null, 14);

                    SettingsMenu menu = (SettingsMenu) this.fourth;
                    Activity activity = menu.activity;
                    List voiceDictionary = (List) this.second;
                    SwitchTask pick = new SwitchTask(menu, 1, voiceDictionary);

                    LinkedHashMap paragraphOffsets = (LinkedHashMap) this.third;
                    input.show(activity, pick, new JsonFieldReader(paragraphOffsets, query, menu, 2));
                    return Unit.INSTANCE;
                }
                case 9:
                    ((SourceFactoryF) this.first).load((SyncRequest) this.fourth, (Z4.p_2) this.second, (Z4.l_2) this.third);
                    return Unit.INSTANCE;
                case 10: {
                    DialogCallback.ItemOverride options = (DialogCallback.ItemOverride) this.second;
                    // With no override passed in, a fresh one is created from the third-slot
                    // string. The popup below then reads and edits that new object.
                    if (options == null) {
                        options = new DialogCallback.ItemOverride((String) this.third, null, null);
                    }
                    OptionsDialog optionsDialog = (OptionsDialog) this.first;
                    DispatchAction startTask = new DispatchAction(20, optionsDialog);
                    ActionPopup setup = new ActionPopup(4, startTask, (String) this.fourth, false);
                    ActionPopup.addItem(setup, NavigatorApplication.instance.getString(2131951934), null, null, false, false, new ChoiceOption(74), null, null, null, null, null, false, null, null, null, false, new FlagResetAction(options, optionsDialog, 0), 65502);
                    // The two items that follow show a check mark when enabled is TRUE and FALSE
                    // respectively, so an override whose enabled is null shows neither as checked.
                    boolean var15 = Intrinsics.areEqual(options.enabled, Boolean.TRUE);
                    ActionPopup.addItem(setup, NavigatorApplication.instance.getString(2131952421), null, null, false, false, null, null, null, null, null, var15, false, null, null, null, false, new SwitchTask(options, 10, optionsDialog), 64510);
                    var15 = Intrinsics.areEqual(options.enabled, Boolean.FALSE);
                    ActionPopup.addItem(setup, NavigatorApplication.instance.getString(2131952420), null, null, false, false, null, null, null, null, null, var15, false, null, null, null, false, new FlagResetAction(options, optionsDialog, 1), 64510);
                    setup.addHeader(NavigatorApplication.instance.getString(2131952508));
                    // Adds one numbered item for each value from 1 to 10. An item is checked when
                    // the override's order equals its number, so a null order leaves all ten
                    // unchecked.
                    Iterator numbers = new IntRange(1, 10, 1).iterator();

                    while (((IntProgressionIterator) numbers).hasNext) {
                        int number = ((IntIterator) numbers).nextInt();
                        String number2 = String.valueOf(number);
                        Integer i = options.order;
                        boolean enabledAlt = i != null && i.intValue() == number;
                        ActionPopup.addItem(setup, number2, null, null, false, false, null, null, null, null, null, enabledAlt, false, null, null, null, false, new ChannelSelectAction(number, 3, options, optionsDialog), 64510);
                    }

                    setup.show(optionsDialog.activity);
                    return Unit.INSTANCE;
                }
                case 11: {
                    Channel channel = new Channel();
                    // The parser callback can set the j field of this object while it reads the
                    // channel. The value is tested after parsing to decide whether the channel is
                    // dropped.
                    a5.j_2 inTree = new a5.j_2();
                    N4.f_2 lazy = JsonUtils.shared;
                    PlaylistParser parser = (PlaylistParser) this.second;
                    HashMap tmpChannels = (HashMap) this.third;
                    JsonReader reader = (JsonReader) this.first;
                    JsonUtils.readObject(reader, new MediaResolver(reader, inTree, parser, channel, tmpChannels, 1));

                    // The channel is dropped only when j was set and the RemoveSD setting is on.
                    // Otherwise it is kept and numbered from 1 by its position; for example,
                    // appended to a list of 3 channels it gets sampleNumber 4.
                    if (!inTree.j || !AppSettings.RemoveSD.getBoolean(true)) {
                        ArrayList channels = (ArrayList) this.fourth;
                        channel.sampleNumber = channels.size() + 1;
                        channels.add(channel);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    // The entry is appended before its fields are read, so it stays in the list,
                    // partly filled, if parsing throws.
                    Playlist.Entry playlistEntry = new Playlist.Entry();
                    ((ArrayList) this.fourth).add(playlistEntry);
                    N4.f_2 lazy = JsonUtils.shared;
                    JsonReader reader = (JsonReader) this.first;
                    JsonUtils.readObject(reader, new Dispatcher(playlistEntry, reader, (String) this.second, (String) this.third));
                    return Unit.INSTANCE;
                }
                case 13: {
                    // As with entries, the segment is appended to the entry's segment list before
                    // parsing. The handler of mode 17 fills it from the reader using the two
                    // string slots.
                    Playlist.Segment playlistItem = new Playlist.Segment();
                    ((Playlist.Entry) this.fourth).segments.add(playlistItem);
                    N4.f_2 lazy = JsonUtils.shared;
                    JsonReader reader = (JsonReader) this.first;
                    JsonUtils.readObject(reader, new MultiActionHandler(playlistItem, reader, (String) this.second, (String) this.third, 17));
                    return Unit.INSTANCE;
                }
                case 14: {
                    String actionList = NavigatorApplication.instance.getString(2131951886);
                    SettingsMenu settingsMenu = (SettingsMenu) this.second;
                    ListActionTask setup = new ListActionTask(8, settingsMenu);
                    ActionPopup selected = new ActionPopup(4, setup, actionList, false);

                    // Adds one item per map entry, labelled with the value and checked when the
                    // key equals the current value in fourth. Each item's action is a kind-15
                    // callback that carries the key, the current value, the provider and the menu.
                    for (Map.Entry option : (Set<Map.Entry>) ((Map) this.first).entrySet()) {
                        String key = (String) option.getKey();
                        String label = (String) option.getValue();
                        String current = (String) this.fourth;
                        boolean isCurrent = Intrinsics.areEqual(current, key);
                        XtreamStreamProvider provider = (XtreamStreamProvider) this.third;
                        DelayedCallback action = new DelayedCallback(key, current, provider, settingsMenu, 15);
                        ActionPopup.addItem(selected, label, null, null, false, false, null, null, null, null, null, isCurrent, false, null, null, null, false, action, 64510);
                    }

                    selected.show(settingsMenu.activity);
                    return Unit.INSTANCE;
                }
                case 15: {
                    Object savedProviderId = this.fourth;
                    String selectedProviderId = (String) this.first;
                    // Choosing the value already saved changes nothing and skips the settings
                    // reload. The menu is rebuilt in every case.
                    boolean unchanged = Intrinsics.areEqual(selectedProviderId, savedProviderId);
                    SettingsMenu settingsMenu = (SettingsMenu) this.third;
                    if (!unchanged) {
                        // The choice "auto" stores null under the "stt" key of the provider's
                        // cache. Any other choice stores the chosen id, and the settings are then
                        // reloaded.
                        boolean autoSelect = Intrinsics.areEqual(selectedProviderId, "auto");
                        XtreamStreamProvider provider = (XtreamStreamProvider) this.second;
                        if (autoSelect) {
                            Catalog.ProviderEntry entry = provider.config;
                            entry.cache.put("stt", null);
                        } else {
                            Catalog.ProviderEntry entry = provider.config;
                            entry.cache.put("stt", selectedProviderId);
                        }
                        SettingsMenu.reloadSettings(settingsMenu);
                    }
                    settingsMenu.buildMenu();
                    return Unit.INSTANCE;
                }
                case 16: {
                    ConfigHolder configFile = new ConfigHolder();
                    // The programme entry takes the channel's name as its channel id before
                    // parsing, so every entry read from this reader belongs to that channel.
                    configFile.channelId = ((Channel) this.fourth).name;
                    N4.f_2 lazy = JsonUtils.shared;
                    JsonReader reader = (JsonReader) this.first;
                    JsonUtils.readObject(reader, new DispatchTask(configFile, reader, (String) this.second, 25));
                    long start = configFile.start;
                    // Keep only entries with a valid time span and a non-blank title.
                    if (start > 0L && configFile.end > start && !StringExt.isBlank(configFile.title)) {
                        ((ArrayList) this.third).add(configFile);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    a5.m_2 downloadRef = new a5.m_2();
                    CatalogItem catalogItem = new CatalogItem(null, ItemType.Video);
                    N4.f_2 lazy = JsonUtils.shared;
                    ArrayList list = (ArrayList) this.second;
                    ListBuilder importState = (ListBuilder) this.third;
                    JsonReader reader = (JsonReader) this.first;
                    // The resolver of mode 2 fills the Video item and may store a second value in
                    // the k field of downloadRef. The item is paired with that value, which stays
                    // null if the resolver stores nothing.
                    JsonUtils.readObject(reader, new MediaResolver(catalogItem, reader, list, importState, downloadRef, 2));

                    Object element = downloadRef.k;
                    N4.d_2 pair = new N4.d_2<>(catalogItem, element);

                    ((List) this.fourth).add(pair);
                    return Unit.INSTANCE;
                }
                default: {
                    CatalogItem parent = (CatalogItem) this.first;
                    // Reads one folder item under the parent from first, using the JsonFieldReader
                    // of mode 20, then resolves its links and appends it to the list in third.
                    CatalogItem catalogItem = new CatalogItem(parent, ItemType.Folder);
                    N4.f_2 lazy = JsonUtils.shared;
                    JsonReader reader = (JsonReader) this.fourth;
                    JsonUtils.readObject(reader, new JsonFieldReader(catalogItem, reader, null, 20));

                    String url = catalogItem.url;
                    a5.m_2 holder = (a5.m_2) this.second;
                    // The first item with no url, no path and a type other than Link sets the k
                    // field of the shared object in second to the key of its source. Later items
                    // keep that value.
                    if (url == null && catalogItem.path == null && catalogItem.type != ItemType.Link && holder.k == null) {
                        holder.k = Formats.toKey(catalogItem.config.getSource());
                    }

                    ConfigHolder info = catalogItem.config;
                    // Uses the item's own source key first, then the shared value from the earlier
                    // step, and finally the empty string. For example, an item with no source key
                    // parsed after the shared value was set gets that shared value.
                    String catalogVersion = Formats.toKey(info.getSource());
                    if (catalogVersion == null) {
                        catalogVersion = (String) holder.k;
                        if (catalogVersion == null) {
                            catalogVersion = "";
                        }
                    }

                    ItemLinks.Companion.apply(info, catalogVersion, null, PlayerHeaderFactory.create());
                    ((ArrayList) this.third).add(catalogItem);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the original throwable is thrown without
        // being wrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never returns.
        throw (T) thrown;
    }
}
