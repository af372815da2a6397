/*
 * Runnable that asks for a value for one HTTP attribute key. It wires the dialog to
 * HttpAttributesCallback, which reopens the attribute list, and to HttpAttributeSaver, which
 * stores the entered text; failures are logged.
 */
package app.settings;

import app.core.AppGlobals;
import app.dialogs.SearchInputDialog;

import java.util.Map;

public final class HttpValueTask implements Runnable {
    public final String key;
    public final SettingsMenu settingsMenu;
    public final Map attributes;

    public HttpValueTask(SettingsMenu menu, String key, Map attributes) {
        this.key = key;
        this.settingsMenu = menu;
        this.attributes = attributes;
    }

    @Override
    public final void run() {
        String label = key;
        try {
            // The dialog title carries the key, e.g. "Value [User-Agent]".
            SearchInputDialog dialog = new SearchInputDialog("Value [" + label + "]", false, null, 14);
            final SettingsMenu menu = settingsMenu;
            dialog.show(menu.activity,
                    new HttpAttributesCallback(menu),
                    new HttpAttributeSaver(menu, label, attributes));
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
