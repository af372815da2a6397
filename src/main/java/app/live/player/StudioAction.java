/*
 * Runs one of four studio-screen commands on the activity it holds, chosen by actionType. Type 0
 * opens the menu, type 1 refreshes the UI, type 2 builds a search dialog whose callback is a
 * DispatchTask bound to the activity, and any other type opens a small settings screen for the
 * studio.
 */
package app.live.player;

import app.action.DispatchTask;

import app.dialogs.SearchDialog;

import app.settings2.AppSettings;
import app.settings2.ButtonFactory;
import app.settings2.PreferenceItem;
import app.settings2.SettingsOptions;
import app.settings2.SettingsSummaries;
import app.settings2.SettingsValueProvider2;
import app.settings2.VodSourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.StudioActivity;

public final class StudioAction implements Z4.a_2 {
    public final int actionType;
    public final StudioActivity studioActivity;

    public StudioAction(StudioActivity studioActivity, int i) {
        this.actionType = i;
        this.studioActivity = studioActivity;
    }

    @Override
    public final Object c() {
        StudioActivity studioActivity = this.studioActivity;
        int i2;
        switch (actionType) {
            case 0:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.showMenu();
                return Unit.INSTANCE;
            case 1:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.refreshUi();
                return Unit.INSTANCE;
            case 2:
                i2 = StudioActivity.INIT_MARKER;
                DispatchTask dispatchTask = new DispatchTask(studioActivity, 13, null);
                // The dialog is only constructed here; no reference to it is kept.
                new SearchDialog(studioActivity, null, false, true, false, null, dispatchTask, 54);
                return Unit.INSTANCE;
            default:
                i2 = StudioActivity.INIT_MARKER;
                StudioActivity context = studioActivity;
                boolean isInEnum = false;
                boolean supportAuto = false;
                // Entry bound to AppSettings.StudioMaximizeSize.
                PreferenceItem support = new PreferenceItem(supportAuto, new SettingsSummaries(12), null, null, new SettingsValueProvider2(16), null, null,
                        AppSettings.StudioMaximizeSize, null, new ButtonFactory(25), null, null, null, null, new SettingsSummaries(13), null,
                        isInEnum, null, supportAuto, supportAuto, supportAuto, 4177261);
                boolean defaultFlag = false;
                boolean defaultToggle = false;
                // Settings group whose entries come from an array holding an entry bound to
                // AppSettings.StudioCodec, with its choices from SettingsOptions(17), followed by
                // the maximize-size entry built above.
                VodSourceItem vodSourceItem = new VodSourceItem(defaultFlag, new ButtonFactory(23), null, null, null, null, null, null, null, null, null, null, null,
                        O4.i_2.g(new PreferenceItem[]{
                                new PreferenceItem(defaultFlag, new SettingsSummaries(11), null, null, new SettingsOptions(17),
                                        null, null, AppSettings.StudioCodec, null, new ButtonFactory(24), null,
                                        null, null, null, null, null, defaultToggle, null, defaultFlag, defaultFlag, false, 4193645
                                ), support}),
                        null, null, defaultFlag, null, defaultFlag, defaultFlag, false, 4186109);

                // Opens the group on the activity.
                vodSourceItem.launch(context, null);
                return Unit.INSTANCE;
        }
    }
}
