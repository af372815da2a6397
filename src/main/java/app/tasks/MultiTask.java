/*
 * Runs one of fourteen numbered jobs, or builds an EpgConsumer, depending on the kind value that a
 * constructor sets; c() is the single entry point. Each constructor stores up to four arguments in
 * the shared fields first to fourth. The branch for that kind casts them back to its own types, so
 * a constructor and its branch must agree on which object sits in which field. Several branches do
 * their work on the calling thread and then post a Runnable to the main Handler from AppGlobals to
 * finish there. Any Throwable raised inside c() is rethrown unchanged through sneakyThrow, so
 * checked exceptions escape without a throws clause.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;
import android.util.LruCache;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import app.action.MultiActionHandler;
import app.actions.ActionRelay;
import app.actions.CallbackDispatcher;
import app.actions.ChoiceDialog;
import app.actions.ConditionalActions;
import app.actions.JsonFieldReader;
import app.cache.io.ConfigHolder;
import app.catalog.AppInitializer;
import app.catalog.ArchCache;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.ChildModeGuard;
import app.catalog.CatalogType;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.catalog.StructIndex;
import app.catalog.WatchHistory;
import app.core.JsonUtils;
import app.core.AppGlobals;
import app.dialogs.AttachCheckTask;
import app.dialogs.CallbackAdapter;
import app.dialogs.EpgController;

import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchInputDialog;
import app.dialogs.ActionPopup;
import app.epg2.BatchLoader;
import app.epg2.EpgConsumer;
import app.epg2.SourceConfig;
import app.epg2.ProgramHolder;
import app.epg2.GuideSettings;
import app.favorites.ContentRowPresenter;
import app.favorites.LoadRowsTask;
import app.guide.Category;
import app.guide.Channel;
import app.guide.ItemType;
import app.guide.Program;
import app.guide.VirtualCategory;
import app.iptv.VodApi;
import app.net.HttpClient;
import player.VlcPlayer;
import app.settings.DialogUtils;
import app.settings.PlayerUtils;
import app.settings.ViewConfig;
import app.settings2.AppSettings;
import app.settings2.DeferredAction;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;
import app.store.Analytics;
import app.store.StoreEntry;
import app.store.StoreGroup;
import app.store.StoreValue;
import app.movie.net.SourceFactoryF;
import app.settings.DispatchingConsumer;
import sync.SyncRequest;
import app.ui.dialogs.DialogOptions;
import app.ui.dialogs.BackupDialogs;
import app.ui.dialogs.CallbackRunnable;
import app.ui.dialogs.DialogHelper;
import app.util.MathUtils;
import vod.parser.CatalogItem;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;
import sync.SyncClient;

/**
 * Runs one of several unrelated jobs, picked by kind. The four Object fields carry that job's
 * arguments, and each case casts them to its own types. Most kinds return Unit.INSTANCE. Kind 8 returns
 * null when no handler is registered, and every kind not listed builds an EpgRequest.
 */
public final class MultiTask implements Z4.a_2 {
    /**
     * Selects the branch in c(). Values 0 to 13 each have their own branch, and any other value
     * builds an EpgConsumer instead of returning Unit.
     */
    public final int kind;
    /**
     * The four argument slots are shared by all kinds, and their types change with kind. For
     * example, first is a ProgressDialogHelper for kinds 3, 5 and 10 but a MediaPlayer for kind
     * 12.
     */
    public final Object first;
    public final Object second;
    /**
     * Kind 5 is the only branch that passes third on to LoadRowsTask without casting it.
     */
    public final Object third;
    public final Object fourth;

    /**
     * Constructor for kind 6. first and second are suppliers read only when c() runs. third is the
     * remote display that receives the cast, and fourth is the activity used for error messages.
     */
    public MultiTask(Z4.a_2 supplier, Z4.a_2 supplier2, PlayerUtils.RemoteDisplay remoteDisplay, Activity activity) {
        this.kind = 6;
        this.first = supplier;
        this.second = supplier2;
        this.third = remoteDisplay;
        this.fourth = activity;
    }

