/*
 * Builds the EPG settings screen as one SettingItem whose children come from createItems, which
 * runs again on each construction. Rows are set up only through constructor arguments: an
 * AppSettings entry, plus SettingsOptionFunction and ConfigLabelSource objects whose int kind
 * picks a label, choice map, predicate or action. Several SettingsOptionFunction kinds used here
 * are cases of SettingsOptionFunction.b, so editing such a case changes the row that uses it.
 */
package app.settings2;

import app.prefs.ChannelSource;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EpgSettingsScreen extends SettingItem {
    public EpgSettingsScreen() {
        // The screen row itself puts SettingsOptionFunction(11), which returns the fixed int 1264,
        // in the fifth slot and the child list in the fourteenth.
        super(false, new ConfigLabelSource(20), null, null, new SettingsOptionFunction(11), null, null, null, null,
                null, null, null, new ConfigLabelSource(21), createItems(), null, null, false, null, false, true,
                false, 3657709);
    }

    // child items of the EPG settings screen, in display order
    private static List<PreferenceItem> createItems() {
        AppSettings rereadRate = AppSettings.EpgRereadRate;
        // Reread-rate row: the tenth slot gets SettingsOptionFunction(10), a choice map of 1–22
        // hours followed by 1–7 days keyed in hours. The thirteenth slot gets kind 12, which is
        // true only while debugEnabled is false.
        SettingItem settingItem = new SettingItem(false, new SettingsOptionFunction(3), null, null, new SettingsOptionFunction(4), null, null, rereadRate, null, new SettingsOptionFunction(10), null, null, new SettingsOptionFunction(12), null, null, null, false, null, false, false, true, 3140973);
        // Kind 13 in the fourth slot builds the multi-line status of the last EPG load.
        SettingItem settingItem1 = new SettingItem(false, new ConfigLabelSource(22), null, new SettingsOptionFunction(13), new ConfigLabelSource(23), null, null, null, null, null, null, null, null, null, null, new ConfigLabelSource(24), false, null, false, false, false, 4161509);
        // Kind 14 is the thirteenth-slot predicate, and kind 16, which opens EpgSourcesDialog,
        // sits in the sixteenth slot.
        SettingItem settingItem2 = new SettingItem(false, new SettingsOptionFunction(15), null, new ConfigLabelSource(25), new ConfigLabelSource(18), null, null, null, null, null, null, null, new SettingsOptionFunction(14), null, null, new SettingsOptionFunction(16), false, null, false, true, false, 3633125);
        DefaultSourceItem itemPair = new DefaultSourceItem(new ConfigLabelSource(26), new SettingsOptionFunction(17));
        AppSettings showNoEpg = AppSettings.ShowNoEPG;
        SettingItem settingItem3 = new SettingItem(false, new ConfigLabelSource(27), null, new SettingsOptionFunction(18), null, null, null, showNoEpg, null, null, null, null, new ConfigLabelSource(28), null, null, null, false, null, false, false, true, 3141493);
        DefaultSourceItem itemPair2 = new DefaultSourceItem(new SettingsOptionFunction(19));
        AppSettings reloadOnNew = AppSettings.EpgReloadOnNew;
        SettingItem settingItem4 = new SettingItem(false, new ConfigLabelSource(13), null, null, null, null, null, reloadOnNew, null, null, null, null, null, null, null, null, false, null, false, true, false, 3669885);
        AppSettings multiThread = AppSettings.EpgMultiThread;
        SettingItem settingItem5 = new SettingItem(false, new ConfigLabelSource(14), null, null, null, null, null, multiThread, null, null, null, null, null, null, null, null, false, null, false, false, true, 3145597);
        AppSettings maxDays = AppSettings.EpgMaxDays;
        // Max-days row: as in the reread-rate row, its choice map goes in the tenth slot; kind 6
        // offers "-1" first, then 1 to 21 days.
        SettingItem settingItem6 = new SettingItem(false, new SettingsOptionFunction(5), null, null, new ConfigLabelSource(15), null, null, maxDays, null, new SettingsOptionFunction(6), null, null, null, null, null, null, false, null, false, false, true, 3145069);
        AppSettings matchById = AppSettings.EpgMatchById;
        SettingItem settingItem7 = new SettingItem(false, new ConfigLabelSource(16), null, null, new SettingsOptionFunction(7), null, null, matchById, null, new ConfigLabelSource(17), null, null, null, null, null, null, false, null, false, false, true, 3145069);
        SettingItem settingItem8 = new SettingItem(false, new SettingsOptionFunction(8), null, null, new SettingsOptionFunction(9), null, null, null, null, null, null, null, null, null, new ConfigLabelSource(19), null, true, null, false, false, true, 3063789);
        // Whatever PrefDefinitions.epgNormalize holds when createItems runs is passed to the last row.
        ChannelSource channelSource = PrefDefinitions.epgNormalize;
        // listOf keeps array order, so reordering these twelve entries, two of which are
        // DefaultSourceItem, reorders the rows.
        return CollectionsKt.listOf(new PreferenceItem[]{settingItem, settingItem1, settingItem2, itemPair, settingItem3, itemPair2, settingItem4, settingItem5, settingItem6, settingItem7, settingItem8,
                new SettingItem(false, new ExtraOptionFunction(17), null, null, new SettingsValueProvider2(5), null, null, null, channelSource, null, null, null, null, null, null, null, false, null, false, false, true, 3145453)});
    }
}
