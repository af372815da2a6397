package C6;

import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.dialogs.SearchInputDialog;

import studio.daldefen.ottnavigator.ServiceConnector;

/**
 * Adds text rows to a connection popup (kind 2: the request headers of ServiceConnector). Each row
 * shows the header's current value; choosing it opens a text input, and the entered text replaces
 * the value and redraws the popup.
 */
public final class PreferenceList {
    public final ActionPopup popup;
    public final int kind;
    public final ServiceConnector<?> connector;

    public PreferenceList(ActionPopup popup, int kind, ServiceConnector<?> connector) {
        this.popup = popup;
        this.kind = kind;
        this.connector = connector;
    }

    public void add(String label, String key) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        String value = connector.config.headers.get(key);
        ActionPopup.addItem(popup, label, value, null, false, false, null, 2035, null, null, null, null, false, null,
                null, null, false, () -> {
                    SearchInputDialog dialog = new SearchInputDialog(label, false, null, 14);
                    SearchInputDialog.setTexts(dialog, connector.config.headers.get(key), null, 2);
                    dialog.show(connector.activity, () -> {
                        connector.showDialog(false);
                        return Unit.INSTANCE;
                    }, text -> {
                        connector.config.headers.put(key, text);
                        connector.showDialog(false);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, 65468);
    }
}
