/*
 * Preference item for an EPG source row, passing all twenty-two constructor arguments straight to
 * PreferenceItem in the same order without changing any of them.
 */
package app.settings2;

import java.util.List;

import app.prefs.ChannelSource;

public final class EpgSourceItem extends PreferenceItem {
    /**
     * The trailing int is handed on unchanged, so its meaning is whatever PreferenceItem gives it.
     */
    public EpgSourceItem(boolean showDividerAbove, Z4.l_2 function, Z4.l_2 function2, Z4.l_2 function3, Z4.l_2 function4, Z4.l_2 prefChangeHandler, Z4.l_2 prefListener, AppSettings appSettings, ChannelSource channelSource, Z4.l_2 function5, Z4.l_2 prefVisibility, Z4.l_2 function6, Z4.l_2 function7, List list, Z4.l_2 function8, Z4.l_2 function9, boolean z, Z4.l_2 function10, boolean z2, boolean z3, boolean z4, int i) {
        super(showDividerAbove, function, function2, function3, function4, prefChangeHandler, prefListener, appSettings, channelSource, function5, prefVisibility, function6, function7, list, function8, function9, z, function10, z2, z3, z4, i);
    }
}
