/*
 * Implements one single-argument callback whose behaviour is picked by an integer kind, with a
 * captured object it acts on. Each call to b casts that object and the argument to the types its
 * kind expects, then does one small job: play a channel, update a seek bubble, fill a search grid,
 * merge a decoded map, parse playlist header attributes, stream and parse JSON, react to a sync
 * result, or test and record recently seen items. Most kinds return Unit; kinds 2, 8, 19 and the
 * default return a Boolean, and 21 returns a ConfigHolder.
 */
package app.actions;

import app.action.PlayerKeyHandler;
import app.actions2.ProgramGuideController;
import app.adapters.ListenerAdapter;
import kotlin.Unit;
import app.cache.io.ConfigHolder;
import app.ui.dialogs.DialogItem;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.collections.ArrayUtils;
import app.collections.Lists;
import app.content.CatchupType;
import app.content.M3uParser;
import app.core.AppGlobals;
import app.stream.ItemReader;
import app.core.JsonUtils;
import app.core.RefreshInterval;
import app.defaults.Catalog;
import app.defaults.DefaultSupplier;
import app.dialogs.Dispatcher;
import app.dialogs.EpgController;
import app.dialogs.OptionsDialog;
import app.dialogs.SearchDialog;
import app.dialogs.SearchDialog.DialogViews;
import app.dialogs.TitleComparator;
import app.dialogs.TrackedDialog;
import app.favorites.FavoritesPanel;
import app.grid.GridRow;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.chars.CharCase;
import app.iptv.ChannelMetadata;
import app.iptv.ChannelReader;
import app.iptv.CookieHolder;
import app.iptv.EpgLoader;
import app.iptv.PlaylistChannelProvider;
import app.binary.BinaryReader;
import org.msgpack.value.ValueType;
import kotlin.jvm.internal.Intrinsics;
import app.net.HttpClient;
import player.VlcPlayer;
import app.provider.ValueFactory;
import app.settings.DateFormats;
import app.settings.DialogUtils;
import app.settings.Logger;
import app.settings.PlayerUtils;
import app.settings.SwitchTask;
import app.settings.TimeFormatter;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import app.settings2.ScreenState;
import app.store.Analytics;
import app.store.StoreEntry;
import app.tasks.ChannelParser;
import app.tasks.OptionsMenu;
import app.text.NumberParser;
import app.text.StringExt;
import app.text.StringMatcher;
import app.util.MathUtils;
import sync.SyncClient.SyncResult;
import app.epg2.MetadataParser;
import vod.parser.CatalogItem;
import vod.parser.CatalogSource;
import vod.parser.VodInfoParser;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.ServiceConnector.ServiceSelector;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ramotion.fluidslider.FluidSlider;

import java.io.BufferedReader;
import java.io.Reader;
import java.net.HttpCookie;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * Single-argument callback whose behaviour is selected by {@code kind};
 * {@code other} holds the captured value the selected behaviour works on.
 */
public final class ActionDispatcher2 implements Z4.l_2 {

    /**
     * Selects the branch taken in b; values above 22 all fall through to the recent-items branch.
     */
    public final int kind;
    /**
     * Captured target whose type depends on kind; a wrong pairing with kind fails with a
     * ClassCastException when b runs.
     */
    public final Object other;

    public ActionDispatcher2(int kind, Object other) {
        this.kind = kind;
        this.other = other;
    }

