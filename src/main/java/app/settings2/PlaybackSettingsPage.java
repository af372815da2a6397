package app.settings2;

import java.util.List;

import app.prefs.ChannelSource;

/**
 * Adds no behaviour; every argument is passed unchanged to PreferenceItem in the same order, so
 * reordering parameters here silently swaps settings callbacks.
 */
public final class PlaybackSettingsPage extends PreferenceItem {
    public PlaybackSettingsPage(boolean persistent, Z4.l_2 title, Z4.l_2 summary, Z4.l_2 visible, Z4.l_2 enabled,
            Z4.l_2 icon, Z4.l_2 valueFactory, AppSettings setting,
            ChannelSource channelSource, Z4.l_2 options, Z4.l_2 visibility, Z4.l_2 onClick,
            Z4.l_2 onChange, List children, Z4.l_2 valueText, Z4.l_2 defaultValue, boolean highlighted,
            Z4.l_2 color, boolean compact, boolean separator, boolean advanced, int mask) {
        super(persistent, title, summary, visible, enabled, icon, valueFactory, setting, channelSource, options,
                visibility, onClick, onChange, children, valueText, defaultValue, highlighted, color, compact,
                separator, advanced, mask);
    }
}
