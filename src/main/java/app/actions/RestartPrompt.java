/*
 * A Runnable that shows a confirmation prompt over the activity with a 10 × 1.0E3 = 10000 ms
 * interval and a RestartAction as the confirm action. It runs on the main handler, so exceptions
 * are logged rather than thrown.
 */
package app.actions;

import android.content.Context;

import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.dialogs.ActionPopup;

public final class RestartPrompt
        implements Runnable {
    public final BaseActivity activity;

    public RestartPrompt(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        try {
            final BaseActivity activityA = this.activity;
            final Context ctx = studio.daldefen.ottnavigator.NavigatorApplication.instance;
            // The prompt text comes from the application's resources, not from the activity's own
            // context.
            final String string = (ctx == null ? null : ctx).getString(0x7f1301c4);
            final int secs = 10;
            final RefreshInterval refreshInterval = new RefreshInterval((long) (((double) secs) * 1.0E3));
            // The action is built here but runs only through the prompt; it is never invoked
            // directly.
            final RestartAction callable = new RestartAction(activityA);
            {
                final BaseActivity activity = activityA;
                final RefreshInterval timeoutInterval = refreshInterval;
                ActionPopup.ConfirmPrompts.showConfirm(activity, string, null, timeoutInterval, null, null, callable, 52);
            }
        } catch (Exception e) {
            final String s = null;
            AppGlobals.logError(e, s);
        }
    }
}
