/*
 * Runs one of many small deferred actions chosen by an integer kind, reading its inputs from three
 * untyped slots whose meaning depends on that kind. c() switches on the kind and casts the slots
 * to the types that branch expects. Each branch then either acts at once or builds a Runnable and
 * posts it to the shared main-thread Handler from AppGlobals. Branches cover menu clicks, channel
 * and provider pickers, guide loading, genre gathering, provider enrollment over HTTP, playback
 * switching, settings edits and next-episode lookup. Kinds 21 and 22 return a built object or a
 * read string; every other branch returns Unit.INSTANCE.
 */
package app.actions;

import app.tasks.VodBrowseFragment;
import app.tasks.ActionHandler;
import app.tasks.DialogAction2;
import app.tasks.PinDialogTask;
import app.tasks.GuardedRunnable2;
import app.tasks.ListTaskRunnable;
import app.tasks.Navigator;
import app.tasks.ProviderPicker;
import app.tasks.SafeRunTask;
import app.tasks.ShowDialogTask;
import app.tasks.SourcePickerDialog;
import app.tasks.VodBrowseFragment2;
import app.tasks.MenuActions;
import app.tasks.PickerDialog;

import app.dialogs.PlaybackPreviewDialog;
import app.dialogs.SearchInputDialog;
import app.dialogs.PlaybackController;
import app.dialogs.LogDialog;
import app.dialogs.ShowContentRunnable;
import app.dialogs.BaseDialog;
import app.dialogs.PlaybackStarter;
import app.dialogs.ActionPopup;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.QrCodeDialog;

import app.settings.DialogUtils;
import app.settings.SettingsMenu;
import app.settings.ProviderCallback;
import app.settings.DispatchingConsumer;
import app.settings.SystemHelper;
import helpers.HashHelper;
import app.settings.NameUtils;

import app.settings2.ActionMenuBuilder;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;
import app.settings2.AppSettings;

import app.live.player.ServerActionCallback;
import app.live.player.PreviewUpdateTask;
import app.live.player.LivePlayerFragment;
import app.live.player.EntryCollector;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;

import app.defaults.CastVodTask;
import app.defaults.ProviderBase;
import app.defaults.Provider;
import app.defaults.Catalog;

import app.provider.ProviderSession;

import app.catalog.Scheduler;
import app.catalog.CatalogManager;
import app.catalog.ChannelRepository;
import app.catalog.ParentalControl;

import app.epg2.EpgLoadTask;
import app.epg2.EpgConsumer;
import app.epg2.SourceConfig;
import app.epg2.GuideSettings;
import app.epg2.MetadataParser;
import app.epg2.DescriptionUpdater;
import app.epg2.ProgramHolder;
import app.epg2.NoOpListener;

import app.iptv.Codec;

import app.cache.io.ConfigHolder;
import app.tasks.SortComparator;

import app.action.HostContext;
import app.action.MultiActionHandler;

import app.store.StoreEntry;
import app.prefs.ChannelSource;

import app.core.AppGlobals;
import app.base.BackgroundTask;
import app.core.JsonUtils;
import android.app.Application;
import app.core.UrlBuilder;

import app.net.HttpClient;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import app.collections.EmptyMap;
import app.collections.ListUtils2;
import app.collections.MapUtils;


import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;
import app.ui.dialogs.DialogRegistry;
import app.res.StringTable;
import app.player.PlayerHandle;

import vod.parser.CatalogItem;

import sync.SyncClient;
import sync.SyncConstants;
import sync.ServerConfigHandler;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.NextEpisodeRunnable;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ServiceConnector;
import studio.daldefen.ottnavigator.VodPlayController;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Holds a kind tag and three slots. Nothing checks the slot types, so a slot of the wrong type
 * only surfaces as a ClassCastException when c() reaches that kind's casts.
 */
