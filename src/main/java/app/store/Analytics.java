package app.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.util.LruCache;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

import app.settings.ResourceProvider;

/**
 * The app's own persistent store, kept in SharedPreferences: short texts under numbered keys
 * ("110", "119", ...) and one entry per group (per profile for profile groups), plus the usage
 * event log. Keys of a profile other than the current one are written "PS" + profile + "/" + key,
 * the layout backups use.
 */
public final class Analytics {
    /** The application context; set by the application before first use. */
    public static Context context;

    /** The profile whose group entries are read and written when no profile is named. */
    public static String activeProfileId;

    /** Texts read so far, by stored key. */
    public static final LruCache<String, String> cache = new LruCache<>(512);

    /** Group entries read so far; reset when the profile changes. */
    public static final EntryCache store = new EntryCache();

    /** The event sink (binary blobs kept in the files dir), made on first use. */
    public static final N4.f_2<Object> sink = new N4.f_2<>(new Z4.a_2<Object>() {
        @Override
        public Object c() {
            Object provider = new ResourceProvider(16);
            return ((Function0<?>) provider).invoke();
        }
    });

    /** Group entries by stored key. */
    public static final class EntryCache {
        private final HashMap<String, StoreEntry> entries = new HashMap<>();

        public synchronized void reset() {
            entries.clear();
        }
    }

    /** Receives the events of the key-value library; nothing needs handling here. */
    public static final class LogHandler implements com.tencent.mmkv.MMKVHandler {
    }

    private Analytics() {
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    /** "<none>" names the default profile, as null does here. */
    private static String keyOf(String key, String profile) {
        return profile == null || NO_PROFILE.equals(profile) ? key : "PS" + profile + "/" + key;
    }

    private static final String NO_PROFILE = "<none>";

    /** The text stored under the key for the current profile, or null. */
    public static String get(String key) {
        return valueFor(key, null);
    }

    /** The text stored under the key for the profile (null: the current one), or null. */
    public static String valueFor(String key, String profile) {
        String stored = keyOf(key, profile);
        String cached = cache.get(stored);
        if (cached != null) {
            return cached;
        }
        String value = prefs().getString(stored, null);
        if (value != null) {
            cache.put(stored, value);
        }
        return value;
    }

    /** Stores the text under the key for the current profile; null removes it. */
    public static void set(String key, String value) {
        invalidate(key, value, null);
    }

    /** Stores the text under the key for the profile (null: the current one); null removes it. */
    public static void invalidate(String key, String value, String profile) {
        String stored = keyOf(key, profile);
        if (value == null) {
            cache.remove(stored);
            prefs().edit().remove(stored).apply();
        } else {
            cache.put(stored, value);
            prefs().edit().putString(stored, value).apply();
        }
    }

    private static String groupKey(StoreGroup group, String profile) {
        String owner = profile != null ? profile : group.allowInjections ? activeProfileId : null;
        if (!group.allowInjections) {
            owner = null;
        }
        return keyOf(group.name(), owner);
    }

    /** The group's entry for the profile (null: the current one; "<none>": the default), or null. */
    public static StoreEntry find(StoreGroup group, String profile) {
        String stored = groupKey(group, profile);
        synchronized (store) {
            StoreEntry cached = store.entries.get(stored);
            if (cached != null) {
                return cached;
            }
        }
        String encoded = prefs().getString(stored, null);
        if (encoded == null) {
            return null;
        }
        StoreEntry entry = StoreEntry.Codec.parse(Base64.decode(encoded, Base64.NO_WRAP));
        if (entry != null) {
            synchronized (store) {
                store.entries.put(stored, entry);
            }
        }
        return entry;
    }

    /** Replaces the group's entry for the profile (null: the current one); null removes it. */
    public static void save(StoreGroup group, StoreEntry entry, String profile) {
        String stored = groupKey(group, profile);
        byte[] bytes = entry != null ? entry.toBytes() : null;
        synchronized (store) {
            if (bytes == null) {
                store.entries.remove(stored);
            } else {
                store.entries.put(stored, entry);
            }
        }
        if (bytes == null) {
            prefs().edit().remove(stored).apply();
        } else {
            prefs().edit().putString(stored, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
        }
    }

    /** Logs a usage event with its name/value parameters (kept on the device log only). */
    public static void logEvent(String name, String... params) {
        StringBuilder text = new StringBuilder(name);
        for (String param : params) {
            text.append(' ').append(param);
        }
        Log.d("Analytics", text.toString());
    }
}
