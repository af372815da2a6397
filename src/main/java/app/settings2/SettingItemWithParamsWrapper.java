/*
 * A PreferenceItem subclass with the same shape as SettingItemWithParams: a final class with no
 * state of its own, whose constructor hands all twenty-two arguments straight to PreferenceItem.
 */
package app.settings2;

import java.util.List;

import app.prefs.ChannelSource;

public final class SettingItemWithParamsWrapper extends PreferenceItem {
    public SettingItemWithParamsWrapper(boolean hidden, Z4.l_2 title, Z4.l_2 subtitle, Z4.l_2 summary, Z4.l_2 icon,
            Z4.l_2 changeHandler, Z4.l_2 listener, AppSettings setting, ChannelSource source,
            Z4.l_2 values, Z4.l_2 validator, Z4.l_2 valueLabel, Z4.l_2 description, List children,
            Z4.l_2 onClick, Z4.l_2 onLongClick, boolean selected, Z4.l_2 condition, boolean compact,
            boolean advanced, boolean expert, int defaultsMask) {
        // Thirteen parameters share the type Z4.l_2, so the compiler cannot catch two of them
        // being passed in swapped positions.
        super(hidden, title, subtitle, summary, icon, changeHandler, listener, setting, source, values, validator,
                valueLabel, description, children, onClick, onLongClick, selected, condition, compact, advanced,
                expert, defaultsMask);
    }
}
