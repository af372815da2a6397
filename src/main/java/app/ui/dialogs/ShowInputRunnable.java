/*
 * Opens a text input dialog and routes its result to an InputResultHandler. That handler stores
 * the text in the shared options and then calls DialogHelper.launchTask with the captured title
 * and url. Any exception is logged.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;

import app.core.AppGlobals;
import app.dialogs.SearchInputDialog;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ShowInputRunnable implements Runnable {
    public final Activity activity;
    public final DialogOptions options;
    public final DialogHelper dialogs;
    public final String title;
    public final String url;

    public ShowInputRunnable(Activity activity, DialogHelper dialogs, DialogOptions options, String title, String url) {
        this.activity = activity;
        this.options = options;
        this.dialogs = dialogs;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            Context context = NavigatorApplication.instance;
            // Uses the same prompt resource and SearchInputDialog arguments as
            // ConfirmDialogAction, but passes null as show's second argument.
            String label = context.getString(2131952359);

            SearchInputDialog dialog =
                    new SearchInputDialog(label, false, null, 6);

            Activity activity = this.activity;

            dialog.show(
                    activity,
                    null,
                    new InputResultHandler(activity, dialogs, options, title, url)
            );
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
