package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rebuilds and shows the main settings popup again.
 */
public final class RebuildCallback implements Function0 {
    public final SettingsMenu settingsMenu;

    public RebuildCallback(SettingsMenu menu) {
        this.settingsMenu = menu;
    }

    @Override
    public final Object invoke() {
        settingsMenu.buildMenu();
        return Unit.INSTANCE;
    }
}
