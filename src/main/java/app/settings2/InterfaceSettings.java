/*
 * Builds the interface settings page as one fixed tree of rows, all given in a single constructor
 * call to SettingItem. The page is itself the root row: its title and summary positions hold
 * LabelCallback(26) and LabelCallback(27), and its 14th argument carries the top-level rows. Most
 * rows bind an AppSettings constant or a PrefDefinitions field. Rows take their texts and actions
 * from indexed callback objects such as MenuActions, StartupActions, SettingsOptionsProvider,
 * SettingsValueFactory, LabelCallback and ItemCallback. Every row object is created anew with each
 * InterfaceSettings instance, so two pages share no row objects, only the AppSettings and
 * PrefDefinitions values they point at.
 */
package app.settings2;

/**
 * The top level holds 14 rows, in this order: Language and TimeAmPm, then a NestedSetting group of
 * five rows in which only the third is bound, to PrefDefinitions.uiBackground. PaletteStyle
 * follows, then a DefaultSourceItem, then FontStyle, TextShadow and TextWeight. Next come a group
 * of seven rows, where the palette and colour AppSettings plus one DefaultSourceItem sit, and a
 * group of four rows bound to the channel PrefDefinitions fields. The last rows are a
 * DefaultSourceItem that takes two callbacks, then uiAnimation, Margins and TransparentWindows.
 */
