/*
 * Builds one of five settings pages as a PreferenceItem, chosen by the integer given to the public
 * constructor. Ids 1 to 4 each have a page, and every other id, including 0 and negatives, gets
 * the default page. The static createArguments lays out all twenty-two constructor values in an
 * Object array, and the private constructor unpacks that array by index into the super call. Pages
 * 2, 3, 4 and the default page carry child lists of their own items, while page 1 has no children.
 * Every call allocates fresh providers and children, so two pages built from the same id share no
 * objects.
 */
package app.settings2;

import java.util.List;

import app.prefs.ChannelSource;

public final class SettingsPageFactory extends PreferenceItem {
    /**
     * Chaining through this(...) lets one static call supply every argument of super, because Java
     * allows no statements before the superclass constructor runs.
     */
    public SettingsPageFactory(int pageId) {
        this(createArguments(pageId));
    }

    /**
     * This constructor is private, so only arrays from createArguments, whose layout is fixed per
     * page, ever reach it.
     */
    private SettingsPageFactory(Object[] arguments) {
        // Each slot is cast back to the parameter type at its index, and Boolean and Integer
        // values are unboxed by the primitive casts. A null at index 0, 16, 18, 19, 20 or 21
        // therefore throws NullPointerException, and a wrongly typed element throws
        // ClassCastException before PreferenceItem is built.
        super((boolean) arguments[0], (Z4.l_2) arguments[1], (Z4.l_2) arguments[2], (Z4.l_2) arguments[3],
                (Z4.l_2) arguments[4], (Z4.l_2) arguments[5], (Z4.l_2) arguments[6],
                (AppSettings) arguments[7], (ChannelSource) arguments[8], (Z4.l_2) arguments[9],
                (Z4.l_2) arguments[10], (Z4.l_2) arguments[11], (Z4.l_2) arguments[12], (List) arguments[13],
                (Z4.l_2) arguments[14], (Z4.l_2) arguments[15], (boolean) arguments[16], (Z4.l_2) arguments[17],
                (boolean) arguments[18], (boolean) arguments[19], (boolean) arguments[20], (int) arguments[21]);
    }

