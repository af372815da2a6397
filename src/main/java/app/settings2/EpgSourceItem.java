package app.settings2;

import java.util.List;

import app.prefs.ChannelSource;
import app.functions.Function;

/**
 * Adds nothing to PreferenceItem. All 22 constructor arguments go to the superclass unchanged, so
 * only the type marks an EPG source entry.
 */
public final class EpgSourceItem extends PreferenceItem {
    public EpgSourceItem(boolean showDividerAbove, Function function, Function function2, Function function3, Function function4, PrefChangeHandler prefChangeHandler, PrefListener prefListener, AppSettings appSettings, ChannelSource channelSource, Function function5, PrefVisibility prefVisibility, Function function6, Function function7, List list, Function function8, Function function9, boolean z, Function function10, boolean z2, boolean z3, boolean z4, int i) {
        super(showDividerAbove, function, function2, function3, function4, prefChangeHandler, prefListener, appSettings, channelSource, function5, prefVisibility, function6, function7, list, function8, function9, z, function10, z2, z3, z4, i);
    }
}
