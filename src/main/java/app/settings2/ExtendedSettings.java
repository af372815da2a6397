/*
 * A final PreferenceItem subtype that adds no fields or methods; its one constructor passes all
 * twenty-two arguments, in unchanged order, to the PreferenceItem constructor.
 */
package app.settings2;

import java.util.List;

import app.prefs.ChannelSource;

public final class ExtendedSettings extends PreferenceItem {
    public ExtendedSettings(boolean flag1, Z4.l_2 function1, Z4.l_2 function2, Z4.l_2 function3, Z4.l_2 function4,
            Z4.l_2 group, Z4.l_2 kind, AppSettings setting, ChannelSource config, Z4.l_2 function5,
            Z4.l_2 style, Z4.l_2 function6, Z4.l_2 function7, List items, Z4.l_2 function8,
            Z4.l_2 function9, boolean flag2, Z4.l_2 function10, boolean flag3, boolean flag4, boolean flag5,
            int flags) {
        // Argument order must match the superclass constructor exactly, because many neighbouring
        // parameters share a type and a swap would still compile.
        super(flag1, function1, function2, function3, function4, group, kind, setting, config, function5, style,
                function6, function7, items, function8, function9, flag2, function10, flag3, flag4, flag5, flags);
    }
}
