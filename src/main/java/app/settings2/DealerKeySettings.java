/*
 * Builds a preference group with two child items. One is bound to AppSettings.DealerMode and
 * labeled by ConfigLabelSource(0); the other is bound to AppSettings.DealerCode and labeled by
 * ConfigLabelSource(1).
 */
package app.settings2;

import app.collections.Lists;

public final class DealerKeySettings
extends PreferenceItem {

    public DealerKeySettings() {
        // The group and each child get distinct DecoderOptionsFactory kinds: 20, 21 and 22.
        super(false, new ValueResolver(29), null, null, new DecoderOptionsFactory(20), null, null, null, null, null, null, null, null, Lists.of(new PreferenceItem[]{new PreferenceItem(false, new ConfigLabelSource(0), null, null, null, null, null, AppSettings.DealerMode, null, null, null, null, null, null, new DecoderOptionsFactory(21), null, false, null, false, false, false, 4177789), new PreferenceItem(false, new ConfigLabelSource(1), null, null, null, null, null, AppSettings.DealerCode, null, null, null, null, null, null, new DecoderOptionsFactory(22), null, false, null, false, false, false, 4177789)}), null, null, false, null, false, false, false, 4186093);
    }
}
