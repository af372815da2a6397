/*
 * Defines one settings entry whose children are the gesture options. The constructor hands fixed
 * text and action providers, plus the list from createItems, to the PreferenceItem superclass, and
 * createItems builds that list once per construction. The list holds seven tap entries made by
 * MiscUtils.buildConfig from a numeric id and an AppSettings key. Then come three groups, each
 * opened by a DefaultSourceItem: nine double-tap entries, six horizontal-swipe entries and six
 * vertical-swipe entries, each a PreferenceItem tied to one AppSettings key. No state is kept here
 * beyond what is passed to the superclass.
 */
package app.settings2;

import java.util.List;

import app.util.MiscUtils;
import app.collections.Lists;

/**
 * Declares no fields or methods beyond the constructor and its list builder, so everything this
 * entry shows or does comes from the superclass arguments.
 */
public final class GestureSettings extends PreferenceItem {

    /**
     * Takes no arguments, so every instance is configured the same way; the child list passed on
     * is rebuilt by each call rather than shared between instances.
     */
    public GestureSettings() {
        // The superclass takes 22 positional arguments. Here the child list sits in the fourteenth
        // slot and the eighth slot stays null, unlike the gesture entries, which put their
        // AppSettings key in the eighth slot. Because the arguments are positional, a value moved
        // by one place lands in a different parameter without any type error as long as the types
        // fit.
        super(false, new EpgSummaries(25), new ScreenLambdas(13), null, new EpgSummaries(26), null, null, null,
                null, null, null, null, new ScreenLambdas(14), createItems(), null, null, false, null, false, false,
                false, 4181993);
    }

    // Builds the gesture entries passed to the constructor
    private static List<PreferenceItem> createItems() {
        // Entries stay in the order written, so a new gesture goes inside its group after that
        // group's DefaultSourceItem. Size check: 7 taps, plus 1 header and 9 double taps, plus 1
        // header and 6 horizontal swipes, plus 1 header and 6 vertical swipes gives 31 entries.
        // Each group PreferenceItem has the same 22-argument shape: false first, providers in the
        // second, fifth and tenth slots, its AppSettings key eighth, and the same trailing values
        // ending in 4193645. Copying an existing entry and changing only the providers and key
        // keeps that shape.
        List<PreferenceItem> items = Lists.of(new PreferenceItem[]{
                // Taps
                MiscUtils.buildConfig(2131952544, AppSettings.TapTL),
                MiscUtils.buildConfig(2131952424, AppSettings.TapTC),
                MiscUtils.buildConfig(2131952545, AppSettings.TapTR),
                MiscUtils.buildConfig(2131952421, AppSettings.TapCC),
                MiscUtils.buildConfig(2131952542, AppSettings.TapBL),
                MiscUtils.buildConfig(2131952420, AppSettings.TapBC),
                MiscUtils.buildConfig(2131952543, AppSettings.TapBR),
                // Double Taps
                new DefaultSourceItem(new ButtonFactory(26)),
                new PreferenceItem(false, new ButtonFactory(27), null, null, new EpgSummaries(3), null, null,
                        AppSettings.DTapTL, null, new EpgSummaries(9), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new EpgSummaries(15), null, null, new EpgSummaries(21), null, null,
                        AppSettings.DTapTC, null, new EpgSummaries(27), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new ScreenLambdas(15), null, null, new EpgSummaries(28), null, null,
                        AppSettings.DTapTR, null, new ScreenLambdas(16), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new SettingsSummaries(19), null, null, new EpgSummaries(7), null, null,
                        AppSettings.DTapCL, null, new ScreenLambdas(0), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new EpgSummaries(18), null, null, new ScreenLambdas(11), null, null,
                        AppSettings.DTapCC, null, new EpgSummaries(29), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new ScreenLambdas(17), null, null, new MenuLambdas(0), null, null,
                        AppSettings.DTapCR, null, new ScreenLambdas(18), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new SettingsSummaries(14), null, null, new SettingsSummaries(15), null, null,
                        AppSettings.DTapBL, null, new ButtonFactory(28), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new SettingsSummaries(16), null, null, new ButtonFactory(29), null, null,
                        AppSettings.DTapBC, null, new SettingsSummaries(17), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new EpgSummaries(0), null, null, new SettingsSummaries(18), null, null,
                        AppSettings.DTapBR, null, new EpgSummaries(1), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                // Horizontal Swipes
                new DefaultSourceItem(new EpgSummaries(2)),
                new PreferenceItem(false, new SettingsSummaries(20), null, null, new SettingsSummaries(21), null, null,
                        AppSettings.SwipeHorT, null, new EpgSummaries(4), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new SettingsSummaries(22), null, null, new EpgSummaries(5), null, null,
                        AppSettings.SwipeHorTRev, null, new SettingsSummaries(23), null, null, null, null, null, null,
                        false, null, false, false, false, 4193645),
                new PreferenceItem(false, new EpgSummaries(6), null, null, new SettingsSummaries(24), null, null,
                        AppSettings.SwipeHorC, null, new SettingsSummaries(25), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new EpgSummaries(8), null, null, new SettingsSummaries(26), null, null,
                        AppSettings.SwipeHorCRev, null, new SettingsSummaries(27), null, null, null, null, null, null,
                        false, null, false, false, false, 4193645),
                new PreferenceItem(false, new EpgSummaries(10), null, null, new SettingsSummaries(28), null, null,
                        AppSettings.SwipeHorB, null, new EpgSummaries(11), null, null, null, null, null, null,
                        false, null, false, false, false, 4193645),
                new PreferenceItem(false, new SettingsSummaries(29), null, null, new EpgSummaries(12), null, null,
                        AppSettings.SwipeHorBRev, null, new EpgSummaries(13), null, null, null, null, null, null,
                        false, null, false, false, false, 4193645),
                // Vertical
                new DefaultSourceItem(new ScreenLambdas(1)),
                new PreferenceItem(false, new EpgSummaries(14), null, null, new ScreenLambdas(2), null, null,
                        AppSettings.SwipeVerL, null, new ScreenLambdas(3), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new EpgSummaries(16), null, null, new ScreenLambdas(4), null, null,
                        AppSettings.SwipeVerLRev, null, new EpgSummaries(17), null, null, null, null, null, null,
                        false, null, false, false, false, 4193645),
                new PreferenceItem(false, new ScreenLambdas(5), null, null, new ScreenLambdas(6), null, null,
                        AppSettings.SwipeVerC, null, new EpgSummaries(19), null, null, null, null, null, null,
                        false, null, false, false, false, 4193645),
                new PreferenceItem(false, new ScreenLambdas(7), null, null, new EpgSummaries(20), null, null,
                        AppSettings.SwipeVerCRev, null, new ScreenLambdas(8), null, null, null, null, null, null,
                        false, null, false, false, false, 4193645),
                new PreferenceItem(false, new ScreenLambdas(9), null, null, new EpgSummaries(22), null, null,
                        AppSettings.SwipeVerR, null, new ScreenLambdas(10), null, null, null, null, null, null, false,
                        null, false, false, false, 4193645),
                new PreferenceItem(false, new EpgSummaries(23), null, null, new EpgSummaries(24), null, null,
                        AppSettings.SwipeVerRRev, null, new ScreenLambdas(12), null, null, null, null, null, null,
                        false, null, false, false, false, 4193645)
        });
        // Returns the list exactly as Lists.of produced it, with no filtering, so every entry
        // above reaches the superclass.
        return items;
    }
}
