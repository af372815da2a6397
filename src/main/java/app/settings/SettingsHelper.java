package app.settings;

import android.content.SharedPreferences;

import preferences.PreferenceStore;
import studio.daldefen.ottnavigator.NavigatorApplication;

/** Opens the app's settings store. */
public final class SettingsHelper {
    private SettingsHelper() {
    }

    /** The shared preferences the settings are kept in. */
    public static SharedPreferences load() {
        return PreferenceStore.get(NavigatorApplication.instance);
    }
}
