/*
 * Handles add-provider actions for the host Navigator, chosen by mode. Mode 0 and the default open
 * ProviderActivity for a provider looked up by a fixed Catalog key, and mode 1 shows a QR code
 * dialog. The QR payload joins a fixed address with the install id encoded by TokenCodec. The
 * dialog gets a 3000 ms RefreshInterval and a HostAction for clicks.
 */
package app.tasks;

import android.app.Activity;

import app.action.HostAction;
import kotlin.Unit;
import app.defaults.Catalog;
import app.dialogs.QrCodeDialog;
import app.text.StringUtils;
import app.live.player.ProviderActivity;
import app.core.RefreshInterval;
import app.settings.TokenCodec;
import app.settings.SystemHelper;
import app.text.StringMatcher;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.lang.ref.WeakReference;

public final class ProviderAction implements Z4.a_2 {
    public final int mode;
    public final Navigator host;
    public final Activity activity;

    /**
     * This two-argument constructor always sets mode 1, the QR dialog; the three-argument one
     * below takes any mode.
     */
    public ProviderAction(Navigator host, Activity activity) {
        mode = 1;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        Navigator host = this.host;
        Activity activity = this.activity;
        switch (mode) {
            case 0: {
                WeakReference<Navigator> reference = ProviderActivity.providerRef;
                ProviderActivity.Companion.launch(activity, Catalog.findProvider(Catalog.INSTANCE, "astra"), null, host);
                return Unit.INSTANCE;
            }
            case 1: {
                String string_add_provider_title = NavigatorApplication.instance.getString(2131951693);
                N4.f_2 lazy2 = TokenCodec.key;
                // Spaces in the encoded install id become %20 so the value can sit in the query
                // string.
                String authQrPayload = StringUtils.concat("https://app.tvapp.example/service/addprovider?device=", StringMatcher.replace(TokenCodec.encode(SystemHelper.getInstallId()), " ", "%20", false));
                // 3 as a double times 1000 gives 3000 ms.
                long phraseMillis = (long) (Integer.valueOf(3).doubleValue() * 1000L);
                RefreshInterval refreshInterval = new RefreshInterval(phraseMillis);
                // The HostAction is built with mode 3 and the same activity and host as this
                // action.
                HostAction onClick = new HostAction(activity, 3, host);
                new QrCodeDialog(string_add_provider_title, authQrPayload, false, refreshInterval, onClick).showDialog(activity);
                return Unit.INSTANCE;
            }
            default: {
                WeakReference<Navigator> reference = ProviderActivity.providerRef;
                ProviderActivity.Companion.launch(activity, Catalog.findProvider(Catalog.INSTANCE, "_stalkermac"), null, host);
                return Unit.INSTANCE;
            }
        }
    }

    public ProviderAction(Activity activity, Navigator host, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.host = host;
    }
}
