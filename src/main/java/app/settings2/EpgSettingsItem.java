package app.settings2;

import app.prefs.ChannelSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EpgSettingsItem extends SettingItem {
    /**
     * Adds no behaviour of its own. All 22 arguments go to SettingItem unchanged and in the same
     * order, so argument positions must match SettingItem's constructor.
     */
    public EpgSettingsItem(boolean bl, Function1 function, Function1 function2, Function1 function3, Function1 function4, PrefChangeHandler prefChangeHandler, PrefListener prefListener, AppSettings appIcons, ChannelSource channelSource, Function1 function5, PrefVisibility prefVisibility, Function1 function6, Function1 function7, List list, Function1 function8, Function1 function9, boolean bl2, Function1 function10, boolean bl3, boolean bl4, boolean bl5, int n) {
        super(bl, function, function2, function3, function4, prefChangeHandler, prefListener, appIcons, channelSource, function5, prefVisibility, function6, function7, list, function8, function9, bl2, function10, bl3, bl4, bl5, n);
    }
}
