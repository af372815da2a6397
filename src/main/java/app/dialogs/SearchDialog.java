/*
 * Builds and runs a full-screen search dialog that sends one query to several background searches
 * and shows the results by category. The constructor sets up the window and DialogViews, then
 * posts one of two start tasks depending on whether a query was given. runSearch resets the grid
 * and cache, bumps the request counter and posts the searches, which all share one collector.
 * updateCounts reads resultsByCategory under the keys "all", "live", "archive", "future", "vod"
 * and "dirs" and mirrors their sizes into the category rows. showCategory fills the grid from one
 * list, first offering a provider choice when the items span several providers.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.AppConfig;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import app.actions.BrightnessHolder;
import app.actions.DispatchAction;
import app.actions.DispatchTask;
import app.actions.DispatchTask2;
import app.actions.SwitchLambda;
import app.actions.TaskDispatcher;
import app.cache.io.ConfigHolder;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import kotlin.collections.EmptyList;
import app.collections.ListUtils2;
import app.core.AppGlobals;
import app.core.ContentCache;
import app.defaults.Catalog;
import app.rows.CardRowPresenter;
import app.grid.GridRow;
import app.guide.Channel;
import app.guide.Program;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.live.player.BitFlags;
import app.settings.DeviceFeatures;
import app.settings.DialogUtils;
import app.settings.SearchCounters;
import app.settings.SwitchTask;
import app.settings.TextSearchTask;
import app.settings.TimeFormatter;
import app.settings.UiThread;
import app.settings2.AppSettings;
import app.settings2.MenuActions;
import app.sources.ProviderSearchTask;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.tasks.ActionClickListener;
import app.tasks.ActionTask3;
import app.tasks.ChannelMenu;
import app.tasks.ItemMenus;
import app.tasks.KeyEventHandler;
import app.tasks.LongClickHandler;
import app.text.StringUtils;
import app.text.StringExt;
import vod.parser.CatalogItem;
import vod.parser.CategoryUtils;

public final class SearchDialog {

    /**
     * When true, AddItemRunnable stops appending to the grid; runSearch sets it back to false for
     * every new query.
     */
    public boolean loaded;
    /**
     * Result lists per category key. runSearch replaces this with a fresh cache for every new
     * query, and updateCounts and showCategory read it.
     */
    public ContentCache<String, CopyOnWriteArrayList<Object>> resultsByCategory;
    public final Activity activity;
    public final boolean compact;
    public final boolean embedded;
    public final boolean delayedLoad;
    public final Z4.a_2<Unit> onDismiss;
    public final Z4.l_2<Object, Boolean> itemFilter;
    public final Dialog dialog;
    public final DialogViews views;
    /**
     * Search generation. AddItemRunnable compares the value it captured against this one and drops
     * items from older searches.
     */
    public final AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Terms of the current search. They are compared as joined text, so an identical query does
     * not start again.
     */
    public List<String> lastQuery;

    public SearchDialog(Activity activity, List query, boolean compact, boolean embedded, boolean delayedLoad, Z4.a_2 onDismiss, Z4.l_2 itemFilter, int defaultsMask) {
        // Each bit of defaultsMask replaces one argument with its default: 2 query, 4 compact, 8
        // embedded, 16 delayedLoad, 32 onDismiss and 64 itemFilter. For example, a mask of 6 drops
        // the query and forces compact to false.
        query = (defaultsMask & 2) != 0 ? null : query;
        compact = (defaultsMask & 4) != 0 ? false : compact;
        embedded = (defaultsMask & 8) != 0 ? false : embedded;
        delayedLoad = (defaultsMask & 16) != 0 ? false : delayedLoad;
        onDismiss = (defaultsMask & 32) != 0 ? null : onDismiss;
        itemFilter = (defaultsMask & 64) != 0 ? null : itemFilter;

        this.activity = activity;
        this.compact = compact;
        this.embedded = embedded;
        this.delayedLoad = delayedLoad;
        this.onDismiss = onDismiss;
        this.itemFilter = itemFilter;

        dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
        // requestWindowFeature must run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogUtils.setupWindow(dialog.getWindow());
        // One of two layouts, chosen by DialogUtils.usePreferredLayout for this activity.
        dialog.setContentView(DialogUtils.usePreferredLayout(activity) ? 2131624041 : 2131624039);
        window = dialog.getWindow();
        if (window != null) {
            window.setLayout(-1 /*ActionBar.LayoutParams.FILL_PARENT*/, -1 /*ActionBar.LayoutParams.FILL_PARENT*/);
        }
        Number brightness = BrightnessHolder.brightness;
        if (brightness != null) {
            float level = brightness.floatValue();
            // At 1.0 or above no overlay is added. Below that, a full-size black view with alpha
            // equal to one minus the level covers the content; 0.75 gives a quarter-opaque layer.
            if (!(level >= 1.0F)) {
                View brightnessView = new View(activity);
                brightnessView.setBackgroundColor(0xFF000000);
                brightnessView.setAlpha(1.0F - level);
                dialog.addContentView(
                        brightnessView,
                        new FrameLayout.LayoutParams(-1 /*ActionBar.LayoutParams.FILL_PARENT*/, -1 /*ActionBar.LayoutParams.FILL_PARENT*/)
                );
            }
        }

        UiThread.post(new TaskDispatcher(15, dialog));
        dialog.show();

        // DialogViews must be built after setContentView, because its constructor looks up every
        // view by id in this dialog's content.
        views = new DialogViews();

        // These fields are set before any task is posted, because updateCounts and addRecentSearch
        // read them.
        this.lastQuery = EmptyList.INSTANCE;

        this.resultsByCategory = new ContentCache<>(0, 3);
        this.recentSearches = EmptyList.INSTANCE;

        // Focus starts on the top bar. The bottom bar stays invisible until updateCounts finds
        // recent searches to show.
        views.topBar.requestFocus();
        views.bottomBar.setVisibility(View.INVISIBLE);
        if (query == null || query.isEmpty()) {
            // The delay is fixed at -1, so the postDelayed branch never runs and the task always
            // goes to the next main-loop pass.
            long delay = Integer.valueOf(-1).longValue();
            PlayerRefreshTask task = new PlayerRefreshTask(this);
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(task);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
            }
        } else {
            long delay = Integer.valueOf(-1).longValue();
            // With a non-empty query, ChannelTitleUpdater receives it instead of the empty-query
            // task.
            ChannelTitleUpdater task = new ChannelTitleUpdater(this, query);
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(task);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
            }
        }

        // The extra task is posted only while the search log setting is on; addRecentSearch and
        // the bottom bar check the same setting.
        if (AppSettings.SearchLog.getBoolean(true)) {
            AppGlobals.post(new DispatchAction(13, this));
        }
    }

    /**
     * Newest first, with at most 16 entries: addRecentSearch keeps up to 15 older ones plus the
     * new one.
     */
    public List<String> recentSearches;

    public final void addRecentSearch(String query) {
        if (!AppSettings.SearchLog.getBoolean(true))
            return;
        // Repeating the newest entry changes nothing and saves nothing.
        if (Intrinsics.areEqual(ListUtils2.firstOrNull(recentSearches), query))
            return; // the same as recent
        List first = Collections.singletonList(query);
        // Any copy of query is dropped from the 15 newest entries, then query goes in front. For
        // example, ["b","a","c"] with query "a" becomes ["a","b","c"].
        Iterable recent = ListUtils2.take(recentSearches, 15);
        ArrayList others = new ArrayList<>();
        for (Object o : recent) {
            if (!Intrinsics.areEqual((String) o, query)) {
                others.add(o);
            }
        }
        ArrayList newList = ListUtils2.plus(first, others);
        // Saved as a single '^'-joined string under the key "list"; the in-memory list is replaced
        // afterwards.
        Analytics.save(
                StoreGroup.LastSearch,
                new StoreEntry(
                        null,
                        Collections.singletonMap("list", ListUtils2.joinToString(newList, "^", null, null, null, 62)),
                        null, 11
                ),
                null
        );
        recentSearches = newList;
    }

    /**
     * Opens the dialog that fits the item's type. Channels get the channel menu, programs are
     * converted to an event for the info dialog, and catalog items get the item menu; other types
     * open nothing. The description pane, when present, is rebound to the item in every case.
     */
    public static final void openItem(SearchDialog searchDialog, Object channel) {
        if (channel instanceof Channel) {
            ChannelMenu.showChannelMenuDefaults((Channel) channel, searchDialog.activity, null, null, null, 28);
        } else if (channel instanceof Program) {
            ConfigHolder config = ((Program) channel).toEvent();
            PlaybackController.InfoDialogs.show(searchDialog.activity, config);
        } else if (channel instanceof CatalogItem) {
            ItemMenus.showItemMenuWithDefaults(searchDialog.activity, (CatalogItem) channel, null, false, null, 28);
        }
        ShowDescriptionView description = searchDialog.views.description;
        if (description != null) {
            ShowDescriptionView.bind(14, null, channel, description, false, false);
        }
    }

    public final void showCategory(String category, boolean allowSplit) {
        // An unknown or empty category does nothing.
        CopyOnWriteArrayList<Object> list = resultsByCategory.get(category);
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        // This single sink is used directly for the whole list and is also passed to every popup
        // entry.
        DispatchTask2 callbackFilter = new DispatchTask2(6, this);
        // The provider popup is considered only when splitting is allowed, more than one provider
        // exists and simple mode is off.
        if (allowSplit && Catalog.hasMultipleProviders() && !AppConfig.simpleMode) {
            LinkedHashMap groupedByPlaylist = new LinkedHashMap<>();
            for (Object item : list) {
                // Channels group by channelNumber and catalog items by providerId. Items with 0,
                // and other types such as programs, join no group but still count in the
                // whole-list entry.
                int providerId = 0;
                if (item instanceof Channel) {
                    providerId = ((Channel) item).channelNumber;
                } else if (item instanceof CatalogItem) {
                    providerId = ((CatalogItem) item).providerId;
                }
                if (providerId != 0) {
                    Integer key = providerId;
                    Object group = groupedByPlaylist.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        groupedByPlaylist.put(key, group);
                    }
                    ((ArrayList) group).add(item);
                }
            }
            // With only one group there is nothing to choose, so control falls through to show the
            // list directly. For example, 3 channels from provider 5 and 2 items from provider 7
            // give a popup with a whole-list count of 5, then one entry per provider.
            if (groupedByPlaylist.size() > 1) {
                ActionPopup popup = new ActionPopup(6, null,
                        NavigatorApplication.instance.getString(2131952236), false);
                ActionPopup.addItem(
                        popup,
                        NavigatorApplication.instance.getString(2131952237),
                        String.valueOf(list.size()),
                        null, false, false, null, null, null, null, null, null, false, null, null, null, false,
                        new DispatchTask(callbackFilter, 22, list),
                        65532
                );
                // Provider entries follow the order of Catalog.providers, not the order in which
                // items were found, and providers without a group are left out.
                Iterable providerIn = Catalog.providers;
                ArrayList<Catalog.ProviderEntry> matching = new ArrayList<>();
                for (Object o : providerIn) {
                    Catalog.ProviderEntry provider = (Catalog.ProviderEntry) o;
                    if (groupedByPlaylist.keySet().contains(provider.id)) {
                        matching.add(provider);
                    }
                }
                for (Catalog.ProviderEntry provider2 : matching) {
                    ArrayList group = (ArrayList) groupedByPlaylist.get(provider2.id);
                    ActionPopup.addItem(popup, provider2.name,
                            String.valueOf(group != null ? group.size() : 0),
                            null, false, false, null, null, null, null, null, null, false, null, null, null, false,
                            new ActionTask3(callbackFilter, list, provider2, 13),
                            65532
                    );
                }
                // Returns without calling callbackFilter, so the list is shown only through the
                // popup's entries.
                popup.show(activity);
                return;
            }
        }
        callbackFilter.invoke(list);
    }

    /**
     * Starts a search for query. An empty query bumps the generation and forgets the last query,
     * so results still arriving from the previous search are discarded.
     */
    public final void runSearch(List<String> query, boolean force) {
        if (query.isEmpty()) {
            requestCounter.incrementAndGet();
            lastQuery = EmptyList.INSTANCE;
            return;
        }
        // A query equal to the last one starts no new search. If results exist and force is false,
        // it is only recorded as a recent search. Even a forced repeat does nothing.
        if (ListUtils2.joinToString(lastQuery, null, null, null, null, 63).equals(ListUtils2.joinToString(query, ", ", null, null, null, 62))) {
            if (resultsByCategory.count != 0 && !force) {
                addRecentSearch(ListUtils2.first(query));
            }
            return;
        }
        // The new generation is captured before anything is posted, so every task of this search
        // carries the same value.
        int curGen = requestCounter.incrementAndGet();
        lastQuery = query;

        // Clearing the grid and swapping in an empty cache makes updateCounts show zero counts and
        // hide every category row.
        GridRow<Object> t = views.presenter;
        if (t != null) {
            t.clear();
        }
        ShowDescriptionView g1 = views.description;
        if (g1 != null) {
            g1.showDetails(false);
        }
        resultsByCategory = new ContentCache<>(0, 3);
        loaded = false;
        updateCounts();

        // All searches below share this one collector, built with the generation, force flag and
        // query.
        CacheAddAction collector = new CacheAddAction(this, curGen, force, query);
        // Flag bit 2 adds one search and bit 128 adds the provider and text searches. The task on
        // the next line is posted for every query.
        if ((BitFlags.flags & 2) == 2) {
            AppGlobals.post(new SwitchTask(query, 2, collector));
        }
        AppGlobals.post(new app.actions2.DispatchTask(query, 9, collector));
        if ((BitFlags.flags & 128) == 128) {
            // The provider search and the text search get the same id from the shared counter.
            int searchId = SearchCounters.requestId.incrementAndGet();

            AppGlobals.post(new ProviderSearchTask(searchId, 2, query, collector));
            String searchTerm = ListUtils2.firstOrNull(query);
            if (searchTerm != null) {
                // Text search runs only when the first term has at least 3 characters: "ab" is
                // skipped, "abc" is searched.
                if (searchTerm.length() < 3) searchTerm = null;
                if (searchTerm != null) {
                    AppGlobals.post(new TextSearchTask(query, searchId, searchTerm, collector));
                }
            }
        }
    }

    /**
     * A row is shown only when its list is non-empty. Its count gets a '+' once it reaches the
     * SearchMaxRec limit; with a limit of 100, a list of 100 shows "100+".
     */
    public final void updateCounts() {
        ContentCache<String, CopyOnWriteArrayList<Object>> results = resultsByCategory;
        int maxResults = (int) AppSettings.SearchMaxRec.getLong(true);
        DialogViews views = this.views;

        CopyOnWriteArrayList<Object> all = results.get("all");
        int allSize = all != null ? all.size() : 0;
        // The all row becomes INVISIBLE rather than GONE, so it keeps its space while the other
        // empty rows collapse.
        views.allRow.setVisibility(allSize > 0 ? View.VISIBLE : View.INVISIBLE);
        views.allCount.setText(allSize >= maxResults ? StringUtils.concat(allSize, "+") : String.valueOf(allSize));
        // Only the all list decides whether results exist, and it drives both the empty hint and
        // the results row.
        boolean hasResults = allSize > 0;

        CopyOnWriteArrayList<Object> live = results.get("live");
        int liveSize = live != null ? live.size() : 0;
        views.liveRow.setVisibility(liveSize > 0 ? View.VISIBLE : View.GONE);
        views.liveCount.setText(liveSize >= maxResults ? StringUtils.concat(liveSize, "+") : String.valueOf(liveSize));

        CopyOnWriteArrayList<Object> archive = results.get("archive");
        int archiveSize = archive != null ? archive.size() : 0;
        views.archiveRow.setVisibility(archiveSize > 0 ? View.VISIBLE : View.GONE);
        views.archiveCount.setText(archiveSize >= maxResults ? StringUtils.concat(archiveSize, "+") : String.valueOf(archiveSize));

        CopyOnWriteArrayList<Object> future = results.get("future");
        int futureSize = future != null ? future.size() : 0;
        views.futureRow.setVisibility(futureSize > 0 ? View.VISIBLE : View.GONE);
        views.futureCount.setText(futureSize >= maxResults ? StringUtils.concat(futureSize, "+") : String.valueOf(futureSize));

        CopyOnWriteArrayList<Object> vod = results.get("vod");
        int vodSize = vod != null ? vod.size() : 0;
        views.vodRow.setVisibility(vodSize > 0 ? View.VISIBLE : View.GONE);
        views.vodCount.setText(vodSize >= maxResults ? StringUtils.concat(vodSize, "+") : String.valueOf(vodSize));

        CopyOnWriteArrayList<Object> dirs = results.get("dirs");
        int dirsSize = dirs != null ? dirs.size() : 0;
        views.dirsRow.setVisibility(dirsSize > 0 ? View.VISIBLE : View.GONE);
        views.dirsCount.setText(dirsSize >= maxResults ? StringUtils.concat(dirsSize, "+") : String.valueOf(dirsSize));

        // The empty hint also needs a non-blank path, so it stays hidden before the first query.
        views.emptyHint.setVisibility(!hasResults && !StringExt.isBlank(views.currentPath) ? View.VISIBLE : View.GONE);
        views.resultsRow.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        // The bottom bar is visible only with the search log on and at least one recent search.
        views.bottomBar.setVisibility(!AppSettings.SearchLog.getBoolean(true) || recentSearches.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Looks up and wires every view of the outer dialog once, so the dialog's content must already
     * be set.
     */
    public final class DialogViews {
        public final View topBar;
        public final View bottomBar;
        public String currentPath;
        public final TextView pathText;
        public final View emptyHint;
        public final GridRow<Object> presenter;
        public final View resultsRow;
        public final ShowDescriptionView description;
        public final View allRow;
        public final TextView allCount;
        public final View liveRow;
        public final TextView liveCount;
        public final View archiveRow;
        public final TextView archiveCount;
        public final View futureRow;
        public final TextView futureCount;
        public final View vodRow;
        public final TextView vodCount;
        public final View dirsRow;
        public final TextView dirsCount;
        /** Watched by pending result posts: once it leaves the window they are dropped. */
        public final TextView resultText;

        public DialogViews() {
            View viewGroupUpdatable = dialog.findViewById(2131431135);
            topBar = dialog.findViewById(2131428160);
            bottomBar = dialog.findViewById(2131428150);
            currentPath = "";
            pathText = (TextView) dialog.findViewById(2131429206);
            emptyHint = dialog.findViewById(2131431129);
            VerticalGridView gridView = (VerticalGridView) dialog.findViewById(2131431133);
            resultsRow = dialog.findViewById(2131431134);
            description = (ShowDescriptionView) dialog.findViewById(2131429895);
            View view2 = dialog.findViewById(2131429723);
            View view3 = dialog.findViewById(2131428141);
            allRow = dialog.findViewById(2131431119);
            allCount = (TextView) allRow.findViewById(2131429890);
            liveRow = dialog.findViewById(2131431123);
            liveCount = (TextView) liveRow.findViewById(2131429890);
            archiveRow = dialog.findViewById(2131431120);
            archiveCount = (TextView) archiveRow.findViewById(2131429890);
            futureRow = dialog.findViewById(2131431122);
            futureCount = (TextView) futureRow.findViewById(2131429890);
            vodRow = dialog.findViewById(2131431124);
            vodCount = (TextView) vodRow.findViewById(2131429890);
            dirsRow = dialog.findViewById(2131431121);
            dirsCount = (TextView) dirsRow.findViewById(2131429890);
            // resultText is the same view as allCount.
            resultText = allCount;
            // The dark background is applied unless the dialog is compact and not embedded, or
            // transparent windows are on. Its alpha of 0xD8 is 216 of 255, about 85% opaque.
            if ((!compact || embedded) && !AppSettings.TransparentWindows.getBoolean(true)) {
                viewGroupUpdatable.setBackgroundColor(0xD8000000);
            }
            if (description != null) {
                // The description pane shows only the item itself: no previous or next shows, no
                // hints, the VOD path visible, and details collapsed at first.
                description.setMaxPrevShows(0);
                description.setMaxNextShows(0);
                description.setWithHints(false);
                description.setShowVodPath(true);
                description.showDetails(false);
            }
            DialogUtils.setupFocusable(pathText);
            pathText.setOnClickListener(new ActionClickListener(SearchDialog.this, 7, this));
            // Cards come from ResultAdapter, and the grid is set to 2 columns right after.
            presenter = new GridRow<>(
                    gridView,
                    new ResultAdapter(),
                    null,
                    new KeyEventHandler(this, 2, SearchDialog.this),
                    new SwitchLambda(17, SearchDialog.this),
                    null,
                    true,
                    new MenuActions(29),
                    0, 0,
                    3300
            );
            presenter.setColumns(2, false);

            if (!view2.isInTouchMode()) {
                view2.setVisibility(View.GONE);
            } else {
                view2.setOnClickListener(new ButtonClickListener(SearchDialog.this, 4));
            }
            if (DeviceFeatures.isTouchScreen()) {
                viewGroupUpdatable.setOnClickListener(new GroupFilterClickListener(SearchDialog.this, 3));
            }
            // Without this feature the top bar is removed, and the delayed speech start below is
            // skipped with it.
            if (!app.settings.NetworkFlags.isFeatureJ()) {
                topBar.setVisibility(View.GONE);
            } else {
                DialogUtils.setupFocusable(topBar);
                topBar.setOnClickListener(new app.dialogs.ActionClickListener(SearchDialog.this, this, 0));
                if (delayedLoad) {
                    // With delayedLoad, speech input opens 32 ms after setup, on the main handler.
                    long delay = Integer.valueOf(32).longValue();
                    SpeechStartRunnable speechStart = new SpeechStartRunnable(SearchDialog.this, this);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(speechStart);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(speechStart, delay);
                    }
                }
            }
            DialogUtils.setupFocusable(view3);
            view3.setOnClickListener(new ButtonClickListener(SearchDialog.this, 0));
            int iconHeight;
            // The icon height is overridden only in touch mode, where it is 32 dp.
            if (allRow.isInTouchMode()) {
                iconHeight = DialogUtils.dpToPx(32);
            } else {
                iconHeight = DialogUtils.dpToPx(56);
            }

            DialogUtils.setupFocusable(allRow);
            MaterialIconView allIcon = (MaterialIconView) allRow.findViewById(2131429897);
            if (allRow.isInTouchMode()) {
                allIcon.getLayoutParams().height = iconHeight;
            }
            allIcon.setIcon(64);
            TextView allTitle = (TextView) allRow.findViewById(2131429917);
            allTitle.setText(NavigatorApplication.instance.getString(2131951777));
            allRow.setOnClickListener(new GroupFilterClickListener(SearchDialog.this, 0));

            DialogUtils.setupFocusable(liveRow);
            MaterialIconView liveIcon = (MaterialIconView) liveRow.findViewById(2131429897);
            if (liveRow.isInTouchMode()) {
                liveIcon.getLayoutParams().height = iconHeight;
            }
            liveIcon.setIcon(2034);
            TextView liveTitle = (TextView) liveRow.findViewById(2131429917);
            // Category titles come from settingsCache when present and fall back to built-in
            // strings otherwise.
            HashMap<String, String> catSubcatMap = NavigatorApplication.settingsCache;
            String str = catSubcatMap.get("live");
            if (str == null) {
                str = NavigatorApplication.instance.getString(2131952234);
            }
            liveTitle.setText(str);
            liveRow.setOnClickListener(new ButtonClickListener(SearchDialog.this, 1));

            DialogUtils.setupFocusable(archiveRow);
            DialogUtils.setupFocusable(archiveRow);
            MaterialIconView archiveIcon = (MaterialIconView) archiveRow.findViewById(2131429897);
            if (archiveRow.isInTouchMode()) {
                archiveIcon.getLayoutParams().height = iconHeight;
            }
            archiveIcon.setIcon(729);
            TextView archiveTitle = (TextView) archiveRow.findViewById(2131429917);
            String str2 = catSubcatMap.get("archive");
            if (str2 == null) {
                str2 = NavigatorApplication.instance.getString(2131952229);
            }
            archiveTitle.setText(str2);
            archiveRow.setOnClickListener(new GroupFilterClickListener(SearchDialog.this, 1));

            DialogUtils.setupFocusable(futureRow);
            DialogUtils.setupFocusable(futureRow);
            MaterialIconView futureIcon = (MaterialIconView) futureRow.findViewById(2131429897);
            if (futureRow.isInTouchMode()) {
                futureIcon.getLayoutParams().height = iconHeight;
            }
            futureIcon.setIcon(1676);
            TextView futureTitle = (TextView) futureRow.findViewById(2131429917);
            futureTitle.setText(NavigatorApplication.instance.getString(2131952527));
            futureRow.setOnClickListener(new ButtonClickListener(SearchDialog.this, 2));

            DialogUtils.setupFocusable(vodRow);
            DialogUtils.setupFocusable(vodRow);
            MaterialIconView vodIcon = (MaterialIconView) vodRow.findViewById(2131429897);
            if (vodRow.isInTouchMode()) {
                vodIcon.getLayoutParams().height = iconHeight;
            }
            vodIcon.setIcon(559);
            TextView vodTitle = (TextView) vodRow.findViewById(2131429917);
            String str3 = catSubcatMap.get("vod-video");
            if (str3 == null) {
                str3 = NavigatorApplication.instance.getString(2131952671);
            }
            vodTitle.setText(str3);
            vodRow.setOnClickListener(new GroupFilterClickListener(SearchDialog.this, 2));

            DialogUtils.setupFocusable(dirsRow);
            DialogUtils.setupFocusable(dirsRow);
            MaterialIconView dirsIcon = (MaterialIconView) dirsRow.findViewById(2131429897);
            if (dirsRow.isInTouchMode()) {
                dirsIcon.getLayoutParams().height = iconHeight;
            }
            dirsIcon.setIcon(817);
            ((TextView) dirsRow.findViewById(2131429917)).setText(CategoryUtils.foldersTitle());
            dirsRow.setOnClickListener(new ButtonClickListener(SearchDialog.this, 3));

            DialogUtils.setupFocusable(bottomBar);
            bottomBar.setOnClickListener(new app.dialogs.ActionClickListener(SearchDialog.this, this, 1));
        }
    }

    public final class ResultAdapter extends CardRowPresenter {
        public ResultAdapter() {
            super(
                    LayoutInflater.from(SearchDialog.this.activity),
                    2131624040,
                    new ModuleStateMapper(SearchDialog.this)
            );
        }

        /**
         * Sets the thumbnail and title by item type. A channel shows its logo and "name — current
         * program". A program shows its channel's logo, its title, start date and relative time. A
         * catalog item loads its image URL into the logo view.
         */
        @Override
        public final void bind(Presenter.ViewHolder viewHolder, Object item) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            if (item instanceof Channel) {
                holder.thumbnail.setVisibility(View.VISIBLE);
                Channel channel = (Channel) item;
                holder.thumbnail.showChannel(channel);
                String title = StringUtils.concat(
                        channel.getDisplayName(),
                        " \u2014 ",
                        ChannelRepository.currentProgram(Scheduler.loader, channel, false, 0L, 6).getDisplayTitle()
                );
                holder.titleText.setText(title);
            } else if (item instanceof Program) {
                ChannelRepository repository = Scheduler.loader;
                Program program = (Program) item;
                Channel channel2 = ChannelRepository.findChannel(repository, program.channelName);
                if (channel2 != null) {
                    holder.thumbnail.setVisibility(View.VISIBLE);
                    holder.thumbnail.showChannel(channel2);
                } else {
                    // INVISIBLE keeps the thumbnail's space, so titles stay aligned when no
                    // channel is found.
                    holder.thumbnail.setVisibility(View.INVISIBLE);
                }
                TextView titleText = holder.titleText;
                String title = program.getFullTitle();
                long localMillis = TimeFormatter.toLocalMillis(program.getStartMillis());
                titleText.setText(StringUtils.concat(title, " \u2014 ",
                        ((SimpleDateFormat) TimeFormatter.shortDateFormat.get()).format(Long.valueOf(localMillis)), ", ",
                        TimeFormatter.formatRelativeDuration(program.getStartMillis(), activity.getResources())));
            } else if (item instanceof CatalogItem) {
                holder.thumbnail.setVisibility(View.VISIBLE);
                CatalogItem catalogItem = (CatalogItem) item;
                String url = catalogItem.config.imageUrl;
                ChannelIconView thumbnail = holder.thumbnail;
                // The hash and old views are cleared before loading the image, so nothing from a
                // reused card's earlier item remains.
                thumbnail.contentHash = 0;
                thumbnail.clearViews();
                SimpleDraweeView imageView = thumbnail.logoView;
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageRequest(s1.b_2.b(url));
                String title = catalogItem.config.getTitle();
                holder.titleText.setText(title);
            }
            // Listeners are set on every bind, so a reused card never keeps the previous item's
            // actions.
            holder.a.setOnClickListener(new ActionClickListener(SearchDialog.this, 6, item));
            LongClickHandler longClickHandler = new LongClickHandler(SearchDialog.this, 1, item);
            holder.a.setOnLongClickListener(longClickHandler);
            CardRowPresenter.setOnFocus(holder, new DispatchTask2(SearchDialog.this, 22, item));
        }
    }

    /**
     * Holds the thumbnail and title views of one card, looked up once per card.
     */
    public static final class ItemViewHolder extends Presenter.ViewHolder {
        public final ChannelIconView thumbnail;
        public final TextView titleText;

        public ItemViewHolder(View view) {
            super(view);
            thumbnail = (ChannelIconView) view.findViewById(2131431126);
            titleText = (TextView) view.findViewById(2131431127);
        }
    }

    /** Result list per catalog item type: 1 for vod (videos and series), 2 for dirs. */
    public static final class SwitchMaps {
        public static final int[] $SwitchMap$app$guide$ItemType = new int[app.guide.ItemType.values().length];

        static {
            // Every ItemType value is filled, so no ordinal stays 0. Video and Series map to 1,
            // and all other types map to 2.
            for (app.guide.ItemType type : app.guide.ItemType.values()) {
                boolean vod = type == app.guide.ItemType.Video || type == app.guide.ItemType.Series;
                $SwitchMap$app$guide$ItemType[type.ordinal()] = vod ? 1 : 2;
            }
        }
    }
}
