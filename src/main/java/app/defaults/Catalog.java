package app.defaults;

import android.content.SharedPreferences;

import app.core.ContentCache;
import app.guide.Channel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vod.parser.CatalogItem;

/**
 * The configured playlists ("providers"): each ProviderEntry is one playlist or account with its
 * type, address, credentials and options. The list is stored as JSON in the app's preferences,
 * loaded at start (NavigatorApplication) and saved whenever an entry changes.
 */
public final class Catalog {

    public static final Catalog INSTANCE = new Catalog();

    /** Preference key of the stored list. */
    private static final String PREF_KEY = "prov_list";

    /** Every configured entry, in the order they were added. */
    public static final CopyOnWriteArrayList<ProviderEntry> providers = new CopyOnWriteArrayList<>();
    /** The enabled entries: the playlists whose channels are loaded. */
    public static volatile List<ProviderEntry> activeProviders = Collections.emptyList();
    /** When set, quick repeated channel switches are dropped by the player. */
    public static boolean throttleSwitching;

    private static volatile boolean loaded;

    private Catalog() {
    }

    /** One configured playlist or account. */
    public static final class ProviderEntry {
        /** Unique number of the entry; channels carry it as channelNumber, catalogue items as providerId. */
        public int id;
        /** Name of its template (Provider.name): "_playlist", "_xc", "_xc1", "_stalker", ... */
        public String type;
        /** Name shown for the entry. */
        public String name;
        /** Playlist address, or server address of an account. */
        public String url;
        public String login;
        public String password;
        /** Token, access key or MAC address, depending on the type. */
        public String token;
        /** The variant picked among the template's choices (quality, API version, server). */
        public String tag;
        /** Its channels are loaded; the editor's status toggle and the backup's "active". */
        public boolean enabled;
        /** Set for entries that came ready-made (e.g. from a link) and need no confirmation. */
        public boolean confirmed;
        /** Creation time of the entry, in ms. */
        public long cutoffTime;
        /** The entry's options (SettingsMenu keys: "cdc", "ua", "ref", "cnn", "http", "a:d", ...). */
        public final ContentCache<String, String> cache = new ContentCache<>(0, 0);
        /** Extra request headers asked for by the template. */
        public final ContentCache<String, String> headers = new ContentCache<>(0, 0);

        /** The template the entry was made from (not stored; found again from type). */
        public transient Provider template;
        /** The implementation that loads and plays the entry (not stored). */
        public transient ProviderBase provider;
        /** True while the channels shown come from the quick-start cache. */
        public transient boolean fromCache;
        /** Last message of the provider about this entry (account state, error). */
        public transient String message;

        public ProviderEntry() {
            this.cutoffTime = System.currentTimeMillis();
        }

        public ProviderEntry(String type, String name, Provider template) {
            this();
            this.type = type;
            this.name = name;
            this.template = template;
        }

        /** The entry's options may not be edited (option "noed" is "1"). */
        public boolean isLocked() {
            return "1".equals(cache.get("noed"));
        }

        /**
         * The template and the implementation are known, the implementation has what it needs to
         * load (an address, a login) and its last load ended without an error.
         */
        public boolean isReady() {
            return template != null && provider != null && provider.isAvailable() && provider.getLastError() == null;
        }

        /**
         * None of its live channels is in the channel store: not loaded (yet), or an entry whose
         * content is VOD only. The home screen's live tile waits for an entry that is not.
         */
        public boolean isActive() {
            for (Channel channel : app.catalog.Scheduler.loader.index.channels.values()) {
                if (channel.channelNumber == id) {
                    return false;
                }
            }
            return true;
        }

        /** Its implementation streams live, so its channels are loaded without delay. */
        public boolean isPlayable() {
            return provider != null && provider.isLive();
        }

        /** Made by the user from a generic type rather than from a named service. */
        public boolean isCustom() {
            return type != null && type.startsWith("_");
        }

        @Override
        public String toString() {
            return name != null ? name : String.valueOf(type);
        }
    }

    /** The template named name, or null. */
    public static Provider findProvider(Catalog catalog, String name) {
        if (name == null) {
            return null;
        }
        Provider provider = Provider.Catalog.getProviders().get(name);
        // the generic templates ("_playlist", "_xc", "_stalker", ...) come from their own table
        return provider != null ? provider : (Provider) GENERIC_TEMPLATES.getValue().get(name);
    }

    private static final N4.f_2<java.util.Map> GENERIC_TEMPLATES = new N4.f_2<>(new DefaultSupplier(8));

    /** The entry with this id; with onlyEnabled, only among the enabled ones. */
    public static ProviderEntry findEntry(int id, boolean onlyEnabled) {
        for (ProviderEntry entry : onlyEnabled ? activeProviders : providers) {
            if (entry.id == id) {
                return entry;
            }
        }
        return null;
    }

    /** The implementation behind the entry a catalogue item was loaded from. */
    public static ProviderBase providerFor(CatalogItem item) {
        ProviderEntry entry = item != null ? findEntry(item.providerId, false) : null;
        return entry != null ? entry.provider : null;
    }

    /** The implementation behind the entry a channel was loaded from. */
    public static ProviderBase providerFor(Channel channel) {
        ProviderEntry entry = channel != null ? findEntry(channel.channelNumber, false) : null;
        return entry != null ? entry.provider : null;
    }

    /** At least one playlist is enabled. */
    public static boolean hasProviders() {
        return !activeProviders.isEmpty();
    }

    /** More than one playlist is enabled. */
    public static boolean hasMultipleProviders() {
        return activeProviders.size() > 1;
    }

    /** The stored list has been read. */
    public static boolean isLoaded() {
        return loaded;
    }

