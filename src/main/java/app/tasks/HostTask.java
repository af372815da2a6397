/*
 * When c() is called, runs one of three actions for a provider entry, chosen by mode: launching
 * the provider activity with the entry's template, showing a log dialog, or showing a confirm
 * prompt built from the remove-playlist string. The listener is handed on to whichever screen,
 * dialog or confirm action is used.
 */
package app.tasks;

import kotlin.Unit;
import android.app.Activity;

import app.actions.DispatchTask2;
import app.defaults.Catalog;
import app.dialogs.ActionPopup;
import app.dialogs.LogDialog;
import app.live.player.ProviderActivity;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class HostTask implements Z4.a_2 {

    public final int mode;
    public final Activity activity;
    public final Catalog.ProviderEntry host;
    public final Navigator listener;

    public HostTask(Activity activity, Catalog.ProviderEntry host, Navigator listener, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0: {
                ProviderActivity.Launcher.launch(activity, host.template, host, listener);
                return Unit.INSTANCE;
            }
            case 1: {
                // The dialog gets a DialogTask wrapping the listener and is shown on the stored
                // activity.
                new LogDialog(host, false, null, new DialogTask(listener, 1), 6).showDialog(activity);
                return Unit.INSTANCE;
            }
            default: {
                // Any mode other than 0 or 1 joins the prompt string, a space, the entry name and
                // "?", with DispatchTask2 passed as the confirm action.
                String msg = StringUtils.concat(NavigatorApplication.instance.getString(R.string.remove_playlist_prompt), " ", host.name, "?");
                DispatchTask2 confirmed = new DispatchTask2(host, 10, listener);
                ActionPopup.ConfirmPrompts.showConfirm(activity, msg, null, null, null, null, confirmed, 60);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes mode 1, the log dialog.
     */
    public HostTask(Catalog.ProviderEntry host, Activity activity, Navigator listener) {
        this.mode = 1;
        this.host = host;
        this.activity = activity;
        this.listener = listener;
    }
}
