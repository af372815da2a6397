package storage;

import org.json.JSONObject;

import app.prefs.ChannelSource;
import app.store.Analytics;

/**
 * Takes one stored setting back from a backup object (as app.store.SourceWriter put it), for the
 * profile it is called with; a setting the backup lacks is left as it is.
 */
public final class ChannelFields implements Z4.l_2<Object, N4.j_2> {
    public final JSONObject source;
    public final ChannelSource setting;

    public ChannelFields(JSONObject source, ChannelSource setting) {
        this.source = source;
        this.setting = setting;
    }

    @Override
    public final N4.j_2 b(Object profile) {
        boolean none = "<none>".equals(profile);
        String name = none ? setting.key : "PS" + profile + "/" + setting.key;
        if (source.has(name)) {
            String value = source.optString(name);
            if (none) {
                setting.set(value);
            } else {
                Analytics.invalidate(setting.key, value, (String) profile);
            }
        }
        return N4.j_2.a;
    }
}
