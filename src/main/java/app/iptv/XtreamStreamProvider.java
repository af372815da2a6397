/*
 * Connects to a server through a player API that takes the account's login and password as query
 * parameters or path segments, and turns its answers into live channels, a movie and series
 * catalog, guide sources and playback addresses. login() authenticates once per SessionState,
 * records the account's limits and status, and may replace baseUri with the address the server
 * reports. The loading methods call login() or getBaseUri() before building request addresses.
 * When a playlist fallback has been adopted into session.cache, many overrides hand their work to
 * it instead. reset() drops the session and the learned address, so the next loading call logs in
 * again.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import app.action.DispatchTask;
import app.action.DelayedCallback;
import app.actions.ActionDispatcher2;
import app.actions.DispatchAction;
import app.actions.StreamListCallback;
import app.actions.SwitchLambda;
import app.cache.io.ConfigHolder;
import app.catalog.CatalogManager;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.core.JsonUtils;
import app.core.UrlBuilder;
import app.defaults.Catalog;
import app.defaults.ProviderBase;
import app.defaults.SourceProvider;
import app.dialogs.ActionPopup;
import app.dialogs.StateAction;
import app.epg2.BatchLoader;
import app.epg2.SourceConfig;
import app.epg2.GuideSettings;
import app.guide.Channel;
import app.guide.ItemType;
import app.guide.Program;
import app.net.HttpClient;
import app.options.ChoiceOption;
import app.player.listeners.StreamOptions;
import app.settings.Logger;
import app.settings.ProviderCallback;
import app.settings.SettingsMenu;
import app.settings.Sorter;
import app.settings.TimeFormatter;
import app.settings.UrlKeys;
import app.settings2.AppSettings;
import app.text.StringUtils;
import app.tasks.ChannelLoader;
import app.text.ValueKind;
import app.util.MathUtils;
import vod.parser.CatalogItem;
import vod.parser.CategoryUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

import android.net.Uri;
import android.util.JsonReader;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request this provider builds carries config.login and config.password, either as query
 * parameters or as path segments, so a change to credentials takes effect on the next call without
 * a reset.
 */
public final class XtreamStreamProvider extends ProviderBase {
    /**
     * Explicit server host. When it is set, getBaseUri prefers it over config.url, and
     * hasCustomHeaders stops requiring config.url.
     */
    public final String host;
    /**
     * Appended to host as host:port by getBaseUri, but only when host is also set; a port without
     * a host is ignored.
     */
    public final Integer port;
    /**
     * Playlist source that runOnSource reuses when non-null. Both constructors leave it null, so
     * runOnSource creates a fresh M3uPlaylistSource.
     */
    public final M3uPlaylistSource fallbackState;
    /**
     * When true, which both constructors set, login rebuilds baseUri from the address fields in
     * the server's answer.
     */
    public final boolean followRedirect;
    /**
     * Gate for runOnSource: while this is false, no playlist fallback is created, though an
     * already cached session.cache is still used.
     */
    public final boolean enabled2;
    /**
     * When non-null, login passes config to it and, on a non-null answer, sets baseUri from that
     * value before sending the login request.
     */
    public final Z4.l_2<Catalog.ProviderEntry, String> hostResolver;

    /**
     * Per-login state. reset() replaces the whole object, so nothing stored here outlives a reset.
     */
    public SessionState session;
    /**
     * Server time zone taken from login, passed to TimeFormatter when catch-up start times are
     * formatted. It stays null until a login succeeds with a non-blank value.
     */
    public String timeZone;
    /**
     * Address learned during login, from the resolver or the server's redirect fields. While it is
     * null, getBaseUri derives an address from host, port or config.url on every call without
     * storing it.
     */
    public Uri baseUri;
    /**
     * Catch-up format found by getPlayerHeaders' probes. It lives as long as the instance and
     * survives reset(). It stays null while the probes fail, so later calls probe again.
     */
    public String probedFormat;

    /**
     * Default instance: mask 63 has bits 1, 2 and 0x10 set, so host and port are null and the
     * playlist fallback is enabled.
     */
    public XtreamStreamProvider() {
        this(63, null, null);
    }

    // defaultsMask marks which arguments fall back to their defaults
    public XtreamStreamProvider(int defaultsMask, Integer port, String host) {
        // Bit 1 discards host and bit 2 discards port. For example, mask 0 keeps both arguments
        // and mask 3 drops both.
        String resolvedHost = (defaultsMask & 1) != 0 ? null : host;
        Integer resolvedPort = (defaultsMask & 2) != 0 ? null : port;
        // Bit 0x10 doesn't choose a default; it turns on enabled2, which lets runOnSource create a
        // playlist fallback.
        boolean sourceFallback = (defaultsMask & 0x10) != 0;
        this.host = resolvedHost;
        this.port = resolvedPort;
        this.fallbackState = null;
        this.followRedirect = true;
        this.enabled2 = sourceFallback;
        this.hostResolver = null;
        // A fresh session starts unauthenticated, with maxConnections 1 and no cached categories
        // or fallback.
        this.session = new SessionState();
    }

    /**
     * Gives the empty string when ValueKind.classify puts the value in kind 0 or 2, and null for
     * any other kind or for null input. Callers use a non-null result as a sign that the value
     * qualified, not as the text itself.
     */
    public static String normalizeEmpty(String value) {
        if (value == null) return null;
        switch (ValueKind.classify(value)) {
            case 0:
            case 2:
                return "";
            default:
                return null;
        }
    }

    /**
     * Builds the recent-items folder that goes under the movie and series roots. It returns null
     * for an empty list, so the callers add nothing. Each item chosen by the O4.n_2 calls, which
     * get the list, Sorter(4) and 50, is copied into the folder by CategoryUtils.copyCategory.
     */
    public static CatalogItem buildFolder(XtreamStreamProvider provider, ArrayList list) {
        if (list.isEmpty()) {
            return null;
        }
        CatalogItem folder = new CatalogItem(null, ItemType.Folder);
        folder.level = 1;
        folder.setTitle(NavigatorApplication.instance.getString(2131951788));
        Iterator iterator = O4.n_2.L(O4.n_2.K(list, new Sorter(4)), 50).iterator();
        while (iterator.hasNext()) {
            CategoryUtils.copyCategory(folder, (CatalogItem) iterator.next());
        }
        return folder;
    }

    /**
     * Turns a people or genre string into a list. Both separators are rewritten to '.' before
     * MathUtils.splitSentences runs, so it sees one delimiter: "Drama/Action, Comedy" becomes
     * "Drama,Action, Comedy" and then "Drama.Action. Comedy". Null input gives null, and so does
     * input that fails the guard.
     */
    public static ArrayList splitList(String value) {
        ArrayList out = null;
        if (value == null) {
            return null;
        }
        if (!i5.k_2.q0(value) && !value.equalsIgnoreCase("")) {
            out = new ArrayList();
            MathUtils.splitSentences(value.replace('/', ',').replace(',', '.'), out);
        }
        return out;
    }

    /**
     * Extracts a release year and returns 0 when none is found. Null, text shorter than four
     * characters, or the literal "null" give 0. Exactly four characters are parsed whole, so
     * "1999" gives 1999. A dash at index 4 marks a date form, which goes through i5.l_2.T0 with 4.
     * Anything else is split into words, and the first four-character token that MathUtils.isYear
     * accepts wins; if splitWords yields "1987", that is returned.
     */
    public static int parseYear(String value) {
        if (value == null || value.length() < 4 || value.equals("null")) return 0;
        if (value.length() == 4) return MathUtils.parseIntOr(0, value);
        if (value.charAt(4) == '-') return MathUtils.parseIntOr(0, i5.l_2.T0(4, value));
        ArrayList tokens = new ArrayList();
        MathUtils.splitWords(value, tokens);
        for (String item : (ArrayList<String>) tokens) {
            if (item.length() == 4 && MathUtils.isYear(item)) return MathUtils.parseIntOr(0, item);
        }
        return 0;
    }

