/*
 * Bundles many small callbacks into one function object: each instance holds a branch number in
 * kind and two captured objects, target and extra, and b casts its argument and those two objects
 * to whatever types the chosen branch expects. Branches cover opening and playing channels,
 * building popups, editing settings, JSON readers that fill a record one field at a time and skip
 * unknown keys, a settings export written into a packet, and decoding of a sync result that also
 * schedules a follow-up task. Nothing checks that the captured objects suit the branch, so the
 * code that builds an instance must pair each kind with matching target, extra and argument types,
 * or b fails with a ClassCastException. Every throwable, checked ones included, leaves b unchanged
 * through rethrow.
 */
package app.action;

import android.app.Activity;
import android.os.Handler;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;
import android.widget.TextView;

import app.actions.ActionTask;
import app.actions.Bread;
import app.actions.ClickAction;
import app.actions.JsonFieldReader;

import app.favorites.FavoritesPresenter;
import app.browse.ChannelMenuAction;

import app.cache.io.ConfigHolder;

import app.catalog.CatalogManager;
import app.catalog.CategoryItem;
import app.catalog.ChannelState;
import app.catalog.ChannelRepository;
import app.catalog.Dispatcher;
import app.catalog.DispatchFunction;
import app.catalog.Scheduler;

import app.dialogs.ActionDispatcher;
import app.dialogs.ActionPopup;
import app.dialogs.DeviceInfoProvider;
import app.dialogs.QrCodeDialog;
import app.dialogs.SearchDialog;

import app.epg.EpgSource;

import app.ui.dialogs.DialogOptions;
import app.export.Packing;


import app.options.ChoiceOption;

import app.iptv.Playlist;
import app.iptv.ChannelInfo;
import app.iptv.VodApi;
import app.iptv.XtreamStreamProvider;

import app.defaults.Catalog;
import app.defaults.DialogKeyListener;

import app.epg2.EpgLoader;
import app.epg2.BatchLoader;

import app.util.MathUtils;

import app.guide.Category;
import app.guide.Channel;
import app.guide.ChannelActions;
import app.guide.Program;

import player.VlcPlayer;

import app.settings.SettingsMenu;
import app.settings.TimeFormatter;

import app.settings2.AppSettings;

import app.store.Analytics;
import app.store.ChannelQuery;
import app.prefs.ChannelSource;
import app.store.SourceWriter;
import app.store.StoreEntry;
import app.store.StoreGroup;

import app.content.StreamSelector;

import sync.SyncClient;

import app.tasks.Navigator;
import app.tasks.ProviderEditFragment;
import app.tasks.ActionTask3;


import app.core.AppGlobals;
import app.core.JsonUtils;
import app.stream.ItemReader;
import app.core.PacketWriter;

import app.player.listeners.PlayerSlot;

import h5.f_2$a;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.collections.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayController;

/**
 * Function object whose behaviour is fixed when it is built: the constructor picks a branch
 * through kind, and every later call to b runs that same branch with the same captured objects.
 */
public final class DispatchTask implements Z4.l_2 {
    /**
     * Picks the branch b runs. Values 0 to 28 have their own case; any other value, 29 included,
     * falls to the default branch that handles a sync result.
     */
    public final int kind;
    /**
     * First captured object, cast per branch; for example a Category in branch 0, a Map in branch
     * 9 and a nullable Function1 callback in the default branch.
     */
    public final Object target;
    /**
     * Second captured object, cast per branch. In branches 1 and 27 it is an optional callback and
     * in branch 13 an optional player slot, so null is allowed there; most JSON-field branches
     * keep their JsonReader here.
     */
    public final Object extra;

    /**
     * Builds the kind-11 form, which opens a channel from a fragment activity. The category may be
     * null, and branch 11 then falls back to the channel's own category.
     */
    public DispatchTask(androidx.fragment.app.l_2 activity, Category category) {
        this.kind = 11;
        this.extra = activity;
        this.target = category;
    }

    /**
     * General form used by most branches; note the argument order is target, then kind, then
     * extra.
     */
    public DispatchTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    /**
     * Keeps the reader as extra, so it suits branches that take the reader from extra, such as 9,
     * 20, 22, 24, 25 and 28; branches 19 and 21 take the reader from target and need the general
     * constructor instead.
     */
    public DispatchTask(Object obj, JsonReader reader, String key, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = reader;
    }

