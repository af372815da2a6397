/*
 * A no-argument callback with two modes, fixed by which constructor built it. Mode 0 checks the
 * edit-restriction setting and parental state. It then either invokes a mode-1 copy of itself at
 * once, or shows a message and asks for a PIN, handing that copy to an ActionRelay. Mode 1 opens a
 * numeric input dialog prefilled with the current number and gives ChannelActions the channel and
 * the three callbacks.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import app.actions.ActionRelay;
import app.catalog.ParentalControl;
import kotlin.Unit;
import app.dialogs.SearchInputDialog;
import app.guide.Channel;
import app.settings2.AppSettings;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ChannelEditAction implements Z4.a_2 {
    /**
     * 0 runs the restriction gate and 1 opens the number dialog. The two constructors differ only
     * in parameter order: int-first gives 1 and Activity-first gives 0.
     */
    public final int mode;
    public final int number;
    public final Activity activity;
    public final Channel channel;
    public final Z4.a_2 onConfirm;
    public final Z4.l_2 onSuccess;
    public final Z4.l_2 onFailure;

    public ChannelEditAction(int i, Activity activity, Channel channel, Z4.a_2 onConfirm, Z4.l_2 onSuccess, Z4.l_2 onFailure) {
        this.mode = 1;
        this.number = i;
        this.activity = activity;
        this.channel = channel;
        this.onConfirm = onConfirm;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0: {
                // Holds the same values in a mode-1 instance, so invoking it skips the gate and
                // goes straight to the dialog.
                ChannelEditAction channelEditAction = new ChannelEditAction(this.number, this.activity, this.channel, this.onConfirm, this.onSuccess, this.onFailure);
                // Editing may need a parental unlock first.
                if (AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    NavigatorApplication application = NavigatorApplication.instance;
                    if (application.shouldThrottle()) {
                        // The PIN prompt appears only when the setting's getBoolean(true),
                        // shouldThrottle() and isRestrictExpired(2) all return true; any other
                        // combination invokes the copy directly.
                        if (ParentalControl.isRestrictExpired(2)) {
                            Context applicationContext = NavigatorApplication.instance;
                            DialogUtils.showMessage(this.activity, applicationContext.getString(2131951980), null);
                            // This branch does not invoke the copy itself; it is handed to the
                            // relay together with the PIN prompt.
                            ParentalControl.promptPin(this.activity, 2, true, new ActionRelay(channelEditAction, 4));
                        } else {
                            channelEditAction.invoke();
                        }
                    } else {
                        channelEditAction.invoke();
                    }
                } else {
                    channelEditAction.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                Context applicationContext = NavigatorApplication.instance;
                String string = applicationContext.getString(2131951911).concat(" (0, 1-9999)");
                SearchInputDialog searchInputDialog = new SearchInputDialog(string, true, null, 12);
                // The dialog starts with the current number as both pending and current text, e.g.
                // number 42 gives "42".
                String string2 = "" + this.number;
                if (string2 != null) {
                    searchInputDialog.pendingText = string2.toString();
                    searchInputDialog.currentText = string2.toString();
                }
                searchInputDialog.description = "123";
                Z4.l_2 onSuccess = this.onSuccess;
                Z4.l_2 onFailure = this.onFailure;
                Activity activity2 = this.activity;
                Channel channel2 = this.channel;
                Z4.a_2 onConfirm = this.onConfirm;
                // This is the dialog's handler, so the callbacks, activity and channel travel with
                // it rather than with this object.
                ChannelActions handler = new ChannelActions(onConfirm, onSuccess, onFailure, activity2, channel2);
                searchInputDialog.show(activity2, null, handler);
                return Unit.INSTANCE;
            }
        }
    }

    public ChannelEditAction(Activity activity, int i, Channel channel, Z4.a_2 onConfirm, Z4.l_2 onSuccess, Z4.l_2 onFailure) {
        this.mode = 0;
        this.activity = activity;
        this.number = i;
        this.channel = channel;
        this.onConfirm = onConfirm;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
