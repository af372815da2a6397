/*
 * Runs one channel-menu step chosen by an integer mode, so each instance is a deferred action
 * bound to a channel, an activity and three callbacks that are only passed through to the menus.
 * Mode 0 shows a prompt whose action is a mode-3 copy of this task. Mode 4 sends a mode-1 copy
 * through the channel-edit restriction gate. Mode 1 opens the channel info menu, and every other
 * mode opens the channel menu.
 */
package app.tasks;

import android.app.Activity;

import app.action.MultiActionHandler;
import app.actions.ActionRelay;
import app.catalog.ParentalControl;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import kotlin.Unit;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class ActivityTask implements Z4.a_2 {
    /**
     * Picks the branch in c(). A value outside 0 to 6 falls to the default, which opens the
     * channel menu just as modes 2, 3, 5 and 6 do.
     */
    public final int mode;
    public final Activity activity;
    public final Channel source;
    public final Z4.a_2 callback;
    public final Z4.l_2 onAccept;
    public final Z4.l_2 onCancel;

    public ActivityTask(Channel channel, Activity activity, Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, int i) {
        this.mode = i;
        this.source = channel;
        this.activity = activity;
        this.callback = supplier;
        this.onAccept = function;
        this.onCancel = function2;
    }

    /**
     * Sets the same fields as the first constructor; only the order of activity and channel
     * differs.
     */
    public ActivityTask(Activity activity, Channel channel, Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, int i) {
        this.mode = i;
        this.activity = activity;
        this.source = channel;
        this.callback = supplier;
        this.onAccept = function;
        this.onCancel = function2;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                // The prompt gets a mode-3 copy, which opens the channel menu, and a
                // MultiActionHandler built from the channel and the callback.
                DialogUtils.showPrompt(this.activity, new ActivityTask(this.source, this.activity, this.callback, this.onAccept, this.onCancel, 3), new MultiActionHandler(this.source, 1, this.callback));
                return Unit.INSTANCE;
            case 1:
                ChannelMenu.showChannelInfoMenu(this.callback, this.onAccept, this.onCancel, this.activity, this.source);
                return Unit.INSTANCE;
            case 2:
            case 3:
            case 5:
            case 6:
                ChannelMenu.showChannelMenu(this.callback, this.onAccept, this.onCancel, this.activity, this.source);
                return Unit.INSTANCE;
            case 4:
                Activity activity = this.activity;
                ActivityTask action = new ActivityTask(this.source, activity, this.callback, this.onAccept, this.onCancel, 1);
                // The mode-1 copy runs at once when edit restriction is off (the setting defaults
                // to true), when the app does not throttle, or when isRestrictExpired(2) is false.
                // Only in the remaining case is the restricted message shown and the copy handed,
                // wrapped in an ActionRelay, to a level-2 PIN prompt.
                if (!AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    action.invoke();
                } else if (!NavigatorApplication.instance.shouldThrottle()) {
                    action.invoke();
                } else if (ParentalControl.isRestrictExpired(2)) {
                    DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.restricted), null);
                    ParentalControl.promptPin(activity, 2, true, new ActionRelay(action, 4));
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;

            default:
                ChannelMenu.showChannelMenu(this.callback, this.onAccept, this.onCancel, this.activity, this.source);
                return Unit.INSTANCE;
        }
    }
}
