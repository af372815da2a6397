/*
 * Adds no fields or behaviour of its own. The constructor forwards all 22 arguments to SettingItem
 * unchanged and in the same order, so a NestedSetting differs from a plain SettingItem only by its
 * type, as in its use as a group in InterfaceSettings.
 */
package app.settings2;

import java.util.List;
import app.prefs.ChannelSource;

public final class NestedSetting extends SettingItem {
    public NestedSetting(boolean flag, Z4.l_2 title, Z4.l_2 titleExtra, Z4.l_2 subtitle, Z4.l_2 summary, Z4.l_2 extra, Z4.l_2 option, AppSettings key, ChannelSource pref, Z4.l_2 value, Z4.l_2 label, Z4.l_2 primaryAction, Z4.l_2 secondaryAction, List children, Z4.l_2 detail, Z4.l_2 trailing, boolean selected, Z4.l_2 longAction, boolean hidden, boolean expandable, boolean lastFlag, int mask) {
        super(flag, title, titleExtra, subtitle, summary, extra, option, key, pref, value, label, primaryAction, secondaryAction, children, detail, trailing, selected, longAction, hidden, expandable, lastFlag, mask);
    }
}