    /**
     * Most branches return Unit; branch 13 returns Boolean.TRUE, branch 15 returns the joined list
     * and branch 26 returns whatever loadChannel gave back.
     */
    @Override
    public final Object b(Object obj) {
        // One try around the whole switch so every throwable, from casts, JSON readers, streams or
        // unpackers, reaches rethrow.
        try {
            switch (this.kind) {
                case 0: {
                    Channel channel = (Channel) obj;
                    ChannelRepository loader = Scheduler.loader;
                    Category category = (Category) this.target;
                    // The captured category is kept only when the repository listing for it
                    // contains the channel; otherwise it is set to null and rebuilt from a
                    // breadcrumb in the block below.
                    if (!ChannelRepository.listChannels(loader, category, false, false, false, false, 54).contains(channel)) {
                        category = null;
                    }
                    PlayerKeyHandler sourceFactory = (PlayerKeyHandler) this.extra;
                    // Rebuilds the category. When Dispatcher accepts the channel and the player
                    // state's current breadcrumb name equals the normalized name of the lazily
                    // built first category, that category is chosen; in every other case,
                    // including a null breadcrumb, the channel's own category is used.
                    if (category == null) {
                        Bread fallback = sourceFactory.state.bread;
                        Category resolved;
                        if (Dispatcher.accepts(channel)) {
                            String fallbackName = fallback != null ? fallback.name : null;
                            Lazy lazyFirst = ChannelActions.lazyFirst;
                            if (Intrinsics.areEqual(fallbackName, ((Category) lazyFirst.getValue()).normalizedName)) {
                                resolved = (Category) lazyFirst.getValue();
                            } else {
                                resolved = channel.category;
                            }
                        } else {
                            resolved = channel.category;
                        }
                        // A null resolved category falls back to the channel's own category, so
                        // categoryName is null only when the channel has no category either.
                        String categoryName;
                        if (resolved != null) {
                            categoryName = resolved.normalizedName;
                        } else {
                            Category own = channel.category;
                            categoryName = own != null ? own.normalizedName : null;
                        }
                        // The chosen name and the channel name form a new Bread, and whatever
                        // resolve() returns, possibly null, becomes the category used for
                        // playback.
                        category = new Bread(categoryName, channel.name).resolve();
                    }
                    // The breadcrumb handed to play again prefers the resolved category's
                    // normalized name and falls back to the channel's own category, so a failed
                    // resolve still yields a usable name when the channel has a category.
                    PlayerActivity activity = sourceFactory.activity;
                    String categoryName;
                    if (category != null) {
                        categoryName = category.normalizedName;
                    } else {
                        Category own = channel.category;
                        categoryName = own != null ? own.normalizedName : null;
                    }
                    PlayerActivity.play(activity, 0, null, channel, new Bread(categoryName, channel.name), 0, 0L, false, 112);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // nullIfBlank turns empty or blank input into null, so erasing the text clears
                    // the alias; when the result equals the current alternate name nothing is
                    // stored, triggered or called back.
                    String alias = MathUtils.nullIfBlank((String) obj);
                    Channel channel = (Channel) this.target;
                    if (!Intrinsics.areEqual(alias, channel.alternateName)) {
                        // The new alias goes into the channel's EPG state record first and into
                        // the channel itself after the save trigger, so both hold the same value
                        // before the callback runs.
                        ChannelState record = channel.getEpg();
                        record.customValue = alias;
                        Dispatcher filter = Scheduler.filter;
                        // The update trigger fires before the channel field changes. A cleared
                        // alias (null) clears the channel's alternate name too.
                        filter.saveJob.trigger();
                        channel.alternateName = alias;
                        // Optional callback; a null extra simply skips it, and when present it
                        // runs only after both stored copies of the alias are updated.
                        Function0 onChanged = (Function0) this.extra;
                        if (onChanged != null) {
                            onChanged.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ProviderEditFragment fragment = (ProviderEditFragment) this.target;
                    // The stored path fills two fields from the same string: the URL field gets N0
                    // applied to L0(path, '/', path) with a "/" appended, so it always ends in a
                    // slash, and the token field gets N0 applied to I0(path, '/', path) with
                    // nothing added.
                    TextView pathView = fragment.urlValue;
                    String path = (String) this.extra;
                    pathView.setText(i5.k_2.N0(i5.k_2.L0(path, '/', path)).toString() + "/");
                    fragment.tokenValue.setText(i5.k_2.N0(i5.k_2.I0(path, '/', path)).toString());
                    return Unit.INSTANCE;
                }
                case 3: {
                    QrCodeDialog dialog = (QrCodeDialog) obj;
                    Activity activity = (Activity) this.target;
                    Navigator sourceDialog = (Navigator) this.extra;
                    // Does no work of its own: the dialog, activity and navigator are bundled into
                    // an ActionTask of kind 9 and handed to AppGlobals.runOnMain.
                    AppGlobals.runOnMain(new ActionTask(dialog, activity, sourceDialog, 9));
                    return Unit.INSTANCE;
                }
                case 4: {
                    ActionPopup.Item item = (ActionPopup.Item) obj;
                    Integer keyCode = ((Catalog.ProviderEntry) this.extra).id;
                    // The popup item is checked only when the captured set holds this provider
                    // entry's id; an entry with a null id counts as checked only if the set itself
                    // holds null.
                    item.setChecked(((HashSet) this.target).contains(keyCode));
                    return Unit.INSTANCE;
                }
                case 5: {
                    String query = (String) obj;
                    SearchDialog.DialogViews row = (SearchDialog.DialogViews) this.target;
                    // The query is stored and shown before the search starts, so the visible path
                    // always matches what runSearch receives.
                    row.currentPath = query;
                    row.pathText.setText(query);
                    // The parts list is whatever B0 returns for the query with the ";" separator
                    // array; runSearch gets it with false as its second argument.
                    List parts = i5.k_2.B0(query, new String[]{";"}, 0, 6);
                    ((SearchDialog) this.extra).runSearch(parts, false);
                    return Unit.INSTANCE;
                }
                case 6: {
                    ActionPopup popup = (ActionPopup) obj;
                    // Builds a popup with two clickable rows for the channel: the first shows the
                    // channel's display name and runs ClickAction kind 27, the second shows its
                    // category name and runs a ChannelMenuAction.
                    popup.title = NavigatorApplication.instance.getString(2131952603);
                    String channelLabel = NavigatorApplication.instance.getString(2131952478);
                    Object channelObj = this.target;
                    Channel channel = (Channel) channelObj;
                    String summary = channel.getDisplayName();
                    ChoiceOption icon = new ChoiceOption(85);
                    FavoritesPresenter menu = (FavoritesPresenter) this.extra;
                    ActionPopup.addItem(popup, channelLabel, summary, null, false, true, icon, null, null, null, null, null, false, null, null,
                            null, false, new ClickAction(menu, 27, channelObj), 65484);
                    String categoryLabel = NavigatorApplication.instance.getString(2131952478);
                    // A channel without a category still gets its row, with a null summary.
                    Category category = channel.category;
                    ActionPopup.addItem(popup, categoryLabel, category != null ? category.name : null, null, false, true, new ChoiceOption(85), null, null,
                            null, null, null, false, null, null, null, false, new ChannelMenuAction(menu, channelObj, 0), 65484);
                    // A third row, whose summary is the favorites count as text, is added only
                    // when getFavorites returns a non-empty list; its action is
                    // DeviceInfoProvider(16).
                    List recent = FavoritesPresenter.getFavorites();
                    if (!recent.isEmpty()) {
                        ActionPopup.addItem(popup, NavigatorApplication.instance.getString(2131951934), String.valueOf(recent.size()),
                                null, false, false, new ChoiceOption(74), null, null, null, null, null, false, null, null,
                                null, false, new DeviceInfoProvider(16), 65500);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    String value = MathUtils.nullIfBlank((String) obj);
                    SettingsMenu menu = (SettingsMenu) this.target;
                    Unit result;
                    // Blank input calls addHttpAttributes right away and schedules nothing.
                    if (value == null) {
                        menu.addHttpAttributes();
                        result = Unit.INSTANCE;
                    } else {
                        // Non-blank input goes into an HttpValueTask with the captured map; the
                        // delay is the fixed value 500, so the task is posted to the main handler
                        // about half a second later and this call returns before the task sees the
                        // value.
                        long delay = Integer.valueOf(500).longValue();
                        Map values = (Map) this.extra;
                        app.settings.HttpValueTask task = new app.settings.HttpValueTask(menu, value, values);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                case 8: {
                    String value = MathUtils.nullIfBlank((String) obj);
                    SettingsMenu menu = (SettingsMenu) this.target;
                    String key = (String) this.extra;
                    // Both paths write under the captured key, storing null for blank input
                    // instead of the blank text.
                    if (value == null) {
                        menu.config.cache.put(key, null);
                    } else {
                        menu.config.cache.put(key, value);
                    }
                    // The cache write must come first: reloadSettings and buildMenu run
                    // afterwards, so they run with the new value already in the cache.
                    SettingsMenu.reloadSettings(menu);
                    menu.buildMenu();
                    return Unit.INSTANCE;
                }
                case 9: {
                    String str = (String) obj;
                    JsonReader jsonReader = (JsonReader) this.extra;
                    // Reads one scalar and stores it under the field name. For {"a": true} the map
                    // gets Boolean.TRUE, for {"a": 3} the Long 3, and for {"a": "x"} the string
                    // "x".
                    JsonToken token = jsonReader.peek();
                    Object value;
                    if (token == JsonToken.BOOLEAN) {
                        value = Boolean.valueOf(jsonReader.nextBoolean());
                    } else if (token == JsonToken.NUMBER) {
                        // nextLong accepts integers only, so a value such as 1.5 throws a
                        // NumberFormatException, which leaves b through rethrow.
                        value = Long.valueOf(jsonReader.nextLong());
                    } else {
                        // Every other token goes through nextString; an object, an array or a JSON
                        // null in this position throws rather than being stored.
                        value = jsonReader.nextString();
                    }
                    ((Map) this.target).put(str, value);
                    return Unit.INSTANCE;
                }
                case 10: {
                    JSONObject jsonObject = (JSONObject) this.target;
                    String profile = (String) obj;
                    try {
                        boolean isDefault = Intrinsics.areEqual(profile, "<none>");
                        StoreGroup storeGroup = (StoreGroup) this.extra;
                        String nullIfBlank = MathUtils.nullIfBlank(jsonObject.optString(isDefault ? storeGroup.name() : "PS" + profile + "/" + storeGroup.name()));
                        // optString returns an empty string for a missing key, so missing and
                        // blank entries both end the branch with nothing saved.
                        if (nullIfBlank == null) {
                            return Unit.INSTANCE;
                        }
                        // Base64 flag 0 is the default alphabet; text that is not valid Base64
                        // throws here and is caught and logged below.
                        byte[] decode = Base64.decode(nullIfBlank, 0);
                        int ordinal = storeGroup.ordinal();
                        StoreEntry entry;
                        // Groups with ordinals other than 10 and 11 are parsed by
                        // StoreEntry.Codec.parse, whose null result means nothing is saved.
                        if (ordinal != 10 && ordinal != 11) {
                            entry = StoreEntry.Codec.parse(decode);
                        } else {
                            // these groups are stored as a JSON array of objects, keyed by their "id"
                            Map map = new LinkedHashMap<>();
                            Charset charset = i5.a_2.b;
                            String json = new String(decode, charset);
                            JSONArray array = new JSONArray(json);
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                String item = array.getString(i);
                                // Each element's text is kept as the value under its "id"; a
                                // repeated id keeps the last element's text, while the
                                // LinkedHashMap keeps that id at the position of its first
                                // appearance.
                                map.put(new JSONObject(item).getString("id"), item);
                            }
                            entry = new StoreEntry(null, map, null, 11);
                        }
                        if (entry == null) {
                            return Unit.INSTANCE;
                        }
                        // Reached only with a non-null entry; the group, the entry and the same
                        // profile string that built the key are passed together to Analytics.save.
                        Analytics.save(storeGroup, entry, profile);
                    } catch (Exception e2) {
                        // Any exception from lookup, decoding, JSON parsing or saving is logged
                        // with no label and swallowed, so this branch never throws to its caller
                        // and still returns Unit.
                        AppGlobals.logError(e2, null);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    Channel channel = (Channel) obj;
                    Category category = (Category) this.target;
                    String categoryName;
                    // Same fallback as branch 0: the captured category's normalized name wins,
                    // then the channel's own category, else null.
                    if (category != null) {
                        categoryName = category.normalizedName;
                    } else {
                        Category own = channel.category;
                        categoryName = own != null ? own.normalizedName : null;
                    }
                    Bread bread = new Bread(categoryName, channel.name);
                    // The captured fragment activity launches the channel with the breadcrumb
                    // built from that name and the channel name.
                    HostContext.Launcher.launch((androidx.fragment.app.l_2) this.extra, 0, channel, null, bread, 0L, null, false, false, 0, 992);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Function0 onShow = (Function0) obj;
                    androidx.fragment.app.k_2 fragment = (BrowseFragment) this.target;
                    // When g() gives null, or an activity that is finishing, the branch returns
                    // without invoking onShow and without building the popup.
                    Activity activity = fragment.g();
                    if (activity != null) {
                        if (activity.isFinishing()) {
                            activity = null;
                        }
                        if (activity != null) {
                            // onShow runs before the popup is built and shown. The popup holds one
                            // row whose action is an app.actions2.DispatchTask of kind 13 holding
                            // the fragment and the captured key.
                            onShow.invoke();
                            String title = NavigatorApplication.instance.getString(2131952600);
                            ActionPopup actionPopup = new ActionPopup(6, null, title, false);
                            String label = NavigatorApplication.instance.getString(2131952597);
                            String key = (String) this.extra;
                            ActionPopup.addItem(actionPopup, label, null, null, false, false, null, null, null, null, null, null,
                                    false, null, null, null, false, new app.actions2.DispatchTask(fragment, 13, key), 65534);
                            // fragment.M() is called after the row is added and before the popup
                            // is shown on the activity.
                            fragment.M();
                            actionPopup.show(activity);
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Accepts a Channel or a Program; any other argument returns TRUE without
                    // doing anything.
                    boolean isChannel = obj instanceof Channel;
                    Channel channel;
                    if (isChannel) {
                        channel = (Channel) obj;
                    } else {
                        if (!(obj instanceof Program)) {
                            return Boolean.TRUE;
                        }
                        // A program is mapped to a channel by looking up its channelName in the
                        // repository.
                        channel = ChannelRepository.findChannel(Scheduler.loader, ((Program) obj).channelName);
                    }
                    StudioActivity studioActivity = (StudioActivity) this.target;
                    CopyOnWriteArrayList<PlayerSlot> copyOnWriteArrayList = studioActivity.players;
                    // Channels currently held by player slots are collected, with empty slots
                    // skipped, and passed to resolveStream together with the requested channel; a
                    // null result means nothing is opened.
                    ArrayList channels = new ArrayList<>();
                    for (PlayerSlot channelHolder : copyOnWriteArrayList) {
                        Channel held = channelHolder.getChannel();
                        if (held != null) {
                            channels.add(held);
                        }
                    }
                    Channel resolveStream = StreamSelector.resolveStream(studioActivity, channel, channels);
                    if (resolveStream != null) {
                        // With no captured slot the stream opens through openChannel, otherwise it
                        // plays in that slot. A program also passes its event from toEvent, while
                        // a channel passes null. Every path of this branch returns TRUE.
                        PlayerSlot listener = (PlayerSlot) this.extra;
                        if (isChannel) {
                            if (listener == null) {
                                StudioActivity.openChannel(studioActivity, resolveStream, null, 6);
                            } else {
                                StudioActivity.playChannel(studioActivity, listener, resolveStream, null, 12);
                            }
                        } else if (obj instanceof Program) {
                            if (listener == null) {
                                StudioActivity.openChannel(studioActivity, resolveStream, ((Program) obj).toEvent(), 4);
                            } else {
                                StudioActivity.playChannel(studioActivity, listener, resolveStream, ((Program) obj).toEvent(), 8);
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                case 14: {
                    // The slider fraction times the item duration gives the position in
                    // milliseconds; 0.25 of a 3600000 ms item is 900000 ms, and the cast to long
                    // drops any fraction of a millisecond.
                    float floatValue = (Float) obj;
                    VodPlayController.VodInfo vodInfo = ((VodPlayController) this.target).vodInfo;
                    // The bubble shows the G0 result when e0 matches the formatted time against
                    // "0:", and the formatted time unchanged otherwise.
                    String formatPositionValue = TimeFormatter.formatTimeHms((long) (floatValue * vodInfo.durationMs));
                    ((VodPlayController.PlayerViews) this.extra).progressSlider
                            .setBubbleText(i5.h_2.e0(formatPositionValue, "0:", false) ? i5.k_2.G0(formatPositionValue, ':', formatPositionValue) : formatPositionValue);
                    return Unit.INSTANCE;
                }
                case 15: {
                    List list = (List) obj;
                    // Returns a new list with the captured function's result first and the extra
                    // list after it; if the function returns [a, b] and extra is [c], the result
                    // is [a, b, c].
                    return CollectionsKt.plus((Collection) ((Function1) this.target).invoke(list), (List) this.extra);
                }
                case 16: {
                    // Writes five values into the sink in a fixed order: settings map, schedule
                    // map, provider text, hidden and favorite text, store JSON text. The option
                    // flags change what each value holds but never the count or the order, so a
                    // null or empty value still takes its slot.
                    DialogOptions exportOptions = (DialogOptions) this.target;
                    Iterable profiles = (List) this.extra;
                    PacketWriter resultSink = (PacketWriter) obj;
                    boolean includeIcons = exportOptions.allowRetry;
                    Map scheduleMap = EmptyMap.INSTANCE;
                    Map settingsMap;
                    if (includeIcons) {
                        // Only settings that are exportable and whose current value is non-null
                        // and differs from the default are kept; with allowRetry off, the first
                        // map written is the shared empty map.
                        AppSettings[] allSettings = (AppSettings[]) AppSettings.allValues.getValue();
                        ArrayList changed = new ArrayList<>();
                        for (AppSettings setting : allSettings) {
                            if (setting.exportable && setting.currentValue() != null && !Intrinsics.areEqual(setting.currentValue(), setting.defaultValue())) {
                                changed.add(setting);
                            }
                        }
                        // mapCapacity is the Kotlin standard library helper that sizes a hash map
                        // for the expected entries; the result is never less than 16.
                        int capacity = MapsKt.mapCapacity(O4.j_2.l(changed));
                        int initialCapacity = capacity >= 16 ? capacity : 16;
                        settingsMap = new LinkedHashMap<>(initialCapacity);
                        for (AppSettings setting : (ArrayList<AppSettings>) changed) {
                            settingsMap.put(setting.key, setting.currentValue());
                        }
                    } else {
                        settingsMap = scheduleMap;
                    }
                    // Key order in this map follows the order of AppSettings.allValues, because
                    // changed is filled in that order and the map is a LinkedHashMap.
                    resultSink.writeMap(settingsMap);
                    if (exportOptions.allowRetry) {
                        // Six key strings are mapped through DispatchFunction(0); the j and k of
                        // each item the iterator yields become a key and value, and a repeated key
                        // replaces the earlier value.
                        h5.f_2 sequence = h5.o_2.e(h5.k_2.a(new String[]{"117", "118", "119", "125", "126", "127"}),
                                new DispatchFunction(0));
                        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                        f_2$a iterator = new f_2$a(sequence);
                        while (iterator.hasNext()) {
                            N4.d_2 pair = (N4.d_2) iterator.next();
                            linkedHashMap.put(pair.j, pair.k);
                        }
                        // Zero entries leave the shared empty map, exactly one becomes a singleton
                        // map and more keep the LinkedHashMap. The same empty map is written when
                        // allowRetry is off.
                        int size = linkedHashMap.size();
                        if (size != 0) {
                            if (size != 1) {
                                scheduleMap = linkedHashMap;
                            } else {
                                Map.Entry entry = (Map.Entry) linkedHashMap.entrySet().iterator().next();
                                scheduleMap = Collections.singletonMap(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    resultSink.writeMap(scheduleMap);
                    String keysText;
                    // allowSkip off writes a null provider text; on, allowBack chooses between all
                    // providers and the active providers only.
                    if (!exportOptions.allowSkip) {
                        keysText = null;
                    } else if (exportOptions.allowBack) {
                        keysText = Catalog.serialize(Catalog.providers);
                    } else {
                        keysText = Catalog.serialize(Catalog.activeProviders);
                    }
                    resultSink.writeString(keysText);
                    String hiddenText;
                    // allowCancel off writes null; on, the text is a JSON object whose "hidden"
                    // array holds expandedPaths and whose "fav" array holds pinnedKeys.
                    if (!exportOptions.allowCancel) {
                        hiddenText = null;
                    } else {
                        CatalogManager catalog = Scheduler.sorter;
                        JSONObject object = new JSONObject();
                        ConcurrentSkipListSet<String> hidden = catalog.expandedPaths;
                        object.put("hidden", new JSONArray(hidden));
                        Set<String> favorites = catalog.pinnedKeys;
                        object.put("fav", new JSONArray(favorites));
                        hiddenText = object.toString();
                    }
                    resultSink.writeString(hiddenText);
                    boolean alternate = exportOptions.allowBack;
                    app.tasks.ActionDispatcher exportTask = new app.tasks.ActionDispatcher(7, exportOptions);
                    JSONObject jSONObject = new JSONObject();
                    T4.a_2 entries = StoreGroup.entries;
                    h5.f_2 groups = h5.o_2.c(new M.I_2(2, entries), new ActionDispatcher(26));
                    f_2$a groupIterator = new f_2$a(groups);
                    while (groupIterator.hasNext()) {
                        StoreGroup storeGroup = (StoreGroup) groupIterator.next();
                        JsonFieldReader writer = new JsonFieldReader(storeGroup, exportTask, jSONObject, 3);
                        writer.invoke("<none>");
                        if (storeGroup.allowInjections) {
                            for (Object profile : profiles) {
                                writer.invoke(profile);
                            }
                        }
                    }
                    for (ChannelSource channelSource : (List<ChannelSource>) ChannelSource.PluginQuery.query(new ChannelQuery(alternate))) {
                        SourceWriter sourceWriter = new SourceWriter(channelSource, jSONObject);
                        sourceWriter.invoke("<none>");
                        if (channelSource.perProfile) {
                            for (Object profile : profiles) {
                                sourceWriter.invoke(profile);
                            }
                        }
                    }
                    // The combined JSON text is the fifth and last value written.
                    resultSink.writeString(jSONObject.toString());
                    return Unit.INSTANCE;
                }
                case 17: {
                    ItemReader input = (ItemReader) obj;
                    // The tag is read once, before the count, and is passed to every element
                    // decode.
                    byte tag = input.unpacker.Z();
                    J5.k_2 unpacker = input.unpacker;
                    int count;
                    // A NIL in the count position is consumed with l0 and treated as zero, so an
                    // absent list and an empty list both decode nothing.
                    if (unpacker.k() == J5.b_2.NIL) {
                        unpacker.l0();
                        count = 0;
                    } else {
                        count = unpacker.V();
                    }
                    Number number = count;
                    // A count of zero or below decodes nothing; otherwise the decoder runs exactly
                    // count times and appends each result to the extra list in order, so a count
                    // of 3 gives three calls and three new elements.
                    if (count <= 0) {
                        number = null;
                    }
                    if (number != null) {
                        int intValue = number.intValue();
                        for (int i = 0; i < intValue; i++) {
                            Packing.ListAdapter adapter = (Packing.ListAdapter) this.target;
                            Function2 decoder = adapter.decoder;
                            Object element = decoder.invoke(input, tag);
                            ((ArrayList) this.extra).add(element);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    ChannelInfo client = (ChannelInfo) this.target;
                    String key = (String) this.extra;
                    // Builds a reader over the given Reader and reads one object, passing the
                    // reader, client and captured key to a JsonFieldReader of kind 9.
                    JsonReader jsonReader = JsonUtils.newReader((Reader) obj);
                    try {
                        JsonUtils.readObject(jsonReader, new JsonFieldReader(jsonReader, client, key, 9));
                    } catch (Throwable e1) {
                        // On failure h1.v_2.d receives the reader together with the error, and the
                        // same error is then rethrown; on success it receives the reader with
                        // null.
                        h1.v_2.d(jsonReader, e1);
                        throw e1;
                    }
                    h1.v_2.d(jsonReader, null);
                    return Unit.INSTANCE;
                }
                case 19: {
                    String str3 = (String) obj;
                    JsonReader jsonReader = (JsonReader) this.target;
                    // The value under this key must be an array; each element is read through
                    // DialogKeyListener kind 1, and the key and the full list reach the callback
                    // only after the whole array is read.
                    List readArray = JsonUtils.readArray(jsonReader, new DialogKeyListener(jsonReader, 1));
                    ((Function2) this.extra).invoke(str3, readArray);
                    return Unit.INSTANCE;
                }
                case 20: {
                    String str4 = (String) obj;
                    int hashCode = str4.hashCode();
                    Playlist.Entry entry = (Playlist.Entry) this.target;
                    JsonReader jsonReader2 = (JsonReader) this.extra;
                    // Keys are switched on hashCode, and each case still calls equals, so another
                    // string with the same hash falls to skipValue instead of being stored in the
                    // wrong field.
                    switch (hashCode) {
                        case 3355:
                            if (str4.equals("id")) {
                                entry.id = jsonReader2.nextString();
                                break;
                            }
                            // Every path consumes exactly one value, either reading it or calling
                            // skipValue, which keeps the reader at the next name; a path that
                            // consumed nothing would make the next step read a value where a name
                            // is expected.
                            jsonReader2.skipValue();
                            break;
                        case 1721951965:
                            if (str4.equals("name_en")) {
                                entry.nameEn = jsonReader2.nextString();
                                break;
                            }
                            jsonReader2.skipValue();
                            break;
                        case 1721952375:
                            if (str4.equals("name_ru")) {
                                entry.nameRu = jsonReader2.nextString();
                                break;
                            }
                            jsonReader2.skipValue();
                            break;
                        default:
                            jsonReader2.skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    String str5 = (String) obj;
                    // Only "groups" is read, as an array whose elements an ActionTask3 of kind 27
                    // reads and adds to the captured list; the value of any other key is skipped
                    // whole.
                    boolean isGroups = Intrinsics.areEqual(str5, "groups");
                    JsonReader jsonReader3 = (JsonReader) this.target;
                    if (isGroups) {
                        ArrayList groups = (ArrayList) this.extra;
                        JsonUtils.readArray(jsonReader3, new ActionTask3(jsonReader3, groups, str5, 27));
                    } else {
                        jsonReader3.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    String str6 = (String) obj;
                    boolean areEqual = Intrinsics.areEqual(str6, "category_id");
                    VodApi.NamedValue namedValue = (VodApi.NamedValue) this.target;
                    JsonReader jsonReader = (JsonReader) this.extra;
                    if (areEqual) {
                        // Both fields use nextString, so a JSON null for category_id or
                        // category_name throws instead of leaving the field empty.
                        namedValue.key = jsonReader.nextString();
                    } else if (Intrinsics.areEqual(str6, "category_name")) {
                        namedValue.value = jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    ArrayList arrayList4 = (ArrayList) this.target;
                    VodApi vodApi = (VodApi) this.extra;
                    JsonReader jsonReader = JsonUtils.newReader((Reader) obj);
                    try {
                        Collection items;
                        parse: {
                            try {
                                // An EOFException at the first peek means the input holds no JSON
                                // at all, as with an empty body.
                                jsonReader.peek();
                            } catch (EOFException e1) {
                                // an empty response means no entries
                                items = EmptyList.INSTANCE;
                                break parse;
                            }
                            // Expects a top-level array of objects, each filling a new
                            // VodApi.ChannelInfo through a JsonFieldReader of kind 11 that also
                            // gets the VodApi.
                            ArrayList arrayList5 = new ArrayList<>();
                            items = arrayList5;
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                VodApi.ChannelInfo channelInfo = new VodApi.ChannelInfo();
                                JsonUtils.readObject(jsonReader, new JsonFieldReader(channelInfo, jsonReader, vodApi, 11));
                                arrayList5.add(channelInfo);
                            }
                            jsonReader.endArray();
                        }
                        // Items reach the target list only after the whole array has parsed, so a
                        // failure midway adds none of them.
                        arrayList4.addAll(items);
                    } catch (Throwable e1) {
                        h1.v_2.d(jsonReader, e1);
                        throw e1;
                    }
                    h1.v_2.d(jsonReader, null);
                    return Unit.INSTANCE;
                }
                case 24: {
                    String str7 = (String) obj;
                    int hashCode2 = str7.hashCode();
                    Object obj9 = this.target;
                    // Same hash-then-equals dispatch as branch 20; every path consumes exactly one
                    // value.
                    switch (hashCode2) {
                        case -698597071:
                            if (!str7.equals("direct_source")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).directSource = MathUtils.nullIfBlank(((JsonReader) this.extra).nextString());
                                break;
                            }
                        case -315624902:
                            if (!str7.equals("stream_id")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).streamId = ((JsonReader) this.extra).nextInt();
                                break;
                            }
                        case 3373707:
                            if (!str7.equals("name")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).name = ((JsonReader) this.extra).nextString();
                                break;
                            }
                        case 107645541:
                            // is_adult is true only for the exact string "1"; "0", "true" or any
                            // other text gives false.
                            if (!str7.equals("is_adult")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).adult = Intrinsics.areEqual(((JsonReader) this.extra).nextString(), "1");
                                break;
                            }
                        case 778059918:
                            if (!str7.equals("tv_archive_duration")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).tvArchiveDuration = ((JsonReader) this.extra).nextInt();
                                break;
                            }
                        case 1537780732:
                            if (!str7.equals("category_id")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).categoryId = ((JsonReader) this.extra).nextString();
                                break;
                            }
                        case 1544910042:
                            if (!str7.equals("epg_channel_id")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).epgChannelId = ((JsonReader) this.extra).nextString();
                                break;
                            }
                        case 1627149784:
                            if (!str7.equals("stream_icon")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).streamIcon = ((JsonReader) this.extra).nextString();
                                break;
                            }
                        case 1627498649:
                            if (!str7.equals("stream_type")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).streamType = MathUtils.nullIfBlank(((JsonReader) this.extra).nextString());
                                break;
                            }
                        case 1758131205:
                            if (!str7.equals("tv_archive")) {
                                ((JsonReader) this.extra).skipValue();
                                break;
                            } else {
                                ((XtreamStreamProvider.Record) obj9).tvArchive = ((JsonReader) this.extra).nextInt();
                                break;
                            }
                        default:
                            ((JsonReader) this.extra).skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    String str8 = (String) obj;
                    // The three key names come from lazies on EpgSource and are compared on each
                    // call.
                    boolean areEqual2 = Intrinsics.areEqual(str8, EpgSource.startKey.getValue());
                    Object obj10 = this.extra;
                    Object obj11 = this.target;
                    // Start and end are read as whole seconds and multiplied by the long 1000L, so
                    // the product is a long and cannot overflow int; a value of 90 becomes 90000.
                    // The URL key's value goes into title.
                    if (areEqual2) {
                        ((ConfigHolder) obj11).start = ((JsonReader) obj10).nextInt() * 1000L;
                    } else if (Intrinsics.areEqual(str8, EpgSource.endKey.getValue())) {
                        ((ConfigHolder) obj11).end = ((JsonReader) obj10).nextInt() * 1000L;
                    } else if (Intrinsics.areEqual(str8, EpgSource.urlKey.getValue())) {
                        ((ConfigHolder) obj11).title = ((JsonReader) obj10).nextString();
                    } else {
                        ((JsonReader) obj10).skipValue();
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    EpgSource epgSource = (EpgSource) this.target;
                    BatchLoader batchLoader = (BatchLoader) this.extra;
                    Channel channel = (Channel) obj;
                    Object result;
                    try {
                        // A failure for one channel is logged with the label "<channel name> of
                        // <provider name>" and turned into Unit, so the exception stops here; on
                        // success loadChannel's result is returned unchanged.
                        result = EpgSource.loadChannel(epgSource, channel, batchLoader);
                    } catch (Exception e3) {
                        AppGlobals.logError(e3, channel.name + " of " + epgSource.provider.name);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                case 27: {
                    LibVLC libVlc = (LibVLC) obj;
                    VlcPlayer vlcPlayer = (VlcPlayer) this.target;
                    // The LibVLC instance is stored before prepare, so prepare runs with it in
                    // place.
                    vlcPlayer.libVlc = libVlc;
                    vlcPlayer.prepare();
                    // The optional ready callback runs only after prepare returns; a null extra
                    // skips it.
                    Function0 onReady = (Function0) this.extra;
                    if (onReady != null) {
                        onReady.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    String str9 = (String) obj;
                    int hashCode3 = str9.hashCode();
                    Object obj12 = this.extra;
                    Object obj13 = this.target;
                    // Same hash-then-equals dispatch as branch 20. restricted and hide go through
                    // readBoolean, cnt, sort and order through nextInt, and the rest are strings.
                    switch (hashCode3) {
                        case -1297282981:
                            if (!str9.equals("restricted")) {
                                ((JsonReader) obj12).skipValue();
                                break;
                            } else {
                                ((CategoryItem) obj13).restricted = JsonUtils.readBoolean((JsonReader) obj12);
                                break;
                            }
                        case -1268966290:
                            if (!str9.equals("folder")) {
                                ((JsonReader) obj12).skipValue();
                                break;
                            } else {
                                ((CategoryItem) obj13).folder = ((JsonReader) obj12).nextString();
                                break;
                            }
                        case 3355:
                            if (!str9.equals("id")) {
                                ((JsonReader) obj12).skipValue();
                                break;
                            } else {
                                ((CategoryItem) obj13).id = ((JsonReader) obj12).nextString();
                                break;
                            }
                        case 98665:
                            if (!str9.equals("cnt")) {
                                ((JsonReader) obj12).skipValue();
                                break;
                            } else {
                                ((CategoryItem) obj13).count = ((JsonReader) obj12).nextInt();
                                break;
                            }
                        case 3202370:
                            if (!str9.equals("hide")) {
                                ((JsonReader) obj12).skipValue();
                                break;
                            } else {
                                ((CategoryItem) obj13).hidden = JsonUtils.readBoolean((JsonReader) obj12);
                                break;
                            }
                        case 3536286:
                            if (!str9.equals("sort")) {
                                ((JsonReader) obj12).skipValue();
                                break;
                            } else {
                                ((CategoryItem) obj13).sort = ((JsonReader) obj12).nextInt();
                                break;
                            }
                        case 3575610:
                            if (!str9.equals("type")) {
                                ((JsonReader) obj12).skipValue();
                                break;
                            } else {
                                ((CategoryItem) obj13).type = ((JsonReader) obj12).nextString();
                                break;
                            }
                        case 106006350:
                            if (!str9.equals("order")) {
                                ((JsonReader) obj12).skipValue();
                                break;
                            } else {
                                ((CategoryItem) obj13).order = ((JsonReader) obj12).nextInt();
                                break;
                            }
                        default:
                            ((JsonReader) obj12).skipValue();
                            break;
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    SyncClient.SyncResult syncResult = (SyncClient.SyncResult) obj;
                    // A failed sync result does nothing: no decoding, no callback and no follow-up
                    // task.
                    if (syncResult.success) {
                        String payload = syncResult.code;
                        Pair decoded;
                        // When the code is null or q0 accepts it, both results are empty, yet the
                        // follow-up task and callback below still run.
                        if (payload != null && !i5.k_2.q0(payload)) {
                            HashMap decodedMap = new HashMap<>();
                            ArrayList decodedList = new ArrayList<>();
                            if (payload.length() % 2 != 1) {
                                throw null;
                            }
                            // the first character is a base-32 header, the rest are base-23 byte pairs
                            String header = i5.l_2.T0(1, payload);
                            h1.v_2.b(32);
                            Integer.parseInt(header, 32);
                            String body = i5.l_2.P0(1, payload);
                            O4.v_2.a(2, 2);
                            // The body is cut into two-character chunks; a body of 8 characters
                            // gives 4 chunks and 4 bytes, and an odd length would leave a final
                            // one-character chunk.
                            int length = body.length();
                            int pairCount = length / 2;
                            int remainder = length % 2 == 0 ? 0 : 1;
                            ArrayList byteList = new ArrayList<>(pairCount + remainder);
                            int next;
                            for (int start = 0; start >= 0 && start < length; start = next) {
                                next = start + 2;
                                String chunk = body.subSequence(start, next >= 0 && next <= length ? next : length).toString();
                                h1.v_2.b(23);
                                // Each chunk is parsed in radix 23 and narrowed to a byte, so "10"
                                // gives 23 and values above 127 wrap to negative bytes.
                                byteList.add(Byte.valueOf((byte) Integer.parseInt(chunk, 23)));
                            }
                            byte[] data = CollectionsKt.toByteArray(byteList);
                            O4.h_2.i(data);
                            // undo the repeating 8-byte XOR mask
                            int index = 0;
                            // Bytes are changed in place, each XORed with the table entry picked
                            // by its index modulo 8, so byte 9 uses the same entry as byte 1;
                            // value & 0xff gives the unsigned form before the XOR, and the cast
                            // back keeps the low 8 bits.
                            for (byte value : data) {
                                int nextIndex = index + 1;
                                int unsigned = value & 0xff;
                                int mask;
                                switch (index % 8) {
                                    case 0:
                                        mask = -54;
                                        break;
                                    case 1:
                                        mask = -2;
                                        break;
                                    case 2:
                                        mask = -66;
                                        break;
                                    case 3:
                                        mask = -17;
                                        break;
                                    case 4:
                                        mask = 105;
                                        break;
                                    case 5:
                                        mask = 72;
                                        break;
                                    case 6:
                                        mask = 20;
                                        break;
                                    default:
                                        mask = 54;
                                        break;
                                }
                                data[index] = (byte) (unsigned ^ mask);
                                index = nextIndex;
                            }
                            // The unmasked bytes are read as a gzip stream; the whole unpacked
                            // content comes from q1.u_2.p, and the stream then goes to h1.v_2.d
                            // with the error or with null, as in the JSON branches.
                            ByteArrayInputStream stream = new ByteArrayInputStream(data);
                            GZIPInputStream gzipStream = new GZIPInputStream(stream);
                            byte[] unpacked;
                            try {
                                unpacked = q1.u_2.p(gzipStream);
                            } catch (Throwable e1) {
                                h1.v_2.d(gzipStream, e1);
                                throw e1;
                            }
                            h1.v_2.d(gzipStream, null);
                            O4.h_2.i(unpacked);
                            // The unpacked data is read in a fixed order: a list count from V and
                            // that many n0 values for the list, then a map size from k0 and that
                            // many key and value pairs; a repeated key keeps its last value.
                            J5.k_2 unpacker = J5.g.c(unpacked);
                            try {
                                int listSize = unpacker.V();
                                for (int i = 0; i < listSize; i++) {
                                    decodedList.add(unpacker.n0());
                                }
                                int mapSize = unpacker.k0();
                                for (int i = 0; i < mapSize; i++) {
                                    decodedMap.put(unpacker.n0(), unpacker.n0());
                                }
                            } catch (Throwable e1) {
                                h1.v_2.d(unpacker, e1);
                                throw e1;
                            }
                            h1.v_2.d(unpacker, null);
                            decoded = new Pair<>(decodedMap, decodedList);
                        } else {
                            decoded = new Pair<>(EmptyMap.INSTANCE, EmptyList.INSTANCE);
                        }
                        Map map2 = (Map) decoded.getFirst();
                        List list2 = (List) decoded.getSecond();
                        // The follow-up delay is a random time between 1 and 5 seconds, in
                        // milliseconds.
                        long delay = MathUtils.randomBetween(MathUtils.secondsToMillis(1), MathUtils.secondsToMillis(5));
                        SyncClient syncClient = (SyncClient) this.extra;
                        // The decoded list and the sync client go into an
                        // app.actions2.DispatchTask of kind 29 posted after that delay, while the
                        // map goes to the optional callback straight away, so the callback runs
                        // before the follow-up does.
                        AppGlobals.postDelayed(delay, new app.actions2.DispatchTask(list2, 29, syncClient));
                        Function1 function = (Function1) this.target;
                        if (function != null) {
                            function.invoke(map2);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends, and callers receive the original throwable, not a wrapper.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions from the JSON and stream readers without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original object is thrown as is, whatever its checked type.
        throw (T) thrown;
    }
}
