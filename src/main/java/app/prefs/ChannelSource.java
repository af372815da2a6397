package app.prefs;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ContentCache;
import app.settings2.AppSettings;

/**
 * A preference definition: a value kept as text in the app's SharedPreferences under its key,
 * read as text, number or on/off. The PrefDefinitions table holds the app's entries; the ones
 * registered through PluginQuery are the ones backups and resets walk.
 */
public class ChannelSource {
    /** Build defaults by key (filled by WL.initDependencies); they come before the built-in ones. */
    public static final HashMap<String, String> defaults = new HashMap<>();
    /** Every registered definition by key. */
    public static final ContentCache<String, ChannelSource> registry = new ContentCache<>(0, 3);

    public final String key;
    /** The value is not shown in its row. */
    public final boolean hidden;
    /** An internal value: never offered for reset. */
    public final boolean disabled;
    /** An on/off value, shown as a check row. */
    public final boolean enabled;
    /** The value is a key of the options map, shown through it. */
    public final boolean useDefault;
    /** A premium setting: without a licence its row shows "disabled in trial". */
    public final boolean restricted;
    /** Saved with each profile in a backup. */
    public final boolean perProfile;
    /** Text input is masked. */
    public final boolean masked;
    /** The value key -> label choices. */
    public final Z4.a_2<java.util.Map<String, String>> optionsSupplier;
    /** The title of the setting, used when its row has none. */
    public final Z4.a_2<String> nameSupplier;
    private final Z4.a_2 defaultSupplier;

    /** mask is the caller's default-argument mask; every argument is given, so it is not used. */
    public ChannelSource(String key, boolean hidden, Z4.a_2 defaultSupplier, boolean disabled, boolean enabled,
            boolean useDefault, Z4.a_2 optionsSupplier, boolean restricted, boolean perProfile,
            Z4.a_2 nameSupplier, int mask) {
        this.key = key;
        this.hidden = hidden;
        this.defaultSupplier = defaultSupplier;
        this.disabled = disabled;
        this.enabled = enabled;
        this.useDefault = useDefault;
        this.optionsSupplier = optionsSupplier;
        this.restricted = restricted;
        this.perProfile = perProfile;
        this.nameSupplier = nameSupplier;
        this.masked = false;
    }

    /** The default value as text (null when there is none). */
    public final String getDefault() {
        String preset = defaults.get(key);
        if (preset != null) {
            return preset;
        }
        if (defaultSupplier == null) {
            return null;
        }
        Object value = defaultSupplier.c();
        return value == null ? null : String.valueOf(value);
    }

    /** The stored value, else the default. */
    public final String getValue() {
        String value = AppSettings.Companion.preferences().getString(key, null);
        return value != null ? value : getDefault();
    }

    /** The value read as on/off ("1", "true", "on" and "yes" are on). */
    public final boolean getBoolean() {
        String value = getValue();
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on")
                || value.equalsIgnoreCase("yes"));
    }

    /** The value read as a number (0 when unset or not a number). */
    public final int getInt() {
        String value = getValue();
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Stores value as text (booleans as "1"/"0"); null removes it, so the default shows again. */
    public final void set(Object value) {
        SharedPreferences.Editor editor = AppSettings.Companion.preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putString(key, ((Boolean) value) ? "1" : "0");
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The registered definitions. */
    public static final class PluginQuery {
        public static void register(ChannelSource... sources) {
            for (ChannelSource source : sources) {
                registry.put(source.key, source);
            }
        }

        /** The registered definitions the filter accepts (all of them for a null filter). */
        public static List<ChannelSource> query(Z4.l_2 filter) {
            ArrayList<ChannelSource> list = new ArrayList<>();
            for (ContentCache.Entry<String, ChannelSource> entry : registry.entries()) {
                if (filter == null || Boolean.TRUE.equals(filter.b(entry.value))) {
                    list.add(entry.value);
                }
            }
            return list;
        }
    }
}
