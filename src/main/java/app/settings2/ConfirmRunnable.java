/*
 * Asks the user to confirm a style reset. run() reads the st_styleResetConfirm string from
 * NavigatorApplication.instance and shows it in a SearchInputDialog on the host screen's activity.
 * The reply goes to a MultiActionHandler built from the stored item, the number 10 and the screen.
 */
package app.settings2;

import app.action.MultiActionHandler;
import app.dialogs.SearchInputDialog;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.R;

public final class ConfirmRunnable implements Runnable {
    public final ScreenState host;
    public final SettingItem style;

    public ConfirmRunnable(ScreenState host, SettingItem style) {
        this.host = host;
        this.style = style;
    }

    @Override
    public final void run() {
        // Any exception from reading the string or building or showing the dialog is passed to
        // AppGlobals.logError, so run() never throws it.
        try {
            ScreenState screen = this.host;
            SettingItem item = this.style;
            String message = studio.daldefen.ottnavigator.NavigatorApplication.instance.getString(R.string.st_styleResetConfirm);
            boolean flag = false;
            new SearchInputDialog(message, flag, null, 14).show(screen.activity, null, new MultiActionHandler(item, 10, screen));
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
