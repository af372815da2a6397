/*
 * Builds a VOD catalogue from playlist data into three root folders (video, series and a third
 * "other" folder), and holds the helpers and shared state for the readers that are given this
 * parser. parse drives the read, either from a given Reader or by fetching the source's location,
 * through an ElementMapper that gets this parser. The roots, listCache and headersKey are the
 * state those callbacks share. applyMeta, applyDrm, expandUrl and parseKey turn raw field values
 * into item attributes. The nested classes hold values that have been read but not yet placed on a
 * CatalogItem.
 */
package vod.parser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;
import android.content.Context;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.catalog.CatalogManager;
import app.catalog.ElementMapper;
import app.provider.ValueFactory;
import app.core.AppGlobals;
import app.core.PlaylistSource;
import app.defaults.Catalog;
import app.guide.ItemType;
import app.cache.io.ConfigHolder;
import app.net.HttpClient;
import app.settings.LoadStage;
import app.platform.ResponseReader;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class CategoryParser {
    public final Catalog.ProviderEntry credentials;
    public final CatalogManager.LoadProgress progress;
    /**
     * List of genre separators, read through getValue() in applyMeta.
     */
    public final N4.f_2 separators;
    public final CatalogItem vodRoot;
    public final CatalogItem seriesRoot;
    public final CatalogItem otherRoot;
    /**
     * Backs intern and keeps every distinct non-empty list for as long as this parser lives;
     * nothing here clears it.
     */
    public final HashMap<String, List<String>> listCache;
    /**
     * Starts as an empty set. ItemParser passes it to JsonUtils.readString when an episode is a
     * plain string. It is not final, so it can be replaced while parsing.
     */
    public Set<String> headersKey;

    public CategoryParser(Catalog.ProviderEntry credentials, CatalogManager.LoadProgress progress) {
        this.credentials = credentials;
        this.progress = progress;
        ValueFactory factory = new ValueFactory(29);
        separators = new N4.f_2<>(factory);
        ItemType folder = ItemType.Folder;
        // All three roots have no parent and are folders; parse returns only the ones that gained
        // children.
        vodRoot = new CatalogItem(null, folder);
        seriesRoot = new CatalogItem(null, folder);
        otherRoot = new CatalogItem(null, folder);
        listCache = new HashMap<>();
        headersKey = EmptySet.INSTANCE;
        vodRoot.setTitle(CategoryUtils.getVideoTitle());
        vodRoot.typeCode = 559;
        // The vod and series roots are tagged with _bt; the other root gets no tag.
        vodRoot.setAttribute("_bt", "root_vod");
        seriesRoot.setTitle(CategoryUtils.getSeriesTitle());
        seriesRoot.typeCode = 817;
        seriesRoot.setAttribute("_bt", "root_series");
        Context context = NavigatorApplication.instance;
        otherRoot.setTitle(context.getString(2131952673));
        otherRoot.typeCode = 2103;
    }

    // A key of the form "name:device" only applies when the device matches; otherwise its value is skipped
    public static String parseKey(String key, JsonReader reader) throws IOException {
        // A key that fails this check is returned unchanged, and the reader is not touched.
        if (!i5.k_2.h0(key, ':')) {
            return key;
        }
        List parts = i5.k_2.A0(key, new char[]{':'}, 0, 6);
        String name = (String) parts.get(0);
        // Only the second part is compared with the current LoadStage value; the first part is the
        // name that is returned.
        if (Intrinsics.areEqual((String) parts.get(1), LoadStage.resolve(null))) {
            return name;
        }
        // On a mismatch the value is consumed here, so a null result tells the caller not to read
        // that value again.
        reader.skipValue();
        return null;
    }

    public static void applyDrm(CatalogItem item, String type, String key, String data, HashMap headers) {
        // A data value on its own does not get past this check: when type, key and headers are all
        // null, nothing is stored, even if data is set.
        if (type == null && key == null && headers == null) {
            return;
        }
        if (type != null) {
            item.setAttribute("d-t", type);
        }
        if (key != null) {
            // The check against "://" decides whether the key is stored under d-u or d-k.
            item.setAttribute(i5.k_2.g0(key, "://", false) ? "d-u" : "d-k", key);
        }
        if (data != null) {
            item.setAttribute("d-d", data);
        }
        // Headers are stored as a single JSON object string, and only when the map has entries.
        if (headers != null && !headers.isEmpty()) {
            item.setAttribute("http-h", new JSONObject(headers).toString());
        }
    }

    // Unescapes slashes and fills in the ${token}, ${login} and ${password} placeholders
    public static String expandUrl(String url, Catalog.ProviderEntry credentials) {
        // Without credentials the url is returned as given, with no unescaping; a null url becomes
        // an empty string.
        if (credentials == null) {
            return url == null ? "" : url;
        }
        if (url == null) {
            return "";
        }
        String result = i5.h_2.c0(url, "\\/", "/", false);
        if (i5.k_2.g0(result, "$", false)) {
            String token = credentials.token;
            result = i5.h_2.c0(result, "${token}", token == null ? "" : token, false);
            String login = credentials.login;
            result = i5.h_2.c0(result, "${login}", login == null ? "" : login, false);
            String password = credentials.password;
            result = i5.h_2.c0(result, "${password}", password == null ? "" : password, false);
        }
        return result;
    }

    // Each value is taken from the first of the three metadata sets that has it
    public final void applyMeta(CatalogItem item, ItemMeta first, ItemMeta second, ItemMeta third) {
        // Values fall back from first to second to third. A null set or a null field moves on to
        // the next set, and the same pattern repeats for every value below.
        String background = first != null ? first.background : null;
        if (background == null && second != null) {
            background = second.background;
        }
        if (background == null && third != null) {
            background = third.background;
        }
        item.backdropUrl = background;

        ConfigHolder info = item.config;
        String image = first != null ? first.image : null;
        if (image == null && second != null) {
            image = second.image;
        }
        if (image == null && third != null) {
            image = third.image;
        }
        info.imageUrl = image;

        List<String> genres = first != null ? first.genres : null;
        if (genres == null && second != null) {
            genres = second.genres;
        }
        if (genres == null && third != null) {
            genres = third.genres;
        }
        // Only non-empty genre lists are rewritten; a null or empty list goes straight to intern,
        // which turns it into null.
        if (genres != null && !genres.isEmpty()) {
            ArrayList<String> split = new ArrayList<>(genres.size());
            outer:
            for (String genre : genres) {
                // Lowercasing uses the default locale, so the same genre text can give different
                // results on devices with different locales.
                if (genre.length() != 0) {
                    genre = genre.toLowerCase(Locale.getDefault());
                }
                // a genre with a space may hold several genres joined by a separator
                if (i5.k_2.h0(genre, ' ')) {
                    // The first separator whose check passes splits the genre, and continue outer
                    // moves on to the next genre. As a result the unsplit string is not also
                    // added, and later separators are not tried.
                    for (String separator : (List<String>) separators.getValue()) {
                        if (i5.k_2.g0(genre, separator, false)) {
                            split.addAll(i5.k_2.B0(genre, new String[]{separator}, 0, 6));
                            continue outer;
                        }
                    }
                }
                // A genre without a space, or with no matching separator, is kept whole.
                split.add(genre);
            }
            genres = split;
        }
        // intern is applied to the split list, so equal genre lists from different items share one
        // instance.
        info.genre = intern(genres);

        String description = first != null ? first.description : null;
        if (description == null && second != null) {
            description = second.description;
        }
        if (description == null && third != null) {
            description = third.description;
        }
        info.description = description;

        List<String> directors = first != null ? first.directors : null;
        if (directors == null && second != null) {
            directors = second.directors;
        }
        if (directors == null && third != null) {
            directors = third.directors;
        }
        info.director = intern(directors);

        List<String> actors = first != null ? first.actors : null;
        if (actors == null && second != null) {
            actors = second.actors;
        }
        if (actors == null && third != null) {
            actors = third.actors;
        }
        info.cast = intern(actors);

        List<String> countries = first != null ? first.countries : null;
        if (countries == null && second != null) {
            countries = second.countries;
        }
        if (countries == null && third != null) {
            countries = third.countries;
        }
        info.countries = intern(countries);

        String rating = first != null ? first.rating : null;
        if (rating == null && second != null) {
            rating = second.rating;
        }
        if (rating == null && third != null) {
            rating = third.rating;
        }
        Double parsed;
        double ratingValue;
        // A rating that is missing, or whose conversion returns null, becomes 0.0.
        if (rating != null && (parsed = i5.g.V(rating)) != null) {
            ratingValue = parsed;
        } else {
            ratingValue = 0.0;
        }
        info.rating = ratingValue;

        Integer year = first != null ? first.year : null;
        if (year == null && second != null) {
            year = second.year;
        }
        if (year == null && third != null) {
            year = third.year;
        }
        info.year = year == null ? 0 : year;

        Integer number = first != null ? first.number : null;
        if (number == null && second != null) {
            number = second.number;
        }
        if (number == null && third != null) {
            number = third.number;
        }
        info.number = number == null ? 0 : number;

        Integer duration = first != null ? first.duration : null;
        if (duration == null && second != null) {
            duration = second.duration;
        }
        if (duration == null && third != null) {
            duration = third.duration;
        }
        // duration is in seconds, and multiplying by 1000L does the math as a long. For example,
        // 7200 s gives 7200000 ms with no int overflow.
        int durationSeconds = duration == null ? 0 : duration;
        info.durationMillis = durationSeconds * 1000L;

        Boolean adult = first != null ? first.adult : null;
        if (adult == null && second != null) {
            adult = second.adult;
        }
        if (adult == null && third != null) {
            adult = third.adult;
        }
        // Only an explicit true gives 18; false or an absent value gives 0.
        info.ageRating = Intrinsics.areEqual(adult, Boolean.TRUE) ? 18 : 0;

        Integer runtime = first != null ? first.runtime : null;
        if (runtime == null && second != null) {
            runtime = second.runtime;
        }
        if (runtime == null && third != null) {
            runtime = third.runtime;
        }
        int runtimeSeconds = runtime == null ? 0 : runtime;
        // A positive runtime overrides the duration set above: duration 5400 and runtime 6000 end
        // as 6000000 ms. A runtime of 0, or none at all, leaves the duration value in place.
        if (runtimeSeconds > 0) {
            item.config.durationMillis = runtimeSeconds * 1000L;
        }

        String trailer = first != null ? first.trailer : null;
        if (trailer == null && second != null) {
            trailer = second.trailer;
        }
        if (trailer == null && third != null) {
            trailer = third.trailer;
        }
        // trl and bdi are set only when a value exists; when it is absent, any value the item
        // already holds is left as it is.
        if (trailer != null) {
            item.setAttribute("trl", trailer);
        }

        String backdrop = first != null ? first.backdrop : null;
        if (backdrop == null && second != null) {
            backdrop = second.backdrop;
        }
        if (backdrop == null && third != null) {
            backdrop = third.backdrop;
        }
        if (backdrop != null) {
            item.setAttribute("bdi", backdrop);
        }
    }

    // Shares one instance among equal lists; empty lists become null
    public final List<String> intern(List<String> list) {
        // Lists that give the same key share the first instance stored. For example, interning
        // ["drama","comedy"] from one item stores it, and an equal list from a later item gets
        // that first list back.
        if (list != null && !list.isEmpty()) {
            String key = O4.n_2.D(list, ";", null, null, null, 62);
            List<String> cached = listCache.get(key);
            if (cached == null) {
                listCache.put(key, list);
                return list;
            }
            return cached;
        }
        return null;
    }

    public final ArrayList parse(PlaylistSource source, Reader reader) {
        try {
            // The task is given this parser, and the roots are only examined after it has
            // finished.
            ElementMapper task = new ElementMapper(2, this);
            if (reader != null) {
                task.b(reader);
            } else if (source != null) {
                // With no Reader, the source location is fetched and its response is fed to the
                // same task through ResponseReader; with neither a Reader nor a source, nothing is
                // read.
                HttpClient.request(source.location.toString(), null, false, null, null, null, new ResponseReader(task, 6), 62);
            }
        } catch (Exception e) {
            // I/O failures are ignored, anything else is reported
            if (!(e instanceof IOException)) {
                // After any failure the method still returns whatever roots were filled before it.
                AppGlobals.logError(e, null);
            }
        }
        Iterable roots = O4.i_2.g(new CatalogItem[]{vodRoot, seriesRoot, otherRoot});
        ArrayList list = new ArrayList<>();
        for (Object root : roots) {
            // Empty roots are left out, so a read that is empty or fails early gives an empty
            // list.
            if (!((CatalogItem) root).children.isEmpty()) {
                list.add(root);
            }
        }
        return list;
    }

    /**
     * One episode entry as read by ItemParser in mode 0. sequence starts at 1 and is replaced by
     * the element's position only when reading leaves it at 0. episodes starts empty rather than
     * null.
     */
    public static final class SeriesInfo {
        public int season;
        public String title;
        public ItemMeta meta;
        public String image;
        public String description;
        public String drmType;
        public String drmKey;
        public String drmData;
        public Map<String, String> headers;
        public int sequence = 1;
        public String episodes = "";
        /** Address to fetch the episode's stream attributes from when it is played. */
        public String runtimeAttrUrl;
        /** Stream format (SourceFormat.Companion.fromString), -1 when not given. */
        public int type = -1;
    }

    /**
     * One block of metadata in which a null field means absent; that is what makes applyMeta fall
     * through to the next block.
     */
    public static final class ItemMeta {
        public String image;
        public String background;
        public String description;
        public List<String> directors;
        public List<String> actors;
        public List<String> countries;
        public String rating;
        public Integer year;
        public List<String> genres;
        public Integer number;
        public Integer duration;
        public Boolean adult;
        public Integer runtime;
        public String backdrop;
        public String trailer;
        public String poster;
        public Integer ttl;
        public List<String> cast;
        public String plot;
        public Integer added;
    }

    /**
     * A category or title entry carrying its own DRM values, headers and seasons; toString shows
     * only the name and category.
     */
    public static final class CategoryNode {
        public String name;
        public String icon;
        public String category;
        public String url;
        public String image;
        public ItemMeta meta;
        public String id;
        public String description;
        public String background;
        public List<SeasonGroup> seasons;
        public boolean tvShow;
        public String drmType;
        public String drmKey;
        public String drmData;
        public Map<String, String> headers;
        /** Address to fetch the entry's stream attributes from when it is played. */
        public String runtimeAttrUrl;
        /** Stream format (SourceFormat.Companion.fromString), -1 when not given. */
        public int sourceFormat = -1;

        @Override
        public final String toString() {
            return "{name=" + name + ";cat=" + category + "}";
        }
    }

    /**
     * A season as read by ItemParser in mode 1. order starts at 1 and entries starts as an empty
     * list, so a season without episodes never holds null.
     */
    public static final class SeasonGroup {
        public ItemMeta meta;
        public int order = 1;
        public List<SeriesInfo> entries = EmptyList.INSTANCE;
    }

    /** Kotlin's switch table over JsonToken: an object value maps to 1. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$android$util$JsonToken = new int[JsonToken.values().length];

        static {
            $SwitchMap$android$util$JsonToken[JsonToken.BEGIN_OBJECT.ordinal()] = 1;
        }
    }
}
