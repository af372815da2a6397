package app.prefs;

import java.util.LinkedHashMap;

import app.settings2.AppSettings;

/** Default values of the remote-key bindings, for "reset to defaults" on the remote keys page. */
public final class DefaultValues {
    private DefaultValues() {
    }

    /** Every remote-key binding (the PlayBtn settings) mapped to its default value. */
    public static LinkedHashMap asMap() {
        LinkedHashMap<AppSettings, String> map = new LinkedHashMap<>();
        for (AppSettings setting : AppSettings.values()) {
            if (setting.name().startsWith("PlayBtn")) {
                map.put(setting, setting.defaultValue());
            }
        }
        return map;
    }
}
