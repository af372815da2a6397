package app.settings;

import app.action.HostContext;
import app.premium.PremiumManager;
import studio.daldefen.ottnavigator.NavigatorApplication;

/**
 * "Sign in" for content that needs the premium licence: asks the premium state to be checked
 * again and shows what it is now. Nothing here grants premium; the licence check stays as it is.
 */
public final class LoginTask {
    private LoginTask() {
    }

    public static void startLogin(HostContext host, boolean showState) {
        PremiumManager manager = NavigatorApplication.AppAccess.getComponent();
        if (manager == null) {
            return;
        }
        manager.refreshAsync();
        if (showState && host != null && host.activity != null) {
            DialogUtils.showMessage(host.activity, manager.getTierLabel(), null);
        }
    }
}
