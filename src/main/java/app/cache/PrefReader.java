package app.cache;

import android.content.SharedPreferences;

import studio.daldefen.ottnavigator.NavigatorApplication;

/** Reads single values out of a named preferences file of the app. */
public final class PrefReader {
    private PrefReader() {
    }

    /**
     * The number stored under key in the preferences file name (stored as a number or as its
     * text); 0 when the file or the key is missing or the text is not a number.
     */
    public static double readDouble(String name, String key) {
        SharedPreferences prefs = NavigatorApplication.instance.getSharedPreferences(name, 0);
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
        return 0.0;
    }
}
