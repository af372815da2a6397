package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reopens the custom HTTP attributes popup.
 */
public final class HttpAttributesCallback implements Function0 {
    public final SettingsMenu settingsMenu;

    public HttpAttributesCallback(SettingsMenu menu) {
        this.settingsMenu = menu;
    }

    @Override
    public final Object invoke() {
        settingsMenu.addHttpAttributes();
        return Unit.INSTANCE;
    }
}
