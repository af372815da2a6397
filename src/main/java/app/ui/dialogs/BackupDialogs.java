package app.ui.dialogs;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.core.AppGlobals;
import app.settings2.AppSettings;

/**
 * The settings backup: every stored preference (settings, playlists, channel settings) as one
 * JSON text, and back. The options say what a run may do; they don't narrow what is copied.
 */
public final class BackupDialogs {
    private BackupDialogs() {
    }

    /** The backup text, or null when it cannot be built. */
    public static String exportData(DialogOptions options) {
        try {
            JSONObject prefs = new JSONObject();
            for (Map.Entry<String, ?> entry : AppSettings.Companion.preferences().getAll().entrySet()) {
                Object value = entry.getValue();
                JSONObject item = new JSONObject();
                if (value instanceof Set) {
                    item.put("set", new JSONArray((Set<?>) value));
                } else if (value != null) {
                    item.put(value.getClass().getSimpleName(), value);
                }
                prefs.put(entry.getKey(), item);
            }
            return new JSONObject().put("version", 1).put("prefs", prefs).toString();
        } catch (Exception e) {
            AppGlobals.logError(e, "backup export");
            return null;
        }
    }

    /** Restores a backup text: 0 when done, 1 when the text is not a backup. */
    public static int importData(String data, DialogOptions options, String profile) {
        try {
            JSONObject prefs = new JSONObject(data).getJSONObject("prefs");
            SharedPreferences.Editor editor = AppSettings.Companion.preferences().edit();
            for (Iterator<String> keys = prefs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject item = prefs.getJSONObject(key);
                if (item.has("String")) {
                    editor.putString(key, item.getString("String"));
                } else if (item.has("Boolean")) {
                    editor.putBoolean(key, item.getBoolean("Boolean"));
                } else if (item.has("Integer")) {
                    editor.putInt(key, item.getInt("Integer"));
                } else if (item.has("Long")) {
                    editor.putLong(key, item.getLong("Long"));
                } else if (item.has("Float")) {
                    editor.putFloat(key, (float) item.getDouble("Float"));
                } else if (item.has("set")) {
                    JSONArray array = item.getJSONArray("set");
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.getString(i));
                    }
                    editor.putStringSet(key, set);
                }
            }
            editor.apply();
            return 0;
        } catch (Exception e) {
            AppGlobals.logError(e, "backup import");
            return 1;
        }
    }
}
