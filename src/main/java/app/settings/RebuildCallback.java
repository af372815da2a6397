/*
 * Callback whose c() redraws the settings menu through buildMenu; ConcatDialogTask passes it to
 * its ChoiceDialog.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RebuildCallback implements Z4.a_2 {
    public final SettingsMenu settingsMenu;

    public RebuildCallback(SettingsMenu menu) {
        this.settingsMenu = menu;
    }

    @Override
    public final Object c() {
        settingsMenu.buildMenu();
        return Unit.INSTANCE;
    }
}
