package app.store;

import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppGlobals;
import app.prefs.ChannelSource;
import app.settings2.AppSettings;

/**
 * Puts one stored setting into a backup object, for the profile it is called with: "<none>" the
 * setting itself under its key, another profile that profile's value under "PS" + profile + "/" +
 * key. Nothing is put when no value is stored.
 */
public final class SourceWriter implements Z4.l_2<Object, Unit> {
    public final ChannelSource source;
    public final JSONObject target;

    public SourceWriter(ChannelSource source, JSONObject target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final Unit b(Object profile) {
        boolean none = "<none>".equals(profile);
        String value = none ? AppSettings.Companion.preferences().getString(source.key, null)
                : Analytics.valueFor(source.key, (String) profile);
        if (value != null) {
            try {
                target.put(none ? source.key : "PS" + profile + "/" + source.key, value);
            } catch (JSONException e) {
                AppGlobals.logError(e, null);
            }
        }
        return Unit.INSTANCE;
    }
}
