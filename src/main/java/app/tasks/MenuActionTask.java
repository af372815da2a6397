/*
 * Opens one of the app's menus or settings screens for the given activity, chosen by the action
 * code. Code 0 launches a settings page, code 1 shows an install message and code 2 opens the
 * Navigator dialog. Any other code builds a root settings item from a fixed list of child screens
 * and launches it.
 */
package app.tasks;

import android.app.Activity;

import java.util.ArrayList;

import app.collections.ListUtils2;
import kotlin.Unit;
import app.settings.DialogUtils;
import app.settings2.DefaultPlayerSettings;
import app.settings2.DefaultSettings;
import app.settings2.EpgSettingsScreen;
import app.settings2.MainSettingsMenu;
import app.settings2.PreferenceItem;
import app.settings2.SettingsPageFactory;
import app.settings2.SettingsValueProvider;
import app.settings2.InterfaceSettings;
import app.settings2.TvSettingsMenu;
import app.settings2.VideoSettingsScreen;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class MenuActionTask implements Z4.a_2 {
    public final int action;
    public final Activity activity;

    public MenuActionTask(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        switch (action) {
            case 0:
                new SettingsPageFactory(0).launch(activity, null);
                return Unit.INSTANCE;
            case 1:
                DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.install), null);
                // Returns Boolean.TRUE, not Unit.INSTANCE like the other cases, so any caller that
                // checks the result sees a different value here.
                return Boolean.TRUE;
            case 2:
                // A fresh Navigator is created on each call; its showDialog returns without
                // showing anything on phone builds.
                new Navigator().showDialog(activity);
                return Unit.INSTANCE;
            default:
                // The provider and the six screen objects are built on every call to this branch,
                // so no state carries over between launches.
                SettingsValueProvider settingsValueProvider = new SettingsValueProvider(3);
                InterfaceSettings themeDefaults = new InterfaceSettings();
                MainSettingsMenu mainSettingsMenu = new MainSettingsMenu();
                DefaultPlayerSettings defaultPlayerSettings = new DefaultPlayerSettings();
                EpgSettingsScreen epgSettingsScreen = new EpgSettingsScreen();
                VideoSettingsScreen videoSettingsScreen = new VideoSettingsScreen();
                // On phone builds the TvSettingsMenu slot is null; it is left out of the list
                // (listOfNotNull), since every child row is read without a null check.
                ArrayList arrayList = new ArrayList(ListUtils2.filterNotNull(new PreferenceItem[]{themeDefaults, mainSettingsMenu, defaultPlayerSettings, epgSettingsScreen, videoSettingsScreen,
                        !AppState.isPhoneBuild ? new TvSettingsMenu() : null, new DefaultSettings()}));
                // The children list goes in as the fourteenth argument; every other slot is null
                // or false apart from the provider and the trailing integer.
                PreferenceItem preferenceItem = new PreferenceItem(false, settingsValueProvider, null, null, null, null, null, null, null, null, null, null, null, arrayList, null, null, false, null, false, false, false, 4186109);
                // The root item is launched with itself as the item to open.
                preferenceItem.launch(activity, preferenceItem);
                return Unit.INSTANCE;
        }
    }
}