    /** A stream's direct source address as the channel keeps it ("sfl"): null when blank. */
    public static String formatFlags(String directSource) {
        return directSource == null || i5.k_2.q0(directSource) ? null : directSource.trim();
    }

    /**
     * Non-null only for input that passes both guards. The result is the text i5.k_2.N0 produces,
     * and it fills descriptions in the catalog code.
     */
    public static String trimOrNull(String value) {
        return (value != null && !i5.k_2.q0(value) && !value.equalsIgnoreCase("")) ? i5.k_2.N0(value).toString() : null;
    }

    @Override
    public final List<Channel> getItems() {
        try {
            if (login()) {
                SessionState state = session;
                boolean hasCategories;
                if (state.categories != null) {
                    hasCategories = true;
                } else {
                    // Fetched only when absent, so repeated calls in one session reuse the first
                    // category list until reset() replaces the session.
                    state.categories = VodApi.fetchCategories(new VodApi(this), true, false, false, null, 14);
                    Collection categories = session.categories;
                    hasCategories = categories != null && !categories.isEmpty();
                }
                if (hasCategories) {
                    // Marks the session as not loaded before parsing. hasRate reports this flag
                    // while no playlist fallback is cached.
                    session.loaded = false;
                    HashMap categoryMap = new HashMap();
                    ArrayList<Channel> allItems = new ArrayList<>();
                    HashMap streamMap = new HashMap();
                    // ChannelLoader receives both maps and the output list, and it is the only
                    // path by which channels reach allItems.
                    streamItems(new ChannelLoader(this, streamMap, categoryMap, allItems, 2));
                    return allItems;
                }
            }
            ArrayList<Channel> result = new ArrayList<>();
            VodApi.ListOptions userInfo = session.userInfo;
            // Only a refusal flagged loadAll triggers the playlist fallback, and SwitchLambda(29)
            // is handed result so the fallback's channels can be returned.
            if (userInfo != null && userInfo.loadAll) {
                runOnSource(new SwitchLambda(29, result));
            }
            return result;
        } catch (Exception e) {
            AppGlobals.logError(e, null);
            return new ArrayList<>();
        }
    }