    @Override
    public final Object c() {
        // The whole switch sits inside one try, so an exception from any branch reaches the single
        // catch at the end. One example is an IOException from skipValue in kind 11.
        try {
            switch (this.kind) {
                case 0: {
                    // Kind 0: third yields the list of choices, second carries a numeric string
                    // resource id in its k value, and first and fourth go to ChoiceDialog.
                    List lj = (List) ((N4.b_2) this.third).getValue();
                    NavigatorApplication.instance.getString(2131952377);
                    N4.d_2 p = (N4.d_2) this.second;
                    int iintValue = ((Number) p.k).intValue();
                    // An id of zero means there is no resource, so getString is skipped for it.
                    if (iintValue != 0) {
                        NavigatorApplication.instance.getString(iintValue);
                    }
                    ConditionalActions conditionalActions = new ConditionalActions(22);
                    // The dialog is submitted with a null first argument, and the ActionDispatcher
                    // built with tag 1 receives second.
                    new ChoiceDialog<>(
                            (Activity) this.fourth,
                            lj,
                            (Z4.a_2) this.first,
                            conditionalActions
                    ).submit(null, new ActionDispatcher(1, p));
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Kind 1 shows a text input dialog whose title comes from a string resource.
                    // The MenuAction in first is wrapped in an ActionRelay with tag 3. A
                    // ChannelRenameCallback built from the category in second and the supplier in
                    // third is passed as the dialog's second callback.
                    String title = NavigatorApplication.instance.getString(2131951921);
                    SearchInputDialog searchInputDialog = new SearchInputDialog(title, false, null, 14);
                    ActionRelay actionRelay = new ActionRelay((MenuAction) (Z4.a_2) this.first, 3);
                    ChannelRenameCallback renameCallback = new ChannelRenameCallback(
                            (Category) this.second,
                            (Z4.a_2) this.third,
                            2
                    );
                    searchInputDialog.show((Activity) this.fourth, actionRelay, renameCallback);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Kind 2: second must be an ArrayList at runtime, because the cast to
                    // ArrayList fails for any other List type. The results, the program key and
                    // the query then go to the ProviderPicker in fourth.
                    String query = (String) this.third;
                    ArrayList results = (ArrayList) (List) this.second;
                    ((ProviderPicker) this.fourth).showSearchResults(
                            results,
                            (ProgramHolder.ProgramKey) this.first,
                            query);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Kind 3 starts at the root item of Scheduler.sorter and walks down the saved
                    // path in fourth. It then looks for second among the children of the last
                    // folder reached, and posts a refresh for it.
                    CatalogItem catalogItem2 = Scheduler.sorter.rootItem;
                    List list2 = (List) this.fourth;
                    // Walk down the saved folder path, reloading folders on the way
                    for (String path : (List<String>) O4.n_2.M(list2.size() - 1, list2)) {
                        // Each path entry becomes a list. Its first element is a child title to
                        // match, and an optional second element is a search term.
                        List list3 = i5.k_2.B0(path, new String[]{"\ud83d\uddc0"}, 0, 6);
                        Iterator<CatalogItem> iterator = catalogItem2.children.iterator();
                        CatalogItem catalogItem3;
                        // Searches the current folder's children linearly by config title. When
                        // nothing matches, catalogItem3 ends as null and the walk stops at the
                        // last folder found.
                        do {
                            if (!iterator.hasNext()) {
                                catalogItem3 = null;
                                break;
                            }
                            catalogItem3 = iterator.next();
                        } while (!Intrinsics.areEqual(catalogItem3.config.getTitle(), list3.get(0)));
                        if (catalogItem3 == null) {
                            break;
                        }
                        // A two-part entry marks a search folder. Its children are cleared, its
                        // title becomes the search term, and it is reloaded from its url with a
                        // search query parameter. For example, url /list with term news gives
                        // /list?search=news, and a null url gives ?search=news.
                        if (list3.size() == 2) {
                            catalogItem3.children.clear();
                            catalogItem3.title = (String) list3.get(1);
                            String url = catalogItem3.url;
                            if (url == null) {
                                url = "";
                            }
                            String searchUrl = Uri.parse(url).buildUpon()
                                    .appendQueryParameter("search", (String) list3.get(1)).toString();
                            CatalogManager.loadChildren(searchUrl, catalogItem3);
                            // The type is set only after loadChildren returns, so the folder is
                            // still typed as before while its children load.
                            catalogItem3.type = ItemType.SearchResult;
                        } else if (catalogItem3.type == ItemType.Lazy) {
                            CatalogManager.loadChildren(null, catalogItem3);
                        }
                        catalogItem2 = catalogItem3;
                    }
                    // catalogItem4 stays null when second's title is not among the children, and
                    // VodRefreshTask receives it either way.
                    CatalogItem catalogItem4 = null;
                    for (Object child : catalogItem2.children) {
                        if (Intrinsics.areEqual(((CatalogItem) child).config.getTitle(), ((CatalogItem) this.second).config.getTitle())) {
                            catalogItem4 = (CatalogItem) child;
                            break;
                        }
                    }
                    N4.f_2 handlerLazy = AppGlobals.mainHandler;
                    // The delay is -1, so the check below always takes the post branch: the task
                    // runs on the main thread as soon as possible, with no added delay. The same
                    // pattern recurs in kinds 4, 5 and 10.
                    long lintValue = Integer.valueOf(-1).longValue();
                    VodRefreshTask refreshTask = new VodRefreshTask(
                            (ProgressDialogHelper) this.first,
                            catalogItem4,
                            (VodBrowseFragment) this.third
                    );
                    if (lintValue <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(refreshTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(refreshTask, lintValue);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    EpgController epgController = (EpgController) this.fourth;
                    // Kind 4: the time shift applies only when the hours are non-zero and the
                    // channel has catch-up enabled. Because doubleValue is used, 2 hours gives
                    // 7,200,000 ms and 1.5 hours gives 5,400,000 ms; otherwise the offset is 0.
                    int shiftHours = ((Number) epgController.timeShiftHours.getValue()).intValue();
                    Channel lchannel = (Channel) this.second;
                    long lR;
                    if (shiftHours != 0 && lchannel.catchupEnabled) {
                        N4.f_2 handlerLazy = AppGlobals.mainHandler;
                        lR = (long) (((Number) epgController.timeShiftHours.getValue()).doubleValue() * 3600000L);
                    } else {
                        lR = 0L;
                    }
                    LruCache linkedHashMap = EpgController.programCache;
                    String channelId = lchannel.name;
                    N4.f_2 handlerLazy = AppGlobals.mainHandler;
                    // The current time is corrected by AppGlobals.timeOffset, the same correction
                    // that kinds 5 and 13 apply.
                    Long lValueOf = System.currentTimeMillis() + AppGlobals.timeOffset;
                    Program lR2 = ChannelRepository.currentProgram(Scheduler.loader, lchannel, false, lR, 2);
                    // The program found for the shifted time is cached under the channel name,
                    // paired with the corrected time at which it was looked up.
                    linkedHashMap.put(channelId, new N4.d_2<>(lValueOf, lR2));
                    long lintValue = Integer.valueOf(-1).longValue();
                    // AttachCheckTask gets only a weak reference to the list view. The reference
                    // is null when the controller has no list view.
                    WeakReference weakReference = null;
                    ListWDesc listView = epgController.listView;
                    if (listView != null) {
                        weakReference = new WeakReference<>(listView);
                    }
                    AttachCheckTask attachCheckTask = new AttachCheckTask(
                            weakReference,
                            (EpgController.ProgramViewHolder) this.first,
                            lchannel,
                            (EpgController.ProgramPresenter) this.third
                    );
                    if (lintValue <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(attachCheckTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(attachCheckTask, lintValue);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Kind 5: the last entry of fourth decides which rows are built, and an empty
                    // list gives the top rows.
                    List list = (List) this.fourth;
                    ContentRowPresenter.ChannelOrProgram lList =
                            (ContentRowPresenter.ChannelOrProgram) (list.isEmpty() ? null : list.get(list.size() - 1));
                    ArrayList arrayList = new ArrayList<>();
                    ContentRowPresenter contentRowPresenter = (ContentRowPresenter) this.second;
                    if (lList == null) {
                        contentRowPresenter.addTopRows(arrayList);
                    } else {
                        Category category = lList.channel;
                        boolean isVirtual = category instanceof VirtualCategory;
                        VirtualCategory virtualCategory;
                        // A Group virtual category expands its own groups. When groups is null,
                        // the EmptyList.INSTANCE value is passed in its place.
                        if (isVirtual && (virtualCategory = (VirtualCategory) category).kind == CatalogType.Group) {
                            Collection groups = virtualCategory.groups;
                            arrayList.addAll(ViewConfig.expandGroups(groups == null ? EmptyList.INSTANCE : groups, null));
                        } else if (isVirtual) {
                            // Virtual kinds are matched by enum ordinal, so changing the
                            // declaration order of CatalogType changes which rows appear. Ordinal
                            // 3, and any ordinal above 23, falls to default and adds nothing.
                            switch (((VirtualCategory) category).kind.ordinal()) {
                                case 0: {
                                    ContentRowPresenter.addMovieRows(arrayList);
                                    break;
                                }
                                case 1: {
                                    ContentRowPresenter.addTvSeriesRows(arrayList);
                                    break;
                                }
                                case 2: {
                                    // Ordinal 2 builds the TV show rows: the all row, then a
                                    // favourites row when the Favorite setting is zero or more.
                                    // After those comes one row for each non-empty index map, in
                                    // the order categories, years, ages, countries.
                                    StructIndex structIndexE = ArchCache.INSTANCE.getStructIndex(3);
                                    arrayList.add(new VirtualCategory(CatalogType.TvShowsAll, null, 6));
                                    if ((int) AppSettings.Favorite.getLong(true) >= 0) {
                                        arrayList.add(new VirtualCategory(CatalogType.TvShowsFav, null, 6));
                                    }
                                    if (!structIndexE.categories.isEmpty()) {
                                        VirtualCategory virtualCategory2 = new VirtualCategory(CatalogType.TvShowCategories, null, 6);
                                        virtualCategory2.addSelected(structIndexE.categories.values());
                                        arrayList.add(virtualCategory2);
                                    }
                                    if (!structIndexE.years.isEmpty()) {
                                        VirtualCategory virtualCategory3 = new VirtualCategory(CatalogType.TvShowYears, null, 6);
                                        virtualCategory3.addSelected(structIndexE.years.values());
                                        arrayList.add(virtualCategory3);
                                    }
                                    if (!structIndexE.ages.isEmpty()) {
                                        VirtualCategory virtualCategory4 = new VirtualCategory(CatalogType.TvShowAge, null, 6);
                                        virtualCategory4.addSelected(structIndexE.ages.values());
                                        arrayList.add(virtualCategory4);
                                    }
                                    if (!structIndexE.countries.isEmpty()) {
                                        VirtualCategory virtualCategory5 = new VirtualCategory(CatalogType.TvShowCountry, null, 6);
                                        virtualCategory5.addSelected(structIndexE.countries.values());
                                        arrayList.add(virtualCategory5);
                                    }
                                    break;
                                }
                                // Ordinals 4 to 21 come in triples, passing 1, 2 or 3 to the same
                                // ContentRowPresenter group method. For example, 7, 8 and 9 call
                                // getYearGroups with 1, 2 and 3.
                                case 4: {
                                    arrayList.addAll(ContentRowPresenter.getCategoryGroups(1));
                                    break;
                                }
                                case 5: {
                                    arrayList.addAll(ContentRowPresenter.getCategoryGroups(2));
                                    break;
                                }
                                case 6: {
                                    arrayList.addAll(ContentRowPresenter.getCategoryGroups(3));
                                    break;
                                }
                                case 7: {
                                    arrayList.addAll(ContentRowPresenter.getYearGroups(1));
                                    break;
                                }
                                case 8: {
                                    arrayList.addAll(ContentRowPresenter.getYearGroups(2));
                                    break;
                                }
                                case 9: {
                                    arrayList.addAll(ContentRowPresenter.getYearGroups(3));
                                    break;
                                }
                                case 10: {
                                    arrayList.addAll(ContentRowPresenter.getAgeGroups(1));
                                    break;
                                }
                                case 11: {
                                    arrayList.addAll(ContentRowPresenter.getAgeGroups(2));
                                    break;
                                }
                                case 12: {
                                    arrayList.addAll(ContentRowPresenter.getAgeGroups(3));
                                    break;
                                }
                                case 13: {
                                    arrayList.addAll(ContentRowPresenter.getCountryGroups(1));
                                    break;
                                }
                                case 14: {
                                    arrayList.addAll(ContentRowPresenter.getCountryGroups(2));
                                    break;
                                }
                                case 15: {
                                    arrayList.addAll(ContentRowPresenter.getCountryGroups(3));
                                    break;
                                }
                                case 16: {
                                    arrayList.addAll(ContentRowPresenter.getAllGroups(1));
                                    break;
                                }
                                case 17: {
                                    arrayList.addAll(ContentRowPresenter.getAllGroups(2));
                                    break;
                                }
                                case 18: {
                                    arrayList.addAll(ContentRowPresenter.getAllGroups(3));
                                    break;
                                }
                                case 19: {
                                    arrayList.addAll(ContentRowPresenter.getRecentGroups(1));
                                    break;
                                }
                                case 20: {
                                    arrayList.addAll(ContentRowPresenter.getRecentGroups(2));
                                    break;
                                }
                                case 21: {
                                    arrayList.addAll(ContentRowPresenter.getRecentGroups(3));
                                    break;
                                }
                                case 22: {
                                    arrayList.addAll(ArchCache.INSTANCE.getContinueWatching());
                                    break;
                                }
                                case 23: {
                                    ArchCache archCache = ArchCache.INSTANCE;
                                    ArrayList arrayList2 = new ArrayList<>();
                                    // Locked channels are shown only when allowed and child mode is off
                                    boolean showLocked;
                                    if (AppSettings.Companion.isChildLockAllowed()) {
                                        Boolean cachedChildMode = ChildModeGuard.cached;
                                        boolean childMode;
                                        if (cachedChildMode != null) {
                                            childMode = cachedChildMode;
                                        } else {
                                            childMode = AppSettings.ChildMode.getBoolean(true);
                                            ChildModeGuard.cached = childMode;
                                        }
                                        showLocked = !childMode;
                                    } else {
                                        showLocked = false;
                                    }
                                    // Reads history entries of kinds 1 and 2, which are the kind
                                    // bytes that kind 13 writes for programs and config holders.
                                    for (StoreValue.StoreItem storeItem : (List<StoreValue.StoreItem>) WatchHistory.entriesOfKinds(
                                            O4.i_2.g(new Byte[]{(byte) 1, (byte) 2}))) {
                                        Channel lg = ChannelRepository.findChannel(Scheduler.loader, storeItem.info.channelId);
                                        // An entry is skipped when its channel is not found, or
                                        // when showLocked is false and isAccessible returns true.
                                        if (lg == null || !showLocked && lg.isAccessible()) {
                                            continue;
                                        }
                                        ConfigHolder MediaPlaylistHolder = storeItem.info;
                                        // An entry is kept only if it started after the channel's
                                        // expiry value and ended before the corrected current
                                        // time. For example, with expiry 1000 and now 5000, an
                                        // entry from 1200 to 4000 is kept, but one ending at 6000
                                        // is not.
                                        if (MediaPlaylistHolder.start > lg.getExpiry()) {
                                            long lR3 = MediaPlaylistHolder.end;
                                            N4.f_2 handlerLazy = AppGlobals.mainHandler;
                                            if (lR3 < System.currentTimeMillis() + AppGlobals.timeOffset) {
                                                arrayList2.add(new Program(MediaPlaylistHolder));
                                            }
                                        }
                                    }
                                    arrayList.addAll(arrayList2);
                                    break;
                                }
                                default: {
                                    N4.f_2 handlerLazy = AppGlobals.mainHandler;
                                    break;
                                }
                            }
                        } else if (category != null) {
                            // A real category lists its channels through ChannelRepository. With
                            // no category, the archive items of the entry's program channel, if
                            // there is one, are grouped with ActionDispatcher tag 13.
                            arrayList.addAll(ChannelRepository.listChannels(Scheduler.loader, category, true, false, false, false, 60));
                        } else {
                            Channel channel = lList.program;
                            if (channel != null) {
                                List n2 = ArchCache.collectItems(channel, false, 6);
                                app.dialogs.ActionDispatcher multiFunction = new app.dialogs.ActionDispatcher(13);
                                arrayList.addAll(ContentRowPresenter.groupItems(n2, multiFunction));
                            } else {
                                N4.f_2 handlerLazy = AppGlobals.mainHandler;
                            }
                        }
                    }
                    ((ProgressDialogHelper) this.first).cancel();
                    N4.f_2 handlerLazy = AppGlobals.mainHandler;
                    long lintValue2 = Integer.valueOf(-1).longValue();
                    LoadRowsTask loadRowsTask = new LoadRowsTask(contentRowPresenter, arrayList, this.third);
                    if (lintValue2 <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(loadRowsTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(loadRowsTask, lintValue2);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Kind 6: both suppliers are read here, when the task runs, and a null from
                    // either one ends the job without a message.
                    String s2 = (String) ((Z4.a_2) this.first).c();
                    if (s2 == null) {
                        return Unit.INSTANCE;
                    }
                    String s3 = (String) ((Z4.a_2) this.second).c();
                    if (s3 == null) {
                        return Unit.INSTANCE;
                    }
                    PlayerUtils.RemoteDisplay mediaAction = (PlayerUtils.RemoteDisplay) this.third;
                    // Breaking out of this block skips every cast attempt and the error message.
                    castAttempt:
                    {
                        try {
                            // Casting is skipped when the device reports a UPnP error
                            if (mediaAction.setUriAction.a(O4.x_2.f(new N4.d_2<>("InstanceID", "0"),
                                    new N4.d_2<>("CurrentURI", null),
                                    new N4.d_2<>("CurrentURIMetaData", null)), false)
                                    .containsKey("UPnPError/errorCode")) {
                                break castAttempt;
                            }
                        } catch (Exception e) {
                            // If the first request throws, the exception is only logged and the
                            // cast attempts still run.
                            AppGlobals.logError(e, null);
                        }
                        // Try the next MIME type while the previous attempt returned an error
                        String error = "";
                        if (i5.k_2.g0(s2, ".m3u", false)) {
                            error = mediaAction.castMedia("application/x-mpegURL", s2, s3);
                        }
                        if (error != null) {
                            error = mediaAction.castMedia("video/x-msvideo", s2, s3);
                        }
                        if (error != null) {
                            error = mediaAction.castMedia("video/mp4", s2, s3);
                        }
                        if (error != null) {
                            DialogUtils dialogUtils = DialogUtils.INSTANCE;
                            // The shown text is the last castMedia error with ERR: in front of it.
                            String str = "ERR:".concat(error);
                            DialogUtils.showMessage((Activity) this.fourth, str, null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    ((SourceFactoryF) this.fourth).load((SyncRequest) this.second, (Z4.p_2) this.first, (Z4.l_2) this.third);
                    return Unit.INSTANCE;
                case 8: {
                    // Kind 8: this branch only ever sets DialogUtils.touchMode to true and never
                    // resets it to false.
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    View view = ((BrowseFragment.Row) this.fourth).view;
                    if (view != null && view.isInTouchMode()) {
                        DialogUtils.touchMode = true;
                    }
                    // A command with no registered handler makes c() return null instead of
                    // Unit.INSTANCE.
                    Z4.l_2<Activity, Unit> OKActionCallback = ((BrowseFragment.RowHolder) this.second).owner.commandHandlers
                            .get((BrowseFragment.Section) this.first);
                    // The handler is looked up by the section in first and called with the
                    // FragmentActivity in third.
                    if (OKActionCallback != null) {
                        OKActionCallback.b((FragmentActivity) this.third);
                        return Unit.INSTANCE;
                    }
                    return null;
                }
                case 9: {
                    ActionPopup showInfo = (ActionPopup) this.third;
                    ScreenState screenState = (ScreenState) this.second;
                    PreferenceItem preferenceItem = (PreferenceItem) this.first;
                    PreferenceItem targetItem = (PreferenceItem) this.fourth;
                    // Kind 9 builds the deferred save action first, so the same object can run
                    // either directly or after parental control allows it.
                    DeferredAction SaveSettingsAction = new DeferredAction(
                            screenState,
                            preferenceItem,
                            targetItem,
                            showInfo,
                            1
                    );
                    // A hidden target item needs a parental check. The check runs against the
                    // screen's activity, with the action wrapped in a CallbackDispatcher with tag
                    // 3.
                    if (targetItem.hidden) {
                        ParentalControl parentalControl = ParentalControl.INSTANCE;
                        Activity activity = screenState.activity;
                        parentalControl.checkAccess(new CallbackDispatcher(SaveSettingsAction, 3), activity);
                    } else {
                        // A visible item runs the save action at once, on the calling thread.
                        SaveSettingsAction.c();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Kind 10: a null export result cancels the progress dialog, shows an error
                    // string and posts the helper's CallbackRunnable. Otherwise dismissable
                    // selects a sync upload, and cancelable selects an HTTP upload.
                    String actionOK = BackupDialogs.exportData((DialogOptions) this.second);
                    ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.first;
                    Activity action2 = (Activity) this.fourth;
                    DialogHelper dialogHelper = (DialogHelper) this.third;
                    if (actionOK == null) {
                        progressDialogHelper.cancel();
                        DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                        DialogUtils.showMessage(action2, NavigatorApplication.instance.getString(2131952347), null);
                        N4.f_2 handlerLazy = AppGlobals.mainHandler;
                        long lintValue5 = Integer.valueOf(-1).longValue();
                        CallbackRunnable callbackRunnable = new CallbackRunnable(dialogHelper);
                        if (lintValue5 <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(callbackRunnable);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(callbackRunnable, lintValue5);
                        }
                    } else if (dialogHelper.dismissable) {
                        new SyncClient();
                        // The same JsonFieldReader, with tag 7, is wrapped both as the
                        // CallbackAdapter and as the DispatchingConsumer of the sync request.
                        JsonFieldReader storeAction = new JsonFieldReader(dialogHelper, action2, progressDialogHelper, 7);
                        // The exported string is sent under the data key of a backup_store
                        // request.
                        Map map = Collections.singletonMap("data", actionOK);
                        SyncClient.sendRequest(
                                new SyncRequest(null, "backup_store", true, map),
                                new CallbackAdapter(storeAction, 2),
                                new DispatchingConsumer(storeAction, 5)
                        );
                    } else {
                        // When neither flag is set, uploadResult stays null and showStatus still
                        // runs with it. An empty string is used in place of a null tag.
                        String uploadResult = null;
                        if (dialogHelper.cancelable) {
                            HttpClient httpClient = HttpClient.INSTANCE;
                            String str21 = dialogHelper.tag;
                            uploadResult = HttpClient.request(str21 == null ? "" : str21, "text/plain; charset=utf-8", actionOK, null, true, 56);
                        }
                        dialogHelper.showStatus(action2, uploadResult, progressDialogHelper);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Kind 11: the SeriesInfo is added to third only when readObject finishes
                    // without an exception.
                    JsonReader jsonSeriesInfo = (JsonReader) this.first;
                    VodApi state2 = (VodApi) this.fourth;
                    VodApi.SeriesInfo gInfo = new VodApi.SeriesInfo();
                    VodApi.SeriesInfo parsed = null;
                    try {
                        N4.f_2 parser = null;
                        JsonUtils.readObject(jsonSeriesInfo, new MultiActionHandler(gInfo, 20, jsonSeriesInfo));
                        parsed = gInfo;
                    } catch (Exception e) {
                        N4.f_2 handlerLazy = AppGlobals.mainHandler;
                        // The failure message names the provider and the series title, or the
                        // episode number when the title is null, and then the reader itself.
                        Queue errors = ((CatalogManager.LoadProgress) this.second).messages;
                        String providerName = state2.account.config.name;
                        Object title = gInfo.seriesTitle;
                        errors.add(providerName + ": invalid item (" + String.valueOf(title == null ? Integer.valueOf(gInfo.episode) : title)
                                + "): " + jsonSeriesInfo);
                        // skipValue is called on the reader after the failure is recorded, and
                        // parsed stays null, so nothing is added for this item.
                        jsonSeriesInfo.skipValue();
                    }
                    if (parsed != null) {
                        ((ArrayList) this.third).add(parsed);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    MediaPlayer mediaInstance = (MediaPlayer) this.fourth;
                    VlcPlayer vlcPlayer = (VlcPlayer) this.second;
                    MediaPlayer mediaPlayerInstance = (MediaPlayer) this.first;
                    String stringInstance = (String) this.third;
                    // Kind 12: the previous player in fourth, if there is one, is stopped and
                    // released before the new player in first is stored in vlcPlayer.
                    if (mediaInstance != null) {
                        mediaInstance.stop();
                    }
                    if (mediaInstance != null) {
                        mediaInstance.release();
                    }
                    vlcPlayer.mediaPlayer = mediaPlayerInstance;
                    LibVLC libVlc = vlcPlayer.libVlc;
                    Uri uri = Uri.parse(stringInstance);
                    Media media = new Media(libVlc, uri);
                    mediaPlayerInstance.setMedia(media);
                    // The local Media reference is released right after setMedia, because LibVLC
                    // media objects are reference counted.
                    media.release();
                    mediaPlayerInstance.play();
                    int lci;
                    // The volume is the scale from AppInitializer when manual volume is on, and
                    // the full 100 otherwise.
                    if (AppSettings.ManualVolume.getBoolean(true)) {
                        lci = AppInitializer.getScale();
                    } else {
                        lci = 100;
                    }
                    mediaPlayerInstance.setVolume(lci);
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Kind 13 records a watch-history entry. WatchHistory.keyOf must return a key,
                    // or nothing is saved.
                    CatalogItem item = (CatalogItem) this.fourth;
                    ConfigHolder MediaPlaylistHolder = (ConfigHolder) this.second;
                    Program program = (Program) this.first;
                    Integer num = (Integer) this.third;
                    String sA = WatchHistory.keyOf(item, MediaPlaylistHolder, program);
                    if (sA == null) {
                        return Unit.INSTANCE;
                    }
                    int providerId;
                    int lbyteValue;
                    // The source sets the stored kind byte and provider id. A catalog item gives 3
                    // and its providerId, a config holder gives 2 and its channel's number, and a
                    // program gives 1 and its channel's number. A channel that is not found gives
                    // 0.
                    if (item != null) {
                        MediaPlaylistHolder = item.config;
                        providerId = item.providerId;
                        lbyteValue = 3;
                    } else if (MediaPlaylistHolder != null) {
                        Channel channel = ChannelRepository.findChannel(Scheduler.loader, MediaPlaylistHolder.channelId);
                        providerId = channel != null ? channel.channelNumber : 0;
                        lbyteValue = 2;
                    } else {
                        if (program == null) {
                            return Unit.INSTANCE;
                        }
                        // With no item and no holder, the program is turned into an event config
                        // to store.
                        MediaPlaylistHolder = program.toEvent();
                        Channel channel = ChannelRepository.findChannel(Scheduler.loader, program.channelName);
                        providerId = channel != null ? channel.channelNumber : 0;
                        lbyteValue = 1;
                    }
                    N4.f_2 handlerLazy = AppGlobals.mainHandler;
                    // The cutoff is 90 days before the corrected current time, and older entries
                    // are dropped below.
                    long since = System.currentTimeMillis() + AppGlobals.timeOffset - MathUtils.daysToMillis(90);
                    List<StoreValue.StoreItem> k6 = WatchHistory.entries;
                    // The history list is loaded from Analytics when WatchHistory.entries is null
                    // and is cached there. It stays null when no Watched entry or value is stored.
                    if (k6 == null) {
                        StoreEntry g2 = Analytics.find(StoreGroup.Watched, null);
                        StoreValue storeValue;
                        if (g2 != null && (storeValue = (StoreValue) g2.value) != null) {
                            k6 = storeValue.items;
                        } else {
                            k6 = null;
                        }
                        WatchHistory.entries = k6;
                    }
                    // Drop the current key and old entries, keeping the last saved position
                    int position = 0;
                    List liid;
                    if (k6 != null) {
                        ArrayList kept = new ArrayList<>();
                        for (StoreValue.StoreItem entry : k6) {
                            // An entry with the same key is always removed, even when it is
                            // recent, but its position is carried over.
                            if (Intrinsics.areEqual(entry.key, sA)) {
                                position = entry.position;
                            } else if (entry.time >= since) {
                                kept.add(entry);
                            }
                        }
                        liid = O4.n_2.L(kept, 504);
                    } else {
                        liid = EmptyList.INSTANCE;
                    }
                    // A new position above 30 replaces the saved one, while 30 or below keeps the
                    // old position, which is 0 when the key was not in the list. For example, with
                    // a saved position of 400, a num of 25 keeps 400 and a num of 120 gives 120.
                    if (num != null) {
                        if (num.intValue() <= 30) {
                            num = null;
                        }
                        if (num != null) {
                            position = num;
                        }
                    }
                    N4.f_2 handlerLazy2 = AppGlobals.mainHandler;
                    long currentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
                    // The new entry, stamped with the corrected current time, is combined with the
                    // kept entries. The result is stored in WatchHistory.entries and saved through
                    // Analytics under StoreGroup.Watched.
                    ArrayList liid5 = O4.n_2.F(Collections.singletonList(new StoreValue.StoreItem(sA, (byte) lbyteValue,
                            currentTimeMillis, position, providerId, MediaPlaylistHolder)), liid);
                    StoreValue StoreValue2 = new StoreValue(liid5);
                    WatchHistory.entries = liid5;
                    Analytics.save(
                            StoreGroup.Watched,
                            new StoreEntry(null, null, StoreValue2, 7),
                            null
                    );
                    return Unit.INSTANCE;
                }
                default:
                    // Any kind outside 0 to 13 returns a new EpgConsumer instead of Unit. It is
                    // built from fourth, second, first and third, plus two null arguments.
                    return new EpgConsumer(
                            (GuideSettings) this.fourth,
                            (GuideSettings.ItemIndex) this.second,
                            (BatchLoader) this.first,
                            (SourceConfig) this.third,
                            null,
                            null
                    );
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes. It only lets the catch
            // block end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructor for kind 1, with the activity, the menu action, the category to rename and a
     * supplier.
     */
    public MultiTask(Activity activity, MenuAction menuAction, Category category, Z4.a_2 supplier) {
        this.kind = 1;
        this.fourth = activity;
        this.first = menuAction;
        this.second = category;
        this.third = supplier;
    }

    /**
     * Constructor for kind 10, with the backup options, the progress dialog, the activity and the
     * dialog helper whose flags pick the upload path.
     */
    public MultiTask(DialogOptions backupContent, ProgressDialogHelper progressDialogHelper, Activity activity, DialogHelper dialogHelperA) {
        this.kind = 10;
        this.second = backupContent;
        this.first = progressDialogHelper;
        this.fourth = activity;
        this.third = dialogHelperA;
    }

    /**
     * General constructor for all other kinds. The parameter order is fourth, second, first,
     * third, which differs from the field order, so callers must pass arguments in exactly that
     * order.
     */
    public MultiTask(Object fourth, Object second, Object first, Object third, int kind) {
        this.kind = kind;
        this.fourth = fourth;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    // Rethrows checked exceptions (such as those of JsonReader) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any Throwable passes through and is
        // thrown as it is.
        throw (T) thrown;
    }
}