    // Constructor arguments of the selected page, in the order PreferenceItem takes them
    private static Object[] createArguments(int pageId) {
        // Every branch must return exactly twenty-two elements in PreferenceItem's order. A
        // shorter array fails with ArrayIndexOutOfBoundsException in the private constructor, and
        // a shifted one either fails its casts or silently moves a provider into a neighboring
        // Z4.l_2 slot.
        switch (pageId) {
            case 1:
                // Page 1 is a leaf with no children, and it is the only entry in this class whose
                // index 16 is true. Its SettingLabelProvider(9) at index 15 is the branch that
                // opens the profile manager.
                return new Object[]{false,
                    new SettingLabelProvider(7),
                    null,
                    new PlayerOptionsFactory(27),
                    new SettingLabelProvider(8),
                    null, null, null, null, null, null, null,
                    new PlayerOptionsFactory(28),
                    null, null, new SettingLabelProvider(9),
                    true, null, false, true, false, 3567589};
            // Page 2 holds eleven children. Ten of them bind an AppSettings constant at index 7,
            // while the last binds PrefDefinitions.playlistOption at index 8 and leaves index 7
            // null.
            case 2:
                // Among the children, MaxPlaylistSize gets SettingLabelProvider(11) at index 9,
                // which yields the "0" unlimited entry plus sizes from 10 to 200 Mb. StreamTech
                // gets SettingLabelProvider(12) at index 4, which yields ChoiceOption(15).
                return new Object[]{false,
                    new SettingLabelProvider(10),
                    null,
                    new PlayerOptionsFactory(29),
                    new SettingLabelProvider(13),
                    null, null, null, null, null, null, null, null,
                    O4.i_2.g(new PreferenceItem[]{
                        new PreferenceItem(false, new KeyLabelSource(2), null, new SettingLabelProvider(14), null, null, null, AppSettings.RemoveSD, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194165),
                        new PreferenceItem(false, new KeyLabelSource(3), null, new SettingLabelProvider(15), null, null, null, AppSettings.RemoveSDifHD, null, null, null, null, null, null, null, null, false, null, false, true, false, 3669877),
                        new PreferenceItem(false, new SettingLabelProvider(16), null, new KeyLabelSource(5), null, null, null, AppSettings.RemoveTZ, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194165),
                        new PreferenceItem(false, new SettingLabelProvider(17), null, new KeyLabelSource(4), null, null, null, AppSettings.RemoveDups, null, null, null, null, new KeyLabelSource(6), null, null, null, false, null, false, true, false, 3665781),
                        new PreferenceItem(false, new SettingLabelProvider(18), null, null, null, null, null, AppSettings.QuickStartCache, null, null, null, null, null, null, null, null, false, null, false, true, false, 3669885),
                        new PreferenceItem(false, new KeyLabelSource(7), null, null, new SettingLabelProvider(19), null, null, AppSettings.ProvChDelIfHas, null, null, null, null, null, null, null, null, false, null, false, true, false, 3669869),
                        new PreferenceItem(false, new KeyLabelSource(8), null, null, new ChannelSettingsOptions(14), null, null, AppSettings.ProvChRnmIfHas, null, null, null, null, null, null, null, null, false, null, false, true, false, 3669869),
                        new PreferenceItem(false, new SettingLabelProvider(20), null, null, null, null, null, AppSettings.ListChannelNoCountry, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new KeyLabelSource(9), null, null, new SettingLabelProvider(21), null, null, AppSettings.MaxPlaylistSize, null, new SettingLabelProvider(11), null, null, null, null, null, null, false, null, false, false, true, 3145069),
                        new PreferenceItem(false, new KeyLabelSource(0), null, null, new SettingLabelProvider(12), null, null, AppSettings.StreamTech, null, new KeyLabelSource(1), null, null, null, null, null, null, false, null, false, false, true, 3145069),
                        new PreferenceItem(false, new SettingsValueFactory(20), null, null, null, null, null, null, PrefDefinitions.playlistOption, null, null, null, new SettingsValueProvider2(8), null, new SettingsValueFactory(21), null, false, null, false, true, false, 3649277)
                    }), null, null, false, null, false, false, false, 4186085};
            // Page 3 has five children. SearchSortName, SearchMaxRec and SearchLog bind
            // AppSettings at index 7, and the other two bind PrefDefinitions values at index 8
            // instead.
            case 3:
                // The page itself fills only its title slot at index 1 and its child list at index
                // 13.
                return new Object[]{false,
                    new SettingsSummaries(7),
                    null, null, null, null, null, null, null, null, null, null, null,
                    O4.i_2.g(new PreferenceItem[]{
                        new PreferenceItem(false, new ButtonFactory(19), null, null, null, null, null, AppSettings.SearchSortName, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new SettingsSummaries(8), null, null, new ChannelSettingsOptions(0), null, null, AppSettings.SearchMaxRec, null, new ButtonFactory(20), null, null, null, null, null, null, false, null, false, false, false, 4193645),
                        new PreferenceItem(false, new SettingsSummaries(9), null, null, null, null, null, null, PrefDefinitions.searchOption, null, null, null, null, null, null, null, false, null, false, false, false, 4194045),
                        new PreferenceItem(false, new ButtonFactory(21), null, null, null, null, null, AppSettings.SearchLog, null, null, null, null, null, null, new SettingsSummaries(10), null, false, null, false, false, false, 4177789),
                        new PreferenceItem(false, new ButtonFactory(22), null, null, null, null, null, null, PrefDefinitions.searchExtraOption, null, null, null, null, null, null, null, false, null, false, false, false, 4194045)
                    }), null, null, false, null, false, false, false, 4186109};
            // Page 4 groups six children bound to TvGuide, TvGuidePrefer, TvGuideBackTransparency,
            // TvGuideDesc, TvGuideLargePreview and TvGuideUnfold, and only the TvGuide child fills
            // index 14.
            case 4:
                return new Object[]{false,
                    new SettingsValueFactory(2),
                    null, null,
                    new ItemValidator(24),
                    null, null, null, null, null, null, null, null,
                    O4.i_2.g(new PreferenceItem[]{
                        new PreferenceItem(false, new SettingsValueFactory(7), null, null, null, null, null, AppSettings.TvGuide, null, null, null, null, null, null, new ItemValidator(25), null, false, null, false, false, false, 4177789),
                        new PreferenceItem(false, new SettingsValueFactory(8), null, null, null, null, null, AppSettings.TvGuidePrefer, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new ItemValidator(20), null, null, new DecoderOptionsFactory(25), null, null, AppSettings.TvGuideBackTransparency, null, new SettingsValueFactory(3), null, null, null, null, null, null, false, null, false, false, false, 4193645),
                        new PreferenceItem(false, new ItemValidator(21), null, null, new DecoderOptionsFactory(24), null, null, AppSettings.TvGuideDesc, null, new SettingsValueFactory(4), null, null, new ItemValidator(22), null, null, null, false, null, false, false, false, 4189549),
                        new PreferenceItem(false, new SettingsValueFactory(5), null, null, null, null, null, AppSettings.TvGuideLargePreview, null, null, null, null, null, null, null, null, false, null, false, false, false, 4194173),
                        new PreferenceItem(false, new ItemValidator(23), null, null, null, null, null, AppSettings.TvGuideUnfold, null, null, null, null, new SettingsValueFactory(6), null, null, null, false, null, false, false, false, 4190077)
                    }), null, null, false, null, false, false, false, 4186093};
            // The default page covers any pageId other than 1 to 4 and lists eight category
            // toggles. Each toggle has index 19 set to true, and so does the page's own index 19.
            default:
                return new Object[]{false,
                    new ValueResolver(3),
                    null, null,
                    new SettingsActions(25),
                    null, null, null, null, null, null, null, null,
                    O4.i_2.g(new PreferenceItem[]{
                        new PreferenceItem(false, new ValueResolver(0), null, null, null, null, null, AppSettings.NoCategories, null, null, null, null, null, null, null, null, false, null, false, true, false, 3669885),
                        new PreferenceItem(false, new ValueResolver(1), null, null, new ValueResolver(4), null, null, AppSettings.Favorite, null, new SettingsActions(26), null, null, null, null, null, null, false, null, false, true, false, 3669357),
                        new PreferenceItem(false, new ValueResolver(5), null, null, new ValueResolver(6), null, null, AppSettings.Recent, null, new SettingsActions(28), null, null, null, null, null, null, false, null, false, true, false, 3669357),
                        new PreferenceItem(false, new ValueResolver(7), null, null, new SettingsActions(29), null, null, AppSettings.Suggest, null, new ValueResolver(8), null, null, null, null, null, null, false, null, false, true, false, 3669357),
                        new PreferenceItem(false, new SettingsActions(27), null, null, new DecoderOptionsFactory(0), null, null, AppSettings.CatNew, null, new ValueResolver(9), null, null, null, null, null, null, false, null, false, true, false, 3669357),
                        new PreferenceItem(false, new DecoderOptionsFactory(1), null, null, new ValueResolver(10), null, null, AppSettings.ProviderCategories, null, new DecoderOptionsFactory(2), null, null, new ValueResolver(11), null, null, null, false, null, false, true, false, 3665261),
                        new PreferenceItem(false, new DecoderOptionsFactory(3), null, null, new ValueResolver(12), null, null, AppSettings.CatAdult, null, new SettingsActions(22), null, null, null, null, null, null, false, null, false, true, false, 3669357),
                        new PreferenceItem(false, new SettingsActions(23), null, null, new ValueResolver(2), null, null, AppSettings.CatAll, null, new SettingsActions(24), null, null, null, null, null, null, false, null, false, true, false, 3669357)
                    }), null, null, false, null, false, true, false, 3661805};
        }
    }
}
