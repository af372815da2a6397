/*
 * Packs a numbered action and three untyped values into one object whose c() runs that action
 * later, so a single class can serve many menu, dialog, EPG, playlist and catalog callbacks. Each
 * case of c() casts owner, param and extra to the types it expects, so the constructor call must
 * place them to match the chosen action. Several cases hand work to the main thread by posting a
 * task to AppGlobals.mainHandler. Others call back into param after changing shared state such as
 * Scheduler.filter, Scheduler.loader or AppSettings. The default case marks channels as new by
 * comparing stored per-title timestamps with a recent-time threshold.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.JsonReader;

import app.action.DeferredAction;
import app.action.DispatchTask;
import app.action.HostContext;
import app.actions.ActionDispatcher2;
import app.actions.ActionDispatcher3;
import app.actions.BaseActivity;
import app.actions.Bread;
import app.actions.CleanupAction;
import app.actions.DialogCallback;
import app.actions.ResultListener;
import app.actions2.ProgramGuideController;
import app.actions2.ProgramGuideController.ProgramSelectRunnable;
import sync.SyncRequest;
import app.catalog.CatalogManager;
import app.catalog.CategoryItem;
import app.catalog.ChannelRepository;
import app.catalog.ChannelState;
import app.catalog.Scheduler;
import app.catalog.StreamSwitcher;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.dialogs.ActionPopup;
import app.dialogs.CarouselPresenter;
import app.dialogs.ApplyListsTask;
import app.dialogs.Dispatcher;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchDialog;
import app.dialogs.SearchInputDialog;
import app.epg2.EpgLoadTask;
import app.epg2.EpgLoader;
import app.epg2.ProgramHolder;
import app.favorites.FavoritesPanel;
import app.format.KeyFormat;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.iptv.ConfigFieldReader;
import app.iptv.Playlist;
import app.net.HttpClient;
import app.playlist.ChannelSync;
import app.settings.DialogUtils;
import app.settings.DispatchingConsumer;
import app.settings.LaunchableAppsTask;
import app.settings.PlayerUtils;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.EpgSourcesDialog;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;
import app.settings2.TextPair;
import sync.SyncClient;
import app.text.StringUtils;
import app.ui.dialogs.DialogHelper;
import app.ui.dialogs.DialogOptions;
import app.ui.dialogs.DialogRegistry;
import app.util.MathUtils;
import vod.parser.CatalogItem;
import app.grid.GridRow;
import app.cache.io.ConfigHolder;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Runs one of several deferred actions, chosen by action.
public final class ActionTask3 implements Z4.a_2 {

    /**
     * The meaning of owner, param and extra changes with action; a value of the wrong type makes
     * c() throw ClassCastException when its case casts it.
     */
    public final int action;
    public final Object owner;
    public final Object param;
    public final Object extra;

    /**
     * Stores arguments in the same order as the fields; the other constructors take them in
     * different orders, so callers must pick the one whose order matches the values they pass.
     */
    public ActionTask3(int action, Object owner, Object param, Object extra, boolean unused) {
        this.action = action;
        this.owner = owner;
        this.param = param;
        this.extra = extra;
    }

    /**
     * Returns Unit.INSTANCE in every case except 12, which returns the drained messages or null, and
     * 22, which passes on whatever applyNextItem returns.
     */
    @Override
    public final Object c() {
        switch (action) {
            // Builds one popup row per entry of codecsByName(): the entry's k is read as a string
            // resource id, and 0 gives an empty label instead of a lookup. Every row gets its own
            // MultiTask holding the activity, the pair, the callback and extra, and the popup is
            // shown only after all rows are added.
            case 0: {
                String title = NavigatorApplication.instance.getString(R.string.player_button);
                Z4.a_2 callback = (Z4.a_2) param;
                ActionPopup menu = new ActionPopup(4, callback, title, false);
                Activity activity = (Activity) owner;
                for (Object item : AppSettings.Companion.codecsByName().entrySet()) {
                    N4.d_2 pair = (N4.d_2) ((Map.Entry) item).getValue();
                    int labelRes = ((Number) pair.k).intValue();
                    String label = labelRes == 0 ? "" : NavigatorApplication.instance.getString(labelRes);
                    MultiTask listener = new MultiTask(activity, pair, callback, (N4.f_2) (N4.b_2) extra, 0);
                    ActionPopup.addItem(menu, label, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, listener, 65534);
                }
                menu.show(activity);
                return Unit.INSTANCE;
            }
            case 1: {
                Category category = (Category) owner;
                CategoryItem config = category.getCurrentPrograms();
                ChannelCategory sortCategory = (ChannelCategory) extra;
                // The config keeps the enum's name while the Category keeps the enum itself; the
                // filter is refreshed between the two writes, and param is called back last.
                config.type = sortCategory.name();
                Scheduler.filter.refresh();
                category.type = sortCategory;
                if (param != null) {
                    ((Z4.a_2) param).c();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                DialogCallback.HomeItems.toggleChannel((Activity) owner, (String) param, (List) extra);
                return Unit.INSTANCE;
            }
            case 3: {
                Category category = (Category) owner;
                CategoryItem config = category.getCurrentPrograms();
                // The folder text goes through MathUtils.normalize before it is stored, and the
                // filter is refreshed so the new folder applies before param runs.
                config.folder = MathUtils.normalize((String) extra);
                Scheduler.filter.refresh();
                if (param != null) {
                    ((Z4.a_2) param).c();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList matching = new ArrayList();
                Catalog.ProviderEntry provider = (Catalog.ProviderEntry) param;
                // Collects the provider's channels into matching through ItemCollector, then
                // passes them with SortComparator(2) to O4.n_2.K; the picker title joins the
                // active-groups string, "/" and the provider name.
                Scheduler.loader.forEachChannel(provider.id, new ItemCollector(1, matching));
                String title = NavigatorApplication.instance.getString(R.string.active_groups);
                String displayName = StringUtils.concat(title, "/", provider.name);
                List sorted = O4.n_2.K(matching, new SortComparator(2));
                ((PickerDialog) extra).showPicker((Activity) owner, displayName, sorted);
                return Unit.INSTANCE;
            }
            case 5: {
                // Uses the same title pattern as case 4 but for a category, with channels from
                // ChannelRepository.listChannels; here param is the picker and extra the category,
                // the reverse of case 4.
                String title = NavigatorApplication.instance.getString(R.string.active_groups);
                Category category = (Category) extra;
                String displayName = StringUtils.concat(title, "/", category.name);
                List channels = ChannelRepository.listChannels(Scheduler.loader, category, false, true, false, false, 58);
                ((PickerDialog) param).showPicker((Activity) owner, displayName, channels);
                return Unit.INSTANCE;
            }
            case 6: {
                Channel channel = (Channel) owner;
                // Removes owner from the loader before moving extra to the front, then calls param
                // only if it is present.
                Scheduler.loader.removeChannel(channel);
                StreamSwitcher.moveToFront((Channel) extra, false, true, 2);
                Z4.a_2 onSelect = (Z4.a_2) param;
                if (onSelect != null) {
                    onSelect.c();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Activity activity = (Activity) owner;
                BaseActivity baseActivity = (BaseActivity) activity;
                Channel channel = (Channel) param;
                Program program = (Program) extra;
                // MainActivity gets a launch with a Bread of category name and channel name, the
                // category part null when the channel has none. In PlayerActivity the channel
                // already playing is not restarted: only PlayerUtils.post runs for it, while any
                // other channel is played with the given program. Other BaseActivity types do
                // nothing.
                if (baseActivity instanceof MainActivity) {
                    Category category = channel.category;
                    String breadPath = category != null ? category.name : null;
                    Bread bread = new Bread(breadPath, channel.name);
                    HostContext.Launcher.launch(activity, 1, channel, program, bread, 0L, null, false, false, 1, 480);
                } else if (baseActivity instanceof PlayerActivity) {
                    PlayerActivity playerActivity = (PlayerActivity) activity;
                    if (Intrinsics.areEqual(playerActivity.host.channel, channel)) {
                        PlayerUtils.post(playerActivity.host, true);
                    } else {
                        playerActivity.play(channel, program, null, 0L, true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ProviderPicker picker = (ProviderPicker) param;
                ChannelState state = picker.providers.channel.getEpg();
                // Updates the channel's EPG state with a task linking the program info in extra to
                // the key in owner, then shows the completed message on the picker's activity.
                state.update(new EpgLoadTask((ProgramHolder.ProgramInfo) extra, 2, (ProgramHolder.ProgramKey) owner));
                String message = NavigatorApplication.instance.getString(R.string.completed);
                DialogUtils.showMessage(picker.activity, message, null);
                return Unit.INSTANCE;
            }
            case 9: {
                ProviderPicker picker = (ProviderPicker) param;
                picker.showSearchResults((ArrayList) owner, (ProgramHolder.ProgramKey) extra, null);
                return Unit.INSTANCE;
            }
            case 10: {
                CatalogItem item = (CatalogItem) param;
                // The item type's ordinal picks the path: 0 loads children and then falls through
                // to the reload below; 5, 7, 9 and 10 select the item in the fragment and cancel
                // the progress dialog, returning at once; any other ordinal goes straight to the
                // reload.
                switch (item.type.ordinal()) {
                    case 0:
                        CatalogManager.loadChildren(null, item);
                        break;
                    case 5:
                    case 7:
                    case 9:
                    case 10:
                        ((VodBrowseFragment2) owner).selectItem(item, false);
                        ((ProgressDialogHelper) extra).cancel();
                        return Unit.INSTANCE;
                    default:
                        break;
                }
                // With the delay fixed at -1 the post branch is taken, so ReloadRunnable runs on
                // the main thread after the current message, without a delay.
                long perThreadDelay = ((Integer) (-1)).intValue();
                ReloadRunnable task = new ReloadRunnable(
                        (ProgressDialogHelper) extra,
                        item,
                        (VodBrowseFragment2) owner
                );
                if (perThreadDelay <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, perThreadDelay);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // The item is marked expanded and param is called before the source picker dialog
                // is constructed, so the callback runs with the expanded state already set.
                Scheduler.sorter.setExpanded((CatalogItem) extra, true);
                if (param != null) {
                    ((Z4.a_2) param).c();
                }
                Activity activity = (Activity) owner;
                new SourcePickerDialog(activity, null, (CatalogItem) extra, (Z4.a_2) param, false, null, 50);
                return Unit.INSTANCE;
            }
            case 12: {
                ArrayList results = new ArrayList();
                CatalogManager.LoadProgress source = (CatalogManager.LoadProgress) param;
                // The null check from poll also ends the loop if the queue empties between isEmpty
                // and poll.
                while (!source.messages.isEmpty()) {
                    String msg = source.messages.poll();
                    if (msg == null) {
                        break;
                    }
                    results.add(msg);
                }
                a5.k_2 counter = (a5.k_2) owner;
                int newDone = source.done;
                // counter.j holds the last done count seen, and only a change reopens the sorter's
                // root item. E.g. j=2 and done=3: j becomes 3 and openItem runs; a next call with
                // done still 3 skips it.
                if (counter.j != newDone) {
                    counter.j = newDone;
                    OptionsMenu menu = (OptionsMenu) extra;
                    VodBrowseFragment.openItem(menu.owner, Scheduler.sorter.rootItem, null, 6);
                }
                // Returns null rather than an empty list when no messages were drained.
                if (results.isEmpty()) {
                    return null;
                }
                return results;
            }
            case 13: {
                CopyOnWriteArrayList currentChannels = (CopyOnWriteArrayList) owner;
                ArrayList matchingChannels = new ArrayList();
                // Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent changes don't
                // disturb the loop. Channels match on channelNumber and catalog items on
                // providerId, both against the provider id in extra; any other element type never
                // matches.
                for (Object obj : currentChannels) {
                    boolean matches = false;
                    if (obj instanceof Channel) {
                        Channel channel = (Channel) obj;
                        matches = channel.channelNumber == ((Catalog.ProviderEntry) extra).id;
                    } else if (obj instanceof CatalogItem) {
                        CatalogItem catalogItem = (CatalogItem) obj;
                        matches = catalogItem.providerId == ((Catalog.ProviderEntry) extra).id;
                    }
                    if (matches) {
                        matchingChannels.add(obj);
                    }
                }
                // param receives a fresh ArrayList copy of the matches.
                ArrayList copy = new ArrayList(matchingChannels);
                ((Z4.l_2) param).b(copy);
                return Unit.INSTANCE;
            }
            case 14: {
                SearchDialog searchDialog = (SearchDialog) param;
                SearchDialog.DialogViews views = searchDialog.views;
                // The owner path is stored in the views and searched as a one-element list, while
                // the label text is read from extra's currentPath.
                String path = views.currentPath = (String) owner;
                views.pathText.setText(((SearchDialog.DialogViews) extra).currentPath);
                searchDialog.runSearch(Collections.singletonList(path), false);
                return Unit.INSTANCE;
            }
            case 15: {
                SearchInputDialog dialog = (SearchInputDialog) param;
                // Fills the input with extra's text, hides the keyboard for owner and moves focus
                // to the search button, in that order.
                dialog.inputField.setText((String) extra);
                dialog.hideKeyboard((Activity) owner);
                dialog.searchButton.requestFocus();
                return Unit.INSTANCE;
            }
            case 16: {
                CarouselPresenter presenter = (CarouselPresenter) param;
                ArrayList items = presenter.host.items();
                Category category = (Category) owner;
                // The category's channels are listed on the calling thread; only ApplyListsTask,
                // given the presenter's items, the category, that list and extra's channel, is
                // posted to the main handler.
                List channels = ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 62);
                long perThreadDelay = ((Integer) (-1)).intValue();
                ApplyListsTask task = new ApplyListsTask(
                        presenter,
                        items,
                        category,
                        channels,
                        (Channel) extra
                );
                if (perThreadDelay <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, perThreadDelay);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                FavoritesPanel panel = (FavoritesPanel) param;
                GridRow grid = panel.views.grid;
                Object o = O4.n_2.x((List) extra);
                Map map = (Map) owner;
                // Selects in the favorites grid the value that owner's map holds for
                // O4.n_2.x(extra), then refreshes the grid after the selection.
                grid.select(map.get(o), null);
                GridRow grid2 = panel.views.grid;
                grid2.refresh();
                return Unit.INSTANCE;
            }
            case 18: {
                ProgramGuideController controller = (ProgramGuideController) param;
                Category category = controller.state.category;
                // Channels come from the controller's current category; ProgramSelectRunnable gets
                // owner as its progress dialog and extra as the channel, and is posted like the
                // other main-thread tasks.
                List channels = ChannelRepository.listChannels(Scheduler.loader, category, false, false, false, false, 62);
                long delay = ((Integer) (-1)).intValue();
                ProgramSelectRunnable task = new ProgramSelectRunnable((ProgressDialogHelper) owner, category, controller, channels, (Channel) extra);
                if (delay <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                HostContext hostContext = (HostContext) param;
                // The channel to play is the j value of the pair in owner, with extra as the
                // breadcrumb and the host context's activity as the start point.
                PlayerActivity.play(hostContext.activity, 0, null, (Channel) ((N4.d_2) owner).j, (Bread) extra, 0, 0L, false, 112);
                return Unit.INSTANCE;
            }
            case 20: {
                Activity activity = (Activity) owner;
                PackageManager pm = activity.getPackageManager();
                // GET_META_DATA asks the package manager to include each app's meta-data bundle in
                // the returned ApplicationInfo.
                List<ApplicationInfo> installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                List<String> tvBannerAppsList = AppState.tvBannerApps.get();
                // With no stored list, EmptyList.INSTANCE is used instead. Either list is copied into a new
                // ArrayList before it reaches the task.
                List bannerList = tvBannerAppsList == null ? EmptyList.INSTANCE : tvBannerAppsList;
                ArrayList tvBannerApps = new ArrayList(bannerList);
                long delay = ((Integer) (-1)).intValue();
                // The task gets extra's progress dialog, the app list, the package manager, the
                // banner copy, the activity and the param callback, and is posted to the main
                // handler.
                LaunchableAppsTask task = new LaunchableAppsTask(
                        (ProgressDialogHelper) extra,
                        installedApps,
                        pm,
                        tvBannerApps,
                        activity,
                        (Z4.a_2) param
                );
                if (delay <= 0) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ArrayList list = (ArrayList) param;
                // List.remove(Object) drops only the first entry equal to owner; if none matches,
                // the list is saved unchanged. The rest is passed with ";" to O4.n_2.D, normalized
                // and stored as UserEpgs, and the sources dialog is shown again for extra's screen
                // state.
                list.remove((String) owner);
                String joined = O4.n_2.D(list, ";", null, null, null, 62);
                AppSettings.Companion.set(AppSettings.companion, AppSettings.UserEpgs, MathUtils.normalize(joined));
                EpgSourcesDialog.show((ScreenState) extra);
                return Unit.INSTANCE;
            }
            case 22: {
                ScreenState screenState = (ScreenState) param;
                return ActionMenuBuilder.nextState(screenState, (PreferenceItem) owner, (ActionPopup) extra);
            }
            case 23: {
                String title = NavigatorApplication.instance.getString(R.string.search_query_hint);
                // The dialog is prefilled with pair.first, and show receives a CleanupAction for
                // the screen state plus a Dispatcher holding the screen state, the pair and
                // extra's action list.
                SearchInputDialog dialog = new SearchInputDialog(title, false, null, 14);
                TextPair pair = (TextPair) param;
                SearchInputDialog.setTexts(dialog, pair.first, null, 2);
                ScreenState screenState = (ScreenState) owner;
                Activity activity = screenState.activity;
                CleanupAction onDismiss = new CleanupAction(screenState, 6);
                ArrayList actions = (ArrayList) extra;
                Dispatcher listener = new Dispatcher(screenState, pair, actions, 4);
                dialog.show(activity, onDismiss, listener);
                return Unit.INSTANCE;
            }
            case 24: {
                DialogHelper helper = (DialogHelper) param;
                long timeoutSeconds = Integer.valueOf(10).longValue();
                Activity activity = (Activity) owner;
                // The progress dialog is built with the value 10 held in timeoutSeconds, then
                // handed with extra's options, the activity and the helper to a MultiTask run
                // through Scheduler.scheduleDefault.
                ProgressDialogHelper progress = new ProgressDialogHelper(activity, timeoutSeconds);
                DialogOptions callback = (DialogOptions) extra;
                Scheduler.scheduleDefault(new MultiTask(callback, progress, activity, helper));
                return Unit.INSTANCE;
            }
            case 25: {
                DialogHelper helper = (DialogHelper) param;
                String code = (String) owner;
                ProgressDialogHelper progress = (ProgressDialogHelper) extra;
                // When the helper is dismissable, the code goes out in a backup_load request with
                // a single "code" parameter, and both result paths, ActionDispatcher3 and
                // DispatchingConsumer, lead to the same ResultListener. Otherwise HttpClient.fetch
                // runs only when the helper is cancelable, and showResult gets null when it isn't.
                if (helper.dismissable) {
                    new SyncClient();
                    ResultListener listener = new ResultListener(helper, code, progress, 6);
                    Map params = Collections.singletonMap("code", code);
                    SyncClient.sendRequest(new SyncRequest(null, "backup_load", false, params), new ActionDispatcher3(10, listener), new DispatchingConsumer(listener, 5));
                } else {
                    String nativeLib = helper.cancelable ? HttpClient.fetch(code, null, null, null, 62) : null;
                    helper.showResult(helper.activity, null, nativeLib, progress);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                JsonReader jsonReader = (JsonReader) param;
                ConfigHolder xmltv = new ConfigHolder();
                // One JSON object is read into the holder, whose key is looked up in owner's map;
                // a key with no channel ends the case with nothing reported.
                JsonUtils.readObject(jsonReader, new ConfigFieldReader(xmltv, jsonReader, 0));
                Channel channel = (Channel) ((Map) owner).get(xmltv.key);
                if (channel != null) {
                    long lastModified = xmltv.start;
                    // An entry is passed on only with start above 0, end after start, a non-null
                    // title and a false i5.k_2.q0 result for the title. E.g. start 100 and end 200
                    // pass; start 100 with end 100, or start 0, is dropped. Before reporting, the
                    // key is replaced by the channel's own name.
                    if (lastModified > 0L && xmltv.end > lastModified && xmltv.title != null && !i5.k_2.q0(xmltv.title)) {
                        xmltv.key = channel.name;
                        ((EpgLoader.LoadListener) extra).onEpgMatched(xmltv, channel);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ArrayList playlist = (ArrayList) owner;
                // The entry is appended to owner's list before DispatchTask fills it from the
                // reader, so it is already in the list while its fields are read.
                Playlist.Entry entry = new Playlist.Entry();
                playlist.add(entry);
                String label = (String) extra;
                JsonReader jsonReader = (JsonReader) param;
                JsonUtils.readObject(jsonReader, new DispatchTask(entry, jsonReader, label, 20));
                return Unit.INSTANCE;
            }
            default: {
                // Any action outside 0 to 27 marks new channels for the provider in param, using a
                // title-to-seconds map that DialogRegistry loads under a key built from "f_knch_p"
                // and the provider id.
                Catalog.ProviderEntry provider = (Catalog.ProviderEntry) param;
                int providerId = provider.id;
                HashMap titleLastAdded = new HashMap();
                String key = KeyFormat.withId("f_knch_p", providerId);
                DialogRegistry.load(new ActionDispatcher2(12, titleLastAdded), key);
                boolean titleLastAddedEmpty = titleLastAdded.isEmpty();
                List channels = (List) owner;
                boolean anyNewAdded = false;
                // An empty map means no stored history: every title is recorded with 0 and nothing
                // is marked new, so a first load doesn't flag the whole list.
                if (titleLastAddedEmpty) {
                    for (Object obj : channels) {
                        Channel channel = (Channel) obj;
                        // Titles are lowercased with the default locale so copies that differ only
                        // in case share one map key; empty titles are kept as they are.
                        String title = channel.title.length() == 0 ? channel.title : channel.title.toLowerCase(Locale.getDefault());
                        titleLastAdded.put(title, 0);
                    }
                } else {
                    int nowSeconds = (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000);
                    long sevenDaysAgo = System.currentTimeMillis() + AppGlobals.timeOffset - MathUtils.daysToMillis(Integer.valueOf(7));
                    // The threshold is the later of the last load time and seven days ago, in
                    // seconds. E.g. now at 1,000,000 s and an older last load give 395,200: a
                    // title stored at 400,000 is new, one stored at 0 is not, and an unseen title
                    // is stored with now and counts as new.
                    int recentThreshold = (int) (Math.max(((ChannelSync) extra).lastLoadTime, sevenDaysAgo) / 1000L);
                    boolean hasAdultPlaylist = AppSettings.Companion.isEnabled();
                    for (Object obj : channels) {
                        Channel channel = (Channel) obj;
                        try {
                            String normalizedTitle = channel.title.length() == 0 ? channel.title : channel.title.toLowerCase(Locale.getDefault());
                            Object lastAdded = titleLastAdded.get(normalizedTitle);
                            if (lastAdded == null) {
                                lastAdded = nowSeconds;
                                titleLastAdded.put(normalizedTitle, lastAdded);
                            }
                            int lastAddedValue = ((Number) lastAdded).intValue();
                            // Channels with the adult flag are marked only when
                            // AppSettings.Companion.isEnabled() is true; others need only a stored
                            // time above the threshold.
                            if ((!channel.hasAdultFlag() || hasAdultPlaylist) && lastAddedValue > recentThreshold) {
                                channel.isNew = true;
                                anyNewAdded = true;
                            }
                        } catch (Exception e) {
                            // A failure on one channel is logged with that channel and the
                            // provider name, and the loop moves on to the next channel.
                            AppGlobals.logError(e, channel + "/" + provider.name);
                        }
                    }
                }
                int snapshotKey = provider.id;
                // The DeferredAction gets a copy of the map, keyed by provider id, so later writes
                // to titleLastAdded don't reach it; the loader is marked dirty only when at least
                // one channel was marked.
                HashMap snapshot = new HashMap(titleLastAdded);
                Scheduler.scheduleDefault(new DeferredAction(snapshotKey, snapshot, 4));
                if (anyNewAdded) {
                    Scheduler.loader.markDirty(true);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes owner, extra, param and action in that order, with param typed as the callback.
     */
    public ActionTask3(Object owner, Object extra, Z4.a_2 param, int action) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
        this.param = param;
    }

    /**
     * Takes param, extra and owner in that order, with owner required to be an Activity.
     */
    public ActionTask3(Object param, Object extra, Activity owner, int action) {
        this.action = action;
        this.param = param;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Takes param, owner and extra in that order.
     */
    public ActionTask3(Object param, Object owner, Object extra, int action) {
        this.action = action;
        this.param = param;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Fixes action 11: extra is the catalog item to expand, param the callback and owner the
     * activity for the picker.
     */
    public ActionTask3(CatalogItem extra, Z4.a_2 param, Activity owner) {
        this.action = 11;
        this.extra = extra;
        this.param = param;
        this.owner = owner;
    }
}
