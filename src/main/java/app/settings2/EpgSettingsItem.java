/*
 * SettingItem subclass that adds no fields or behaviour: its one constructor forwards all
 * twenty-two arguments to SettingItem unchanged and in the same order.
 */
package app.settings2;

import app.prefs.ChannelSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EpgSettingsItem extends SettingItem {
    /**
     * Nothing is checked or converted here, so argument rules and the role of the trailing int
     * belong to SettingItem.
     */
    public EpgSettingsItem(boolean bl, Z4.l_2 function, Z4.l_2 function2, Z4.l_2 function3, Z4.l_2 function4, Z4.l_2 prefChangeHandler, Z4.l_2 prefListener, AppSettings appIcons, ChannelSource channelSource, Z4.l_2 function5, Z4.l_2 prefVisibility, Z4.l_2 function6, Z4.l_2 function7, List list, Z4.l_2 function8, Z4.l_2 function9, boolean bl2, Z4.l_2 function10, boolean bl3, boolean bl4, boolean bl5, int n) {
        super(bl, function, function2, function3, function4, prefChangeHandler, prefListener, appIcons, channelSource, function5, prefVisibility, function6, function7, list, function8, function9, bl2, function10, bl3, bl4, bl5, n);
    }
}
