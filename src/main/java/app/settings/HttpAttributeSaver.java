/*
 * Takes the text entered for one custom HTTP attribute, stores it under its key in the JSON object
 * held at "http", persists the catalog, and reopens the attribute list.
 */
package app.settings;

import app.util.MathUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class HttpAttributeSaver implements Z4.l_2 {
    public final SettingsMenu settingsMenu;
    public final Map<String, String> attributes;
    public final String key;

    public HttpAttributeSaver(SettingsMenu menu, String key, Map attributes) {
        this.settingsMenu = menu;
        this.attributes = attributes;
        this.key = key;
    }

    @Override
    public final Object b(Object input) {
        String value = MathUtils.nullIfBlank((String) input);
        // Blank or null input saves nothing but still reopens the list.
        if (value == null) {
            settingsMenu.addHttpAttributes();
        } else {
            // The LinkedHashMap copy keeps entry order: an existing key keeps its place with the
            // new value, and a new key is appended. For example, {X-A=1} plus key X-B and input
            // "2" gives {X-A=1, X-B=2}.
            Map updated = new LinkedHashMap(attributes);
            updated.put(key, value);
            settingsMenu.config.cache.put("http", new JSONObject(updated).toString());
            SettingsMenu.saveAndReload(null);
            settingsMenu.addHttpAttributes();
        }
        return Unit.INSTANCE;
    }
}
