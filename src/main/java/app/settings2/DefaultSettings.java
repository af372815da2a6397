/*
 * Builds the root of a settings tree in a single constructor call, creating the whole hierarchy of
 * PreferenceItem objects at once and passing it to the PreferenceItem superclass. Nested sections
 * are written as Lists.of over PreferenceItem arrays, so a section is simply an item whose child
 * list is filled in. Children are either plain PreferenceItem instances set up through long
 * positional argument lists, or dedicated subclasses (SettingsPageFactory, InterfaceSettings,
 * DefaultSourceItem, PlayerSettingsScreen). The class declares no fields of its own, so all of its
 * state lives in the superclass.
 */
package app.settings2;

import app.collections.Lists;

/**
 * Root of the settings tree with all of its sections and items.
 */
public final class DefaultSettings extends PreferenceItem {

    /**
     * The constructor takes no arguments, so every DefaultSettings instance gets the same
     * structure. Each call runs new for every node, so two instances never share item objects.
     * Because all arguments are evaluated before super runs, every child is fully constructed
     * before the root exists, and no child constructor can refer to the root.
     */
    public DefaultSettings() {
        // Every PreferenceItem call here takes 22 positional arguments, ending in three booleans
        // and an int, so shifting a single null silently moves a value into another slot. The
        // child list always sits in the fourteenth slot. A bound setting is an AppSettings field
        // in the eighth slot (for example Difficulty or ChannelRestrictFor) or a PrefDefinitions
        // field in the ninth (for example selectQuickSearch or netCheck). Nesting goes at most
        // three levels below the root: the item whose children include RunAtBoot holds a further
        // item whose children are TimeShiftFromUtcMin, TimeShiftFromUtcMinVisual and TimeWarp. The
        // small integer given to each helper class only tells apart instances of that one class.
        // For example, SettingsValueProvider(4) and SettingValueProvider(4) are different classes.
        // In the section holding ChildCode and ChildCategories, that section and its first two
        // children all pass SettingsOptionFunction(27) in the fifth slot.
        super(false,
        new SettingsOptionFunction(23),
        null, null, new SettingsValueProvider(4),
        null, null, null, null, null, null, null, null,
        Lists.of(new PreferenceItem[]{
            new PreferenceItem(
                false, new SettingsValueProvider(10), null,
                new SettingValueProvider(5), new SettingsValueProvider(21),
                null, null, null, null, null, null, null,
                new SettingsValueProvider(27), null,
                null, new ActionDispatcher(3), false,
                new SettingValueProvider(24), false, false, false, 4026341
            ),
            new PreferenceItem(
                false, new SettingsActions(1), null,
                null, new SettingValueProvider(25),
                null, null, AppSettings.Difficulty, null, new SettingsValueProvider(9),
                null, null, null, null, new SettingValueProvider(4),
                null, false, null, false, false, false, 4177261
            ),
            new SettingsPageFactory(1),
            new PreferenceItem(
                false, new SettingsValueProvider(20), null,
                null, new SettingsValueFunction(0),
                null, null, null, null, null, null, null, new SettingValueProvider(15),
                null, null, new SettingsActions(1),
                false, null,
                false, false, false, 4157421
            ),
            new PreferenceItem(
                false, new SettingValueProvider(26), null,
                new SettingValueProvider(27), new SettingsActions(6),
                null, null, null, null, null, null, null,
                new SettingValueProvider(28), null, null,
                new SettingsOptionFunction(24), false, null,
                false, true, false, 3633125
            ),
            new SettingsPageFactory(2),
            new PreferenceItem(
                false,
                new SettingsValueProvider(5), null,
                null, new SettingsOptionFunction(25),
                null, null, AppSettings.AutoStartLastChannel,
                null, new SettingsValueProvider(6),
                null, null, new SettingsOptionFunction(26),
                null, null,
                null, false, null,
                false, false, false, 4189549
            ),
            new PreferenceItem(
                false,
                new ButtonFactory(18), new SettingsSummaries(6),
                null, new RemoteKeyLabelFunction(27),
                null, null, null, null, null, null, null, null,
                Lists.of(new PreferenceItem[]{
                    new PreferenceItem(
                        false,
                        new ButtonFactory(9), null,
                        new ButtonFactory(10), new RemoteKeyLabelFunction(28),
                        null, null, null, null, null, null, null, null, null, null,
                        new ButtonFactory(11), false, null,
                        false, false, false, 4161509
                    ),
                    new PreferenceItem(
                        false,
                        new RemoteKeyLabelFunction(29), null,
                        null, new ButtonFactory(12),
                        null, null, AppSettings.ChannelRestrictFor,
                        null, new SettingsSummaries(0),
                        null, null, null, null, null,
                        null, false, null,
                        false, false, false, 4193645
                    ),
                    new PreferenceItem(
                        false,
                        new ButtonFactory(13), null,
                        null, null, null,
                        null, AppSettings.RestrictSettings, null, null, null, null, null, null, null,
                        null, false, null, false, false, false, 4194173
                    ),
                    new PreferenceItem(
                        false,
                        new SettingsSummaries(1), null,
                        null, null, null,
                        null, AppSettings.ChannelRestrictEdit, null, null, null, null, null, null, null,
                        null, false, null, false, false, false, 4194173
                    ),
                    new PreferenceItem(
                        false,
                        new ButtonFactory(14), null,
                        null, null, null,
                        null, AppSettings.RestrictOnStart, null, null, null, null, null, null, null,
                        null, false, null, false, false, false, 4194173
                    ),
                    new DefaultSourceItem(new SettingsSummaries(2)),
                    new PreferenceItem(
                        false, new ButtonFactory(15), null,
                        null, new SettingsSummaries(3),
                        null, null, null, null, null, null, null, new ButtonFactory(16),
                        null, null, new SettingsSummaries(4), false, null,
                        false, false, false, 2060269
                    ),
                    new PreferenceItem(
                        false,
                        new ButtonFactory(17), null,
                        null, null, null,
                        null, null, PrefDefinitions.restrictPasswordOff, null, null, null,
                        new SettingsSummaries(5), null, null,
                        null, false, null, false, false, false, 4189949
                    )
                }), null,
                null, false, null,
                true, true, false, 3399657
            ),
            new PreferenceItem(
                false,
                new SettingsValueProvider(15), null,
                null, new SettingsOptionFunction(27),
                null, null, null, null, null, null, null, null,
                Lists.of(new PreferenceItem[]{
                    new PreferenceItem(
                        false, new SettingsValueProvider(7), null,
                        null, new SettingsOptionFunction(27),
                        null, null, null, null, null, null, null, new SettingsValueProvider(8),
                        null, null, new SettingsOptionFunction(28), false, null,
                        false, false, false, 4157421
                    ),
                    new PreferenceItem(
                        false, new SettingsOptionFunction(29), null,
                        null, new SettingsOptionFunction(27),
                        null, null, null, null, null, null, null, new SettingValueProvider(0),
                        null, null, new SettingsValueProvider(11), false, null,
                        false, false, false, 4157421
                    ),
                    new PreferenceItem(
                        false, new SettingValueProvider(1), null,
                        null, new SettingsValueProvider(12),
                        null, null, AppSettings.ChildCode, null, null, null, null,
                        new SettingValueProvider(2), null, new SettingsValueProvider(13),
                        null, false, null,
                        false, false, false, 4173677
                    ),
                    new PreferenceItem(
                        false, new SettingValueProvider(3), null,
                        null, null, null, null, AppSettings.ChildCategories, null, null, null, null,
                        new SettingsValueProvider(14), null, null,
                        null, false, null,
                        false, false, false, 4190077
                    )
                }), null,
                null, false, null,
                false, true, false, 3661805
            ),
            new InterfaceSettings(),
            new DefaultSourceItem(new SettingsValueProvider(16), new SettingValueProvider(6)),
            new PreferenceItem(
                false,
                new SettingsValueProvider(17), null,
                null, null, null, null, null, PrefDefinitions.selectQuickSearch,
                null, null, null, null, null, null,
                null, false, null,
                false, true, false, 3669757
            ),
            new PreferenceItem(
                false,
                new SettingValueProvider(7), null,
                null, null, null, null, AppSettings.ProviderQuickSwitch, null, null, null, null,
                new SettingsValueProvider(18), null, null,
                null, false, null,
                false, false, true, 3141501
            ),
            new PreferenceItem(
                false,
                new SettingValueProvider(16), null,
                null, new SettingValueProvider(17),
                null, null, null, null, null, null, null, null,
                Lists.of(new PreferenceItem[]{
                    new PreferenceItem(
                        false, new SettingsValueProvider2(3), null,
                        null, null, null, null, AppSettings.RunAtBoot, null, null, null, null,
                        new PrefValueFactory(16), null, new SettingsValueProvider2(4),
                        null, false, null,
                        false, true, false, 3649405
                    ),
                    new PreferenceItem(
                        false, new PrefValueFactory(24), null,
                        null, null, null, null, AppSettings.AutoSystemPiP, null, null, null, null,
                        new SettingsValueProvider2(12), null, null,
                        null, false, null,
                        false, false, false, 4190077
                    ),
                    new PreferenceItem(
                        false, new SystemOptionFunction(29), null,
                        null, null, null, null, null, PrefDefinitions.homeSysLaunch, null, null, null,
                        new PrefValueFactory(12), null, null,
                        null, false, null,
                        false, true, false, 3665661
                    ),
                    new PreferenceItem(
                        false, new SettingValueProvider(8), null,
                        null, new SettingsValueProvider(19),
                        null, null, null, null, null, null, null, null,
                        Lists.of(new PreferenceItem[]{
                            new PreferenceItem(
                                false, new PrefValueFactory(22), null,
                                null, new SettingsValueProvider2(10),
                                null, null, AppSettings.TimeShiftFromUtcMin, null, new PrefValueFactory(23),
                                null, null, null, null, new SettingsValueProvider2(11),
                                null, false, null,
                                false, false, true, 3128685
                            ),
                            new PreferenceItem(
                                false, new SystemOptionFunction(25), null,
                                null, new PrefValueFactory(13),
                                null, null, AppSettings.TimeShiftFromUtcMinVisual, null, new SettingsValueProvider2(6),
                                null, null, null, null, new SettingsValueProvider2(9),
                                null, false, null,
                                false, false, true, 3128685
                            ),
                            new PreferenceItem(
                                false, new PrefValueFactory(8), null,
                                null, new SystemOptionFunction(26),
                                null, null, AppSettings.TimeWarp, null, new PrefValueFactory(9),
                                null, null, new SystemOptionFunction(27), null, null,
                                null, false, null,
                                false, false, true, 3140973
                            )
                        }), null,
                        null, false, null,
                        false, false, true, 3137517
                    ),
                    new PreferenceItem(
                        false, new SettingValueProvider(9), null,
                        null, new SettingValueProvider(10),
                        null, null, null, null, null, null, null, null,
                        Lists.of(new PreferenceItem[]{
                            new PreferenceItem(
                                false, new PrefValueFactory(18), null,
                                null, null, null, null, AppSettings.AllowBadSSL, null, null, null, null,
                                new PrefValueFactory(19), null, new SettingsValueProvider2(7),
                                null, false, null,
                                false, false, true, 3125117
                            ),
                            new PreferenceItem(
                                false, new SettingsValueProvider2(0), null,
                                null, new SettingsValueProvider2(1),
                                null, null, AppSettings.WaitForNet, null, new PrefValueFactory(14),
                                null, null, new SettingsValueProvider2(2), null, null,
                                null, false, null,
                                false, false, true, 3140973
                            ),
                            new PreferenceItem(
                                false, new PrefValueFactory(10), null,
                                null, new SystemOptionFunction(28),
                                null, null, AppSettings.UserAgent, null, null,
                                null, null, null, null, new PrefValueFactory(11),
                                null, false, null,
                                false, false, false, 4177773
                            ),
                            new PreferenceItem(
                                false, new PrefValueFactory(15), null,
                                null, null, null, null, null, PrefDefinitions.netCheck, null, null, null,
                                null, null, null,
                                null, false, null,
                                false, false, false, 4194045
                            )
                        }), null,
                        null, false, null,
                        false, false, false, 4186093
                    ),
                    new PreferenceItem(
                        false, new SettingValueProvider(11), null,
                        null, null, null, null, AppSettings.MediaSession, null, null, null, null,
                        null, null, null,
                        null, false, null,
                        false, false, true, 3145597
                    ),
                    new PreferenceItem(
                        false, new SettingsValueProvider(22), null,
                        null, null, null, null, AppSettings.MediaSessionNotif, null, null, null, null,
                        new SettingValueProvider(12), null, null,
                        null, false, null,
                        false, false, true, 3141501
                    ),
                    new PreferenceItem(
                        false, new SettingsValueProvider(23), null,
                        null, null, null, null, AppSettings.PhoneNavBar, null, null, null, null,
                        new SettingValueProvider(13), null, new SettingsValueProvider(24),
                        null, false, null,
                        false, false, false, 4173693
                    ),
                    new PreferenceItem(
                        false, new SettingValueProvider(14), null,
                        null, new SettingsValueProvider(25),
                        null, null, null, null, null, null, null, null, null, null,
                        new SettingsValueProvider(26), false, null,
                        false, false, false, 4161517
                    )
                }), null,
                null, false, null,
                false, true, false, 3661805
            ),
            new PreferenceItem(
                false,
                new SettingValueProvider(22), null,
                null, new SettingValueProvider(23),
                null, null, null, null, null, null, null, new SettingsValueProvider(18),
                Lists.of(new PreferenceItem[]{
                    new PreferenceItem(
                        false, new SettingsValueProvider(28), null,
                        null, null, null, null, AppSettings.ATvHomeRecentShows, null, null, null, null,
                        new SettingValueProvider(18), null, null,
                        null, false, null,
                        false, false, false, 4190077
                    ),
                    new PreferenceItem(
                        false, new SettingsValueProvider(29), null,
                        null, null, null,
                        null, AppSettings.ATvHomeRecentChannels, null, null, null, null, null, null, null,
                        null, false, null, false, false, false, 4194173
                    ),
                    new PreferenceItem(
                        false, new SettingValueProvider(19), null,
                        null, null, null,
                        null, AppSettings.ATvHomeFavorites, null, null, null, null, null, null, null,
                        null, false, null, false, false, false, 4194173
                    ),
                    new PreferenceItem(
                        false, new SettingsActions(0), null,
                        null, null, null,
                        null, AppSettings.ATvHomePreview, null, null, null, null, null, null, null,
                        null, false, null, false, false, false, 4194173
                    ),
                    new PreferenceItem(
                        false, new SettingValueProvider(20), null,
                        null, null, null, null, AppSettings.ATvHomeSplit, null, null, null, null,
                        null, null, new SettingValueProvider(21),
                        null, false, null,
                        false, false, false, 4177789
                    ),
                    new PreferenceItem(
                        false, new SettingsActions(2), null,
                        null, null, null,
                        null, AppSettings.ATvHomeML, null, null, null, null, null, null, null,
                        null, false, null, false, false, false, 4194173
                    )
                }), null,
                null, false, null,
                false, true, false, 3657709
            ),
            new PlayerSettingsScreen()
        }),
        null, null, false, null, false, false, false, 4186093
        );
    }
}
