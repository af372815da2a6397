/*
 * Runs one of two settings actions. Kind 0 opens a SearchInputDialog built from key and prefilled
 * from the config cache entry named by value, wired to SettingsActionTask kind 7 and DispatchTask
 * kind 8. Any other kind writes key into the cache under value, or null when z0.d_2.Q(key) returns
 * null, then reloads settings and rebuilds the menu. Going by the code, value is the cache key and
 * key is the stored text.
 */
package app.settings;

import kotlin.Unit;
import app.action.DispatchTask;
import app.dialogs.SearchInputDialog;

public final class ProfileLoadTask implements Z4.a_2 {
    public final int kind;
    public final String key;
    public final SettingsMenu owner;
    public final String value;

    public ProfileLoadTask(String key, SettingsMenu settingsMenu, String value, int kind) {
        this.kind = kind;
        this.key = key;
        this.owner = settingsMenu;
        this.value = value;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                SearchInputDialog searchInputDialog = new SearchInputDialog(this.key, false, null, 14);
                SettingsMenu owner = this.owner;
                SearchInputDialog.setTexts(searchInputDialog, owner.config.cache.get(this.value), null, 2);
                SettingsActionTask settingsActionTask = new SettingsActionTask(7, owner);
                DispatchTask dispatchTask = new DispatchTask(owner, 8, this.value);
                searchInputDialog.show(owner.activity, settingsActionTask, dispatchTask);
                return Unit.INSTANCE;
            default:
                String normalize = z0.d_2.Q(this.key);
                SettingsMenu menu = this.owner;
                String settingKey = this.value;
                if (normalize == null) {
                    menu.config.cache.put(settingKey, null);
                } else {
                    menu.config.cache.put(settingKey, this.key);
                }
                SettingsMenu.reloadSettings(menu);
                menu.buildMenu();
                return Unit.INSTANCE;
        }
    }
}