public final class ActionTask implements Z4.a_2 {
    /**
     * Selects the branch in c(). Values 0 through 28 have their own cases, and any other value
     * falls to the default ProviderSession branch.
     */
    public final int kind;
    /**
     * The slots are typed Object because each kind gives them different roles; for example, kind 8
     * reads an Activity, a Navigator and a List of Provider.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * The kind comes last, after the three slots.
     */
    public ActionTask(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Every branch ends with a return, so no case falls through into the next.
     */
    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                // Kind 0: primary is an optional HomeItemView, secondary the DialogCallback menu
                // and tertiary the chosen MenuItem.
                DialogCallback.HomeItemView homeItemView = (DialogCallback.HomeItemView) this.primary;
                // A null view is allowed. Touch mode is only recorded when the view reports it,
                // and this branch never sets the flag back to false.
                if (homeItemView != null && homeItemView.isInTouchMode()) {
                    DialogUtils.touchMode = true;
                }
                DialogCallback homeMenu = (DialogCallback) this.secondary;
                // Menus are dismissed before the item's onClick runs, so the handler runs with no
                // menu left open.
                homeMenu.host.dismissMenus();
                ((DialogCallback.MenuItem) this.tertiary).onClick.invoke(homeMenu.activity, homeMenu.host);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1: opens a SourcePickerDialog for the Category in secondary, using a
                // MenuActions built from the PickerDialog and Activity as its callback.
                PickerDialog pickerDialog = (PickerDialog) this.tertiary;
                Activity activity = (Activity) this.primary;
                MenuActions menuActions = new MenuActions(pickerDialog, activity, 0);
                Category category = (Category) this.secondary;
                // The dialog is created for its side effect; no reference to it is kept here.
                new SourcePickerDialog(activity, category, null, menuActions, true, null, 36);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2: wraps the callback in secondary and the Channel in tertiary in a
                // DispatchTask with mode 8, then decides whether it may run without a PIN.
                DispatchTask dispatchTask = new DispatchTask((Z4.l_2) this.secondary, 8, (Channel) this.tertiary);
                // The task runs at once if edit restriction is off, if the app does not throttle,
                // or if ParentalControl.isRestrictExpired(2) is false. The PIN prompt is reached
                // only when all three checks fail.
                if (!AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    dispatchTask.invoke();
                }
                else if (!NavigatorApplication.instance.shouldThrottle()) {
                    dispatchTask.invoke();
                }
                else if (!ParentalControl.isRestrictExpired(2)) {
                    dispatchTask.invoke();
                }
                else {
                    // A message is shown first, then the same task, wrapped in DispatchTask2, is
                    // handed to promptPin.
                    DialogUtils.showMessage((Activity) this.primary, NavigatorApplication.instance.getString(2131951980), null);
                    ParentalControl.promptPin((Activity) this.primary, 2, true, new DispatchTask2(dispatchTask, 4));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3: primary is the Channel, secondary an optional callback and tertiary the
                // Activity.
                ChannelRepository channelRepository = Scheduler.loader;
                Channel channel = (Channel) this.primary;
                // The channel's flag is set to true through the shared loader repository before
                // the callback and the picker run.
                ChannelRepository.updateFlag(channelRepository, null, channel, true, 1);
                Z4.a_2 supplier = (Z4.a_2) this.secondary;
                // The optional callback runs here and is then also passed to the picker.
                if (supplier != null) {
                    supplier.invoke();
                }
                Category category2 = channel.category;
                // Unlike kind 1, this picker is bound to one channel within that channel's
                // category, and it receives false where kind 1 passes true.
                new SourcePickerDialog((Activity) this.tertiary, category2, channel, supplier, false, null, 48);
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4: gets guide entries for the ProgramKey in secondary, first from a cache
                // file and otherwise by probing the source. The result is then handed to the main
                // thread.
                ProviderPicker providerPicker = (ProviderPicker) this.primary;
                ProgramHolder holder = providerPicker.providers;
                ArrayList list = new ArrayList();
                ProgramHolder.ProgramKey source = (ProgramHolder.ProgramKey) this.secondary;
                // The cache name comes from the absolute hash of the key's title in hex, so equal
                // titles share one file. For example, a title hashing to 255 or to -255 gives
                // peekff.epg either way.
                String cacheName = StringUtils.concat("peek", Integer.toHexString(Math.abs(source.title.hashCode())), ".epg");
                // MetadataParser fills list from the cache file. When nothing is loaded, the list
                // stays empty and the probe below runs.
                DialogRegistry.load(new MetadataParser(list, 0, holder), cacheName);
                // nothing cached yet: load the guide and cache the sorted result
                if (list.isEmpty()) {
                    // EntryCollector and DescriptionUpdater gather entries into this map, and its
                    // values are what gets sorted and cached.
                    LinkedHashMap map = new LinkedHashMap();
                    GuideSettings context = new GuideSettings(false);
                    SourceConfig request = new SourceConfig(2, source.title, null, false, false, null, 124);
                    System.currentTimeMillis();
                    EpgConsumer handler = new EpgConsumer(context, new GuideSettings.ItemIndex(EmptyList.INSTANCE, true), new NoOpListener(), request, new EntryCollector(map, 1, holder), new DescriptionUpdater(context, map));
                    // map is read right after probe returns, so the entries collected by then are
                    // the ones sorted and cached.
                    new Codec(source.title).probe(handler, context, request, null);
                    // The sorted values are appended to list, and the same list is written under
                    // the cache name, so a later call for this title can read the file instead of
                    // probing.
                    list.addAll(ListUtils2.sortedWith(map.values(), new SortComparator(13)));
                    DialogRegistry.register(new ProtocolWriter(4, list), cacheName);
                }
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.tertiary;
                // The progress dialog is cancelled in every outcome: data from cache, data from
                // the probe, or no data at all.
                progressDialogHelper.cancel();
                // With no entries, a message is shown and a GuardedRunnable2 for the picker is
                // posted. The list task below is still posted afterwards, with the empty list.
                if (list.isEmpty()) {
                    DialogUtils.showMessage(providerPicker.activity, NavigatorApplication.instance.getString(2131951996), null);
                    // retryDelay is -1, so the post branch is taken and the runnable goes to the
                    // main handler without delay. The same holds for each local in this method set
                    // to -1L.
                    long retryDelay = -1L;
                    GuardedRunnable2 retryTask = new GuardedRunnable2(providerPicker);
                    if (retryDelay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(retryTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(retryTask, retryDelay);
                    }
                }
                long delay = -1L;
                // ListTaskRunnable receives the picker, the list and the key.
                ListTaskRunnable listTask = new ListTaskRunnable(providerPicker, list, source);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(listTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(listTask, delay);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5: passes an EpgLoadTask for the ProgramInfo in tertiary and the key in
                // secondary to the picker channel's EPG. The message is shown right after update
                // is called, without waiting on any result here.
                ProviderPicker providerPicker2 = (ProviderPicker) this.primary;
                providerPicker2.providers.channel.getEpg().update(new EpgLoadTask((ProgramHolder.ProgramInfo) this.tertiary, 2, (ProgramHolder.ProgramKey) this.secondary));
                DialogUtils.showMessage(providerPicker2.activity, NavigatorApplication.instance.getString(2131952192), null);
                return Unit.INSTANCE;
            }
            case 6: {
                // Kind 6: gathers the distinct genres of the fragment's current items.
                // LinkedHashSet keeps first-seen order and drops repeats.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                VodBrowseFragment2 vodBrowseFragment2 = (VodBrowseFragment2) this.primary;
                Iterator<CatalogItem> it = vodBrowseFragment2.currentItems.iterator();
                while (it.hasNext()) {
                    // Items whose genres are null are skipped; an empty genre string is still
                    // added.
                    Iterable<String> tags = it.next().config.getGenres();
                    if (tags != null) {
                        Iterator<String> it2 = tags.iterator();
                        while (it2.hasNext()) {
                            String next = it2.next();
                            // Lowercasing uses the default locale, so Drama and drama collapse
                            // into a single entry.
                            if (next.length() != 0) {
                                next = next.toLowerCase(Locale.getDefault());
                            }
                            linkedHashSet.add(next);
                        }
                    }
                }
                ((ProgressDialogHelper) this.secondary).cancel();
                // The letters task is posted only with two or more distinct genres. For example,
                // Drama and drama together count as one and post nothing, while an empty string
                // plus drama counts as two.
                if (linkedHashSet.size() > 1) {
                    long delay = -1L;
                    app.tasks.VodBrowseFragment2$BrowseViews$BuildLettersRunnable lettersTask = new app.tasks.VodBrowseFragment2$BrowseViews$BuildLettersRunnable(vodBrowseFragment2, linkedHashSet, (VodBrowseFragment2.BrowseViews) this.tertiary);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(lettersTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(lettersTask, delay);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Kind 7: primary is the ProviderEntry, secondary the Activity and tertiary the
                // Navigator.
                Catalog.ProviderEntry providerEntry = (Catalog.ProviderEntry) this.primary;
                boolean confirmed = providerEntry.confirmed;
                Navigator navigator = (Navigator) this.tertiary;
                // A confirmed entry goes straight to a DispatchTask of mode 11 on the main thread.
                // Otherwise the entry is marked confirmed before the LogDialog is shown, so a
                // later call with the same entry skips the dialog.
                if (confirmed) {
                    AppGlobals.runOnMain(new DispatchTask(providerEntry, 11, navigator));
                    return Unit.INSTANCE;
                }
                providerEntry.confirmed = true;
                new LogDialog(providerEntry, false, null, new DialogAction2(navigator, 1), 6).showDialog((Activity) this.secondary);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8: builds a popup titled from a string resource, with one item per Provider
                // in tertiary.
                String title = NavigatorApplication.instance.getString(2131952462);
                Navigator navigator = (Navigator) this.secondary;
                Activity activity = (Activity) this.primary;
                ActionHandler actionHandler = new ActionHandler(navigator, activity, 5);
                ActionPopup actionPopup = new ActionPopup(4, actionHandler, title, false);
                for (Provider provider : (List<Provider>) this.tertiary) {
                    // Each item carries the provider's display name and its own PinDialogTask for
                    // that provider and the same navigator and activity.
                    ActionPopup.addItem(actionPopup, provider.getDisplayName(), null, null, false, false, null, null, null, null, null, null, false, null,
                            null, null, false, new PinDialogTask(navigator, activity, provider), 65534);
                }
                // An empty provider list still shows the popup, with no items in it.
                actionPopup.show(activity);
                return Unit.INSTANCE;
            }
            case 9: {
                // Kind 9: asks the sync service for a provider to add for this device. If the
                // reply names a known provider type, a confirmed ProviderEntry is built from it
                // and handed to the main thread.
                UrlBuilder fromBase = UrlBuilder.Factory.create((String) SyncConstants.baseUrl.getValue(), null, 6, false);
                Uri.Builder builder = fromBase.builder;
                // The segments are appended in this order, so the request path ends in
                // service/addprovider under the base URL.
                builder.appendPath("service");
                builder.appendPath("addprovider");
                // The device value is a hash of the install id, and the map holds only this one
                // entry.
                for (Map.Entry entry : Collections.singletonMap("device", HashHelper.hash(SystemHelper.getInstallId())).entrySet()) {
                    fromBase.addParam((String) entry.getValue(), (String) entry.getKey());
                }
                String requestUrl = builder.toString();
                N4.d_2 userAgent = new N4.d_2<>("User-Agent", HttpClient.userAgent(HttpClient.INSTANCE, 3));
                int versionCode = SystemHelper.getVersionCode();
                // The App header joins the version code, a fixed label, a seconds count adjusted
                // by AppGlobals.timeOffset and reduced by a fixed constant, and a trailing 1 or 0
                // for shouldThrottle. For example, version 90, seconds 5000 and throttling on give
                // 90/giganavigator/50001.
                int seconds = (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000) - 1691248626;
                String appHeader = versionCode + "/giganavigator/" + seconds + (NavigatorApplication.instance.shouldThrottle() ? 1 : 0);
                Catalog.ProviderEntry providerEntry2 = null;
                // A null response leaves providerEntry2 null, so nothing is posted.
                String response = HttpClient.fetch(requestUrl, MapUtils.mapOf(userAgent, new N4.d_2<>("App", appHeader)), null, null, 60);
                if (response != null) {
                    Map reply = JsonUtils.parseMap(response);
                    // The outer reply carries the payload as a JSON string under json, and that
                    // string is parsed again below. A reply without that key posts nothing.
                    if (!reply.containsKey("json")) {
                        reply = null;
                    }
                    if (reply != null) {
                        Map fields = JsonUtils.parseMap((String) reply.get("json"));
                        String type = (String) fields.get("type");
                        Provider provider;
                        // switch on the provider type: stalker, xc, mac, playlist
                        if (type != null) {
                            // The hashCode comparisons form a string switch, and each hash match
                            // is confirmed with equals before a provider is chosen. Any other
                            // type, or a missing type, yields null.
                            int hashCode = type.hashCode();
                            if (hashCode != -1897372532) {
                                if (hashCode != 3819) {
                                    if (hashCode != 107855) {
                                        // playlist is resolved through a string table lookup,
                                        // while the other three types use fixed provider ids.
                                        if (hashCode == 1879474642 && type.equals("playlist")) {
                                            provider = Catalog.findProvider(Catalog.INSTANCE, StringTable.get(26));
                                        } else {
                                            provider = null;
                                        }
                                    } else if (type.equals("mac")) {
                                        provider = Catalog.findProvider(Catalog.INSTANCE, "_stalkermac");
                                    } else {
                                        provider = null;
                                    }
                                } else if (type.equals("xc")) {
                                    provider = Catalog.findProvider(Catalog.INSTANCE, "_xc");
                                } else {
                                    provider = null;
                                }
                            } else if (type.equals("stalker")) {
                                provider = Catalog.findProvider(Catalog.INSTANCE, "_stalker");
                            } else {
                                provider = null;
                            }
                        }
                        else {
                            provider = null;
                        }
                        if (provider != null) {
                            // The new entry copies the provider's name and display name, then
                            // takes url, login, pass and mac from the payload. Missing keys leave
                            // those fields null.
                            Catalog.ProviderEntry providerEntry3 = new Catalog.ProviderEntry(provider.name, provider.getDisplayName(), provider);
                            providerEntry3.url = (String) fields.get("url");
                            providerEntry3.login = (String) fields.get("login");
                            providerEntry3.password = (String) fields.get("pass");
                            providerEntry3.token = (String) fields.get("mac");
                            // NameUtils resolves the name from the payload's name field, with the
                            // entry as context.
                            providerEntry3.name = NameUtils.resolveName(providerEntry3, null, (String) fields.get("name"), 2);
                            // Only the exact string 1 under noedit sets the noed cache flag; any
                            // other value, or no value, leaves it unset.
                            if (Intrinsics.areEqual(fields.get("noedit"), "1")) {
                                providerEntry3.cache.put("noed", "1");
                            }
                            // A confirmed entry that later reaches kind 7 skips the LogDialog
                            // there.
                            providerEntry3.confirmed = true;
                            providerEntry2 = providerEntry3;
                        }
                        else {
                            // A payload with an unknown type only shows a message, with no
                            // Activity, and nothing is posted.
                            DialogUtils.showMessage(null, NavigatorApplication.instance.getString(2131951994), null);
                        }
                    }
                }
                // Both tasks go through the main handler: the SafeRunTask for the QrCodeDialog in
                // primary is posted first, and the ShowDialogTask about one second later.
                if (providerEntry2 != null) {
                    long delay = -1L;
                    SafeRunTask dismissTask = new SafeRunTask((QrCodeDialog) this.primary);
                    if (delay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(dismissTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(dismissTask, delay);
                    }
                    long showDelay = 1000L;
                    // ShowDialogTask receives the new entry, the Activity in secondary and the
                    // Navigator in tertiary.
                    ShowDialogTask showTask = new ShowDialogTask(providerEntry2, (Activity) this.secondary, (Navigator) this.tertiary);
                    if (showDelay <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(showTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(showTask, showDelay);
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 10: forwards the CatalogItems from secondary and tertiary to the fragment's
            // showDetails.
            case 10:
                ((VodBrowseFragment) this.primary).showDetails((CatalogItem) this.secondary, (CatalogItem) this.tertiary);
                return Unit.INSTANCE;
            // Kind 11: binds the Channel and ConfigHolder to the description view, passing null
            // for the last two arguments.
            case 11:
                ((ShowDescriptionView) this.primary).bind((Channel) this.secondary, (ConfigHolder) this.tertiary, null, null);
                return Unit.INSTANCE;
            case 12: {
                // Kind 12: inflates the dialog's view here, then posts a ShowContentRunnable with
                // the view, the activity and the DispatchTask2 from tertiary.
                Activity activity2 = (Activity) this.primary;
                LayoutInflater inflater = activity2.getLayoutInflater();
                boolean tvMode = DialogUtils.isTv(activity2);
                BaseDialog dialog = (BaseDialog) this.secondary;
                // TV devices get the dialog's preferred layout and others get the regular one. The
                // view is inflated with no parent, so its root layout params are not applied at
                // inflation.
                View view = inflater.inflate(tvMode ? dialog.getPreferredLayoutId() : dialog.getLayoutId(), null);
                long delay = -1L;
                ShowContentRunnable contentTask = new ShowContentRunnable(dialog, view, activity2, (DispatchTask2) this.tertiary);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(contentTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(contentTask, delay);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                // Kind 13: switches the host PlayerActivity to the channel in secondary, calling
                // prepareSwitch first.
                PlaybackStarter playbackStarter = (PlaybackStarter) this.primary;
                playbackStarter.host.activity.prepareSwitch(true);
                PlayerActivity playerActivity = playbackStarter.host.activity;
                Channel channel2 = (Channel) this.secondary;
                Category category3 = (Category) this.tertiary;
                // The category comes from tertiary when given, else from the channel. For example,
                // with tertiary null and a channel in category News, the breadcrumb gets News and
                // the channel name; with no category at all it gets null.
                if (category3 == null) {
                    category3 = channel2.category;
                }
                String categoryName;
                if (category3 != null) {
                    categoryName = category3.name;
                } else {
                    Category category4 = channel2.category;
                    categoryName = category4 != null ? category4.name : null;
                }
                // Mode 0 and a null Program are passed here, whereas kind 15 passes mode 1 and a
                // Program.
                PlayerActivity.play(playerActivity, 0, null, channel2, new Bread(categoryName, channel2.name), 0, 0L, false, 112);
                return Unit.INSTANCE;
            }
            case 14: {
                // Kind 14: stores the chosen HUD menu type, hides the current controller's
                // overlay, and posts a start task for a new PlaybackController.
                AppSettings.Companion.set(AppSettings.companion, AppSettings.HudMenuType, (String) this.primary);
                PlaybackController playbackController = (PlaybackController) this.secondary;
                playbackController.hideOverlay();
                // The new controller is built on the old one's host, and it is started with the
                // Activity from tertiary.
                PlaybackController newController = new PlaybackController(playbackController.host);
                long delay = -1L;
                app.dialogs.ActivityStartRunnable startTask = new app.dialogs.ActivityStartRunnable(newController, (Activity) this.tertiary);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(startTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(startTask, delay);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // Kind 15: plays the Program in secondary on the channel in tertiary, with the
                // channel's category name, or null, in the breadcrumb.
                PlayerActivity playerActivity2 = ((HostContext) this.primary).activity;
                Channel channel3 = (Channel) this.tertiary;
                Category category5 = channel3.category;
                String categoryName2 = category5 != null ? category5.name : null;
                if (categoryName2 == null) {
                    categoryName2 = category5 != null ? category5.name : null;
                }
                PlayerActivity.play(playerActivity2, 1, (Program) this.secondary, channel3, new Bread(categoryName2, channel3.name), 0, 0L, false, 112);
                return Unit.INSTANCE;
            }
            // Kind 16: opens the preview dialog's item menu with the activity and list given.
            case 16:
                ((PlaybackPreviewDialog) this.primary).showItemMenu((FragmentActivity) this.secondary, (List) this.tertiary);
                return Unit.INSTANCE;
            case 17: {
                // Kind 17: primary is the selected value and secondary the current one for the cdc
                // setting.
                String selected = (String) this.primary;
                String current = (String) this.secondary;
                SettingsMenu settingsMenu = (SettingsMenu) this.tertiary;
                // Nothing is written or reloaded when the selection equals the current value. auto
                // clears the cdc key by storing null, and any other choice is stored as it is. The
                // menu is rebuilt in every case.
                if (!Intrinsics.areEqual(selected, current)) {
                    if (Intrinsics.areEqual(selected, "auto")) {
                        settingsMenu.config.cache.put("cdc", null);
                    }
                    else {
                        settingsMenu.config.cache.put("cdc", selected);
                    }
                    SettingsMenu.reloadSettings(settingsMenu);
                }
                settingsMenu.buildMenu();
                return Unit.INSTANCE;
            }
            case 18: {
                // Kind 18: removes the key of the entry in tertiary from a copy of the map in
                // primary, so the map passed in is left as it was.
                Map map = (Map) this.primary;
                LinkedHashMap linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.remove(((Map.Entry) this.tertiary).getKey());
                SettingsMenu settingsMenu2 = (SettingsMenu) this.secondary;
                // If no entries remain, null is stored under http instead of an empty JSON object.
                // Otherwise the remaining entries are saved as one JSON object string; for
                // example, removing key a from keys a and b saves an object holding only b.
                if (linkedHashMap.isEmpty()) {
                    settingsMenu2.config.cache.put("http", null);
                }
                else {
                    settingsMenu2.config.cache.put("http", new JSONObject(linkedHashMap).toString());
                }
                // Settings are reloaded before the menu is rebuilt, the same order kind 17 uses.
                SettingsMenu.reloadSettings(settingsMenu2);
                settingsMenu2.buildMenu();
                return Unit.INSTANCE;
            }
            // Kind 19: syncs sys.net with no parameters and routes the result through
            // ServerConfigHandler to a ProviderCallback built from the StoreEntry, the string and
            // the callback in tertiary.
            case 19:
                new SyncClient().sync("sys.net", EmptyMap.INSTANCE, new ServerConfigHandler(new ProviderCallback((StoreEntry) this.primary, (String) this.secondary, (Z4.a_2) this.tertiary, 0), 0));
                return Unit.INSTANCE;
            case 20: {
                // Kind 20: shows a search dialog titled from a string resource. Secondary is
                // wrapped in a DispatchTask2 with mode 6 and tertiary in a DispatchingConsumer,
                // and both are passed as the dialog's callbacks.
                String string = NavigatorApplication.instance.getString(2131951921);
                new SearchInputDialog(string, false, null, 14).show((Activity) this.primary, new DispatchTask2((Z4.a_2) this.secondary, 6), new DispatchingConsumer((Z4.l_2) this.tertiary, 0));
                return Unit.INSTANCE;
            }
            // Kind 21 returns a new BackgroundTask built from the three slots instead of Unit.
            case 21:
                return new BackgroundTask((Z4.l_2) this.primary, (Application.ActivityLifecycleCallbacks) this.secondary, (Z4.a_2) this.tertiary);
            // Kind 22 returns whatever JsonUtils.readString yields for the reader, name and set in
            // the slots.
            case 22:
                return JsonUtils.readString((JsonReader) this.primary, (String) this.secondary, (Set) this.tertiary);
            case 23: {
                // Kind 23: looks up the channel's provider and stream URL, then posts a preview
                // update. With no provider or no URL, nothing is posted.
                Channel channel4 = (Channel) this.primary;
                ProviderBase providerBase = Catalog.providerFor(channel4);
                if (providerBase != null) {
                    String streamUrl = providerBase.getStreamUrl(channel4);
                    if (streamUrl != null) {
                        long delay = -1L;
                        PreviewUpdateTask previewTask = new PreviewUpdateTask((LivePlayerFragment) this.secondary, (Category) this.tertiary, channel4, streamUrl);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(previewTask);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(previewTask, delay);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // Kind 24: finds the item that follows the one in primary and posts a
                // NextEpisodeRunnable with it, or with null when none is found.
                CatalogManager catalogManager = Scheduler.sorter;
                CatalogItem catalogItem = (CatalogItem) this.primary;
                // The list starts empty, so a null or standalone item ends with nextItem null.
                List nextItems = EmptyList.INSTANCE;
                search:
                {
                    if (catalogItem != null && !catalogItem.config.isStandalone()) {
                        CatalogItem parent = catalogItem.parent;
                        if (parent != null) {
                            // The three scans below use the parent's children and try, in order,
                            // the next part, the next episode and the first episode of the next
                            // season. The first match wins and skips the rest.
                            CopyOnWriteArrayList<CatalogItem> siblings = parent.children;
                            if (siblings != null) {
                                ConfigHolder currentMeta = catalogItem.config;
                                // next part of the same episode
                                CatalogItem nextPart = null;
                                Iterator<CatalogItem> it3 = siblings.iterator();
                                while (it3.hasNext()) {
                                    CatalogItem candidate = it3.next();
                                    ConfigHolder meta = candidate.config;
                                    // A match needs the same id, season and episode, with part one
                                    // higher. For example, from part 1 of season 2 episode 3 this
                                    // picks part 2 of that same episode.
                                    if (Intrinsics.areEqual(meta.id, currentMeta.id) && meta.season == currentMeta.season
                                            && meta.episode == currentMeta.episode && meta.part == currentMeta.part + 1) {
                                        nextPart = candidate;
                                        break;
                                    }
                                }
                                if (nextPart != null) {
                                    nextItems = Collections.singletonList(nextPart);
                                    break search;
                                }
                                // next episode of the same season
                                CatalogItem nextEpisode = null;
                                Iterator<CatalogItem> it4 = siblings.iterator();
                                while (it4.hasNext()) {
                                    CatalogItem candidate = it4.next();
                                    ConfigHolder meta = candidate.config;
                                    // Parts 0 and 1 both count as the start of an episode, so
                                    // season 2 episode 4 with part 0 or part 1 follows season 2
                                    // episode 3.
                                    if (Intrinsics.areEqual(meta.id, currentMeta.id) && meta.season == currentMeta.season
                                            && meta.episode == currentMeta.episode + 1 && (meta.part == 0 || meta.part == 1)) {
                                        nextEpisode = candidate;
                                        break;
                                    }
                                }
                                if (nextEpisode != null) {
                                    nextItems = Collections.singletonList(nextEpisode);
                                    break search;
                                }
                                // first episode of the next season
                                CatalogItem nextSeason = null;
                                Iterator<CatalogItem> it5 = siblings.iterator();
                                while (it5.hasNext()) {
                                    CatalogItem candidate = it5.next();
                                    ConfigHolder meta = candidate.config;
                                    // For example, from season 2 episode 9 with no episode 10,
                                    // this finds season 3 episode 1 starting at part 0 or 1.
                                    if (Intrinsics.areEqual(meta.id, currentMeta.id) && meta.season == currentMeta.season + 1
                                            && meta.episode == 1 && (meta.part == 0 || meta.part == 1)) {
                                        nextSeason = candidate;
                                        break;
                                    }
                                }
                                if (nextSeason != null) {
                                    nextItems = Collections.singletonList(nextSeason);
                                    break search;
                                }
                            }
                        }
                        // When no sibling matches, or the item has no parent or children, every
                        // root node is visited with a MultiActionHandler of mode 26 that is given
                        // this list.
                        ArrayList list = new ArrayList();
                        nextItems = list;
                        CatalogManager.forEachRootNode(catalogManager, true, new MultiActionHandler(catalogItem, 26, nextItems));
                        // Two or more candidates are sorted with SortComparator 7 before the first
                        // one is taken.
                        if (list.size() > 1) {
                            ListUtils2.sortWith(nextItems, new app.tasks.SortComparator(7));
                        }
                    }
                }
                // firstOrNull gives null for an empty list, and that null is what
                // NextEpisodeRunnable receives.
                CatalogItem nextItem = (CatalogItem) ListUtils2.firstOrNull(nextItems);
                long delay = -1L;
                NextEpisodeRunnable nextTask = new NextEpisodeRunnable((ProgressDialogHelper) this.secondary, nextItem, (VodPlayController) this.tertiary);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(nextTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(nextTask, delay);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Kind 25: edits one header of the connector's config. The dialog opens with the
                // value currently stored under key, which is null if the key is absent.
                String title = (String) this.primary;
                SearchInputDialog searchInputDialog = new SearchInputDialog(title, false, null, 14);
                ServiceConnector serviceConnector = (ServiceConnector) this.secondary;
                HashMap<String, String> values = serviceConnector.config.headers;
                String key = (String) this.tertiary;
                SearchInputDialog.setTexts(searchInputDialog, values.get(key), null, 2);
                // ServerActionCallback with mode 2 and a MultiActionHandler with mode 9 carrying
                // the key are the dialog's two callbacks.
                searchInputDialog.show(serviceConnector.activity, new ServerActionCallback(serviceConnector, 2), new MultiActionHandler(serviceConnector, 9, key));
                return Unit.INSTANCE;
            }
            // Kind 26: hands the screen state, preference item and popup to
            // ActionMenuBuilder.nextState.
            case 26:
                ActionMenuBuilder.nextState((ScreenState) this.primary, (PreferenceItem) this.secondary, (ActionPopup) this.tertiary);
                return Unit.INSTANCE;
            // Kind 27: stores the key of the chosen map entry in the ChannelSource, then runs the
            // optional callback when one is given.
            case 27: {
                ((ChannelSource) this.primary).set(((Map.Entry) this.secondary).getKey());
                Z4.a_2 supplier2 = (Z4.a_2) this.tertiary;
                if (supplier2 != null) {
                    supplier2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                // Kind 28: uses the URL in primary when given, else the one from
                // CatalogManager.getStreamTitle for the item. With neither, the action ends
                // without posting.
                String url = (String) this.primary;
                CatalogItem catalogItem7 = (CatalogItem) this.secondary;
                if (url == null) {
                    url = CatalogManager.getStreamTitle(catalogItem7);
                }
                String streamUrl = url;
                if (url == null) {
                    return Unit.INSTANCE;
                }
                long delay = -1L;
                CastVodTask castTask = new CastVodTask((r2.e_2) this.tertiary, catalogItem7, streamUrl);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(castTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(castTask, delay);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind: resolves a URL from the host's config and posts a
                // ProviderRunnable with it, the string in secondary and the PlayerHandle. A null
                // URL ends the action without posting.
                ProviderSession providerSession = (ProviderSession) this.primary;
                HostContext hostContext = providerSession.host;
                String resolved = hostContext.resolveUrl(hostContext.getConfig(false));
                if (resolved == null) {
                    return Unit.INSTANCE;
                }
                long delay = -1L;
                ProviderSession.ProviderRunnable providerTask = new ProviderSession.ProviderRunnable(providerSession, resolved, (String) this.secondary, (PlayerHandle) this.tertiary);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(providerTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(providerTask, delay);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
