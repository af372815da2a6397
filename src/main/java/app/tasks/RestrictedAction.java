/*
 * Runs one restriction-related step for a channel, chosen by mode. Mode 0 sends StateToggleAction
 * mode 0 through the channel-edit restriction gate, and any mode other than 0 to 2 does the same
 * with DeviceStateAction mode 0. Mode 1 creates a ProviderPicker. Mode 2, which the two-argument
 * constructor fixes, lifts a channel's restriction: through a PIN prompt when the channel is
 * accessible, otherwise by clearing its flag and triggering the save job.
 */
package app.tasks;

import android.app.Activity;

import app.actions.ActionRelay;
import app.catalog.Dispatcher;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class RestrictedAction implements Z4.a_2 {
    public final int mode;
    public final Activity activity;
    public final Channel source;

    /**
     * The two-argument form always selects mode 2; ChildModeAction uses it for its
     * remove-restriction entry.
     */
    public RestrictedAction(Activity activity, Channel channel) {
        this.mode = 2;
        this.source = channel;
        this.activity = activity;
    }

    public RestrictedAction(Activity activity, Channel channel, int i) {
        this.mode = i;

        {
            this.source = channel;
            this.activity = activity;
        }
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        Channel channel = this.source;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                StateToggleAction action = new StateToggleAction(channel, 0);
                // The action runs directly unless restriction editing is on, the app throttles and
                // isRestrictExpired(2) is true. In that case the restricted message is shown and
                // the action goes, wrapped in an ActionRelay, to a level-2 PIN prompt.
                if (!AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    action.invoke();
                } else if (!NavigatorApplication.instance.shouldThrottle()) {
                    action.invoke();
                } else if (ParentalControl.isRestrictExpired(2)) {
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.restricted), null);
                    ParentalControl.promptPin(activity, 2, true, new ActionRelay(action, 4));
                } else {
                    action.invoke();
                }
                return unit;

            case 1:
                // Only constructing the ProviderPicker happens here; nothing else is done with the
                // new object.
                new ProviderPicker(activity, channel);
                return unit;
            case 2:
                // An accessible channel is sent to a level-2 PIN prompt that carries
                // DeviceStateAction mode 2.
                if (channel.isAccessible()) {
                    ParentalControl.promptPin(activity, 2, true, new DeviceStateAction(channel, 2));
                } else {
                    app.catalog.ChannelState epg = channel.getEpg();
                    // A flag that is already FALSE is left as it is and nothing is saved.
                    // Otherwise a channel with a p_k attribute gets an explicit FALSE and any
                    // other channel gets null, and then Scheduler.filter's save job is triggered.
                    if (!Intrinsics.areEqual(epg.restricted, Boolean.FALSE)) {
                        if (channel.getAttribute("p_k") != null) {
                            epg.restricted = Boolean.FALSE;
                        } else {
                            epg.restricted = null;
                        }
                        Dispatcher dispatcher = Scheduler.filter;
                        dispatcher.getClass();
                        dispatcher.saveJob.trigger();
                    }
                }
                return unit;

            default:
                DeviceStateAction action2 = new DeviceStateAction(channel, 0);
                // The same gate as mode 0, applied to DeviceStateAction mode 0.
                if (!AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    action2.invoke();
                } else if (!NavigatorApplication.instance.shouldThrottle()) {
                    action2.invoke();
                } else if (ParentalControl.isRestrictExpired(2)) {
                    DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.restricted), null);
                    ParentalControl.promptPin(activity, 2, true, new ActionRelay(action2, 4));
                } else {
                    action2.invoke();
                }
                return unit;
        }
    }
}
