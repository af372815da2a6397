/*
 * Edits a channel's callsign behind the same parental gate as RestrictedActionRunner. The
 * activity-first constructor gives kind 0, which checks the gate and then runs a kind-1 instance.
 * The channel-first constructor gives kind 1, which opens a text dialog titled with the callsign
 * string and prefilled with the channel's name. The dialog's result goes to a DispatchTask
 * together with next.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import app.action.DispatchTask;
import app.actions.ActionRelay;
import app.catalog.ParentalControl;
import app.dialogs.SearchInputDialog;
import app.guide.Channel;
import kotlin.Unit;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class RestrictedEditAction implements Z4.a_2 {
    public final int kind;
    public final Activity activity;
    public final Channel device;
    public final Z4.a_2 next;

    public RestrictedEditAction(Activity activity, Channel channel, Z4.a_2 next) {
        this.kind = 0;
        this.activity = activity;
        this.device = channel;
        this.next = next;
    }

    public RestrictedEditAction(Channel channel, Activity activity, Z4.a_2 next) {
        this.kind = 1;
        this.device = channel;
        this.activity = activity;
        this.next = next;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        Z4.a_2 next = this.next;
        Channel channel = this.device;
        switch (this.kind) {
            case 0:
                // The inner action uses the channel-first constructor, which fixes kind 1, so
                // passing the gate leads to the dialog.
                Z4.a_2 actionToRun = new RestrictedEditAction(channel, activity, next);
                if (AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    NavigatorApplication application = NavigatorApplication.instance;
                    if ((application != null ? application : null).shouldThrottle()) {
                        ParentalControl parentalControl = ParentalControl.INSTANCE;
                        if (ParentalControl.isRestrictExpired(2)) {
                            DialogUtils dialogUtils = DialogUtils.INSTANCE;
                            Context context = NavigatorApplication.instance;
                            Context appContext = context != null ? context : null;
                            DialogUtils.showMessage(activity, appContext.getString(R.string.pin_locked_minutes), null);
                            // When a PIN is needed, the dialog can be reached only through the
                            // relay passed to promptPin, never directly from here.
                            ParentalControl.promptPin(activity, 2, true, new ActionRelay(actionToRun, 4));
                        } else {
                            actionToRun.invoke();
                        }
                    } else {
                        actionToRun.invoke();
                    }
                } else {
                    actionToRun.invoke();
                }
                return Unit.INSTANCE;
            default:
                Context appInstance = NavigatorApplication.instance;
                Context titleContext = appInstance != null ? appInstance : null;
                SearchInputDialog callSignDialog = new SearchInputDialog(titleContext.getString(R.string.callsign), false, null, 14);
                // The dialog is prefilled with the channel's current name, so the user edits it
                // rather than retyping it.
                SearchInputDialog.setTexts(callSignDialog, channel.name, null, 2);
                // next is not used here but is carried into DispatchTask kind 1 along with the
                // channel.
                callSignDialog.show(activity, null, new DispatchTask(channel, 1, next));
                return Unit.INSTANCE;
        }
    }
}
