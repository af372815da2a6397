/*
 * Builds and shows a choice popup that lists the map's values and marks the entry whose key equals
 * key as selected. Picking an item runs ProfileLoadTask kind 1. That task stores the entry's key,
 * or null per z0.d_2.Q, in the config cache under defaultValue, then reloads settings and rebuilds
 * the owner's menu. The popup's own task, SettingsActionTask kind 6, also rebuilds the menu.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.dialogs.ActionPopup;

import java.util.Map;

public final class DialogBuilderTask implements Z4.a_2 {
    public final String title;
    public final Map<String, String> entries;
    public final SettingsMenu owner;
    public final String key;
    /**
     * Passed unchanged as the same flag on every item.
     */
    public final boolean flag;
    public final String defaultValue;

    public DialogBuilderTask(String title, Map<String, String> map, SettingsMenu settingsMenu, String key, boolean flag, String defaultValue) {
        this.title = title;
        this.entries = map;
        this.owner = settingsMenu;
        this.key = key;
        this.flag = flag;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object c() {
        SettingsMenu owner = this.owner;
        ActionPopup actionPopup = new ActionPopup(4, new SettingsActionTask(6, owner), this.title, false);
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            Boolean selected = Intrinsics.areEqual(key, this.key);
            // Each item gets its own ProfileLoadTask, so the chosen map key reaches the cache
            // rather than its display value.
            ActionPopup.addItem(actionPopup, value, null, null, false, flag, null, null, null, null, null, selected, false, null, null, null, false, new ProfileLoadTask(key, owner, this.defaultValue, 1), 64494);
        }
        actionPopup.show(owner.activity);
        return Unit.INSTANCE;
    }
}
