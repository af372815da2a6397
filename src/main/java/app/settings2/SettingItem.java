/*
 * Concrete PreferenceItem that adds nothing of its own. Its constructor forwards all twenty-two
 * arguments to the PreferenceItem constructor, in the same order.
 */
package app.settings2;

import app.prefs.ChannelSource;

import java.util.List;

public class SettingItem extends PreferenceItem
{
    /**
     * Many adjacent parameters share the type Z4.l_2, so swapping two of them would still compile
     * but would bind each function to the wrong role.
     */
    public SettingItem(final boolean b, final Z4.l_2 function, final Z4.l_2 function2, final Z4.l_2 function3, final Z4.l_2 function4, final Z4.l_2 settingsValueFunction, final Z4.l_2 settingsValueFactory, final AppSettings settings, final ChannelSource channelSource, final Z4.l_2 function5, final Z4.l_2 itemValidator, final Z4.l_2 function6, final Z4.l_2 function7, final List list, final Z4.l_2 function8, final Z4.l_2 function9, final boolean b2, final Z4.l_2 function10, final boolean b3, final boolean b4, final boolean b5, final int n) {
        super(b, function, function2, function3, function4, settingsValueFunction, settingsValueFactory, settings, channelSource, function5, itemValidator, function6, function7, list, function8, function9, b2, function10, b3, b4, b5, n);
    }
}
