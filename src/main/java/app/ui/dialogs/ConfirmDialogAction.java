/*
 * Serves two roles, picked by which constructor builds it. One role opens a text input dialog; the
 * other reopens DialogHelper.showErrorDialog with the same options. showErrorDialog hands the
 * first kind to its confirm prompt, and that input dialog gets the second kind, so the input
 * dialog can lead back to the same confirm prompt.
 */
package app.ui.dialogs;

import kotlin.Unit;

import app.dialogs.Dispatcher;
import app.dialogs.SearchInputDialog;

import android.app.Activity;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ConfirmDialogAction implements Z4.a_2 {
    /**
     * 0 when built by the (Activity, DialogHelper, DialogOptions) constructor and 1 when built by
     * the (DialogHelper, Activity, DialogOptions) one, so swapping the argument order changes the
     * behaviour.
     */
    public final int shape;
    public final Activity activity;
    public final DialogHelper dialogs;
    public final DialogOptions options;

    public ConfirmDialogAction(Activity activity, DialogHelper dialogs, DialogOptions options) {
        shape = 0;
        this.activity = activity;
        this.dialogs = dialogs;
        this.options = options;
    }

    @Override
    public final Object c() {
        if (shape == 0) {
            SearchInputDialog d = new SearchInputDialog(NavigatorApplication.instance.getString(2131952359), false, null, 6);
            DialogHelper dialogs = this.dialogs;
            Activity activity = this.activity;
            DialogOptions options = this.options;
            // The shape-1 instance and a Dispatcher with tag 5 get the same helper, activity and
            // options, so either continues from this prompt's state.
            d.show(activity, new ConfirmDialogAction(dialogs, activity, options), new Dispatcher(dialogs, activity, options, 5));
        } else {
            this.dialogs.showErrorDialog(this.activity, this.options);
        }

        return Unit.INSTANCE;
    }

    public ConfirmDialogAction(DialogHelper dialogs, Activity activity, DialogOptions options) {
        shape = 1;
        this.dialogs = dialogs;
        this.activity = activity;
        this.options = options;
    }
}