    @Override
    public final List<CatalogItem> loadEpisodes(CatalogItem item, CatalogManager.LoadProgress progress) {
        try {
            IptvProvider cache = session.cache;
            if (cache != null) {
                return cache.loadEpisodes(item, progress);
            }
            if (!login()) {
                return new ArrayList<>();
            }
            // Shared empty result. It is returned for items without a seriesId or series info, and
            // it serves as the empty stream list further down.
            EmptyList loaded = EmptyList.INSTANCE;
            ArrayList episodes;
            if (item != null) {
                String seriesId = item.seriesId;
                if (seriesId != null) {
                    // Must be numeric; a bad id throws here and is rethrown by the outer catch.
                    int id = Integer.parseInt(seriesId);
                    Uri baseUri = getBaseUri();
                    if (baseUri == null) {
                        return new ArrayList<>();
                    }
                    episodes = new ArrayList();
                    // Series info request: the player API path with credentials, the series-info
                    // action and series_id set to the parsed id.
                    String url = baseUri.buildUpon()
                            .appendPath((String) UrlKeys.playerApiPath.getValue())
                            .appendQueryParameter("username", getUsername())
                            .appendQueryParameter("password", getPassword())
                            .appendQueryParameter("action", (String) UrlKeys.seriesInfoAction.getValue())
                            .appendQueryParameter("series_id", String.valueOf(id))
                            .toString();
                    String json = HttpClient.fetch(url, null, 15, null, 0);
                    JSONObject root = new JSONObject(json);
                    JSONArray seasons = root.optJSONArray("seasons");
                    JSONObject info = root.optJSONObject("info");
                    // Without an info object the episodes are not parsed at all and the shared
                    // empty list is returned, because info supplies each episode's name and the
                    // fallback cover, plot and release date.
                    if (info != null) {
                        JSONArray episodesArray = root.optJSONArray("episodes");
                        JSONObject episodesObj = root.optJSONObject("episodes");
                        // Episodes arrive either as an array of per-season arrays, which get
                        // default season 0, or as an object keyed by season number, whose key
                        // becomes the default season. For example, key "3" gives season 3 to
                        // episodes that carry no season of their own, and a non-numeric key gives
                        // 0.
                        if (episodesArray != null) {
                            int count = episodesArray.length();
                            for (int i = 0; i < count; i++) {
                                parseEpisodes(episodesArray.getJSONArray(i), baseUri, info, 0, info.optString("cover"), episodes, seasons);
                            }
                        } else if (episodesObj != null) {
                            Iterator<String> it = episodesObj.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                parseEpisodes(episodesObj.getJSONArray(key), baseUri, info, MathUtils.parseIntOr(0, key), info.optString("cover"), episodes, seasons);
                            }
                        }
                        if (episodes.isEmpty()) {
                            return episodes;
                        }
                        // Groups episodes by config.season. SparseArray keeps its keys in
                        // ascending order, so the seasons come out sorted.
                        SparseArray sparse = new SparseArray();
                        for (CatalogItem ep : (ArrayList<CatalogItem>) episodes) {
                            ArrayList group = (ArrayList) sparse.get(ep.config.season);
                            if (group == null) {
                                group = new ArrayList();
                                sparse.put(ep.config.season, group);
                            }
                            group.add(ep);
                        }
                        // A single season, or none, stays a flat list without folders.
                        if (sparse.size() < 2) {
                            return episodes;
                        }
                        ArrayList result = new ArrayList();
                        int size = sparse.size();
                        for (int i = 0; i < size; i++) {
                            int seasonNum = sparse.keyAt(i);
                            ArrayList seasonEps = (ArrayList) sparse.get(seasonNum);
                            // Season 0 episodes stay at the top level instead of getting a folder.
                            // For example, seasons 0, 1 and 2 give the season-0 episodes followed
                            // by two season folders.
                            if (seasonNum == 0) {
                                result.addAll(seasonEps);
                            } else {
                                CatalogItem seasonFolder = new CatalogItem(null, ItemType.Folder);
                                // The folder title is a string resource followed by the season
                                // number. Each episode's parent is then pointed at its folder.
                                seasonFolder.setTitle(NavigatorApplication.instance.getString(2131952382) + " " + seasonNum);
                                seasonFolder.typeCode = 817;
                                seasonFolder.children.addAll(seasonEps);
                                Iterator it = seasonEps.iterator();
                                while (it.hasNext()) {
                                    ((CatalogItem) it.next()).parent = seasonFolder;
                                }
                                result.add(seasonFolder);
                            }
                        }
                        return result;
                    }
                }
                return loaded;
            }
            // Null item: build the movie tree, then the series tree, and return both roots in that
            // order.
            episodes = new ArrayList();
            Uri baseUri = getBaseUri();
            ArrayList vodFolder;
            List emptyStreams;
            if (baseUri == null) {
                vodFolder = new ArrayList();
                emptyStreams = loaded;
            } else {
                vodFolder = new ArrayList();
                VodApi api = new VodApi(this);
                // Movie categories. Each becomes a folder under the movie root, keyed by category
                // key; entries with a null name or key are skipped.
                List categories = VodApi.fetchCategories(api, false, true, false, progress, 5);
                if (!categories.isEmpty()) {
                    CatalogItem vodRoot = new CatalogItem(null, ItemType.Folder);
                    vodRoot.setTitle(CategoryUtils.getVideoTitle());
                    vodRoot.typeCode = 559;
                    vodRoot.setAttribute("", "");
                    vodFolder.add(vodRoot);
                    HashMap categoryMap = new HashMap();
                    Iterator it = categories.iterator();
                    while (it.hasNext()) {
                        VodApi.NamedValue cat = (VodApi.NamedValue) it.next();
                        ItemType type = ItemType.Folder;
                        CatalogItem catFolder = new CatalogItem(vodRoot, type);
                        String name = cat.value;
                        if (name == null) continue;
                        catFolder.setTitle(name);
                        String key = cat.key;
                        if (key == null) continue;
                        categoryMap.put(key, catFolder);
                        vodRoot.children.add(catFolder);
                    }
                    // Recent window in epoch seconds with AppGlobals.timeOffset applied: first is
                    // now minus 14 days and last is now. With now at 1,700,000,000 s, first is
                    // 1,698,790,400, since 14 days is 1,209,600 s.
                    Object emptyRange = f5.f_2.m;
                    N4.f_2 lazy = AppGlobals.mainHandler;
                    long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                    long millis = 1000;
                    int first = (int) (now / millis) - (int) (MathUtils.daysToMillis(14) / 1000L);
                    int last = (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / millis);
                    f5.d_2 range = new f5.f_2(first, last, 1);
                    ArrayList recentItems = new ArrayList();
                    // One-second pause before requesting the movie stream list, which spaces this
                    // request one second after the category request.
                    Thread.sleep(1000L);
                    // Credentials for the stream request and the config name used in error
                    // messages come from api.account.
                    XtreamStreamProvider owner = api.account;
                    List streams = new ArrayList();
                    try {
                        Uri streamsUri = owner.getBaseUri();
                        if (streamsUri == null) {
                            streams = loaded;
                            emptyStreams = streams;
                        } else {
                            // Movie stream request with the VOD-streams action. StreamListCallback
                            // gets api, progress and the streams list to fill from the response.
                            HttpClient.request(streamsUri.buildUpon()
                                    .appendPath((String) UrlKeys.playerApiPath.getValue())
                                    .appendQueryParameter("username", owner.getUsername())
                                    .appendQueryParameter("password", owner.getPassword())
                                    .appendQueryParameter("action", (String) UrlKeys.vodStreamsAction.getValue())
                                    .toString(), null, false, null, null, null,
                                    new StreamListCallback(api, progress, streams, 12), 62);
                            emptyStreams = loaded;
                        }
                    } catch (Exception e) {
                        // A failed request is reported in progress.messages and logged. The tree
                        // keeps its categories together with whatever streams were collected.
                        emptyStreams = loaded;
                        progress.messages.add(owner.config.name + ": vod streams: error (" + e.getMessage() + ")");
                        AppGlobals.logError(e, null);
                    }
                    // Each movie is filed under the category whose key equals stream.airDate.
                    // Movies with no key, an unknown key or a blank seriesTitle are skipped.
                    for (VodApi.SeriesInfo stream : (List<VodApi.SeriesInfo>) streams) {
                        try {
                            String catId = stream.airDate;
                            if (catId == null) continue;
                            CatalogItem catFolder = (CatalogItem) categoryMap.get(catId);
                            if (catFolder == null) continue;
                            String title = MathUtils.nullIfBlank(stream.seriesTitle);
                            if (title == null) continue;
                            // stream.season serves both as the item id and as the file name. With
                            // season 42 and containerFormat "mkv", the address ends in
                            // movie/<login>/<password>/42.mkv; a null format leaves "42.".
                            String seasonStr = String.valueOf(stream.season);
                            ItemType type = ItemType.Video;
                            CatalogItem episode = new CatalogItem(catFolder, type);
                            episode.config.name = title;
                            Boolean cut = stream.hasSubtitles;
                            episode.newFlag = cut;
                            episode.config.imageUrl = stream.seasonPlot;
                            Integer bucket = stream.season;
                            // applyStreamOptions later uses this id to load the full details once,
                            // then clears it.
                            episode.id = bucket;
                            String containerExt = stream.containerFormat;
                            if (containerExt == null) {
                                containerExt = "";
                            }
                            episode.url = baseUri.buildUpon().appendPath("movie").appendPath(getUsername())
                                    .appendPath(getPassword()).appendPath(seasonStr + "." + containerExt).toString();
                            catFolder.children.add(episode);
                            episode.config.description = trimOrNull(stream.cover);
                            episode.config.cast = splitList(stream.language);
                            episode.config.director = splitList(stream.container);
                            episode.config.genre = splitList(stream.duration);
                            ConfigHolder config = episode.config;
                            config.epochSecs = stream.episode;
                            Integer dur = stream.durationSecs;
                            // The year prefers a positive durationSecs and otherwise parses
                            // stream.id. For example, durationSecs 0 with id "2015" gives 2015.
                            int episodeYear;
                            if (dur != null) {
                                if (dur <= 0) {
                                    dur = null;
                                }
                                if (dur != null) {
                                    episodeYear = dur;
                                } else {
                                    episodeYear = parseYear(stream.id);
                                }
                            } else {
                                episodeYear = parseYear(stream.id);
                            }
                            config.year = episodeYear;
                            String meta = stream.directUrl;
                            if (meta != null) {
                                episode.setAttribute("", meta);
                            }
                            Number ratingNum = stream.rating;
                            if (ratingNum != null) {
                                double rating = ratingNum.doubleValue();
                                episode.config.rating = rating;
                            }
                            int epStart = episode.config.epochSecs;
                            // The movie goes into the recent folder only when its epochSecs lies
                            // between range.j and range.k, inclusive on both ends.
                            if (range.j <= epStart && epStart <= range.k) {
                                recentItems.add(episode);
                            }
                            String path = normalizeEmpty(stream.path);
                            if (path != null) {
                                episode.setAttribute("", path);
                                Unit unit = Unit.INSTANCE;
                            }
                        } catch (Exception e) {
                            AppGlobals.logError(e, null);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    // The recent folder is appended after all category folders, so it comes last
                    // among the movie root's children.
                    CatalogItem recentFolder = buildFolder(this, recentItems);
                    if (recentFolder != null) {
                        vodRoot.children.add(recentFolder);
                        recentFolder.parent = vodRoot;
                    }
                } else {
                    emptyStreams = loaded;
                    // No movie categories: the message is recorded and vodFolder stays empty, so
                    // no movie tree is returned.
                    progress.messages.add(config.name + ": no categories");
                }
            }
            episodes.addAll(vodFolder);
            Thread.sleep(1000L);
            ArrayList vodFolder2 = new ArrayList();
            // Series categories, fetched one second after the movie tree and one second before the
            // series list.
            List series = VodApi.fetchCategories(new VodApi(this), false, false, true, progress, 3);
            Thread.sleep(1000L);
            VodApi api2 = new VodApi(this);
            List streams = new ArrayList();
            try {
                Uri seriesUri = getBaseUri();
                if (seriesUri == null) {
                    // Without an address the series list is the shared empty list, so only the "no
                    // categories" message follows.
                    streams = emptyStreams;
                } else {
                    HttpClient.request(seriesUri.buildUpon()
                            .appendPath((String) UrlKeys.playerApiPath.getValue())
                            .appendQueryParameter("username", getUsername())
                            .appendQueryParameter("password", getPassword())
                            .appendQueryParameter("action", (String) UrlKeys.seriesAction.getValue())
                            .toString(), null, false, null, null, null, new DispatchTask(streams, 23, api2), 62);
                }
            } catch (Exception e) {
                progress.messages.add(config.name + ": vod streams: error (" + e.getMessage() + ")");
                AppGlobals.logError(e, null);
            }
            // The series tree is built only when the series list is non-empty, even if categories
            // were found.
            if (!streams.isEmpty()) {
                CatalogItem root = new CatalogItem(null, ItemType.Folder);
                root.setTitle(CategoryUtils.getSeriesTitle());
                root.typeCode = 817;
                root.setAttribute("", "root_series");
                vodFolder2.add(root);
                HashMap categoryMap = new HashMap();
                // Series categories with a blank name or a null key are skipped.
                for (VodApi.NamedValue cat : (List<VodApi.NamedValue>) series) {
                    ItemType type = ItemType.Folder;
                    CatalogItem catFolder = new CatalogItem(root, type);
                    String title = MathUtils.nullIfBlank(cat.value);
                    if (title == null) continue;
                    catFolder.setTitle(title);
                    String key = cat.key;
                    if (key == null) continue;
                    categoryMap.put(key, catFolder);
                    root.children.add(catFolder);
                }
                Object emptyRange = f5.f_2.m;
                N4.f_2 lazy = AppGlobals.mainHandler;
                long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                long millis = 1000;
                int first = (int) (now / millis) - (int) (MathUtils.daysToMillis(14) / 1000L);
                int last = (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / millis);
                f5.d_2 range = new f5.f_2(first, last, 1);
                ArrayList recentItems = new ArrayList();
                // Each series uses stream.directSource as its category key. An unknown key puts
                // the series under the root instead of dropping it, but a null key or a blank name
                // skips it.
                for (VodApi.ChannelInfo stream : (List<VodApi.ChannelInfo>) streams) {
                    String catId = stream.directSource;
                    if (catId == null) continue;
                    CatalogItem catFolder = (CatalogItem) categoryMap.get(catId);
                    CatalogItem parent = catFolder == null ? root : catFolder;
                    ItemType type = ItemType.Lazy;
                    // Lazy entries carry seriesId = streamId. Passing such an item to loadEpisodes
                    // fetches its episodes through the seriesId branch above.
                    CatalogItem entry = new CatalogItem(parent, type);
                    entry.seriesId = String.valueOf(stream.streamId);
                    ConfigHolder config = entry.config;
                    String normalized = MathUtils.nullIfBlank(stream.name);
                    if (normalized == null) continue;
                    config.name = normalized;
                    config = entry.config;
                    config.imageUrl = stream.epgChannelId;
                    config.description = trimOrNull(stream.category);
                    entry.config.cast = splitList(stream.icon);
                    entry.config.director = splitList(stream.url);
                    entry.config.genre = splitList(stream.containerExt);
                    config = entry.config;
                    Integer sub = stream.number;
                    int year;
                    // Same year rule as movies: a positive number wins, otherwise streamType is
                    // parsed.
                    if (sub != null) {
                        if (sub <= 0) {
                            sub = null;
                        }
                        if (sub != null) {
                            year = sub;
                        } else {
                            year = parseYear(stream.streamType);
                        }
                    } else {
                        year = parseYear(stream.streamType);
                    }
                    config.year = year;
                    List<String> bucket = stream.tags;
                    if (bucket != null) {
                        if (bucket.isEmpty()) {
                            bucket = null;
                        }
                        if (bucket != null) {
                            entry.setAttribute("", O4.n_2.x(bucket));
                        }
                    }
                    String meta = stream.description;
                    if (meta != null) {
                        entry.setAttribute("", meta);
                    }
                    Number ratingNum = stream.rating;
                    if (ratingNum != null) {
                        double rating = ratingNum.doubleValue();
                        entry.config.rating = rating;
                    }
                    String epoch = stream.language;
                    if (epoch != null) {
                        // Here epochSecs comes from the text in stream.language, and it is 0 when
                        // that text doesn't parse.
                        entry.config.epochSecs = MathUtils.parseIntOr(0, epoch);
                    }
                    // Unknown categories fall back to the root, matching the parent chosen when
                    // the entry was created.
                    if (catFolder == null) {
                        catFolder = root;
                    }
                    catFolder.children.add(entry);
                    int epStart = entry.config.epochSecs;
                    if (range.j <= epStart && epStart <= range.k) {
                        recentItems.add(entry);
                    }
                }
                CatalogItem recentFolder = buildFolder(this, recentItems);
                if (recentFolder != null) {
                    root.children.add(recentFolder);
                    recentFolder.parent = root;
                }
            } else {
                progress.messages.add(config.name + ": no categories");
            }
            episodes.addAll(vodFolder2);
            return episodes;
        } catch (Throwable t) {
            // rethrow passes checked and unchecked throwables up unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public final void fillItems(Collection itemss, GuideSettings archiveState, BatchLoader result) {
        if (session.cache != null) {
            return;
        }
        EpgLoader parser = new EpgLoader(this, archiveState, result);
        Iterator iterator = O4.n_2.p(itemss, 100).iterator();
        boolean batchFailed = false;
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            List chunk = (List) iterator.next();
            try {
                parser.loadEpg(chunk);
            } catch (EpgLoader.StopParsingException stopParsingException) {
                // Only the first chunk decides the fallback; a StopParsingException from any later
                // chunk is swallowed without triggering it.
                if (index == 0) {
                    parser.requestQueue.tags.add(parser.account.config.name
                            + ": batch not supported, load one-by-one (slow)\u2026");
                    N4.f_2 lazy = AppGlobals.mainHandler;
                    batchFailed = true;
                }
            }
            index = next;
        }
        if (batchFailed) {
            boolean ready = Scheduler.ready;
            Scheduler.collectParallel(h5.o_2.c(new M.I_2(2, itemss), new SourceProvider(27)),
                    new ActionDispatcher2(18, parser), 8);
        }
    }

    @Override
    public final void reset() {
        session = new SessionState();
        baseUri = null;
    }

    @Override
    public final int getDefaultLimit() {
        return session.maxConnections;
    }

    @Override
    public final boolean isSeekable() {
        VodApi.ListOptions userInfo = session.userInfo;
        if (userInfo != null) {
            if (userInfo.ascending) {
                return true;
            }
            if (O4.n_2.q(RetryableHttpCodes.retryCodes, userInfo.limit)) {
                return true;
            }
        }
        return session.blockReason != null;
    }

    /**
     * Authenticates once per session. It returns true straight away after an earlier success, and
     * false straight away when isSeekable reports a recorded refusal or block. Otherwise it
     * queries the player API and turns the answer into either server info or a refusal, which it
     * stores in session.userInfo. On success it records the account info, connection limit, block
     * status, format list, redirect address and time zone. authenticated is set only at the very
     * end, so any earlier failure lets the next call try again.
     */
    public final boolean login() {
        if (session.authenticated) {
            return true;
        }
        if (isSeekable()) {
            return false;
        }
        Logger logger = Logger.INSTANCE;
        Z4.l_2<Catalog.ProviderEntry, String> resolver = hostResolver;
        if (resolver != null) {
            String resolved = resolver.b(config);
            if (resolved != null) {
                baseUri = Uri.parse(Logger.resolveUrl(logger, resolved));
            }
        }
        VodApi api = new VodApi(this);
        a5.m_2 cache = new a5.m_2();
        a5.m_2 userInfo = new a5.m_2();
        N4.d_2 outcome = null;
        try {
            Uri uri = getBaseUri();
            String base;
            if (uri == null || (base = uri.toString()) == null) {
                // No usable address: a refusal is built without contacting the server.
                outcome = new N4.d_2<>(null, new VodApi.ListOptions(true, false, null, 14));
            } else {
                UrlBuilder urlBuilder = UrlBuilder.Factory.create(base, null, 6, false);
                Uri.Builder query = urlBuilder.builder;
                query.appendPath((String) UrlKeys.playerApiPath.getValue());
                urlBuilder.addParam(getUsername(), "username");
                urlBuilder.addParam(getPassword(), "password");
                // ProviderCallback gets the userInfo holder and StateAction(cache, 2) gets the
                // cache holder. Both holders' k fields are read after the call returns.
                HttpClient.request(query.toString(), null, false, new ProviderCallback(base, api, userInfo),
                        null, null, new StateAction(cache, 2), 54);
                Object server = cache.k;
                if (server != null) {
                    // Server info counts as success only when its hidden flag is set. Otherwise a
                    // refusal built with 403 is recorded.
                    if (((VodApi.ServerConfig) server).hidden) {
                        outcome = new N4.d_2<>(server, null);
                    } else {
                        outcome = new N4.d_2<>(null, new VodApi.ListOptions(false, false, Integer.valueOf(403), 11));
                    }
                }
            }
        } catch (Exception e) {
            // network failures are reported through the callback and are not logged
            if (!(e instanceof IOException)) {
                AppGlobals.logError(e, null);
            }
        }
        // No outcome, because the request threw or produced no server info: the refusal left in
        // userInfo is used, or a generic one when there is none.
        if (outcome == null) {
            VodApi.ListOptions failure = (VodApi.ListOptions) userInfo.k;
            outcome = new N4.d_2<>(null, failure == null ? new VodApi.ListOptions(false, false, null, 7) : failure);
        }
        VodApi.ServerConfig serverInfo = (VodApi.ServerConfig) outcome.j;
        VodApi.ListOptions info = (VodApi.ListOptions) outcome.k;
        session.userInfo = info;
        // Any refusal, or missing server info, ends the login as failed.
        if (info != null || serverInfo == null) {
            return false;
        }
        String cachedValue3 = MathUtils.nullIfBlank(serverInfo.icon);
        String cachedValue2 = MathUtils.nullIfBlank(serverInfo.group);
        // Account details: the group goes through i5.g.W with 10 unless it is blank or "0". The
        // status and title are kept only when the status is not "Active".
        ExtraInfo freeExports = new ExtraInfo(serverInfo.locked,
                cachedValue2 != null && !cachedValue2.equals("0")
                        ? i5.g.W(10, cachedValue2)
                        : null,
                !Intrinsics.areEqual(cachedValue3, "Active")
                        ? cachedValue3 : null,
                !Intrinsics.areEqual(cachedValue3, "Active")
                        ? MathUtils.nullIfBlank(serverInfo.title)
                        : null);
        session.accountInfo = freeExports;
        // serverInfo.page becomes the connection limit that getDefaultLimit reports.
        session.maxConnections = serverInfo.page;
        // A status listed in UrlKeys.bannedStatuses is stored as blockReason and fails the login.
        // getLastError then reports it, and isSeekable blocks later logins until reset().
        if (O4.h_2.g((Object[]) UrlKeys.bannedStatuses.getValue(), serverInfo.icon) >= 0) {
            session.blockReason = serverInfo.icon;
            return false;
        }
        session.blockReason = null;
        // Server-supplied tags replace the default hiddenCategories only when non-empty. getCookie
        // and getContainerExtension read this list.
        if (!serverInfo.tags.isEmpty()) {
            session.hiddenCategories = serverInfo.tags;
        }
        String balanceQueues = serverInfo.epgId;
        if (followRedirect && balanceQueues != null && !i5.k_2.q0(balanceQueues)) {
            String balanceWorkers;
            if (serverInfo.categoryId != null && !i5.k_2.g0(balanceQueues, "://", false)) {
                balanceWorkers = StringUtils.concat(serverInfo.categoryId, "://");
            } else {
                balanceWorkers = "";
            }
            String maxResponseTimeMaybe = MathUtils.nullIfBlank(serverInfo.streamUrl);
            String autoSync = MathUtils.nullIfBlank(serverInfo.lastPlayed);
            String maxResponseTime = "";
            if (!i5.k_2.g0(balanceQueues, ":", false)) {
                if (Intrinsics.areEqual(balanceWorkers, "https://") && autoSync != null) {
                    maxResponseTime = ":".concat(autoSync);
                } else {
                    maxResponseTime = StringUtils.concat(":", maxResponseTimeMaybe);
                }
            }
            baseUri = Uri.parse(Logger.resolveUrl(logger, balanceWorkers + balanceQueues + maxResponseTime));
        }
        // timeZone becomes null when the server sends a blank value, and later catch-up times are
        // formatted with that null.
        timeZone = MathUtils.nullIfBlank(serverInfo.tag);
        session.authenticated = true;
        return true;
    }

    /**
     * Returns the learned baseUri when it is set. Otherwise it builds an address on each call,
     * without storing it, from host:port, from host alone, or from config.url, passing the text
     * through Logger.resolveUrl; host "h" with port 8080 gives "h:8080" before resolving. It
     * returns null when none of these are set.
     */
    public final Uri getBaseUri() {
        Uri uri = baseUri;
        if (uri == null) {
            Logger logger = Logger.INSTANCE;
            String host = this.host;
            if (host != null) {
                Integer port = this.port;
                if (port != null) {
                    return Uri.parse(Logger.resolveUrl(logger, host + ":" + port));
                }
            }
            if (host != null) {
                uri = Uri.parse(Logger.resolveUrl(logger, host));
            } else if (config.url != null) {
                String configHost = config.url;
                uri = Uri.parse(Logger.resolveUrl(logger, configHost == null ? "" : configHost));
            } else {
                uri = null;
            }
        }
        return uri;
    }

    public final String getPassword() {
        return config.password;
    }

    /**
     * Builds the catch-up address under streaming/<timeshiftPath>, with credentials, the channel's
     * streamUrl, a start time and a duration in minutes. The start is the program start plus
     * recordStart seconds, formatted in the server time zone. The duration is normally the program
     * length: 5400 s gives 90. For a program that has ended, when the getCookie check matches and
     * the DispatchAction(25) value is positive, the duration is the smaller of the minutes since
     * start and that value converted to minutes through MathUtils.toMillis.
     */
    public final String buildStreamUrl(int recordStart, Uri baseUri, Channel channel, Program program) {
        DispatchAction dispatchAction = new DispatchAction(25, this);
        N4.f_2 sessionLifetime = new N4.f_2<>(dispatchAction);
        Uri.Builder builder = baseUri.buildUpon()
                .appendPath("streaming")
                .appendPath((String) UrlKeys.timeshiftPath.getValue())
                .appendQueryParameter("username", getUsername())
                .appendQueryParameter("password", getPassword())
                .appendQueryParameter("stream", channel.streamUrl)
                .appendQueryParameter("start", TimeFormatter.formatDateTime(
                        program.getStartMillis() + recordStart * 1000, this.timeZone));
        long end = program.getEndMillis();
        N4.f_2 lazy = AppGlobals.mainHandler;
        return builder.appendQueryParameter("duration", String.valueOf(end
                < System.currentTimeMillis() + AppGlobals.timeOffset
                && Intrinsics.areEqual(getCookie(channel), "")
                && ((Number) sessionLifetime.getValue()).intValue() > 0
                ? Math.min((int) ((System.currentTimeMillis() + AppGlobals.timeOffset - program.getStartMillis()) / 60000L),
                (int) (MathUtils.toMillis(Integer.valueOf(((Number) sessionLifetime.getValue()).intValue())) / 60000L))
                : (int) ((long) (Integer.valueOf(program.getDurationSec()).doubleValue() * 1000L) / 60000L))).toString();
    }

    /**
     * Path form of the catch-up address:
     * timeshift/<login>/<password>/<minutes>/<start>/<streamUrl>.<ext>. The minutes use integer
     * division, so 5430 s gives 90 and anything under 60 s gives 0.
     */
    public final String buildTimeshiftUrl(int recordStart, Uri baseUri, Channel channel, Program program) {
        return baseUri.buildUpon()
                .appendPath("timeshift")
                .appendPath(getUsername())
                .appendPath(getPassword())
                .appendPath(String.valueOf(program.getDurationSec() / 60))
                .appendPath(TimeFormatter.formatDateTime(
                        program.getStartMillis() + recordStart * 1000, this.timeZone))
                .appendPath(channel.streamUrl + "." + getContainerExtension(channel)).toString();
    }

    public final String getUsername() {
        return config.login;
    }

    /**
     * Runs action against the cached playlist fallback when there is one. Otherwise, when enabled2
     * allows it, it runs action against a new fallback that shares this provider's config. When
     * enabled2 is false and nothing is cached, it does nothing.
     */
    public final void runOnSource(SwitchLambda action) {
        M3uPlaylistSource cache = session.cache;
        if (cache != null) {
            action.invoke(cache);
            return;
        }
        if (!enabled2) {
            return;
        }
        N4.f_2 lazy = AppGlobals.mainHandler;
        M3uPlaylistSource provider = fallbackState;
        if (provider == null) {
            provider = new M3uPlaylistSource(null);
        }
        provider.config = config;
        // The fallback is kept in session.cache only when the action returns true. From then on
        // many overrides delegate to it until reset().
        if ((Boolean) action.invoke(provider)) {
            session.cache = provider;
        }
    }

    /**
     * Converts one season's JSON episode array into Video items and appends them to result. The
     * address is series/<login>/<password>/<id>.<ext>, with "mkv" as the default extension.
     * Metadata is taken from the episode's info object first, then from the matching entry in
     * seasons, then from the series info. Episodes without any name are dropped.
     */
    public final void parseEpisodes(JSONArray episodesArray, Uri baseUri, JSONObject info, int defaultSeason, String defaultCover, ArrayList<CatalogItem> result, JSONArray seasons) throws JSONException {
        int count = episodesArray.length();
        for (int i = 0; i < count; i++) {
            JSONObject episode = episodesArray.getJSONObject(i);
            JSONObject details = episode.optJSONObject("info");
            CatalogItem catalogItem = new CatalogItem(null, ItemType.Video);
            catalogItem.url = baseUri.buildUpon()
                    .appendPath("series")
                    .appendPath(getUsername())
                    .appendPath(getPassword())
                    .appendPath(episode.optString("") + "." + episode.optString("container_extension", "mkv"))
                    .toString();
            ConfigHolder config = catalogItem.config;
            String title = MathUtils.nullIfBlank(info.optString("name"));
            // config.name takes the series name from info, falling back to the episode's own
            // details name. An episode with neither is not added.
            if ((title != null) || ((title = MathUtils.nullIfBlank(details != null
                    ? details.optString("name") : null)) != null)) {
                config.name = title;

                catalogItem.config.season = episode.optInt("season");
                ConfigHolder seasonConfig = catalogItem.config;
                // An episode without its own season number, read as 0, takes defaultSeason from
                // its caller.
                if (seasonConfig.season == 0) {
                    seasonConfig.season = defaultSeason;
                }
                seasonConfig.episode = episode.optInt("episode_num", 0);

                String episodeTitle = MathUtils.nullIfBlank(episode.optString("title"));
                // When the episode title passes the g0 check, the text after the " - " separator
                // found by s0 is used, skipping the separator's three characters. When s0 gives -1
                // or the rest is blank, the title is kept as it is.
                if (episodeTitle != null && i5.k_2.g0(episodeTitle, "", false)) {
                    String stripped = i5.k_2.H0(episodeTitle, "");
                    String separator = " - ";
                    int index = i5.k_2.s0(stripped, separator, 6);
                    String cachedValue2 = MathUtils.nullIfBlank(index == -1
                            ? "" : stripped.substring(3 + index, stripped.length()));
                    if (cachedValue2 != null) {
                        episodeTitle = cachedValue2;
                    }
                }
                catalogItem.config.title = episodeTitle;

                JSONObject cachedValue = null;
                // Finds the seasons entry whose season_number matches this episode's season. The
                // first match wins, and cachedValue stays null when there is none.
                if (seasons != null) {
                    int infoCount = seasons.length();
                    for (int j = 0; j < infoCount; j++) {
                        JSONObject candidate = seasons.getJSONObject(j);
                        if (candidate.optInt("season_number") == catalogItem.config.season) {
                            cachedValue = candidate;
                            break;
                        }
                    }
                }
                catalogItem.setAttribute("", MathUtils.nullIfBlank(details != null
                        ? details.optString("movie_image") : null));

                ConfigHolder configHolder = catalogItem.config;
                // Cover order: the season's cover_big, then its season.cover, then the series
                // cover passed in as defaultCover.
                String coverMaybe = MathUtils.nullIfBlank(cachedValue != null
                        ? cachedValue.optString("cover_big") : null);
                if (coverMaybe == null) {
                    coverMaybe = MathUtils.nullIfBlank(cachedValue != null
                            ? cachedValue.optString("season.cover") : null);
                    if (coverMaybe == null) {
                        coverMaybe = defaultCover;
                    }
                }
                configHolder.imageUrl = coverMaybe;

                ConfigHolder config2 = catalogItem.config;
                // Plot order: the episode's details, then the season's overview, then the series
                // plot.
                String plot = MathUtils.nullIfBlank(details != null ? details.optString("plot") : null);
                if (plot == null) {
                    plot = MathUtils.nullIfBlank(cachedValue != null ? cachedValue.optString("overview") : null);
                    if (plot == null) {
                        plot = info.optString("plot");
                    }
                }
                config2.description = plot;

                catalogItem.config.cast = splitList(info.optString("cast"));

                catalogItem.config.director = splitList(info.optString("director"));

                catalogItem.config.genre = splitList(info.optString("genre"));

                ConfigHolder configHolder2 = catalogItem.config;
                // Release date order: the episode's releasedate, then the season entry, then the
                // series' releaseDate, parsed by parseYear.
                String releaseDate = MathUtils.nullIfBlank(details != null
                        ? details.optString("releasedate") : null);
                if (releaseDate == null) {
                    releaseDate = MathUtils.nullIfBlank(cachedValue != null ? cachedValue.optString("") : null);
                    if (releaseDate == null) {
                        releaseDate = info.optString("releaseDate");
                    }
                }
                configHolder2.year = parseYear(releaseDate);

                // duration_secs is multiplied as a long, so it becomes milliseconds; it is 0 when
                // details are missing.
                catalogItem.config.durationMillis = 1000 * (details != null ? details.optLong("duration_secs") : 0L);
                result.add(catalogItem);
            }
        }
    }

    /**
     * Streams the live-stream list straight from the response into Records instead of building a
     * JSON tree. Each object is read into a fresh Record and handed to parser.b as soon as it is
     * complete. It returns quietly when there is no address, no reader or an empty body, and
     * rethrows every other failure unchanged.
     */
    public final void streamItems(ChannelLoader parser) throws IOException {
        try {
            Uri baseUri = getBaseUri();
            if (baseUri == null) {
                return;
            }
            BufferedReader reader = HttpClient.openReader(baseUri.buildUpon()
                    .appendPath((String) UrlKeys.playerApiPath.getValue())
                    .appendQueryParameter("username", getUsername())
                    .appendQueryParameter("password", getPassword())
                    .appendQueryParameter("action", (String) UrlKeys.liveStreamsAction.getValue())
                    .toString(), null, null, 14);
            if (reader == null) {
                return;
            }
            Throwable readerError = null;
            try {
                N4.f_2 readerLazy = JsonUtils.shared;
                JsonReader json = JsonUtils.newReader(reader);
                Throwable jsonError = null;
                try {
                    try {
                        // peek throws EOFException on an empty body, which is treated as no
                        // channels rather than as an error.
                        json.peek();
                    } catch (EOFException e) {
                        // empty response: nothing to read
                        N4.f_2 lazy = AppGlobals.mainHandler;
                        return;
                    }
                    ArrayList list = new ArrayList();
                    json.beginArray();
                    while (json.hasNext()) {
                        // DispatchTask(record, 24, json) fills the Record field by field while
                        // readObject walks one JSON object.
                        Record record = new Record(0);
                        N4.f_2 itemLazy = JsonUtils.shared;
                        JsonUtils.readObject(json, new DispatchTask(record, 24, json));
                        parser.b(record);
                        list.add(record);
                    }
                    json.endArray();
                } catch (Throwable t) {
                    jsonError = t;
                    throw t;
                } finally {
                    // Closes the JSON reader first and the underlying reader last, each through
                    // h1.v_2.d together with the error that was propagating, if any.
                    h1.v_2.d(json, jsonError);
                }
            } catch (Throwable t) {
                readerError = t;
                throw t;
            } finally {
                h1.v_2.d(reader, readerError);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Extension for live and timeshift file names: getCookie's value when non-null, otherwise the
     * result of O4.n_2.z on session.hiddenCategories, otherwise empty.
     */
    public final String getContainerExtension(Channel channel) {
        String ext = getCookie(channel);
        if (ext == null) {
            ext = O4.n_2.z(session.hiddenCategories);
            if (ext == null) {
                ext = "";
            }
        }
        return ext.equals("") ? "" : ext;
    }

    @Override
    public final ExtraInfo getDefaultInfo() {
        // Account details recorded by login, or the base class default before a successful login.
        ExtraInfo cache = session.accountInfo;
        return cache == null ? super.getDefaultInfo() : cache;
    }

    @Override
    public final double getRate() {
        SessionState state = session;
        IptvProvider cache = state.cache;
        return cache != null ? cache.getRate() : state.archiveHours;
    }

    @Override
    public final String getStreamUrl(Channel channel) {
        IptvProvider cache = session.cache;
        if (cache != null) {
            return cache.getStreamUrl(channel);
        }
        Uri baseUri = getBaseUri();
        if (baseUri == null) {
            return null;
        }
        return baseUri.buildUpon()
                .appendPath("live")
                .appendPath(getUsername())
                .appendPath(getPassword())
                .appendPath(channel.streamUrl + "." + getContainerExtension(channel)).toString();
    }

    @Override
    public final List<SourceConfig> buildCategories(GuideSettings archiveState) {
        ProviderBase cache = session.cache;
        if (cache != null) {
            return cache.buildCategories(archiveState);
        }
        Uri baseUri = getBaseUri();
        if (baseUri == null) {
            return EmptyList.INSTANCE;
        }
        int days;
        // days is the archive depth in whole days made negative, capped by EpgMaxDays when that is
        // positive. getRate 72 with EpgMaxDays 5 gives 3 days, so -3, and archive off gives 0.
        if (!AppSettings.ModuleArchive.getBoolean(true)) {
            days = 0;
        } else {
            int archiveDays = (int) getRate() / 24;
            int maxDays = (int) AppSettings.EpgMaxDays.getLong(true);
            days = (maxDays > 0 ? Math.min(archiveDays, maxDays) : archiveDays) * -1;
        }
        N4.f_2 xmltvPath = UrlKeys.xmltvPath;
        Uri.Builder allowedCodesBuilder = baseUri.buildUpon()
                .appendPath((String) xmltvPath.getValue())
                .appendQueryParameter("username", getUsername())
                .appendQueryParameter("password", getPassword());
        // prev_days is |days| capped at 2 for providers GuideSettings excludes and at 7 for the
        // rest, so -3 becomes 3, and -10 becomes 7 or 2.
        String prevDays = allowedCodesBuilder.appendQueryParameter("prev_days",
                String.valueOf(GuideSettings.isExcludedProvider(config)
                        ? Math.min(2, Math.abs(days))
                        : Math.min(7, Math.abs(days)))).appendQueryParameter("next_days",
                "2").toString();
        String mainUrl = baseUri.buildUpon()
                .appendPath((String) xmltvPath.getValue())
                .appendQueryParameter("username", getUsername())
                .appendQueryParameter("password", getPassword())
                .toString();
        List tags = Collections.singletonList(config.id);
        SparseArray<List<String>> secondaryUrls = new SparseArray<>();
        secondaryUrls.put(2, Collections.singletonList(mainUrl));
        Unit unit = Unit.INSTANCE;
        return Collections.singletonList(new SourceConfig(2, prevDays, tags, false,
                true, secondaryUrls, 24));
    }

    @Override
    public final String getPlayerHeaders(Channel channel, Program program, int recordStart) {
        IptvProvider cache = session.cache;
        if (cache != null) {
            return cache.getPlayerHeaders(channel, program, recordStart);
        }
        Uri baseUri = getBaseUri();
        if (baseUri == null) {
            return "";
        }
        String format = null;
        String cachedValue = config.cache.get("pp:arproto");
        if (cachedValue != null && !cachedValue.equals("auto")) {
            format = cachedValue;
        }
        // Probing runs only when no setting decides and no earlier probe succeeded, so a
        // successful probe is reused for the instance's lifetime.
        if (format == null && probedFormat == null) {
            N4.f_2 lazy = AppGlobals.mainHandler;
            N4.d_2 headers = HttpClient.fetchWithHeaders(buildTimeshiftUrl(recordStart, baseUri, channel, program));
            int parts = ((Number) headers.j).intValue();
            Map headerSet = (Map) headers.k;
            probe:
            if (parts == 200) {
                List contentTypes = (List) headerSet.get("content-type");
                if (contentTypes != null && !contentTypes.isEmpty()) {
                    for (Object content : contentTypes) {
                        if (i5.k_2.g0((String) content, "video/", false)) {
                            N4.f_2 lazy2 = AppGlobals.mainHandler;
                            probedFormat = "";
                            break probe;
                        }
                    }
                }
                contentTypes = (List) headerSet.get("content-type");
                if (contentTypes != null && !contentTypes.isEmpty()) {
                    for (Object content : contentTypes) {
                        if (i5.k_2.g0((String) content, "application/", false)) {
                            N4.f_2 lazy2 = AppGlobals.mainHandler;
                            probedFormat = "";
                            break;
                        }
                    }
                }
            }
            // The streaming address is probed only when the timeshift probe set nothing; its
            // headers are not inspected, only the 200 status.
            if (probedFormat == null) {
                N4.d_2 streamHeaders = HttpClient.fetchWithHeaders(
                        buildStreamUrl(recordStart, baseUri, channel, program));
                int streamParts = ((Number) streamHeaders.j).intValue();
                Map streamHeaderSet = (Map) streamHeaders.k;
                N4.f_2 lazy2 = AppGlobals.mainHandler;
                if (streamParts == 200) {
                    probedFormat = "";
                }
            }
        }
        if (format == null) {
            format = probedFormat;
        }
        return Intrinsics.areEqual(format, "")
                ? buildTimeshiftUrl(recordStart, baseUri, channel, program)
                : Intrinsics.areEqual(format, "")
                ? buildStreamUrl(recordStart, baseUri, channel, program)
                : buildStreamUrl(recordStart, baseUri, channel, program);
    }

    @Override
    public final boolean isPlaylistProvider() {
        return true;
    }

    @Override
    public final boolean isPlaylistSource() {
        return true;
    }

    @Override
    public final boolean hasRate() {
        SessionState state = session;
        IptvProvider cache = state.cache;
        return cache != null ? cache.rateEnabled : state.loaded;
    }

    @Override
    public final boolean hasCustomHeaders() {
        if (this.host != null) {
            return config.login != null && config.password != null;
        }
        return config.login != null && config.password != null && config.url != null;
    }

    @Override
    public final String getLastError() {
        VodApi.ListOptions refusal = session.userInfo;
        if (session.blockReason == null && refusal != null && refusal.limit != null) {
            return "HTTP " + refusal.limit;
        }
        return session.blockReason;
    }

    @Override
    public final void configureClient(ActionPopup popup, SettingsMenu menu, String section) {
        if (section.equals("generic")) {
            String current = config.cache.get("");
            if (current == null) {
                current = "auto";
            }
            String autoLabel = NavigatorApplication.instance.getString(2131951929);
            Map map = O4.x_2.e(new N4.d_2<>("auto", autoLabel), new N4.d_2<>("", ""), new N4.d_2<>("", "MPEG-TS"));
            ActionPopup.addItem(popup, NavigatorApplication.instance.getString(2131951886), (CharSequence) map.get(current),
                    null, false, false, new ChoiceOption(15), null, null, null, null, null, false, null, null, null,
                    false, new DelayedCallback(map, current, menu, this, 14), 65500);
        } else if (section.equals("archive")) {
            if (session.loaded) {
                String autoLabel = NavigatorApplication.instance.getString(2131951677);
                SettingsMenu.addMappedChoice(menu, popup, "API (try changing if not working)", "pp:arproto",
                        O4.x_2.e(new N4.d_2<>("auto", autoLabel), new N4.d_2<>("", "Standard"),
                                new N4.d_2<>("", "")), false, null, 3191, 48);
            }
            if (session.loaded && Intrinsics.areEqual(getCookie(null), "")) {
                Map map = Collections.singletonMap("0", NavigatorApplication.instance.getString(2131951677));
                // Duration choices are 1 to 12 hours, with the "0" entry from map joined through
                // O4.x_2.h.
                f5.d_2 hours = new f5.f_2(1, 12, 1);
                ArrayList list = new ArrayList<>(O4.j_2.l(hours));
                Iterator iterator = hours.iterator();
                while (((f5.e_2) iterator).l) {
                    int hour = ((O4.s_2) iterator).a();
                    String key = String.valueOf(hour);
                    StringUtils.addPair(key, StringUtils.concat(hour, " ",
                            NavigatorApplication.instance.getString(2131952106)), list);
                }
                SettingsMenu.addMappedChoice(menu, popup, "stream duration", "", O4.x_2.h(map, list), false,
                        new ChoiceOption(66), null, 80);
            }
        }
    }

    @Override
    public final void applyStreamOptions(CatalogItem item, StreamOptions eventListener) {
        if (!session.authenticated) {
            return;
        }
        Integer id = item.id;
        if (id != null) {
            int bucket = id;
            N4.f_2 lazy = AppGlobals.mainHandler;
            // With lastRefresh at 10,000 ms, a call at 10,150 returns early and a call at 10,250
            // proceeds, both using the AppGlobals.timeOffset clock.
            if (session.lastRefresh + 200 >= System.currentTimeMillis() + AppGlobals.timeOffset) {
                return;
            }
            if (getBaseUri() == null) {
                return;
            }
            session.lastRefresh = System.currentTimeMillis() + AppGlobals.timeOffset;
            item.id = null;
            try {
                VodApi.MovieDetails details = new VodApi(this).loadMovieDetails(String.valueOf(bucket));
                if (details != null) {
                    item.config.genre = splitList(details.genre);
                    item.config.description = trimOrNull(details.plot);
                    item.config.cast = splitList(details.movieTitle);
                    item.config.director = splitList(details.director);
                    item.config.year = parseYear(details.releaseDate);
                    ConfigHolder cfg = item.config;
                    if (cfg.imageUrl == null) {
                        cfg.imageUrl = details.posterUrl;
                    }
                    List<String> cast = splitList(details.cast);
                    if (cast != null) {
                        if (cast.isEmpty()) {
                            cast = null;
                        }
                        if (cast != null) {
                            item.setAttribute("", O4.n_2.x(cast));
                        }
                    }
                    String trailer = details.trailerUrl;
                    if (trailer != null) {
                        item.setAttribute("", trailer);
                    }
                    Number duration = details.durationSecs;
                    if (duration != null) {
                        int secs = duration.intValue();
                        // Multiplied as a long, so the millisecond value doesn't overflow int for
                        // long durations.
                        item.config.durationMillis = secs * 1000L;
                    }
                    String rating = normalizeEmpty(details.ageRating);
                    if (rating != null) {
                        item.setAttribute("", rating);
                    }
                    eventListener.notifyUpdated();
                }
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }
    }

    @Override
    public final String getCookie(Channel channel) {
        String ext = null;
        String proxy = config.cache.get("");
        if (proxy != null) {
            if (proxy.equals("auto")) {
                proxy = null;
            }
            if (proxy == null) {
                proxy = AppSettings.StreamTech.getString(true);
            }
        } else {
            proxy = AppSettings.StreamTech.getString(true);
        }
        String preferred = "";
        if (Intrinsics.areEqual(proxy, "")) {
            if (!session.hiddenCategories.contains("")) {
                preferred = null;
            }
        } else if (Intrinsics.areEqual(proxy, "") && session.hiddenCategories.contains("")) {
            preferred = "";
        } else {
            preferred = null;
        }
        if (preferred == null) {
            if (session.hiddenCategories.contains("")) {
                ext = "";
            }
        } else {
            ext = preferred;
        }
        return ext;
    }

    /**
     * Throws th unchanged. The cast to T is erased at run time, so checked exceptions escape
     * methods that don't declare them. The RuntimeException return type lets callers write throw
     * rethrow(t) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Mutable holder for one live-stream JSON object while streamItems reads it. A fresh instance
     * is created for each object.
     */
    public static final class Record {
        public String title = "";
        public int type = 0;
        public String url = null;
        public String group = null;
        public String extra = null;
        public int year = 0;
        public int count = 0;
        public boolean active = false;
        public String label = null;
        public String note = null;
        /** The live-stream fields (get_live_streams) that DispatchTask(24) reads and ChannelLoader(2) turns into a channel. */
        public String name;
        public int streamId;
        public String streamType;
        public String streamIcon;
        public String epgChannelId;
        public String categoryId;
        public boolean adult;
        public int tvArchive;
        public int tvArchiveDuration;
        public String directSource;

        public Record() {
            this(0);
        }

        public Record(int mask) {}
    }

    /**
     * Inner class, so each instance belongs to one provider. Everything here is discarded together
     * by reset().
     */
    public final class SessionState {
        /**
         * Set only at the very end of a successful login(). applyStreamOptions requires it.
         */
        public boolean authenticated;
        public boolean loaded;
        /**
         * Last refusal from login(), null after a success. isSeekable, getLastError and getItems'
         * fallback decision read it.
         */
        public VodApi.ListOptions userInfo;
        /**
         * Format list that login replaces with non-empty server tags. getCookie and
         * getContainerExtension consult it.
         */
        public List<String> hiddenCategories = O4.i_2.e(new String[]{"", ""});
        /**
         * Category list cached by getItems for the life of the session.
         */
        public List<VodApi.NamedValue> categories;
        /**
         * Playlist fallback adopted by runOnSource. While it is set, many overrides delegate to
         * it.
         */
        public M3uPlaylistSource cache;
        /**
         * Time of the last details request from applyStreamOptions, used for its 200 ms throttle.
         */
        public long lastRefresh;
        /**
         * Reported by getDefaultLimit and overwritten by login from serverInfo.page.
         */
        public int maxConnections = 1;
        public int archiveHours;
        /**
         * Returned by getDefaultInfo in place of the base default once login has set it.
         */
        public ExtraInfo accountInfo;
        /**
         * Account status found in UrlKeys.bannedStatuses. While it is set, isSeekable is true and
         * login fails without a request.
         */
        public String blockReason;
    }
}
