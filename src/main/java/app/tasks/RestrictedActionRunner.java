/*
 * Runs channel actions for an Activity, some behind a parental PIN gate. Kind 0 opens the channel
 * menu, and kind 1 toggles the channel's name in three home-channel sources. Kind 2 wraps kind 1,
 * and any other kind wraps a DeviceStateAction of kind 1, both behind the same gate. The gate
 * checks ChannelRestrictEdit, then shouldThrottle, then isRestrictExpired(2). Only when all three
 * are true does it show a message and hand the action to promptPin inside an ActionRelay;
 * otherwise the action runs at once.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import app.actions.ActionRelay;
import app.actions.DialogCallback;
import app.catalog.ParentalControl;
import app.collections.Lists;
import app.guide.Channel;
import kotlin.Unit;
import app.prefs.ChannelSource;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import app.settings2.PrefDefinitions;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class RestrictedActionRunner implements Z4.a_2 {
    public final int kind;
    public final Activity activity;
    public final Channel device;

    public RestrictedActionRunner(Activity activity, Channel channel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.device = channel;
    }

    /**
     * This constructor differs from the one above only in argument order and sets the same three
     * fields.
     */
    public RestrictedActionRunner(Channel channel, Activity activity, int kind) {
        this.kind = kind;
        this.device = channel;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        Channel channel = this.device;
        switch (this.kind) {
            case 0:
                ChannelMenu.showChannelMenuDefaults(this.device, this.activity, null, null, null, 28);
                return Unit.INSTANCE;
            case 1:
                N4.f_2 allItems = DialogCallback.allItems;
                // A single call toggles the channel name against all three home-channel preference
                // sources.
                DialogCallback.HomeItems.toggleChannel(activity, channel.name, Lists.of(new ChannelSource[]{PrefDefinitions.homeChannels, PrefDefinitions.homeChannels2, PrefDefinitions.homeChannels3}));
                return Unit.INSTANCE;
            case 2:
                // The kind-1 runner is built first, so the same object can run now or be passed to
                // the PIN prompt.
                Z4.a_2 actionToRun = new RestrictedActionRunner(channel, activity, 1);
                // The setting defaults to true, so the gate applies unless it has been turned off.
                if (AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    NavigatorApplication application = NavigatorApplication.instance;
                    if ((application != null ? application : null).shouldThrottle()) {
                        ParentalControl parentalControl = ParentalControl.INSTANCE;
                        if (ParentalControl.isRestrictExpired(2)) {
                            DialogUtils dialogUtils = DialogUtils.INSTANCE;
                            Context context = NavigatorApplication.instance;
                            Context appContext = context != null ? context : null;
                            DialogUtils.showMessage(activity, appContext.getString(R.string.pin_locked_minutes), null);
                            // On this path the action is not run here; it only reaches promptPin,
                            // wrapped in an ActionRelay with kind 4.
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
                // The gate is the same as kind 2's, but the guarded action sets the channel as
                // blocked through DeviceStateAction kind 1.
                Z4.a_2 action = new DeviceStateAction(channel, 1);
                if (AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    NavigatorApplication app = NavigatorApplication.instance;
                    if ((app != null ? app : null).shouldThrottle()) {
                        ParentalControl control = ParentalControl.INSTANCE;
                        if (ParentalControl.isRestrictExpired(2)) {
                            DialogUtils dialogs = DialogUtils.INSTANCE;
                            Context instanceContext = NavigatorApplication.instance;
                            Context messageContext = instanceContext != null ? instanceContext : null;
                            DialogUtils.showMessage(activity, messageContext.getString(R.string.pin_locked_minutes), null);
                            ParentalControl.promptPin(activity, 2, true, new ActionRelay(action, 4));
                        } else {
                            action.invoke();
                        }
                    } else {
                        action.invoke();
                    }
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
