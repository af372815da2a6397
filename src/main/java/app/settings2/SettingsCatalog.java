/*
 * Defines a settings screen whose contents are fixed at construction: the constructor hands
 * PreferenceItem a list of child items. The list starts with two shared static entries, then a
 * nested group of module toggles, a default-source item, and items bound to home-screen, launcher,
 * home bar, status, phone orientation and vertical-player settings. Items are told apart by
 * positional arguments: AppSettings objects sit in the eighth argument and PrefDefinitions objects
 * in the ninth. Behaviour lives in provider and action objects such as CatalogProvider,
 * OptionAction, OptionSupplier2 and OptionValueFunction, each chosen by an integer.
 */
package app.settings2;

/**
 * Adds no fields or methods beyond the two static entries; everything else is passed to the
 * PreferenceItem constructor.
 */
public final class SettingsCatalog extends PreferenceItem {
    /**
     * Static and shared, so every SettingsCatalog instance lists this same object. Class
     * initialisation sets it before any constructor runs, so it is already assigned when the list
     * below is built.
     */
    public static final PreferenceItem primaryEntry = new PreferenceItem(false, new CatalogProvider(20), null, null,
        new OptionAction(12), null, null, null, null, null, null, null, new CatalogProvider(21), null, null,
        new OptionAction(13), false, null, false, false, false, 4157421);
    /**
     * Differs from primaryEntry in its integer choices and in taking a CatalogProvider rather than
     * an OptionAction in its sixteenth argument. Both carry the same trailing integer 4157421.
     */
    public static final PreferenceItem secondaryEntry = new PreferenceItem(false, new CatalogProvider(22), null, null,
        new OptionAction(14), null, null, null, null, null, null, null, new CatalogProvider(23), null, null,
        new CatalogProvider(24), false, null, false, false, false, 4157421);

