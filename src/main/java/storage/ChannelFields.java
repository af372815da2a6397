package storage;

import kotlin.Unit;
import org.json.JSONObject;

import app.prefs.ChannelSource;
import app.store.Analytics;

/**
 * Takes one stored setting back from a backup object (as app.store.SourceWriter put it), for the
 * profile it is called with; a setting the backup lacks is left as it is.
 */
public final class ChannelFields implements Z4.l_2<Object, Unit> {
    public final JSONObject source;
    public final ChannelSource setting;

    public ChannelFields(JSONObject source, ChannelSource setting) {
        this.source = source;
        this.setting = setting;
    }

    @Override
    public final Unit b(Object profile) {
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
        return Unit.INSTANCE;
    }
}
