/*
 * Builds a fixed settings tree out of PreferenceItem objects. The constructor passes the list from
 * createChildren as the fourteenth of twenty-two positional arguments. Each top-level child either
 * binds an AppSettings constant in its eighth argument or carries nested children of its own in
 * the fourteenth. Two entries, the clock entry and the HUD entry, group further items, and the
 * others stand alone. Every call to the constructor allocates the whole tree anew, so no provider
 * or item object is shared between two MainSettingsMenu instances.
 */
package app.settings2;

import java.util.List;

public final class MainSettingsMenu extends PreferenceItem {
    public MainSettingsMenu() {
        // createChildren has to be static because an argument to super cannot touch the instance
        // before the PreferenceItem constructor has run, so the children list exists before this
        // object does.
        super(false, new SettingsOptionProvider(2), null, null, new SettingsOptionFactory(22), null, null, null, null,
                null, null, null, null, createChildren(), null, null, false, null, false, false, false, 4186093);
    }

    /**
     * Builds the nine top-level entries in array order: clock, HUD type, HUD group, status
     * position, three playback toggles, the archive marker and the channel-switch entry. Each
     * local here is passed to exactly one entry, so no provider instance is shared between
     * entries.
     */
    private static List createChildren() {
        SettingsOptionProvider settingsOptionProvider = new SettingsOptionProvider(8);
        PlayerOptionsFactory playerOptionsFactory = new PlayerOptionsFactory(3);
        AppSettings appSettings = AppSettings.ShowClockInPlayer;
        // The clock group binds no setting of its own. Its three children bind ShowClockInPlayer,
        // ShowClockInPlWS and ShowClockInPlHuge, and only the first of them also fills the tenth
        // argument.
        PreferenceItem clockItem = new PreferenceItem(false, settingsOptionProvider, null, null, playerOptionsFactory,
                null, null, null, null, null, null, null, null,
                O4.i_2.g(new PreferenceItem[]{
                        new PreferenceItem(false, new PlayerOptionsFactory(7), null, null, new SettingsOptionProvider(18), null, null, appSettings, null, new SettingsOptionProvider(19), null, null, null, null, new PlayerOptionsFactory(9), null, false, null, false, false, false, 4177261),
                        new PreferenceItem(false, new SettingsOptionProvider(20), null, null, null, null, null, AppSettings.ShowClockInPlWS, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new PlayerOptionsFactory(10), null, null, null, null, null, AppSettings.ShowClockInPlHuge, null, null, null, null, null, null, new SettingsOptionFactory(27), null, false, null, false, false, false, 4177789)
                }), null, null, false, null, false, false, false, 4186093);

        AppSettings appSettings2 = AppSettings.HudType;
        PreferenceItem hudTypeItem = new PreferenceItem(false, new SettingsOptionProvider(13), null, null, new PlayerOptionsFactory(8), null, null, appSettings2, null, new SettingsOptionProvider(21), null, null, new MenuOptionProvider(28), null, new PlayerOptionsFactory(11), null, false, null, false, false, false, 4173165);

        PreferenceItem hudKeepMenuItem = new PreferenceItem(false, new SettingsOptionProvider(22), null, null, null, null, null, AppSettings.HudKeepMenu, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194173);

        AppSettings appSettings4 = AppSettings.ShowHudFor;
        PreferenceItem showHudForItem = new PreferenceItem(false, new PlayerOptionsFactory(12), null, null, new SettingsOptionProvider(23), null, null, appSettings4, null, new PlayerOptionsFactory(13), null, null, null, null, null, null, false, null, false, true, false, 3669357);

        AppSettings appSettings5 = AppSettings.ShowStreamQuality;
        PreferenceItem streamQualityItem = new PreferenceItem(false, new SettingsOptionProvider(3), null, null, new DecoderOptionsFactory(16), null, null, appSettings5, null, new SettingsOptionFactory(23), null, null, null, null, null, null, false, null, false, false, false, 4193645);

        // DefaultSourceItem is stored in the PreferenceItem array below, so it must be a
        // PreferenceItem subtype. It is the only entry here built from two arguments instead of
        // twenty-two.
        DefaultSourceItem simpleItem = new DefaultSourceItem(new SettingsOptionProvider(4), new SettingsOptionFactory(24));

        AppSettings appSettings6 = AppSettings.HudMenuType;
        PreferenceItem hudMenuTypeItem = new PreferenceItem(false, new SettingsOptionProvider(5), null, null, new SettingsOptionFactory(25), null, null, appSettings6, null, new SettingsOptionProvider(6), null, null, new SettingsOptionFactory(26), null, null, null, false, null, false, true, false, 3665261);

        AppSettings appSettings7 = AppSettings.ShowMenuFor;
        // The HUD group's six children, in this order: HudKeepMenu, ShowHudFor, stream quality,
        // the DefaultSourceItem, HudMenuType and the inline ShowMenuFor entry.
        List hudItems = O4.i_2.g(new PreferenceItem[]{hudKeepMenuItem, showHudForItem, streamQualityItem, simpleItem, hudMenuTypeItem,
                new PreferenceItem(false, new SettingsOptionProvider(7), null, null, new SettingsOptionFactory(28), null, null, appSettings7, null, new SettingsOptionProvider(9), null, null, new SettingsOptionFactory(29), null, null, null, false, null, false, true, false, 3665261)});
        // Unlike its top-level siblings, the HUD group also fills the third argument, and it
        // passes hudItems as children with no setting bound.
        PreferenceItem hudItem = new PreferenceItem(false, new SettingsOptionProvider(10), new PlayerOptionsFactory(0), null, new SettingsOptionFactory(25), null, null, null, null, null, null, null, null, hudItems, null, null, false, null, false, false, false, 4186089);

        AppSettings appSettings8 = AppSettings.PlayStatusPos;
        PreferenceItem statusPositionItem = new PreferenceItem(false, new SettingsOptionProvider(11), null, null, new PlayerOptionsFactory(1), null, null, appSettings8, null, new SettingsOptionProvider(12), null, null, null, null, new PlayerOptionsFactory(2), null, false, null, false, false, false, 4177261);

        PreferenceItem disableBufferingItem = new PreferenceItem(false, new SettingsOptionProvider(14), null, null, null, null, null, AppSettings.PlayDisableBuffering, null, null, null, null, null, null, null, null, false, null, false, true, false, 3669885);
        PreferenceItem disableHudOnUpdateItem = new PreferenceItem(false, new PlayerOptionsFactory(4), null, null, null, null, null, AppSettings.PlayDisableHudOnUpdate, null, null, null, null, null, null, null, null, false, null, false, true, false, 3669885);
        // disableStatusItem and the final BlackOnChSwitch entry are the only top-level items whose
        // twenty-first argument is true. Several other toggles set the twentieth instead.
        PreferenceItem disableStatusItem = new PreferenceItem(false, new SettingsOptionProvider(15), null, null, null, null, null, AppSettings.PlayDisableStatus, null, null, null, null, null, null, null, null, false, null, false, false, true, 3145597);

        AppSettings appSettings12 = AppSettings.HudArchiveMarker;
        return O4.i_2.g(new PreferenceItem[]{clockItem, hudTypeItem, hudItem, statusPositionItem, disableBufferingItem,
                disableHudOnUpdateItem, disableStatusItem,
                new PreferenceItem(false, new PlayerOptionsFactory(5), null, null, null, null, null, appSettings12, null, null, null, null, new SettingsOptionProvider(16), null, new PlayerOptionsFactory(6), null, false, null, false, true, false, 3649405),
                new PreferenceItem(false, new SettingsOptionProvider(17), null, null, null, null, null, AppSettings.BlackOnChSwitch, null, null, null, null, null, null, null, null, false, null, false, false, true, 3145597)
        });
    }
}