    /**
     * Takes no input, so every instance gets the same structure; the inline child items are new
     * per instance, while primaryEntry and secondaryEntry are shared. Among the later items,
     * HomeStatusIP is the only one with a non-null eighteenth argument (CatalogProvider(12)). The
     * twentieth argument is true for the module group and for the HomeBar, HomeStatusIP,
     * homeColumns and two OptionAction-titled items. The CatalogProvider(26) item and the
     * AppSettings.Launcher item set the twenty-first instead.
     */
    public SettingsCatalog() {
        // The outer item sets only its second and fifth arguments plus the child list in its
        // fourteenth. The module group holds ten toggles: nine bind an AppSettings module flag in
        // the eighth argument, and one binds PrefDefinitions.homeSysLaunch in the ninth. Toggles
        // that set the same arguments carry the same trailing integer. For example, 4194173 marks
        // each toggle that sets only its second and eighth arguments, and 4190077 marks
        // ModuleStudio and ModuleRadio, which also set the thirteenth.
        super(
            false, new CatalogProvider(7), null, null, new CatalogProvider(8),
            null, null, null, null, null, null, null, null,
            O4.i_2.g(new PreferenceItem[]{
                primaryEntry,
                secondaryEntry,
                // modules screen
                new PreferenceItem(
                    false, new OptionSupplier2(24), null, null, new OptionValueFunction(14),
                    null, null, null, null, null, null, null, null,
                    O4.i_2.g(new PreferenceItem[]{
                        new PreferenceItem(false, new OptionValueFunction(6), null, null, null, null, null,
                            AppSettings.ModuleLive, null, null, null, null, null, null, null, null,
                            false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new OptionSupplier2(25), null, null, null, null, null,
                            AppSettings.TvGuide, null, null, null, null, null, null, null, null,
                            false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new OptionSupplier2(17), null, null, null, null, null,
                            AppSettings.ModuleArchive, null, null, null, null, null, null, null, null,
                            false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new OptionValueFunction(7), null, null, null, null, null,
                            AppSettings.ModuleVOD, null, null, null, null, null, null, null, null,
                            false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new OptionSupplier2(18), null, null, null, null, null,
                            AppSettings.ModuleMoviesSeries, null, null, null, null, null, null, null, null,
                            false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new OptionValueFunction(8), null, null, null, null, null,
                            AppSettings.ModuleStudio, null, null, null, null, new OptionSupplier2(19),
                            null, null, null, false, null, false, false, false, 4190077),
                        new PreferenceItem(false, new OptionValueFunction(9), null, null, null, null, null,
                            AppSettings.ModulePiP, null, null, null, null, null, null, null, null,
                            false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new OptionSupplier2(20), null, null, null, null, null,
                            AppSettings.ModuleChromecast, null, null, null, null, new OptionValueFunction(10),
                            null, new OptionSupplier2(21), null, false, null, false, false, false, 4173693),
                        new PreferenceItem(false, new OptionValueFunction(11), null, new OptionSupplier2(22),
                            null, null, null, null, PrefDefinitions.homeSysLaunch, null, null, null,
                            new OptionValueFunction(12), null, null, null, false, null, false, false, false, 4189941),
                        new PreferenceItem(false, new OptionSupplier2(23), null, null, null, null, null,
                            AppSettings.ModuleRadio, null, null, null, null, new OptionValueFunction(13),
                            null, null, null, false, null, false, false, false, 4190077)
                    }),
                    null, null, false, null, false, true, false, 3661805),
                new DefaultSourceItem(new CatalogProvider(14), new CatalogProvider(16)),
                new PreferenceItem(false, new OptionAction(8), null, null, new CatalogProvider(17),
                    null, null, null, null, null, null, null, new OptionAction(9), null, null,
                    new OptionAction(10), true, null, false, true, false, 3567597),
                new PreferenceItem(false, null, null, null, new CatalogProvider(19), null, null, null,
                    PrefDefinitions.homeColumns, null, null, null, null, null, new OptionAction(11), null,
                    false, null, false, true, false, 3653359),
                new PreferenceItem(false, new OptionAction(4), null, null, new CatalogProvider(18),
                    null, null, null, null, null, null, null, new OptionAction(15), null, null,
                    new OptionAction(16), true, null, false, true, false, 3567597),
                new PreferenceItem(false, new CatalogProvider(26), null, null, new OptionAction(17),
                    null, null, null, null, null, null, null, null, null, null, new CatalogProvider(27),
                    true, null, false, false, true, 3047405),
                new PreferenceItem(false, new OptionAction(18), null, null, null, null, null,
                    AppSettings.Launcher, null, null, null, null, new CatalogProvider(28), null, null, null,
                    false, null, false, false, true, 3141501),
                new PreferenceItem(false, new HomeBarProvider(29), null, null, null, null, null,
                    AppSettings.HomeBarLft, null, null, null, null, new OptionAction(0), null,
                    new CatalogProvider(9), null, false, null, false, true, false, 3649405),
                new PreferenceItem(false, new OptionAction(1), null, null, null, null, null,
                    AppSettings.HomeBarBtm, null, null, null, null, new CatalogProvider(10), null,
                    new OptionAction(2), null, false, null, false, true, false, 3649405),
                new PreferenceItem(false, new CatalogProvider(11), null, null, null, null, null,
                    AppSettings.HomeStatusIP, null, null, null, null, null, null, new OptionAction(3), null,
                    false, new CatalogProvider(12), false, true, false, 3522429),
                new PreferenceItem(false, new CatalogProvider(13), null, null, null, null, null,
                    AppSettings.PhoneVert, null, null, null, null, new OptionAction(5), null,
                    new OptionAction(6), null, false, null, false, false, false, 4173693),
                new PreferenceItem(false, new CatalogProvider(15), null, null, null, null, null, null,
                    PrefDefinitions.playerVertical, null, null, null, new OptionAction(7), null, null, null,
                    false, null, false, false, false, 4189949)
            }),
            null, null, false, null, false, false, false, 4186093
        );
    }
}