    /**
     * Casts other and o to the types the current kind expects, so the caller must pass an argument
     * of the matching type.
     */
    @Override
    public Object b(Object o) {
        switch (kind) {
            case 0:
                DialogCallback dialogCallback = (DialogCallback)other;
                ParentalControl.INSTANCE.checkSettingsAccess(new TaskDispatcher(1, dialogCallback), dialogCallback.activity);
                return Unit.INSTANCE;
            case 1:
                // The argument is the channel to start, and the key handler's activity hosts
                // playback; null is passed for the remaining parameter.
                PlayerUtils.playLive(((PlayerKeyHandler)other).activity, (Channel)o, null);
                return Unit.INSTANCE;
            case 2:
                DialogItem entry = (DialogItem)o;
                ConfigHolder config = ((CatalogItem)other).config;
                // Returns true when any of title, season, episode, part or language differs between
                // the item's config and the history entry, and false only when all five match.
                return Intrinsics.areEqual(config.title, entry.title) && config.season == entry.season && config.episode == entry.episode && config.part == entry.part && Intrinsics.areEqual(config.language, entry.language) ? false : true;
            case 3:
                String query = (String)o;
                // The query is saved both as a preference and as the owner's sort order before the
                // reload, so the reloaded list sees the new value.
                PrefDefinitions.searchQuery.set(query);
                OptionsMenu menu = (OptionsMenu)other;
                menu.owner.settings.sortOrder = query;
                menu.owner.reload(true);
                return Unit.INSTANCE;
            case 4:
                // Without a current program the duration stays 0, so every slider position shows a
                // zero time.
                long durationMillis = 0L;
                Program program = ((PlayerHud)other).hostContext.program;
                if (program != null) {
                    durationMillis = program.getDurationMillis();
                }
                // The slider value is a fraction of the program length, for example 0.5 of
                // 3,600,000 ms gives 1,800,000 ms before formatting.
                String formatTimeHms = TimeFormatter.formatTimeHms((long)(((Float)o).floatValue() * durationMillis));
                // A zero hour field is dropped, so "0:30:00" is shown as "30:00"; the whole string
                // is kept if no colon is found.
                if (StringMatcher.startsWith(formatTimeHms, "0:", false)) {
                    formatTimeHms = StringExt.substringAfter(formatTimeHms, ':', formatTimeHms);
                }
                FluidSlider fluidSlider = ((PlayerHud)other).seekSlider;
                fluidSlider.setBubbleText(formatTimeHms);
                return Unit.INSTANCE;
            case 5:
                OptionsDialog optionsDialog = (OptionsDialog)other;
                Channel channel = (Channel)o;
                TrackedDialog trackedDialog = optionsDialog.dialog;
                // The dialog is dismissed before the listener runs, and a missing listener just
                // leaves the selection unhandled.
                trackedDialog.dismiss();
                Z4.l_2<Channel, Unit> function1 = optionsDialog.onChannelSelected;
                if (function1 != null) {
                    function1.b(channel);
                }
                return Unit.INSTANCE;
            case 6:
                SearchDialog searchDialog = (SearchDialog)other;
                List<? extends Object> list = (List<? extends Object>)o;
                // Marks the search as finished and stops the loading indicator before the results
                // are shown.
                searchDialog.loaded = true;
                DialogViews dialogViews = searchDialog.views;
                ShowDescriptionView showDescriptionView = dialogViews.description;
                if (showDescriptionView != null) {
                    showDescriptionView.setLoading(false);
                }
                // Sorts a copy, so the incoming list is never reordered; sorting by title only
                // happens when the setting is on and there are at least two results.
                ArrayList arrayList2 = new ArrayList(list);
                if (AppSettings.SearchSortName.getBoolean(true) && arrayList2.size() > 1) {
                    Lists.sortWith(arrayList2, new TitleComparator<Object>());
                }
                GridRow gridRow = dialogViews.presenter;
                if (gridRow != null) {
                    gridRow.setItems(arrayList2);
                    return Unit.INSTANCE;
                }
                // Without a presenter the results are dropped, and null is returned instead of
                // Unit.
                return null;
            case 7:
                ShowDescriptionView descriptionView = ((EpgController)other).descriptionView;
                if (descriptionView != null) {
                    ShowDescriptionView.bind(10, null, o, descriptionView, false, true);
                }
                return Unit.INSTANCE;
            case 8:
                // Negates the presenter's check, so this predicate is true for items that cannot
                // be selected.
                return !((FavoritesPanel)other).presenter.canSelect(o);
            case 9:
                ((ProgramGuideController)other).loadProgram((Category)o, null);
                return Unit.INSTANCE;
            case 10:
                StoreEntry storeEntry = (StoreEntry)other;
                Logger.log(storeEntry.params.get("region"));
                return Unit.INSTANCE;
            case 11:
                ServiceSelector.showSelection(((ScreenState)o).activity,
                        ArrayUtils.asList(new String[]{"Server 1", "Server 2", "Server 3", "Server 4", "Server 5",
                                "Server 6", "Server 7"}), true, null);
                return Unit.INSTANCE;
            case 12:
                ItemReader cursor = (ItemReader)o;
                // Reads a map of string keys to ints; a nil value yields no map and leaves the
                // target map untouched.
                BinaryReader node = cursor.unpacker;
                LinkedHashMap linkedHashMap = null;
                if (node.peekType() == ValueType.NIL) {
                    node.skipNil();
                } else {
                    int size = node.readCount();
                    linkedHashMap = new LinkedHashMap(size);
                    for (int i = 0; i < size; i++) {
                        // A null key is stored under the empty string, so several null keys
                        // collapse into one entry where the last value wins.
                        String key = cursor.readNullableString();
                        if (key == null) {
                            key = "";
                        }
                        linkedHashMap.put(key, cursor.unpacker.readInt());
                    }
                }
                // Entries are merged with putAll, so keys already in the target map are
                // overwritten.
                if (linkedHashMap != null) {
                    ((HashMap)other).putAll(linkedHashMap);
                }
                return Unit.INSTANCE;
            case 13:
                LibVLC libVLC = (LibVLC)o;
                VlcPlayer vlcHolder = (VlcPlayer)other;
                // The LibVLC reference is always replaced, but the media player is built only on
                // the first call; later calls keep the existing player and its listener.
                vlcHolder.libVlc = libVLC;
                if (vlcHolder.mediaPlayer == null) {
                    MediaPlayer mediaPlayer = new MediaPlayer(vlcHolder.libVlc);
                    mediaPlayer.setEventListener(new ListenerAdapter(12, vlcHolder));
                    vlcHolder.mediaPlayer = mediaPlayer;
                }
                return Unit.INSTANCE;
            case 14:
                Map<M3uParser.Key, String> attributes = (Map<M3uParser.Key, String>)o;
                // Any one of the three catchup attributes turns the archive on.
                boolean hasCatchup = attributes.containsKey(M3uParser.Key.CATCHUP) || attributes.containsKey(M3uParser.Key.CATCHUP_DAYS) || attributes.containsKey(M3uParser.Key.CATCHUP_TIME);
                PlaylistChannelProvider channelProvider = (PlaylistChannelProvider)other;
                channelProvider.archiveEnabled = hasCatchup;
                if (attributes.containsKey(M3uParser.Key.CATCHUP_DAYS)) {
                    channelProvider.archiveHours = MathUtils.parseIntOr(0, attributes.get(M3uParser.Key.CATCHUP_DAYS)) * 24;
                }
                // CATCHUP_TIME is applied after CATCHUP_DAYS and wins when both are present;
                // 172800 seconds gives 172800 / 60 / 60 = 48 hours, the same as 2 days times 24.
                if (attributes.containsKey(M3uParser.Key.CATCHUP_TIME)) {
                    channelProvider.archiveHours = (MathUtils.parseIntOr(0, attributes.get(M3uParser.Key.CATCHUP_TIME)) / 60) / 60;
                }
                channelProvider.channelsUrl = attributes.get(M3uParser.Key.URL_EPG);
                channelProvider.catalogUrl = attributes.get(M3uParser.Key.URL_LOGO);
                String tvgUrl = attributes.get(M3uParser.Key.URL_TVG);
                // A TVG URL ending in ".zip", in any letter case, is discarded and the EPG URL
                // becomes null.
                channelProvider.epgUrl = (tvgUrl == null || !StringMatcher.endsWith(tvgUrl, ".zip", false)) ? attributes.get(M3uParser.Key.URL_TVG) : null;
                return Unit.INSTANCE;
            case 15:
                Map<M3uParser.Key, String> map = (Map<M3uParser.Key, String>)o;
                // The catchup type comes from CATCHUP first, then CATCHUP_TYPE, and otherwise
                // keeps the value the metadata already had.
                CatchupType catchupType = CatchupType.Lookup.find(map.get(M3uParser.Key.CATCHUP));
                ChannelMetadata metadata = (ChannelMetadata)other;
                if (catchupType == null && (catchupType = CatchupType.Lookup.find(map.get(M3uParser.Key.CATCHUP_TYPE))) == null) {
                    catchupType = metadata.catchupType;
                }
                metadata.catchupType = catchupType;
                Catalog.ProviderEntry providerEntry = metadata.provider;
                // Because the previous flag is part of the OR, this step can switch the archive on
                // but never off.
                metadata.archiveEnabled = providerEntry.cache.get("a:t") != null || MathUtils.parseIntOr(0, metadata.provider.cache.get("a:d")) > 0 || metadata.catchupType != null || map.containsKey(M3uParser.Key.CATCHUP_DAYS) || map.containsKey(M3uParser.Key.CATCHUP_TIME) || metadata.archiveEnabled;
                metadata.setArchiveDuration(map.get(M3uParser.Key.CATCHUP_DAYS), map.get(M3uParser.Key.CATCHUP_TIME));
                String tvgUrls = map.get(M3uParser.Key.URL_TVG);
                // Comma takes precedence over semicolon as the separator; "a.xml, ,b.xml" becomes
                // ["a.xml", "b.xml"] because parts are trimmed and blank ones dropped.
                if (tvgUrls != null && !StringExt.isBlank(tvgUrls) && !StringMatcher.endsWith(tvgUrls, ".zip", false)) {
                    if (StringExt.contains(tvgUrls, ',')) {
                        ArrayList urls = new ArrayList();
                        for (String part : (Iterable<String>)StringExt.split(tvgUrls, new char[]{','}, 0, 6)) {
                            String trimmed = MathUtils.trimToNull(part);
                            if (trimmed != null) {
                                urls.add(trimmed);
                            }
                        }
                        metadata.epgUrls = urls;
                    } else if (StringExt.contains(tvgUrls, ';')) {
                        ArrayList urls = new ArrayList();
                        for (String part : (Iterable<String>)StringExt.split(tvgUrls, new char[]{';'}, 0, 6)) {
                            String trimmed = MathUtils.trimToNull(part);
                            if (trimmed != null) {
                                urls.add(trimmed);
                            }
                        }
                        metadata.epgUrls = urls;
                    } else {
                        metadata.epgUrls = Collections.singletonList(tvgUrls);
                    }
                } else {
                    // A missing, blank or ".zip" TVG value clears any earlier EPG list.
                    metadata.epgUrls = null;
                }
                metadata.logoUrl = MathUtils.trimToNull(map.get(M3uParser.Key.URL_LOGO));
                metadata.catchupSource = map.get(M3uParser.Key.CATCHUP_SOURCE);
                String maxConnections = map.get(M3uParser.Key.MAX_CONN);
                // A value that does not parse as base-10 gives null rather than a number.
                metadata.maxConnections = maxConnections != null ? NumberParser.toIntOrNull(10, maxConnections) : null;
                String billedTill = map.get(M3uParser.Key.BILLED_TILL);
                if (billedTill != null) {
                    metadata.billedTill = MathUtils.parseIntOr(0, billedTill);
                }
                String billedMessage = map.get(M3uParser.Key.BILLED_MSG);
                if (billedMessage != null) {
                    metadata.billedMessage = billedMessage;
                }
                String refresh = map.get(M3uParser.Key.REFRESH);
                if (refresh != null) {
                    // Non-positive or unparseable values are ignored, keeping the previous refresh
                    // setting.
                    Number refreshNumber = Integer.valueOf(MathUtils.parseIntOr(0, refresh));
                    if (refreshNumber.intValue() <= 0) {
                        refreshNumber = null;
                    }
                    if (refreshNumber != null) {
                        int intValue = refreshNumber.intValue();
                        // Large values are seconds, small ones hours; both are turned into minutes.
                        if (intValue >= 300) {
                            intValue = (int)((long)((double)intValue * 1000L) / 60000L);
                        } else if (intValue <= 24) {
                            intValue = (int)(MathUtils.hoursToMillis(intValue) / 60000L);
                        }
                        // Values from 25 to 299 are kept as minutes. 3600 seconds becomes 60
                        // minutes, while 300 seconds becomes 5 and is raised to the floor of 10.
                        metadata.refreshMinutes = Math.max(10, intValue);
                    }
                }
                // Reset on each parse, so a header without a usable future REFRESH_AT leaves -1.
                metadata.refreshAt = -1L;
                String refreshAtText = map.get(M3uParser.Key.REFRESH_AT);
                if (refreshAtText != null) {
                    long refreshTime = 0L;
                    try {
                        Date parse = ((SimpleDateFormat)DateFormats.shortDateFormat.getValue()).parse(refreshAtText);
                        if (parse != null) {
                            refreshTime = parse.getTime();
                        }
                    }
                    catch (Exception ignored) {
                    }
                    // A parse failure leaves the time at 0, which is never in the future, so only
                    // a valid time later than the offset-adjusted clock is kept.
                    if (refreshTime > System.currentTimeMillis() + AppGlobals.timeOffset) {
                        metadata.refreshAt = refreshTime;
                    }
                }
                String vodLibrary = MathUtils.trimToNull(map.get(M3uParser.Key.VOD_LIBRARY));
                if (vodLibrary != null) {
                    // VOD is only switched on here, never off, when a non-blank library value is
                    // present.
                    metadata.vodEnabled = true;
                    metadata.vodLibrary = vodLibrary;
                }
                return Unit.INSTANCE;
            case 16:
                Reader reader = (Reader)o;
                JsonReader jsonReader = JsonUtils.newReader(reader);
                try {
                    // The reader is closed on both paths; on failure the exception is rethrown
                    // after the close.
                    JsonUtils.readObject(jsonReader, new ChannelReader(jsonReader, (ChannelParser)other, 0));
                } catch (Throwable t) {
                    CharCase.closeFinally(jsonReader, t);
                    throw t;
                }
                CharCase.closeFinally(jsonReader, null);
                return Unit.INSTANCE;
            case 17:
                HttpCookie httpCookie = (HttpCookie)o;
                ((CookieHolder)other).cookies.put(httpCookie.getName(), httpCookie);
                return Unit.INSTANCE;
            case 18:
                EpgLoader epgLoader = (EpgLoader)other;
                Channel channel2 = (Channel)o;
                // Requests EPG for this one channel; no URL or no opened stream ends the call
                // quietly.
                String buildEpgUrl = epgLoader.buildEpgUrl(Collections.singletonList(channel2));
                if (buildEpgUrl == null) {
                    return Unit.INSTANCE;
                }
                BufferedReader bufferedReader = HttpClient.openReader(buildEpgUrl, null, null, 14);
                if (bufferedReader == null) {
                    return Unit.INSTANCE;
                }
                try {
                    JsonReader jsonReader2 = JsonUtils.newReader(bufferedReader);
                    try {
                        // The inner JSON reader is closed before the outer buffered reader on both
                        // the success and failure paths.
                        JsonUtils.readObject(jsonReader2, new Dispatcher(jsonReader2, epgLoader, channel2, 9));
                    } catch (Throwable t) {
                        CharCase.closeFinally(jsonReader2, t);
                        throw t;
                    }
                    CharCase.closeFinally(jsonReader2, null);
                } catch (Throwable t) {
                    CharCase.closeFinally(bufferedReader, t);
                    throw t;
                }
                CharCase.closeFinally(bufferedReader, null);
                return Unit.INSTANCE;
            case 19:
                CatalogItem catalogItem = (CatalogItem)o;
                CatalogSource catalogSource = (CatalogSource)other;
                // True only when both season and episode match the source; title and other fields
                // are not compared.
                return catalogItem.config.season == catalogSource.getSeasonNumber() && catalogItem.config.episode == catalogSource.getEpisodeNumber();
            case 20:
                SyncResult syncResult = (SyncResult)o;
                // Day number since the epoch.
                String lastSync = "0," + (System.currentTimeMillis() + AppGlobals.timeOffset) / 86400000L;
                Analytics.set("128", lastSync);
                // The delayed-schedule flag is cleared before the result is handled, whatever the
                // outcome.
                Scheduler.delayScheduled = false;
                Z4.a_2 callback = (Z4.a_2)other;
                if (syncResult.success) {
                    // An unparseable code counts as 4. Code 1 schedules a retry in five minutes
                    // and shows a message without calling the callback, code 2 refreshes the
                    // component, and other codes outside 1 to 4 do nothing.
                    int code = MathUtils.parseIntOr(4, syncResult.code);
                    if (code == 1) {
                        Scheduler.scheduleDelayed(MathUtils.minutesToMillis(5), new DefaultSupplier(27));
                        DialogUtils.showMessage(null, NavigatorApplication.instance.getString(2131951997), null);
                    } else if (code == 2) {
                        NavigatorApplication.AppAccess.getComponent().refreshAsync();
                    } else if (code == 3) {
                        callback.c();
                    } else if (code == 4) {
                        Scheduler.scheduleDelayed(MathUtils.minutesToMillis(5), new ValueFactory(16));
                        callback.c();
                    }
                } else {
                    callback.c();
                }
                return Unit.INSTANCE;
            case 21:
                ConfigHolder configHolder = (ConfigHolder)o;
                RefreshInterval interval = (RefreshInterval)other;
                // Without an interval the same instance is returned unchanged; otherwise a copy
                // carrying the interval is returned.
                return interval != null ? ConfigHolder.copy(configHolder, null, interval, 1) : configHolder;
            case 22:
                JsonReader jsonReader3 = JsonUtils.newReader((Reader)o);
                VodInfoParser detailsParser = (VodInfoParser)other;
                try {
                    try {
                        JsonToken peek = jsonReader3.peek();
                        // An array and an object each get their own handler; any other leading
                        // token, or an empty stream, is skipped.
                        switch (peek == null ? -1 : VodInfoParser.WhenMappings.$SwitchMap$android$util$JsonToken[peek.ordinal()]) {
                            case 1:
                                JsonUtils.readArray(jsonReader3, new SwitchTask(jsonReader3, 24, detailsParser));
                                break;
                            case 2:
                                JsonUtils.readObject(jsonReader3, new MetadataParser(detailsParser, 1, jsonReader3));
                                break;
                            default:
                                break;
                        }
                    } catch (Exception ex2) {
                        AppGlobals.logError(ex2, jsonReader3.toString());
                    }
                } catch (Throwable t) {
                    CharCase.closeFinally(jsonReader3, t);
                    throw t;
                }
                CharCase.closeFinally(jsonReader3, null);
                return Unit.INSTANCE;
            default:
                CatalogItem item = (CatalogItem)o;
                LinkedList recent = (LinkedList)other;
                // Uses equals, so an item already in the list returns true and is not added again;
                // a new item goes to the front and returns false.
                if (recent.contains(item)) {
                    return true;
                }
                recent.addFirst(item);
                return false;
        }
    }

    /**
     * The name argument is not used; this constructor always builds the kind that logs the entry's
     * "region" parameter.
     */
    public ActionDispatcher2(String name, StoreEntry storeEntry) {
        this.kind = 10;
        this.other = storeEntry;
    }
}
