/*
 * Packs many small callbacks into one object. opId picks a branch of b, and receiver and extra
 * carry whatever that branch needs, so the same three fields hold different types from one branch
 * to the next. The branches cover UI reactions such as playing a channel, filling a search field
 * and toggling menu items. They also cover a settings search over a preference tree, restoring a
 * packed backup of settings, providers, catalog state and channel data, streaming JSON readers
 * that fill model objects one field at a time, version comparisons between catalog items, and
 * opening possibly compressed guide streams. Every branch casts rawArg, receiver and extra to the
 * types it expects, so a handler built with the wrong opId fails with ClassCastException only when
 * b runs.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.actions.Bread;
import app.actions.DispatchAction;
import app.actions.JsonFieldReader;

import app.ui.dialogs.DialogOptions;
import app.ui.dialogs.VodFavorites;
import app.export.Packing;

import app.catalog.AppInitializer;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.ProfileActivateTask;
import app.catalog.Scheduler;

import app.core.AppGlobals;
import app.core.ContentCache;
import app.core.PacketWriter;
import app.stream.ItemReader;
import app.core.JsonUtils;

import vod.parser.CatalogItem;

import app.dialogs.ActionPopup;
import app.dialogs.SearchInputDialog;
import app.dialogs.Dispatcher;
import app.dialogs.EpgController;
import app.dialogs.PlaybackController;
import app.dialogs.PrefixAction;

import app.epg2.BatchLoader;
import app.epg2.EpgConsumer;
import app.epg2.EpgLoader;
import app.epg2.GuideSettings;

import app.favorites.Filter;
import app.favorites.FavoritesPanel;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;

import app.iptv.Codec;
import iptv.GuideApi;
import app.iptv.MovieDetailsReader;
import iptv.PatternMatcher;
import app.iptv.VodApi;

import app.content.M3uParser;

import app.live.player.MainMenuTask;

import app.playlist.ParseCallbacks;
import app.playlist.PlaylistParser;
import app.playlist.StreamEntry;

import app.defaults.Catalog;

import app.settings2.AppSettings;
import app.settings2.DealerKeySettings;
import app.settings2.DefaultSourceItem;
import app.settings2.ErrorDialogTask;
import app.settings2.OptionSupplier;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;
import app.settings2.SettingsValueProvider;

import app.store.Analytics;
import storage.ChannelFields;
import app.ranking.Ranking;
import app.prefs.ChannelSource;
import app.store.StoreGroup;

import app.text.StringUtils;

import app.settings.AcceptAllHostnameVerifier;
import app.settings.DialogUtils;
import app.settings.LocaleHelper;
import app.settings.TrustAllManager;

import app.tasks.ActionTask3;

import app.util.MathUtils;

import app.cache.io.ConfigHolder;


import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ServiceConnector;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One function object for many callbacks; {@code opId} selects which one runs.
 */
public final class MultiActionHandler implements Z4.l_2 {

    /**
     * Selects the branch of b. The first two constructors take it from the caller and the third
     * fixes it at 22. Any value outside 0 to 28 falls through to the default branch, which opens a
     * guide stream.
     */
    public final int opId;
    /**
     * Primary object for the chosen branch, cast again on every call. Examples are the
     * PlayerIdleChecker in branch 0, the target Map in branch 7, the char buffer in branch 15 and
     * the Codec in the default branch.
     */
    public final Object receiver;
    /**
     * Secondary object for the branch. It is often the JsonReader positioned at a field value
     * (branches 7, 17, 18, 20, 22, 27) or the container that receives results (branches 15, 23,
     * 24, 26). It may be null where a branch checks for that, as in branches 0 and 1.
     */
    public final Object extra;

    /**
     * The second argument is stored as opId and the third as extra, whatever their parameter names
     * suggest. The first argument becomes receiver.
     */
    public MultiActionHandler(Object plugin, int channelIndex, Object channels) {
        this.opId = channelIndex;
        this.receiver = plugin;
        this.extra = channels;
    }

    /**
     * Keeps the JsonReader as extra, so a field-reading branch can consume the value after its key
     * arrives as rawArg.
     */
    public MultiActionHandler(Object target, JsonReader reader, String fieldName, String fieldValue, int opId) {
        this.opId = opId;
        this.receiver = target;
        this.extra = reader;
    }

    /**
     * Always selects branch 22, which reads only a direct_source value into the given MovieDetails
     * through the supplied reader.
     */
    public MultiActionHandler(VodApi.MovieDetails movieDetails, JsonReader reader, String fieldName) {
        this.opId = 22;
        this.receiver = movieDetails;
        this.extra = reader;
    }

