/*
 * Runs one settings-menu action chosen by kind. Kinds 0, 1, 3, 6, 7 and 8 rebuild the owner's
 * menu. Kind 2 puts "1" under "noed" in the config cache and writes the serialized Catalog
 * providers into the app preferences. Kind 4 asks for confirmation before that step, and kind 5
 * calls addHttpAttributes. Any other kind opens the catchup days chooser.
 */
package app.settings;

import kotlin.Unit;
import android.app.Activity;
import android.content.SharedPreferences;

import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.dialogs.ActionTask;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.Iterator;

public final class SettingsActionTask implements Z4.a_2 {
    public final int kind;
    public final SettingsMenu owner;

    public SettingsActionTask(int kind, SettingsMenu settingsMenu) {
        this.kind = kind;
        this.owner = settingsMenu;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 1:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 2:
                SettingsMenu options = this.owner;
                options.config.cache.put("noed", "1");
                Unit unit = Unit.INSTANCE;
                SharedPreferences preferences = AppSettings.Companion.preferences();
                Catalog.persist(Catalog.serialize(Catalog.providers), preferences);
                return unit;
            case 3:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 4:
                SettingsMenu menu = this.owner;
                Activity activity = menu.activity;
                String string = NavigatorApplication.instance.getString(R.string.settings_provider_restore);
                // The prompt gets two tasks: ListActionTask kind 2, which only rebuilds the menu,
                // and this class's kind 2, which does the cache and preferences write.
                ActionPopup.ConfirmPrompts.showConfirm(activity, string, null, null, null, new ListActionTask(2, menu), new SettingsActionTask(2, menu), 28);
                return Unit.INSTANCE;
            case 5:
                this.owner.addHttpAttributes();
                return Unit.INSTANCE;
            case 6:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 7:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 8:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            default:
                SettingsMenu daysMenu = this.owner;
                // The popup's own task is kind 3, a menu rebuild.
                ActionPopup actionPopup = new ActionPopup(4, new SettingsActionTask(3, daysMenu), "Catchup days", false);
                // The offered day values run from -1 to 7, and the chosen value is handed to
                // ActionTask.
                Iterator iterator = O4.i_2.g(new Integer[]{-1, 0, 1, 2, 3, 4, 5, 6, 7}).iterator();
                while (iterator.hasNext()) {
                    int intValue = ((Number) iterator.next()).intValue();
                    // Labels: -1 shows the "use playlist" text, 0 shows the settings_onDispose
                    // text, and any other value shows its number, so 3 reads "3".
                    ActionPopup.addItem(actionPopup, intValue != -1 ? intValue != 0 ? String.valueOf(intValue) : NavigatorApplication.instance.getString(R.string.settings_onDispose) : NavigatorApplication.instance.getString(R.string.settings_catchupDays_use_playlist), null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new ActionTask(intValue, daysMenu), 65534);
                }
                actionPopup.show(daysMenu.activity);
                return Unit.INSTANCE;
        }
    }
}