    /** An enabled playlist offers catch-up: its provider seeks back, or catch-up is set for it. */
    public static boolean supportsArchive() {
        for (ProviderEntry entry : activeProviders) {
            if ((entry.provider != null && entry.provider.isSeekable())
                    || entry.cache.get("a:t") != null || entry.cache.get("a:d") != null) {
                return true;
            }
        }
        return false;
    }

    /** A copy of the entries as they are now. */
    public static List<ProviderEntry> snapshot() {
        return new ArrayList<>(providers);
    }

    /** Reads the stored list and builds each entry's implementation. */
    public static void load(SharedPreferences preferences) {
        String json = preferences != null ? preferences.getString(PREF_KEY, null) : null;
        ArrayList<ProviderEntry> list = parse(json);
        providers.clear();
        for (ProviderEntry entry : list) {
            attach(entry);
            providers.add(entry);
        }
        refreshActive();
        loaded = true;
    }

    /** Stores a list written by serialize. */
    public static void persist(String json, SharedPreferences preferences) {
        preferences.edit().putString(PREF_KEY, json).apply();
    }

    /** Stores the whole list; the entry itself must already be in it. */
    public static void save(ProviderEntry entry, SharedPreferences preferences) {
        refreshActive();
        persist(serialize(providers), preferences);
    }

    /** Adds the entry, giving it a free id if it has none; an entry already in the list stays as it is. */
    public static void add(ProviderEntry entry) {
        if (providers.contains(entry)) {
            return;
        }
        if (entry.id == 0 || findEntry(entry.id, false) != null) {
            int max = 0;
            for (ProviderEntry other : providers) {
                max = Math.max(max, other.id);
            }
            entry.id = max + 1;
        }
        attach(entry);
        providers.add(entry);
        refreshActive();
    }

    public static void add(ProviderEntry entry, SharedPreferences preferences) {
        add(entry);
        save(entry, preferences);
    }

    /**
     * Puts the entry in place of the stored one with the same id, or adds it. True when an entry
     * with that id was already there.
     */
    public static boolean update(ProviderEntry entry) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).id == entry.id) {
                attach(entry);
                providers.set(i, entry);
                refreshActive();
                return true;
            }
        }
        add(entry);
        return false;
    }

    public static boolean update(ProviderEntry entry, SharedPreferences preferences) {
        boolean known = update(entry);
        save(entry, preferences);
        return known;
    }

    public static void remove(ProviderEntry entry, SharedPreferences preferences) {
        Iterator<ProviderEntry> iterator = providers.iterator();
        while (iterator.hasNext()) {
            ProviderEntry other = iterator.next();
            if (other == entry || other.id == entry.id) {
                providers.remove(other);
            }
        }
        save(entry, preferences);
    }

    /** The entries as a JSON array. */
    public static String serialize(List<ProviderEntry> entries) {
        JSONArray array = new JSONArray();
        try {
            for (ProviderEntry entry : entries) {
                JSONObject json = new JSONObject();
                json.put("id", entry.id);
                json.putOpt("type", entry.type);
                json.putOpt("name", entry.name);
                json.putOpt("url", entry.url);
                json.putOpt("login", entry.login);
                json.putOpt("password", entry.password);
                json.putOpt("token", entry.token);
                json.putOpt("tag", entry.tag);
                json.put("enabled", entry.enabled);
                json.put("confirmed", entry.confirmed);
                json.put("created", entry.cutoffTime);
                json.put("cache", toJson(entry.cache));
                json.put("headers", toJson(entry.headers));
                array.put(json);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    /** Entries read from a JSON array written by serialize; bad or missing input gives none. */
    public static ArrayList<ProviderEntry> parse(String json) {
        ArrayList<ProviderEntry> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ProviderEntry entry = new ProviderEntry();
                entry.id = item.optInt("id");
                entry.type = optString(item, "type");
                entry.name = optString(item, "name");
                entry.url = optString(item, "url");
                entry.login = optString(item, "login");
                entry.password = optString(item, "password");
                entry.token = optString(item, "token");
                entry.tag = optString(item, "tag");
                entry.enabled = item.optBoolean("enabled");
                entry.confirmed = item.optBoolean("confirmed");
                entry.cutoffTime = item.optLong("created", entry.cutoffTime);
                fromJson(item.optJSONObject("cache"), entry.cache);
                fromJson(item.optJSONObject("headers"), entry.headers);
                list.add(entry);
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    private static JSONObject toJson(ContentCache<String, String> cache) throws JSONException {
        JSONObject json = new JSONObject();
        for (ContentCache.Entry<String, String> item : cache.entries()) {
            json.put(item.key, item.value);
        }
        return json;
    }

    private static void fromJson(JSONObject json, ContentCache<String, String> cache) throws JSONException {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            cache.put(key, json.getString(key));
        }
    }

    /** Finds the entry's template and builds its implementation. */
    private static void attach(ProviderEntry entry) {
        if (entry.template == null) {
            entry.template = findProvider(INSTANCE, entry.type);
        }
        if (entry.provider == null) {
            // The template builds the implementation (a playlist, Xtream or portal source, ...);
            // an entry of an unknown type is read as a plain M3U playlist.
            Object built = entry.template != null && entry.template.factory != null ? entry.template.factory.invoke(entry) : null;
            ProviderBase provider = built instanceof ProviderBase ? (ProviderBase) built : new app.iptv.IptvProvider(null, null, null, null, 15);
            provider.config = entry;
            entry.provider = provider;
        }
    }

    private static void refreshActive() {
        ArrayList<ProviderEntry> active = new ArrayList<>();
        for (ProviderEntry entry : providers) {
            if (entry.enabled) {
                active.add(entry);
            }
        }
        activeProviders = Collections.unmodifiableList(active);
    }
}
