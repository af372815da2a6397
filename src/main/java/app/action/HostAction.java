package app.action;

import kotlin.Unit;
import android.app.Activity;

import app.defaults.Catalog;
import app.dialogs.QrCodeDialog;
import app.tasks.Navigator;

/**
 * Repeating check behind the "add provider" QR code dialog: once a provider entry has come in
 * (the catalog holds more entries than when the dialog opened), the dialog closes and the provider
 * list reloads.
 */
public final class HostAction implements Z4.l_2 {
    public final Activity activity;
    public final int kind;
    public final Navigator host;
    private final int knownCount;

    public HostAction(Activity activity, int kind, Navigator host) {
        this.activity = activity;
        this.kind = kind;
        this.host = host;
        this.knownCount = Catalog.providers.size();
    }

    @Override
    public final Object b(Object dialog) {
        if (Catalog.providers.size() > this.knownCount) {
            ((QrCodeDialog) dialog).dismissIfShowing();
            if (this.host != null && this.host.adapter != null) {
                this.host.reloadItems();
            }
        }
        return Unit.INSTANCE;
    }
}