public final class InterfaceSettings extends SettingItem {
    /**
     * By the parameter names in NestedSetting, the 17th argument is selected and the 20th is
     * expandable. Selected is true for just three rows: the fourth child of the NestedSetting
     * group, PaletteText and PaletteHighlight. Expandable is true for nine top-level rows. It is
     * false for every nested row, for the NestedSetting group, FontStyle, TransparentWindows and
     * the root. On every SettingItem and NestedSetting row here, the first, 18th and 19th
     * arguments are false, null and false. uiAnimation is the only such row whose second argument,
     * title, is null.
     */
    public InterfaceSettings() {
        // The 14th argument, passed as children, holds every row on this page. Groups such as
        // NestedSetting repeat the same shape one level down. Each row binds through either a
        // AppSettings in the 8th position or a Pref in the 9th, never both. Some rows bind through
        // neither, such as groups and the first nested rows. Within each callback class every
        // index appears only once in this tree, so check before reusing one. The final int is
        // passed as mask. Rows with the same set of non-null arguments and flags carry the same
        // mask: TextShadow, TextWeight and Margins all use 3648877, and both expandable subgroups
        // use 3661805. When a row gains or loses an argument, copy the mask from a row with the
        // same pattern. TransparentWindows is the last row and the only one whose 21st argument is
        // true. SettingHeader rows begin a new section and may take one or two callbacks.
        super(false, new LabelCallback(26), null, null, new LabelCallback(27), null, null, null, null, null, null, null, null, O4.i_2.g(new PreferenceItem[]{
                new SettingItem(false, new SettingsOptionsProvider(3), null, new SettingsOptionsProvider(9), new SettingsOptionsProvider(15), null, null,
                        AppSettings.Language, null, new SettingsOptionsProvider(21), null, null, new MenuActions(9), null, new StartupActions(2), null,
                        false, null, false, true, false, 3648869),
                new SettingItem(false, new MenuActions(15), null, new StartupActions(3), null, null, new SettingsValueFactory(14), AppSettings.TimeAmPm, null, null, null, null, new SettingsOptionsProvider(7), null, new SettingsValueFactory(25), null, false, null, false, true, false, 3649333),
                new NestedSetting(false, new MenuActions(18), null, new MenuActions(19), new StartupActions(7), null, null, null, null, null, null, null, new MenuActions(20), O4.i_2.g(new PreferenceItem[]{
                        new SettingItem(false, new StartupActions(8), null, null, new MenuActions(21), null, null, null, null, null, null, null, null, null, null, new StartupActions(9), false, null, false, false, false, 4161517),
                        new SettingItem(false, new MenuActions(22), null, null, new StartupActions(10), null, null, null, null, null, null, null, null, null, null, new MenuActions(23), false, null, false, false, false, 4161517),
                        new SettingItem(false, new StartupActions(11), null, null, new StartupActions(12), null, null, null, PrefDefinitions.uiBackground, new MenuActions(24), null, null, new StartupActions(13), null, null, null, false, null, false, false, false, 4189421),
                        new SettingItem(false, new MenuActions(25), null, null, new StartupActions(14), null, null, null, null, null, null, null, null, null, null, new MenuActions(26), true, null, false, false, false, 4095981),
                        new SettingItem(false, new StartupActions(15), null, null, new MenuActions(27), null, null, null, null, null, null, null, null, null, null, new StartupActions(6), false, null, false, false, false, 4161517)
                }), null, null, false, null, false, false, false, 4181989),
                new SettingItem(false, new SettingsOptionsProvider(18), null, null, new MenuActions(6), null, null, AppSettings.PaletteStyle, null, new SettingsOptionsProvider(29), null, null, null, null, null, new MenuActions(16), false, null, false, true, false, 3636589),
                new DefaultSourceItem(new MenuActions(17)),
                new SettingItem(false, new StartupActions(5), null, null, new SettingsValueFactory(9), null, null, AppSettings.FontStyle, null, new SettingsValueFactory(10), new LabelCallback(28), null, null, null, new SettingsValueFactory(11), null, false, null, false, false, false, 4176237),
                new SettingItem(false, new LabelCallback(29), null, null, new SettingsValueFactory(12), null, null, AppSettings.TextShadow, null, new SettingsOptionsProvider(0), null, null, new SettingsValueFactory(13), null, new SettingsOptionsProvider(1), null, false, null, false, true, false, 3648877),
                new SettingItem(false, new SettingsOptionsProvider(2), null, null, new SettingsValueFactory(15), null, null, AppSettings.TextWeight, null, new SettingsValueFactory(16), null, null, new SettingsOptionsProvider(4), null, new SettingsValueFactory(17), null, false, null, false, true, false, 3648877),
                new SettingItem(false, new SettingsValueFactory(29), null, null, new SettingsOptionsProvider(17), null, null, null, null, null, null, null, null, O4.i_2.g(new PreferenceItem[]{
                        new SettingItem(false, new SettingsOptionsProvider(5), null, null, new SettingsValueFactory(18), null, null, AppSettings.PaletteText, null, null, null, null, null, null, null, new SettingsOptionsProvider(6), true, null, false, false, false, 4095853),
                        new SettingItem(false, new SettingsValueFactory(19), null, null, new SettingsValueFactory(20), null, null, AppSettings.PaletteHighlight, null, null, null, null, null, null, null, new SettingsOptionsProvider(8), true, null, false, false, false, 4095853),
                        new DefaultSourceItem(new SettingsValueFactory(21)),
                        new SettingItem(false, new SettingsValueFactory(22), null, null, new SettingsOptionsProvider(10), null, null, AppSettings.ColorT1, null, null, null, null, null, null, null, new SettingsValueFactory(23), false, null, false, false, false, 4161389),
                        new SettingItem(false, new SettingsOptionsProvider(11), null, null, new SettingsValueFactory(24), null, null, AppSettings.ColorT2, null, null, null, null, null, null, null, new SettingsOptionsProvider(12), false, null, false, false, false, 4161389),
                        new SettingItem(false, new SettingsOptionsProvider(13), null, null, new SettingsValueFactory(26), null, null, AppSettings.ColorOfChan, null, new SettingsOptionsProvider(14), null, null, null, null, null, null, false, null, false, false, false, 4193645),
                        new SettingItem(false, new SettingsValueFactory(27), null, null, new SettingsValueFactory(28), null, null, AppSettings.ColorOfShow, null, new SettingsOptionsProvider(16), null, null, null, null, null, null, false, null, false, false, false, 4193645)
                }), null, null, false, null, false, true, false, 3661805),
                new SettingItem(false, new MenuActions(7), null, null, new SettingsOptionsProvider(25), null, null, null, null, null, null, null, null, O4.i_2.g(new PreferenceItem[]{
                        new SettingItem(false, new MenuActions(0), null, null, new MenuActions(1), null, null, null, PrefDefinitions.channelFg, null, null, null, null, null, null, new SettingsOptionsProvider(19), false, null, false, false, false, 4161261),
                        new SettingItem(false, new MenuActions(2), null, null, new SettingsOptionsProvider(20), null, null, null, PrefDefinitions.channelBg, null, null, null, null, null, null, new MenuActions(3), false, null, false, false, false, 4161261),
                        new SettingItem(false, new MenuActions(4), null, null, new ItemCallback(25), null, null, null, PrefDefinitions.channelOpacity, new SettingsOptionsProvider(22), null, null, null, null, null, null, false, null, false, false, false, 4193517),
                        new SettingItem(false, new MenuActions(5), null, null, new SettingsOptionsProvider(23), null, null, null, PrefDefinitions.channelSize, new SettingsOptionsProvider(24), null, null, null, null, null, null, false, null, false, false, false, 4193517)
                }), null, null, false, null, false, true, false, 3661805),
                new DefaultSourceItem(new MenuActions(8), new SettingsOptionsProvider(26)),
                new SettingItem(false, null, null, null, new SettingsOptionsProvider(27), null, null, null, PrefDefinitions.uiAnimation, null, null, null, null, null, null, null, false, null, false, true, false, 3669743),
                new SettingItem(false, new MenuActions(10), null, null, new SettingsOptionsProvider(28), null, null, AppSettings.Margins, null, new MenuActions(11), null, null, new MenuActions(12), null, new StartupActions(0), null, false, null, false, true, false, 3648877),
                new SettingItem(false, new MenuActions(13), null, null, new StartupActions(1), null, null, AppSettings.TransparentWindows, null, null, null, null, null, null, new MenuActions(14), null, false, null, false, false, true, 3129197)
        }), null, null, false, null, false, false, false, 4186093);
    }
}
