/*
 * Callback whose c() reopens the custom HTTP attribute list; HttpValueTask hands it to the value
 * dialog alongside HttpAttributeSaver.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HttpAttributesCallback implements Z4.a_2 {
    public final SettingsMenu settingsMenu;

    public HttpAttributesCallback(SettingsMenu menu) {
        this.settingsMenu = menu;
    }

    @Override
    public final Object c() {
        settingsMenu.addHttpAttributes();
        return Unit.INSTANCE;
    }
}
