/*
 * Sets a popup item's checked state from the config cache. Kind 0 checks the item when the value
 * under key is "1", and any other kind checks it when the value is not "1". A missing value counts
 * as not "1".
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.dialogs.ActionPopup;

public final class ToggleCallback implements Z4.l_2 {
    public final int kind;
    public final SettingsMenu owner;
    public final String key;

    public ToggleCallback(SettingsMenu settingsMenu, String key, int kind) {
        this.kind = kind;
        this.owner = settingsMenu;
        this.key = key;
    }

    @Override
    public final Object b(Object item) {
        switch (this.kind) {
            case 0:
                ((ActionPopup.Item) item).setChecked(Intrinsics.areEqual(this.owner.config.cache.get(this.key), "1"));
                return Unit.INSTANCE;
            default:
                ((ActionPopup.Item) item).setChecked(!Intrinsics.areEqual(this.owner.config.cache.get(this.key), "1"));
                return Unit.INSTANCE;
        }
    }
}