    /**
     * Runs the branch named by opId on rawArg and returns its result. Most branches return
     * Unit.INSTANCE, but the result type varies: branches 11, 25 and 28 return a Boolean, branch
     * 16 a pair of item and Boolean, branch 23 the Integer 1, branch 12 Unit or null, and the
     * default branch the int from the guide parser. A caller that uses the result must know which
     * branch it built.
     */
    @Override
    public final Object b(Object rawArg) {
        // The outer catch sends every throwable through rethrow, including checked ones such as
        // IOException from the readers, so b does not have to declare them and callers see the
        // original exception type.
        try {
            switch (opId) {
                case 0: {
                    // Branch 0 plays the chosen channel in the player activity held by the idle
                    // checker.
                    Channel channel = (Channel) rawArg;
                    PlayerActivity playerActivity = ((PlayerIdleChecker) receiver).activity;
                    Category category = (Category) extra;
                    // The breadcrumb label prefers the category passed in extra and falls back to
                    // the channel's own category. If both are null the label stays null, and only
                    // the channel name fills the crumb.
                    String str = null;
                    if (category != null) {
                        str = category.name;
                    } else {
                        Category channelCategory = channel.category;
                        if (channelCategory != null) {
                            str = channelCategory.name;
                        }
                    }
                    // Only the channel and the Bread crumb change from call to call; every other
                    // argument to play is a constant.
                    PlayerActivity.play(playerActivity, 0, null, channel, new Bread(str, channel.name), 0, 0L, false, 112);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Branch 1 renames the channel in receiver to the typed text, after passing it
                    // through i5.k_2.N0 and toString.
                    String str2 = (String) rawArg;
                    Channel channel2 = (Channel) receiver;
                    ChannelRepository channelRepository = Scheduler.loader;
                    channelRepository.rename(channel2, i5.k_2.N0(str2).toString());
                    // The callback in extra runs only after the rename call returns, and it is
                    // skipped when null.
                    Z4.a_2 supplier = (Z4.a_2) extra;
                    if (supplier != null) {
                        supplier.c();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Branch 2 updates one popup item from the playback controller's active keys.
                    ActionPopup.Item item = (ActionPopup.Item) rawArg;
                    PlaybackController playbackController = (PlaybackController) receiver;
                    playbackController.getClass();
                    // The item is checked exactly when the action's key is missing from activeKeys
                    // at the moment of the call. refresh then redraws the controller.
                    item.setChecked(!PlaybackController.activeKeys().contains(((PlaybackController.MenuAction) extra).key));
                    playbackController.refresh();
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Branch 3 handles the list of search phrases offered to the search dialog.
                    List<String> list = (List<String>) rawArg;
                    SearchInputDialog confirmDialog = (SearchInputDialog) receiver;
                    confirmDialog.getClass();
                    // An empty list does nothing. A single phrase is written into the input field
                    // and focus moves to the search button, so one more press confirms it.
                    if (!list.isEmpty()) {
                        if (list.size() == 1) {
                            TextView textView = confirmDialog.inputField;
                            if (textView == null) {
                                textView = null;
                            }
                            textView.setText((CharSequence) O4.n_2.x(list));
                            View view = confirmDialog.searchButton;
                            ((view != null ? view : null)).requestFocus();
                        } else {
                            // With several phrases, a popup lists each one as its own item, and
                            // the Activity in extra hosts it. Each item carries a DispatchTask
                            // built from the dialog, code 23 and that phrase.
                            ActionPopup actionPopup = new ActionPopup(6, null, null, false);
                            for (String str3 : list) {
                                ActionPopup.addItem(actionPopup, str3, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new app.actions.DispatchTask(confirmDialog, 23, str3), 65534);
                            }
                            actionPopup.show((Activity) extra);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Branch 4 reports a channel chosen in the EPG view to the controller's select
                    // listener.
                    Channel channel3 = (Channel) rawArg;
                    LruCache<String, N4.d_2<Long, Program>> lruCache = EpgController.programCache;
                    // The shared program cache is cleared through CacheClearer before the listener
                    // is called.
                    EpgController.CacheClearer.clearCache();
                    EpgController epgController = (EpgController) receiver;
                    Z4.p_2 function2 = epgController.onSelectListener;
                    ChannelRepository channelRepository2 = Scheduler.loader;
                    Category category2 = (Category) extra;
                    // The category in extra reaches the listener only when listChannels for that
                    // category contains the channel. Otherwise the listener gets null in its
                    // place, for example for a channel that is not listed under that category.
                    function2.g(ChannelRepository.listChannels(channelRepository2, category2, false, false, false, false, 54).contains(channel3) ? category2 : null, channel3);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Branch 5 fills the favorites panel's description view for the focused item.
                    FavoritesPanel favoritesPanel = (FavoritesPanel) receiver;
                    // Both the presenter's canSelect check and a non-null description view are
                    // required; if either fails, nothing is drawn.
                    if (favoritesPanel.presenter.canSelect(rawArg)) {
                        FavoritesPanel.PanelViewHolder panelViewHolder = (FavoritesPanel.PanelViewHolder) extra;
                        ShowDescriptionView showDescriptionView = panelViewHolder.description;
                        if (showDescriptionView != null) {
                            ShowDescriptionView.bind(14, null, rawArg, showDescriptionView, false, false);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    SSLContext sslContext = (SSLContext) receiver;
                    TrustAllManager trustAllManager = (TrustAllManager) extra;
                    v5.s_2.a_2 builder = (v5.s_2.a_2) rawArg;
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();
                    if (Intrinsics.areEqual(socketFactory, builder.n)) {
                        Intrinsics.areEqual(trustAllManager, builder.o);
                    }
                    builder.n = socketFactory;
                    D5.k_2 tlsConfig = D5.k_2.a;
                    builder.t = D5.k_2.a.b(trustAllManager);
                    builder.o = trustAllManager;
                    builder.r = new AcceptAllHostnameVerifier();
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Branch 7 copies one JSON field into the string map in receiver. rawArg is
                    // the key and extra is the reader positioned at the value.
                    String str4 = (String) rawArg;
                    JsonReader jsonReader = (JsonReader) extra;
                    JsonToken peek = jsonReader.peek();
                    JsonToken jsonToken = JsonToken.BOOLEAN;
                    // Boolean tokens are stored as "1" or "0", so true becomes "1". Every other
                    // token goes through nextString, which returns numbers as their text and
                    // throws IllegalStateException on null, arrays and objects. A repeated key
                    // overwrites the earlier value.
                    String strNextString = peek == jsonToken ? jsonReader.nextBoolean() ? "1" : "0" : jsonReader.nextString();
                    ((Map) receiver).put(str4, strNextString);
                    return Unit.INSTANCE;
                }
                case 8: {
                    // Branch 8 shows or hides the guide icon in the stacked icon view.
                    GuideSettings guideSettings = (GuideSettings) rawArg;
                    Z4.l_2 function = BrowseFragment.onViewClick;
                    StackedIconView stackedIconView = (StackedIconView) receiver;
                    if (guideSettings != null) {
                        // A non-null GuideSettings adds or finds the icon keyed "epg", whose click
                        // runs a MainMenuTask bound to the BrowseFragment in extra. A null
                        // GuideSettings removes that same key.
                        StackedIconView.addOrFindIconView(stackedIconView, "epg", 1106, 0, null, new MainMenuTask((BrowseFragment) extra, 0), 12);
                    } else {
                        stackedIconView.removeIconView("epg");
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Branch 9 edits one HTTP header of the service connector. extra names the
                    // header and rawArg is the typed value after MathUtils.nullIfBlank.
                    String str5 = MathUtils.nullIfBlank((String) rawArg);
                    ServiceConnector serviceConnector = (ServiceConnector) receiver;
                    String str6 = (String) extra;
                    // A null value removes the header and any other value sets it. In both cases
                    // the dialog is shown again through showDialog(true).
                    if (str5 != null) {
                        serviceConnector.config.headers.put(str6, str5);
                    } else {
                        serviceConnector.config.headers.remove(str6);
                    }
                    serviceConnector.showDialog(true);
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Branch 10 searches the settings tree below the PreferenceItem in receiver
                    // for titles that match the query, then opens the matches as a new screen.
                    String str7 = MathUtils.nullIfBlank((String) rawArg);
                    PreferenceItem preferenceItem = (PreferenceItem) receiver;
                    ScreenState screenState = (ScreenState) extra;
                    if (str7 != null) {
                        // arrayList gathers the result copies and hashSet stops a node reached by
                        // two paths from being handled twice. linkedList is the queue of pairs,
                        // each holding an item and the path of items above it.
                        ArrayList arrayList = new ArrayList();
                        HashSet hashSet = new HashSet();
                        LinkedList linkedList = new LinkedList();
                        Iterable list2 = preferenceItem.children;
                        if (list2 != null) {
                            for (PreferenceItem preferenceItem2 : (Iterable<PreferenceItem>) list2) {
                                // Each top-level child starts with a path holding only the
                                // searched item, so every result path begins at the screen the
                                // search started from.
                                List single = Collections.singletonList(preferenceItem);
                                linkedList.add(new N4.d_2(preferenceItem2, single));
                            }
                        }
                        // Breadth-first search over the preference tree for matching titles
                        while (!linkedList.isEmpty()) {
                            N4.d_2 pair = (N4.d_2) linkedList.poll();
                            if (pair == null) {
                                break;
                            }
                            PreferenceItem preferenceItem3 = (PreferenceItem) pair.j;
                            List list3 = (List) pair.k;
                            // A node is handled only if it is reserved, not seen before, not a
                            // DefaultSourceItem, and its checkedProvider returns true for the
                            // screen state. A node that fails any test is dropped with its whole
                            // subtree, because its children are never queued.
                            if (preferenceItem3.reserved && hashSet.add(preferenceItem3) && !(preferenceItem3 instanceof DefaultSourceItem) && ((Boolean) preferenceItem3.checkedProvider.b(screenState)).booleanValue()) {
                                List<PreferenceItem> list4 = preferenceItem3.children;
                                if (list4 != null && !list4.isEmpty()) {
                                    for (PreferenceItem preferenceItem4 : list4) {
                                        // Each child is queued with the list O4.n_2.G builds from
                                        // the current path and the current node.
                                        ArrayList listG = O4.n_2.G(list3, preferenceItem3);
                                        linkedList.add(new N4.d_2(preferenceItem4, listG));
                                    }
                                }
                                // Matching uses the title computed for the current screen state,
                                // passed through nullIfBlank. That title is tested against the
                                // query by i5.k_2.g0 with its flag set to true.
                                Z4.l_2 titleProvider = preferenceItem3.titleProvider;
                                if (titleProvider != null) {
                                    String str8 = (String) titleProvider.b(screenState);
                                    if (str8 != null) {
                                        String strQ = MathUtils.nullIfBlank(str8);
                                        if (strQ != null && i5.k_2.g0(strQ, str7, true)) {
                                            // A match becomes a new PreferenceItem whose click
                                            // action is replaced by a Dispatcher built from the
                                            // original item, the screen state and its path, with
                                            // code 3. All other providers, children and flags come
                                            // unchanged from the original. The constructor takes
                                            // the flags in its own order: visible first,
                                            // expandable and reserved last.
                                            Dispatcher dispatcher = new Dispatcher(preferenceItem3, screenState, list3, 3);
                                            boolean z = preferenceItem3.expandable;
                                            boolean z2 = preferenceItem3.reserved;
                                            boolean z3 = preferenceItem3.visible;
                                            Z4.l_2 function3 = preferenceItem3.titleProvider;
                                            Z4.l_2 function4 = preferenceItem3.summaryProvider;
                                            Z4.l_2 function5 = preferenceItem3.valueProvider;
                                            Z4.l_2 function6 = preferenceItem3.iconProvider;
                                            Z4.l_2 function7 = preferenceItem3.colorProvider;
                                            AppSettings appSettings = preferenceItem3.settingKey;
                                            ChannelSource channelSource = preferenceItem3.listener;
                                            Z4.l_2 function8 = preferenceItem3.extrasProvider;
                                            Z4.l_2 function9 = preferenceItem3.entriesProvider;
                                            Z4.l_2 function10 = preferenceItem3.valuesProvider;
                                            Z4.l_2 function11 = preferenceItem3.checkedProvider;
                                            List<PreferenceItem> list5 = preferenceItem3.children;
                                            Z4.l_2 function12 = preferenceItem3.onClickAction;
                                            Z4.l_2 function13 = preferenceItem3.onLongClickAction;
                                            boolean z4 = preferenceItem3.hidden;
                                            Z4.l_2 function14 = preferenceItem3.onSwitchAction;
                                            boolean z5 = preferenceItem3.sticky;
                                            boolean z6 = preferenceItem3.singleLine;
                                            PreferenceItem preferenceItem5 = new PreferenceItem(z3, function3, function4, dispatcher, function5, function6, function7, appSettings, channelSource, function8, function9, function10, function11, list5, function12, function13, z4, function14, z5, z6, z, z2);
                                            arrayList.add(preferenceItem5);
                                        }
                                    }
                                }
                            }
                        }
                        // With no match the user sees the not-found message, and an
                        // ErrorDialogTask is queued on the main handler.
                        if (arrayList.isEmpty()) {
                            DialogUtils dialogUtils = DialogUtils.INSTANCE;
                            Activity activity = screenState.activity;
                            Context context = NavigatorApplication.instance;
                            if (context == null) {
                                context = null;
                            }
                            DialogUtils.showMessage(activity, context.getString(R.string.setting_search_not_found), null);
                            N4.f_2 handler = AppGlobals.mainHandler;
                            // The delay works out to 1 × 1000 = 1000 ms. That is positive, so
                            // postDelayed is used and the task runs one second after the message.
                            long jIntValue = (long) (Integer.valueOf(1).doubleValue() * 1000L);
                            ErrorDialogTask confirmStyleTask = new ErrorDialogTask(screenState, preferenceItem);
                            if (jIntValue <= 0) {
                                ((Handler) AppGlobals.mainHandler.getValue()).post(confirmStyleTask);
                            } else {
                                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(confirmStyleTask, jIntValue);
                            }
                        } else {
                            SettingsValueProvider settingsValueProvider = new SettingsValueProvider(2);
                            PrefixAction prefixAction = new PrefixAction(str7, 2);
                            // The results are shown as a synthetic item. Its title comes from
                            // SettingsValueProvider(2), its click action is a PrefixAction holding
                            // the query, and its children are the copies. launch opens it on the
                            // screen's activity, with the searched item as the second argument.
                            new PreferenceItem(false, settingsValueProvider, null, prefixAction, null, null, null, null, null, null, null, null, null, arrayList, null, null, false, null, false, false, false, 4186101).launch(screenState.activity, preferenceItem);
                        }
                    } else {
                        N4.f_2 handler2 = AppGlobals.mainHandler;
                        // A blank query gives a delay of -1. That is not positive, so the
                        // ErrorDialogTask is posted at once and no search runs.
                        long jIntValue2 = Integer.valueOf(-1).longValue();
                        ErrorDialogTask errorDialogTask = new ErrorDialogTask(screenState, preferenceItem);
                        if (jIntValue2 <= 0) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(errorDialogTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(errorDialogTask, jIntValue2);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Branch 11 compares an entered code with the string in receiver. On a match
                    // it opens DealerKeySettings on the screen's activity and returns true;
                    // otherwise it returns false. Intrinsics.areEqual treats two nulls as equal.
                    boolean z7 = true;
                    if (Intrinsics.areEqual((String) rawArg, (String) receiver)) {
                        new DealerKeySettings().launch(((ScreenState) extra).activity, null);
                    } else {
                        z7 = false;
                    }
                    return Boolean.valueOf(z7);
                }
                case 12: {
                    // Branch 12 restores a packed backup from the ItemReader, reading its sections
                    // in a fixed order: settings map, analytics map, providers JSON, catalog JSON,
                    // channels JSON. Every section is read even when the DialogOptions flags skip
                    // applying it, so the order must match the writer or every later section is
                    // misread.
                    DialogOptions dialogOptions = (DialogOptions) receiver;
                    Iterable list6 = (List) extra;
                    ItemReader jsonEntryReader = (ItemReader) rawArg;
                    Object restoreResult = null;
                    J5.k_2 jsonValueReader = jsonEntryReader.unpacker;
                    Map settingsMap;
                    // A NIL marker means the section is absent and yields a null map. Otherwise k0
                    // gives the entry count and that many key and value strings follow, with each
                    // null string stored as "". A later pair with the same key replaces an earlier
                    // one.
                    if (jsonValueReader.k() == J5.b_2.NIL) {
                        jsonValueReader.l0();
                        settingsMap = null;
                    } else {
                        int i2 = jsonValueReader.k0();
                        Map linkedHashMap = new LinkedHashMap(i2);
                        for (int i3 = 0; i3 < i2; i3++) {
                            String strC = jsonEntryReader.readString();
                            if (strC == null) {
                                strC = "";
                            }
                            String strC2 = jsonEntryReader.readString();
                            if (strC2 == null) {
                                strC2 = "";
                            }
                            linkedHashMap.put(strC, strC2);
                        }
                        settingsMap = linkedHashMap;
                    }
                    // Settings are applied only when the map exists and allowRetry is set.
                    if (settingsMap != null && (dialogOptions.allowRetry ? settingsMap : null) != null) {
                        // c wraps an OptionSupplier and supplies the SharedPreferences.Editor used
                        // when allowBack is off.
                        N4.f_2 c = new N4.f_2<>(new OptionSupplier(24));
                        AppSettings.companion.getClass();
                        AppSettings[] appSettingsArr = (AppSettings[]) AppSettings.allValues.getValue();
                        ArrayList arrayList2 = new ArrayList();
                        // A setting changes only if it is exportable, present in the backup and
                        // different from its currentValue. Restoring a backup identical to the
                        // current settings therefore changes none of them.
                        for (AppSettings appSettings2 : appSettingsArr) {
                            if (appSettings2.exportable && settingsMap.containsKey(appSettings2.key) && !Intrinsics.areEqual(settingsMap.get(appSettings2.key), appSettings2.currentValue())) {
                                arrayList2.add(appSettings2);
                            }
                        }
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            AppSettings appSettings3 = (AppSettings) it.next();
                            try {
                                String str9 = (String) settingsMap.get(appSettings3.key);
                                if (str9 != null) {
                                    // With allowBack, each setting goes through applyValues on its
                                    // own. Without it, the value is written to the editor, and
                                    // booleans are parsed with Boolean.parseBoolean, which gives
                                    // true only for "true" in any letter case.
                                    if (dialogOptions.allowBack) {
                                        AppSettings.companion.getClass();
                                        AppSettings.Companion.applyValues(Collections.singletonMap(appSettings3, str9), true);
                                    } else if (appSettings3.isBoolean) {
                                        ((SharedPreferences.Editor) c.getValue()).putBoolean(appSettings3.key, Boolean.parseBoolean(str9));
                                    } else {
                                        ((SharedPreferences.Editor) c.getValue()).putString(appSettings3.key, str9);
                                    }
                                    // In editor mode the Language setting is also applied at once
                                    // through LocaleHelper.wrap, unless i5.k_2.q0 holds for the
                                    // value.
                                    if (!dialogOptions.allowBack && appSettings3 == AppSettings.Language && !i5.k_2.q0(str9)) {
                                        NavigatorApplication application = NavigatorApplication.instance;
                                        if (application == null) {
                                            application = null;
                                        }
                                        LocaleHelper.wrap(application, str9, true);
                                    }
                                }
                            } catch (Exception e) {
                                // A failure on one setting is logged and the loop goes on, so one
                                // bad value does not block the rest.
                                AppGlobals.logError(e, null);
                            }
                        }
                        // Editor mode commits every write once after the loop and then calls
                        // notifyChanged. The applyValues mode skips both.
                        if (!dialogOptions.allowBack) {
                            ((SharedPreferences.Editor) c.getValue()).commit();
                            AppSettings.companion.getClass();
                            AppSettings.Companion.notifyChanged();
                        }
                    }
                    J5.k_2 jsonValueReader2 = jsonEntryReader.unpacker;
                    Map analyticsMap;
                    // The analytics section uses the same layout as the settings section: a NIL
                    // marker, or a count followed by that many string pairs.
                    if (jsonValueReader2.k() == J5.b_2.NIL) {
                        jsonValueReader2.l0();
                        analyticsMap = null;
                    } else {
                        int i4 = jsonValueReader2.k0();
                        Map linkedHashMap2 = new LinkedHashMap(i4);
                        for (int i5 = 0; i5 < i4; i5++) {
                            String strC3 = jsonEntryReader.readString();
                            if (strC3 == null) {
                                strC3 = "";
                            }
                            String strC4 = jsonEntryReader.readString();
                            if (strC4 == null) {
                                strC4 = "";
                            }
                            linkedHashMap2.put(strC3, strC4);
                        }
                        analyticsMap = linkedHashMap2;
                    }
                    // Analytics pairs are applied through Analytics.set only when allowRetry is
                    // set and allowBack is off. With allowBack the section is read and then
                    // dropped.
                    if (analyticsMap != null) {
                        if (!dialogOptions.allowRetry) {
                            analyticsMap = null;
                        }
                        if (analyticsMap != null) {
                            if (dialogOptions.allowBack) {
                                N4.f_2 handler3 = AppGlobals.mainHandler;
                            } else {
                                for (Map.Entry entry : (Set<Map.Entry>) analyticsMap.entrySet()) {
                                    AppInitializer appInitializer = Scheduler.scanner;
                                    String key = (String) entry.getKey();
                                    String value = (String) entry.getValue();
                                    appInitializer.getClass();
                                    Analytics.set(key, value);
                                }
                            }
                        }
                    }
                    // The providers string is used only if it is present, allowSkip is set and
                    // i5.k_2.q0 does not hold for it.
                    String strC5 = jsonEntryReader.readString();
                    if (strC5 != null) {
                        String providersJson = dialogOptions.allowSkip && !i5.k_2.q0(strC5) ? strC5 : null;
                        if (providersJson != null) {
                            // With allowBack, and only if parsing yields at least one provider,
                            // every existing provider is disabled and saved. Each parsed provider
                            // is then added and saved under a name prefixed with the current time
                            // plus AppGlobals.timeOffset, formatted in the MM/dd,HH:mm pattern and
                            // followed by a space.
                            if (dialogOptions.allowBack) {
                                Catalog catalog = Catalog.INSTANCE;
                                ArrayList listC = Catalog.parse(providersJson);
                                if (!listC.isEmpty()) {
                                    Format simpleDateFormat = new SimpleDateFormat("MM/dd,HH:mm", Locale.getDefault());
                                    N4.f_2 handler4 = AppGlobals.mainHandler;
                                    String strFormat = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis() + AppGlobals.timeOffset));
                                    for (Catalog.ProviderEntry providerEntry : Catalog.providers) {
                                        providerEntry.enabled = false;
                                        Catalog catalog2 = Catalog.INSTANCE;
                                        AppSettings.companion.getClass();
                                        catalog2.save(providerEntry, AppSettings.Companion.preferences());
                                    }
                                    for (Catalog.ProviderEntry providerEntry2 : (ArrayList<Catalog.ProviderEntry>) listC) {
                                        providerEntry2.name = StringUtils.concat(strFormat, " ", providerEntry2.name);
                                        Catalog catalog3 = Catalog.INSTANCE;
                                        catalog3.add(providerEntry2);
                                        AppSettings.companion.getClass();
                                        catalog3.save(providerEntry2, AppSettings.Companion.preferences());
                                    }
                                }
                            } else if (dialogOptions.allowClose) {
                                Catalog catalog4 = Catalog.INSTANCE;
                                ArrayList listC2 = Catalog.parse(providersJson);
                                if (!listC2.isEmpty()) {
                                    Iterable list8 = Catalog.providers;
                                    ArrayList arrayList3 = new ArrayList(O4.j_2.l(list8));
                                    for (Catalog.ProviderEntry providerEntry3 : (Iterable<Catalog.ProviderEntry>) list8) {
                                        arrayList3.add(providerEntry3.type + "/" + providerEntry3.url);
                                    }
                                    Set set = O4.n_2.R(arrayList3);
                                    for (Catalog.ProviderEntry providerEntry4 : (ArrayList<Catalog.ProviderEntry>) listC2) {
                                        if (!set.contains(providerEntry4.type + "/" + providerEntry4.url)) {
                                            Catalog catalog5 = Catalog.INSTANCE;
                                            catalog5.add(providerEntry4);
                                            AppSettings.companion.getClass();
                                            catalog5.save(providerEntry4, AppSettings.Companion.preferences());
                                        }
                                    }
                                }
                            } else {
                                // Otherwise the raw JSON replaces the stored provider list through
                                // persist, and load reads it back from the same preferences.
                                Catalog catalog6 = Catalog.INSTANCE;
                                AppSettings.companion.getClass();
                                SharedPreferences sharedPreferencesD = AppSettings.Companion.preferences();
                                Catalog.persist(providersJson, sharedPreferencesD);
                                Catalog.load(sharedPreferencesD);
                            }
                        }
                    }
                    // The catalog string also needs allowCancel. An empty string leaves the
                    // catalog state untouched.
                    String strC6 = jsonEntryReader.readString();
                    if (strC6 != null) {
                        String catalogJson = dialogOptions.allowCancel ? strC6 : null;
                        if (catalogJson != null) {
                            CatalogManager catalogManager = Scheduler.sorter;
                            catalogManager.getClass();
                            if (catalogJson.length() != 0) {
                                // expandedPaths is cleared before the JSON is parsed, so an
                                // invalid string throws out of b after the old paths are already
                                // gone. A "hidden" array then refills it.
                                catalogManager.expandedPaths.clear();
                                JSONObject jSONObject = new JSONObject(catalogJson);
                                JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("hidden");
                                if (jSONArrayOptJSONArray != null) {
                                    int length = jSONArrayOptJSONArray.length();
                                    for (int i6 = 0; i6 < length; i6++) {
                                        catalogManager.expandedPaths.add(jSONArrayOptJSONArray.getString(i6));
                                    }
                                }
                                // A "fav" array replaces pinnedKeys with the set built from its
                                // strings, and schedules a DispatchAction with code 21 carrying
                                // that set in a VodFavorites. Without a "fav" array, pinnedKeys
                                // keeps its value.
                                JSONArray jSONArrayOptJSONArray2 = jSONObject.optJSONArray("fav");
                                if (jSONArrayOptJSONArray2 != null) {
                                    ArrayList arrayList4 = new ArrayList();
                                    int length2 = jSONArrayOptJSONArray2.length();
                                    for (int i7 = 0; i7 < length2; i7++) {
                                        arrayList4.add(jSONArrayOptJSONArray2.getString(i7));
                                    }
                                    Set set3 = catalogManager.pinnedKeys = O4.n_2.R(arrayList4);
                                    VodFavorites favoriteSetHolder = new VodFavorites(set3);
                                    Scheduler.scheduleDefault(new DispatchAction(21, favoriteSetHolder));
                                }
                            }
                        }
                    }
                    // The channels string also needs allowCancel. It is the only section that sets
                    // a non-null result, so a null return tells the caller no channel data was
                    // restored.
                    String strC7 = jsonEntryReader.readString();
                    if (strC7 != null) {
                        String channelsJson = dialogOptions.allowCancel ? strC7 : null;
                        if (channelsJson != null) {
                            Context context3 = Analytics.context;
                            JSONObject jSONObject2 = new JSONObject(channelsJson);
                            T4.a_2 groups = StoreGroup.entries;
                            h5.f_2 filtered = h5.o_2.c(new M.I_2(2, groups), new Filter(8));
                            h5.f_2$a itIterator = new h5.f_2$a(filtered);
                            while (itIterator.hasNext()) {
                                StoreGroup storeGroup = (StoreGroup) itIterator.next();
                                DispatchTask dispatchTask = new DispatchTask(jSONObject2, 10, storeGroup);
                                dispatchTask.b("<none>");
                                if (storeGroup.allowInjections) {
                                    for (Object o3 : list6) {
                                        dispatchTask.b(o3);
                                    }
                                }
                            }
                            ContentCache<String, ChannelSource> registry = ChannelSource.registry;
                            // Channel sources from PluginQuery with Filter(9) are handled the same
                            // way through ChannelFields, repeated for each list6 element when
                            // perProfile is set.
                            for (ChannelSource channelSource2 : (List<ChannelSource>) ChannelSource.PluginQuery.query(new Filter(9))) {
                                ChannelFields channelFields = new ChannelFields(jSONObject2, channelSource2);
                                channelFields.b("<none>");
                                if (channelSource2.perProfile) {
                                    for (Object o3 : list6) {
                                        channelFields.b(o3);
                                    }
                                }
                            }
                            // The Analytics cache and store are cleared last, after every group
                            // and source has been written.
                            Analytics.cache.evictAll();
                            Analytics.store.reset();
                            restoreResult = Unit.INSTANCE;
                        }
                    }
                    return restoreResult;
                }
                case 13: {
                    // Branch 13 writes one named list to the packer. The adapter's name goes
                    // first. A null or empty list then gets J() on the sink, so both read back the
                    // same way. A non-empty list gets o(size) followed by each item written by
                    // itemWriter.
                    PacketWriter jsonEncoder = (PacketWriter) rawArg;
                    Packing.ListAdapter builder2 = (Packing.ListAdapter) receiver;
                    jsonEncoder.writeString(builder2.name);
                    List list9 = (List) extra;
                    J5.i_2 jsonWriter = jsonEncoder.sink;
                    if (list9 == null || list9.isEmpty()) {
                        jsonWriter.J();
                    } else {
                        jsonWriter.o(list9.size());
                        Iterator it8 = list9.iterator();
                        while (it8.hasNext()) {
                            Object next3 = it8.next();
                            Z4.p_2 function22 = builder2.itemWriter;
                            if (function22 == null) {
                                function22 = null;
                            }
                            function22.g(jsonEncoder, next3);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    // Branch 14 parses a JSON array from the Reader into the LinkedHashMap in
                    // receiver. Each element goes to an ActionTask3 with code 26 and the
                    // BatchLoader from extra.
                    Map map = (Map) receiver;
                    EpgLoader.LoadListener listener = (EpgLoader.LoadListener) extra;
                    N4.f_2 lazy2 = JsonUtils.shared;
                    JsonReader jsonReaderE = JsonUtils.newReader((Reader) rawArg);
                    // The extra cast to BatchLoader happens before any reading. If parsing fails,
                    // h1.v_2.d receives the reader and the throwable, and the throwable is then
                    // rethrown. On success it receives the reader and null.
                    try {
                        BatchLoader batchLoader = (BatchLoader) listener;
                        JsonUtils.readArray(jsonReaderE, new ActionTask3(jsonReaderE, (LinkedHashMap) map, batchLoader, 26));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            h1.v_2.d(jsonReaderE, th);
                        }
                    }
                    h1.v_2.d(jsonReaderE, null);
                    return Unit.INSTANCE;
                }
                case 15: {
                    // Branch 15 drains the Reader into the StringBuilder in extra, using receiver
                    // as the buffer. Each read appends only the count it returned, and -1 ends the
                    // loop. With a 10-char buffer and 25 chars of input, the reads return 10, 10,
                    // 5 and -1.
                    while (true) {
                        char[] cArr = (char[]) receiver;
                        int i8 = ((Reader) rawArg).read(cArr);
                        if (i8 < 0) {
                            return Unit.INSTANCE;
                        }
                        ((StringBuilder) extra).append(cArr, 0, i8);
                    }
                }
                case 16: {
                    // Branch 16 pairs a catalog item with a flag saying whether it qualifies. A
                    // nonzero state gives false and a null origin gives true.
                    CatalogItem catalogItem = (CatalogItem) rawArg;
                    if (catalogItem.state != 0) {
                        return new N4.d_2<>(catalogItem, Boolean.FALSE);
                    }
                    String str10 = catalogItem.origin;
                    boolean z8 = false;
                    if (str10 == null) {
                        return new N4.d_2<>(catalogItem, Boolean.TRUE);
                    }
                    // Otherwise, the element at index 1 of the list i5.k_2.A0 builds from origin
                    // and ':' goes to the PatternMatcher, together with "*" and extra. Only a
                    // compare result of 0 gives true. A list with fewer than two elements throws
                    // IndexOutOfBoundsException.
                    String str11 = (String) i5.k_2.A0(str10, new char[]{':'}, 0, 6).get(1);
                    PatternMatcher patternMatcher = (PatternMatcher) receiver;
                    if (patternMatcher.compare(str11, "*", (String) extra) == 0) {
                        z8 = true;
                    }
                    return new N4.d_2<>(catalogItem, Boolean.valueOf(z8));
                }
                case 17: {
                    // Branch 17 reads one field of a playlist segment: rawArg is the key and extra
                    // the reader at its value. The key is switched on its hashCode and then
                    // confirmed with equals, so a different key with the same hash is skipped
                    // rather than misread.
                    String str12 = (String) rawArg;
                    app.iptv.Playlist.Segment segment = (app.iptv.Playlist.Segment) receiver;
                    JsonReader jsonReader2 = (JsonReader) extra;
                    switch (str12.hashCode()) {
                        // "text" and "description" take strings, while "start" and "end" take ints
                        // through nextInt. nextInt throws NumberFormatException when the value is
                        // not an exact int.
                        case 3556653:
                            if (str12.equals("text")) {
                                segment.text = jsonReader2.nextString();
                                break;
                            } else {
                                jsonReader2.skipValue();
                                break;
                            }
                        case 100571:
                            if (str12.equals("end")) {
                                segment.end = jsonReader2.nextInt();
                                break;
                            } else {
                                jsonReader2.skipValue();
                                break;
                            }
                        case 109757538:
                            if (str12.equals("start")) {
                                segment.start = jsonReader2.nextInt();
                                break;
                            } else {
                                jsonReader2.skipValue();
                                break;
                            }
                        case -1724546052:
                            if (str12.equals("description")) {
                                segment.description = jsonReader2.nextString();
                                break;
                            } else {
                                jsonReader2.skipValue();
                                break;
                            }
                        // Unknown keys are skipped so the reader stays positioned on the next key.
                        default:
                            jsonReader2.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    // Branch 18 reads one field of a guide group the same way. "id" and "name" are
                    // strings, "groups" and "records" are ints, and any other key is skipped.
                    String str13 = (String) rawArg;
                    GuideApi.Group group = (GuideApi.Group) receiver;
                    JsonReader jsonReader3 = (JsonReader) extra;
                    switch (str13.hashCode()) {
                        case -1237460524:
                            if (str13.equals("groups")) {
                                group.groups = jsonReader3.nextInt();
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                        case 3355:
                            if (str13.equals("id")) {
                                group.id = jsonReader3.nextString();
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                        case 3373707:
                            if (str13.equals("name")) {
                                group.name = jsonReader3.nextString();
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                        case 1082596930:
                            if (str13.equals("records")) {
                                group.records = jsonReader3.nextInt();
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                        default:
                            jsonReader3.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Branch 19 parses the whole details object from the Reader into the
                    // MovieDetails in receiver. MovieDetailsReader handles each field and receives
                    // the VodApi from extra. The reader then goes through h1.v_2.d exactly as in
                    // branch 14.
                    VodApi.MovieDetails movieDetails = (VodApi.MovieDetails) receiver;
                    VodApi vodApi = (VodApi) extra;
                    N4.f_2 lazy22 = JsonUtils.shared;
                    JsonReader jsonReaderE2 = JsonUtils.newReader((Reader) rawArg);
                    try {
                        JsonUtils.readObject(jsonReaderE2, new MovieDetailsReader(jsonReaderE2, movieDetails, vodApi));
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } finally {
                            h1.v_2.d(jsonReaderE2, th2);
                        }
                    }
                    h1.v_2.d(jsonReaderE2, null);
                    return Unit.INSTANCE;
                }
                case 20: {
                    // Branch 20 reads one field of a series record. Each recognized key writes one
                    // SeriesInfo field, named as in the code below, and unknown keys are skipped.
                    String str14 = (String) rawArg;
                    VodApi.SeriesInfo seriesInfo = (VodApi.SeriesInfo) receiver;
                    JsonReader jsonReader4 = (JsonReader) extra;
                    switch (str14.hashCode()) {
                        case -1965855514:
                            if (str14.equals("release_date")) {
                                seriesInfo.id = jsonReader4.nextString();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case -1454475775:
                            if (str14.equals("container_extension")) {
                                seriesInfo.containerFormat = jsonReader4.nextString();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        // "trailer" and "youtube_trailer" share this case. A blank value leaves
                        // directUrl as it was, so the last non-blank one read wins.
                        case -1067215565:
                        case 1121358871:
                            if (str14.equals("trailer") || str14.equals("youtube_trailer")) {
                                String strQ = MathUtils.nullIfBlank(jsonReader4.nextString());
                                if (strQ != null) {
                                    seriesInfo.directUrl = strQ;
                                }
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case -938102371:
                            if (str14.equals("rating")) {
                                String ratingText = null;
                                String strQ2 = MathUtils.nullIfBlank(jsonReader4.nextString());
                                if (strQ2 != null) {
                                    // Only accept short values that start with a digit
                                    char cCharAt = strQ2.charAt(0);
                                    // ':' is the character right after '9', so this accepts values
                                    // that start with a digit and are shorter than 10 characters.
                                    // "7,5" passes and becomes "7.5" before it reaches i5.g.V,
                                    // while "N/A" is dropped and rating stays unchanged.
                                    if ('0' <= cCharAt && cCharAt < ':' && strQ2.length() < 10) {
                                        ratingText = strQ2;
                                    }
                                    if (ratingText != null) {
                                        seriesInfo.rating = i5.g.V(ratingText.replace(',', '.'));
                                    }
                                }
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case -698597071:
                            if (str14.equals("direct_source")) {
                                seriesInfo.path = MathUtils.nullIfBlank(jsonReader4.nextString());
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case -315624902:
                            if (str14.equals("stream_id")) {
                                seriesInfo.season = jsonReader4.nextInt();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 3046207:
                            if (str14.equals("cast")) {
                                seriesInfo.language = jsonReader4.nextString();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 3373707:
                            if (str14.equals("name")) {
                                seriesInfo.seriesTitle = jsonReader4.nextString();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 3443937:
                            if (str14.equals("plot")) {
                                seriesInfo.cover = MathUtils.nullIfBlank(jsonReader4.nextString());
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 3704893:
                            if (str14.equals("year")) {
                                // The year is stored only when i5.g.W returns a number above zero,
                                // so a null result or "0" leaves durationSecs unchanged.
                                Number numberW = i5.g.W(10, jsonReader4.nextString());
                                if (numberW != null) {
                                    int year = numberW.intValue();
                                    if (year > 0) {
                                        seriesInfo.durationSecs = year;
                                    }
                                }
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 92659968:
                            if (str14.equals("added")) {
                                seriesInfo.episode = jsonReader4.nextInt();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 98240899:
                            if (str14.equals("genre")) {
                                // The genre is read through JsonUtils.readString and then
                                // nullIfBlank, and only a non-null result replaces duration.
                                String strQ3 = MathUtils.nullIfBlank(JsonUtils.readString(jsonReader4, null, null));
                                if (strQ3 != null) {
                                    seriesInfo.duration = strQ3;
                                }
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 107645541:
                            if (str14.equals("is_adult")) {
                                // hasSubtitles is true only for the exact string "1"; "0", "true"
                                // and anything else give false.
                                seriesInfo.hasSubtitles = Intrinsics.areEqual(jsonReader4.nextString(), "1");
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 110371416:
                            // A blank title keeps whatever seriesTitle already holds, and a
                            // non-blank one replaces it. If "name" comes after "title", the name
                            // overwrites the title.
                            if (str14.equals("title")) {
                                String strQ4 = MathUtils.nullIfBlank(jsonReader4.nextString());
                                if (strQ4 == null) {
                                    strQ4 = seriesInfo.seriesTitle;
                                }
                                seriesInfo.seriesTitle = strQ4;
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 246043532:
                            if (str14.equals("director")) {
                                seriesInfo.container = jsonReader4.nextString();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 1537780732:
                            if (str14.equals("category_id")) {
                                seriesInfo.airDate = jsonReader4.nextString();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        case 1627149784:
                            if (str14.equals("stream_icon")) {
                                seriesInfo.seasonPlot = jsonReader4.nextString();
                            } else {
                                jsonReader4.skipValue();
                            }
                            break;
                        default:
                            jsonReader4.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    // Branch 21 appends the entries of a JSON array from the Reader to the list in
                    // receiver. Input that ends before any token causes EOFException on peek and
                    // adds nothing. Otherwise each element is read as an object into a new
                    // NamedValue, through a DispatchTask built with the reader, the string in
                    // extra and code 22.
                    ArrayList entries = (ArrayList) receiver;
                    String str15 = (String) extra;
                    N4.f_2 lazy23 = JsonUtils.shared;
                    JsonReader jsonReaderE3 = JsonUtils.newReader((Reader) rawArg);
                    try {
                        Collection parsed;
                        read: {
                            try {
                                jsonReaderE3.peek();
                            } catch (EOFException unused) {
                                N4.f_2 handler7 = AppGlobals.mainHandler;
                                parsed = EmptyList.INSTANCE;
                                break read;
                            }
                            ArrayList list10 = new ArrayList();
                            parsed = list10;
                            jsonReaderE3.beginArray();
                            while (jsonReaderE3.hasNext()) {
                                VodApi.NamedValue listEntry = new VodApi.NamedValue();
                                N4.f_2 lazy27 = JsonUtils.shared;
                                JsonUtils.readObject(jsonReaderE3, new DispatchTask(listEntry, jsonReaderE3, str15, 22));
                                list10.add(listEntry);
                            }
                            jsonReaderE3.endArray();
                        }
                        // Entries are added only after the whole array has been read, so a failure
                        // part-way through adds none of them.
                        entries.addAll(parsed);
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } finally {
                            h1.v_2.d(jsonReaderE3, th3);
                        }
                    }
                    h1.v_2.d(jsonReaderE3, null);
                    return Unit.INSTANCE;
                }
                case 22: {
                    // Branch 22 keeps only "direct_source", storing it in ageRating after
                    // nullIfBlank. Every other key is skipped.
                    String str16 = (String) rawArg;
                    VodApi.MovieDetails movieDetails2 = (VodApi.MovieDetails) receiver;
                    JsonReader jsonReader5 = (JsonReader) extra;
                    if (Intrinsics.areEqual(str16, "direct_source")) {
                        String strQ5 = MathUtils.nullIfBlank(jsonReader5.nextString());
                        movieDetails2.ageRating = strQ5;
                    } else {
                        jsonReader5.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    // Branch 23 adds a candidate that is exactly one minor step past the best
                    // entry of the same name. A candidate with minor 0 or below is ignored.
                    ConfigHolder configHolder3 = (ConfigHolder) rawArg;
                    if (configHolder3.minor > 0) {
                        String str17 = configHolder3.name;
                        // The name is lower-cased with the default locale before the lookup, so
                        // the HashMap in receiver must use keys lower-cased the same way.
                        if (str17.length() != 0) {
                            str17 = str17.toLowerCase(Locale.getDefault());
                        }
                        Iterable iterable = (Set) ((HashMap) receiver).get(str17);
                        if (iterable != null) {
                            // Pick the entry with the highest minor value for the same major value
                            Object best = null;
                            Iterator it9 = iterable.iterator();
                            if (it9.hasNext()) {
                                best = it9.next();
                                if (it9.hasNext()) {
                                    ConfigHolder configHolder4 = ((Ranking.Scored) best).entry;
                                    // An entry with a different major scores 0 rather than its
                                    // minor, and a tie keeps the earlier entry.
                                    int i9 = configHolder4.major == configHolder3.major ? configHolder4.minor : 0;
                                    do {
                                        Object next5 = it9.next();
                                        ConfigHolder configHolder5 = ((Ranking.Scored) next5).entry;
                                        int i10 = configHolder5.major == configHolder3.major ? configHolder5.minor : 0;
                                        if (i9 < i10) {
                                            best = next5;
                                            i9 = i10;
                                        }
                                    } while (it9.hasNext());
                                }
                            }
                            // bestMinor reads the chosen entry's own minor. For a candidate 2.3
                            // against entries 2.2 and 1.5, the scores are 2 and 0, so 2.2 wins;
                            // since 3 == 2 + 1, a Program for the candidate goes into the TreeSet
                            // in extra. A candidate 2.4 would not be added. A name with no set
                            // adds nothing.
                            int bestMinor = 0;
                            Ranking.Scored entry2 = (Ranking.Scored) best;
                            if (entry2 != null) {
                                ConfigHolder configHolder6 = entry2.entry;
                                if (configHolder6 != null) {
                                    bestMinor = configHolder6.minor;
                                }
                            }
                            if (configHolder3.minor == bestMinor + 1) {
                                ((TreeSet) extra).add(new Program(configHolder3));
                            }
                        }
                    }
                    // The result is the constant 1, whether or not anything was added.
                    return 1;
                }
                case 24: {
                    // Branch 24 applies the function in receiver to rawArg and adds any non-null
                    // result to the CopyOnWriteArrayList in extra.
                    Z4.l_2 function4 = (Z4.l_2) receiver;
                    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) extra;
                    try {
                        // Lets the InterruptedException handler below compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // An InterruptedException is dropped without logging, and any other
                        // Exception is logged. Either way the call returns normally and adds no
                        // result.
                        Object objB = function4.b(rawArg);
                        if (objB != null) {
                            copyOnWriteArrayList.add(objB);
                        }
                    } catch (InterruptedException unused2) {
                    } catch (Exception e2) {
                        AppGlobals.logError(e2, null);
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    // Branch 25 compares the typed pin with the channel source's pin. On a match a
                    // ProfileActivateTask is posted on the main handler; 50 is positive, so it
                    // runs after a 50 ms delay. The Boolean result reports the match either way.
                    // On a match, extra must be a FragmentActivity or the cast throws.
                    String str18 = (String) rawArg;
                    app.model.ChannelSource channelSource3 = (app.model.ChannelSource) receiver;
                    if (Intrinsics.areEqual(str18, channelSource3.pin)) {
                        N4.f_2 handler8 = AppGlobals.mainHandler;
                        long jIntValue3 = Integer.valueOf(50).longValue();
                        ProfileActivateTask profileActivateTask = new ProfileActivateTask(channelSource3, (androidx.fragment.app.FragmentActivity) ((Activity) extra));
                        if (jIntValue3 <= 0) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(profileActivateTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(profileActivateTask, jIntValue3);
                        }
                    }
                    return Boolean.valueOf(Intrinsics.areEqual(str18, channelSource3.pin));
                }
                case 26: {
                    // Branch 26 collects catalog items that are newer versions of the item in
                    // receiver. Hidden items and items whose config name differs are ignored.
                    CatalogItem catalogItem2 = (CatalogItem) rawArg;
                    if (catalogItem2.hidden) {
                        return Unit.INSTANCE;
                    }
                    CatalogItem catalogItem3 = (CatalogItem) receiver;
                    if (!Intrinsics.areEqual(catalogItem2.config.name, catalogItem3.config.name)) {
                        return Unit.INSTANCE;
                    }
                    // Collect only items whose version is newer than the current one
                    ConfigHolder newVersion = catalogItem2.config;
                    ConfigHolder currentVersion = catalogItem3.config;
                    // Versions are compared by major, then minor, then patch, and only a strictly
                    // greater version is added. Against 1.2.3, the versions 1.2.3 and 1.1.9 are
                    // rejected, while 1.2.4, 1.3.0 and 2.0.0 are added.
                    if (newVersion.major < currentVersion.major) {
                        return Unit.INSTANCE;
                    }
                    if (newVersion.major == currentVersion.major && newVersion.minor < currentVersion.minor) {
                        return Unit.INSTANCE;
                    }
                    if (newVersion.major == currentVersion.major && newVersion.minor == currentVersion.minor && newVersion.patch <= currentVersion.patch) {
                        return Unit.INSTANCE;
                    }
                    ((ArrayList) extra).add(catalogItem2);
                    return Unit.INSTANCE;
                }
                case 27: {
                    // Branch 27 handles one top-level key of a playlist JSON document. A key whose
                    // callback in ParseCallbacks is null, or a key that is not recognized, is
                    // skipped whole so the reader stays aligned.
                    String str19 = (String) rawArg;
                    PlaylistParser playlistParser = (PlaylistParser) receiver;
                    JsonReader jsonReader6 = (JsonReader) extra;
                    switch (str19.hashCode()) {
                        case -987494927:
                            if (str19.equals("provider")) {
                                ParseCallbacks parseCallbacks = playlistParser.source;
                                if (parseCallbacks.onHeaders != null) {
                                    // "provider" fills a map keyed by M3uParser.Key through a
                                    // Dispatcher with code 15, then passes the map to onHeaders.
                                    HashMap<M3uParser.Key, String> map2 = new HashMap<>();
                                    N4.f_2 lazy24 = JsonUtils.shared;
                                    JsonUtils.readObject(jsonReader6, new Dispatcher(playlistParser, jsonReader6, map2, 15));
                                    parseCallbacks.onHeaders.b(map2);
                                } else {
                                    jsonReader6.skipValue();
                                }
                            } else {
                                jsonReader6.skipValue();
                                N4.f_2 handler9 = AppGlobals.mainHandler;
                            }
                            break;
                        case 1296516636:
                            if (str19.equals("categories")) {
                                ParseCallbacks parseCallbacks2 = playlistParser.source;
                                if (parseCallbacks2.onStreams != null) {
                                    ArrayList arrayList6 = new ArrayList();
                                    N4.f_2 lazy25 = JsonUtils.shared;
                                    // "categories" collects StreamEntry objects and then indexes
                                    // them by url in insertion order. A repeated url keeps its
                                    // first position but holds the later entry. The map starts
                                    // with a capacity of at least 16.
                                    JsonUtils.readObject(jsonReader6, new JsonFieldReader(playlistParser, jsonReader6, arrayList6, 16));
                                    int iB = O4.w_2.b(O4.j_2.l(arrayList6));
                                    if (iB < 16) {
                                        iB = 16;
                                    }
                                    LinkedHashMap linkedHashMap3 = new LinkedHashMap(iB);
                                    for (Object obj : arrayList6) {
                                        linkedHashMap3.put(((StreamEntry) obj).url, obj);
                                    }
                                    parseCallbacks2.onStreams.b(linkedHashMap3);
                                } else {
                                    jsonReader6.skipValue();
                                }
                            } else {
                                jsonReader6.skipValue();
                                N4.f_2 handler10 = AppGlobals.mainHandler;
                            }
                            break;
                        case 1432626128:
                            if (str19.equals("channels")) {
                                if (playlistParser.source.onEntry == null) {
                                    jsonReader6.skipValue();
                                } else {
                                    N4.f_2 lazy26 = JsonUtils.shared;
                                    try {
                                        // "channels" returns early, delivering nothing, when the
                                        // input ends before the array starts.
                                        jsonReader6.peek();
                                    } catch (EOFException unused3) {
                                        N4.f_2 handler11 = AppGlobals.mainHandler;
                                        return Unit.INSTANCE;
                                    }
                                    jsonReader6.beginArray();
                                    while (jsonReader6.hasNext()) {
                                        // When readEntries returns null, that element is skipped.
                                        // Otherwise the pair gives the attributes and a name. If
                                        // the RUNTIME_ATTR_URL attribute is present, it replaces
                                        // the name passed to onEntry.
                                        N4.d_2 pairReadEntries = playlistParser.readEntries(jsonReader6);
                                        if (pairReadEntries == null) {
                                            continue;
                                        }
                                        Map attributes = (Map) pairReadEntries.j;
                                        String entryName = (String) pairReadEntries.k;
                                        Z4.p_2 onEntry = playlistParser.source.onEntry;
                                        String displayName = (String) attributes.get(M3uParser.Key.RUNTIME_ATTR_URL);
                                        if (displayName != null) {
                                            entryName = displayName;
                                        }
                                        onEntry.g(attributes, entryName);
                                    }
                                    jsonReader6.endArray();
                                }
                            } else {
                                jsonReader6.skipValue();
                                N4.f_2 handler12 = AppGlobals.mainHandler;
                            }
                            break;
                        default:
                            jsonReader6.skipValue();
                            N4.f_2 handler13 = AppGlobals.mainHandler;
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    // Branch 28 tests a channel by name and returns true to keep it. Only names
                    // for which i5.k_2.h0 holds with ' ' are tested; all others are kept.
                    Channel channel4 = (Channel) rawArg;
                    boolean zH0 = i5.k_2.h0(channel4.name, ' ');
                    boolean z9 = true;
                    if (zH0) {
                        String str20 = channel4.name;
                        if (str20.length() != 0) {
                            str20 = str20.toLowerCase(Locale.getDefault());
                        }
                        // The lower-cased name is tested against each string in receiver with
                        // i5.h_2.e0, and the first hit returns false at once. It is then tested
                        // against each string in extra with i5.h_2.Y, and a hit there also gives
                        // false. A List always passes the instanceof Collection test, so only
                        // emptiness decides whether a list is scanned.
                        List list11 = (List) receiver;
                        if (!(list11 instanceof Collection) || !list11.isEmpty()) {
                            Iterator it10 = list11.iterator();
                            while (it10.hasNext()) {
                                if (i5.h_2.e0(str20, (String) it10.next(), false)) {
                                    return Boolean.FALSE;
                                }
                            }
                        }
                        List list12 = (List) extra;
                        if (!(list12 instanceof Collection) || !list12.isEmpty()) {
                            Iterator it11 = list12.iterator();
                            while (it11.hasNext()) {
                                if (i5.h_2.Y(str20, (String) it11.next(), false)) {
                                    z9 = false;
                                    break;
                                }
                            }
                        }
                    }
                    return Boolean.valueOf(z9);
                }
                default: {
                    // The default branch opens a guide stream, hands it to the EpgConsumer in
                    // extra, and returns the int that parse returns.
                    Codec codec = (Codec) receiver;
                    EpgConsumer contentParser = (EpgConsumer) extra;
                    // The 8192-byte buffer lets detectCompression inspect the start of the stream
                    // while the chosen decoder still reads from the stream's first byte.
                    BufferedInputStream bufferedInputStream = new BufferedInputStream((InputStream) rawArg, 8192);
                    int parsedResult;
                    try {
                        codec.getClass();
                        int i11 = Codec.detectCompression(bufferedInputStream);
                        // The Codec result chooses the decoder: 1 wraps the stream in
                        // GZIPInputStream, 2 in XZInputStream, and any other value reads it
                        // unchanged.
                        InputStream gZIPInputStream = i11 != 1 ? i11 != 2 ? bufferedInputStream : new org.tukaani.xz.XZInputStream(bufferedInputStream) : new GZIPInputStream(bufferedInputStream, 8192);
                        // InputStreamReader without a charset uses the platform default, which is
                        // UTF-8 on Android.
                        InputStreamReader inputStreamReader = new InputStreamReader(gZIPInputStream);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        try {
                            // Skip a leading byte order mark
                            bufferedReader.mark(1);
                            char[] cArr2 = new char[1];
                            bufferedReader.read(cArr2);
                            if (cArr2[0] != 65279) {
                                bufferedReader.reset();
                            }
                            parsedResult = contentParser.parse(bufferedReader);
                        } catch (Throwable th4) {
                            try {
                                throw th4;
                            } finally {
                                h1.v_2.d(bufferedReader, th4);
                            }
                        }
                        // Both the reader and the buffered stream go through h1.v_2.d, inner one
                        // first, with the throwable on failure or null on success.
                        h1.v_2.d(bufferedReader, null);
                    } catch (Throwable th5) {
                        try {
                            throw th5;
                        } finally {
                            h1.v_2.d(bufferedInputStream, th5);
                        }
                    }
                    h1.v_2.d(bufferedInputStream, null);
                    return parsedResult;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
