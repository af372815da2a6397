/*
 * Builds and runs channel context actions chosen by an integer mode. Mode 0 sends a mode-2 copy of
 * itself through the same channel-edit restriction gate the other tasks use. Mode 2 builds an
 * ActionPopup for the channel whose entries depend on child mode, the channel's EPG state, the
 * restriction state and whether a child code is set. Mode 1 opens the edit menu or a PIN prompt,
 * modes 3 to 5 open the channel menu, and any other mode opens the channel info menu.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import app.actions.ActionRelay;
import app.actions.ActionTask;
import app.catalog.ChannelState;
import app.catalog.ChildModeGuard;
import app.catalog.ParentalControl;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class ChildModeAction implements Z4.a_2 {
    /**
     * Selects the branch in c(). Mode 2 is reached through mode 0's gate, and the popup it builds
     * is created with a mode-5 copy.
     */
    public final int mode;

    public final Activity activity;

    public final Channel source;

    public final Z4.a_2 callback;

    public final Z4.l_2 onAccept;

    public final Z4.l_2 onCancel;

    public ChildModeAction(Channel channel, Activity activity, Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, int i) {
        this.mode = i;

        {
            this.source = channel;
            this.activity = activity;
            this.callback = supplier;
            this.onAccept = function;
            this.onCancel = function2;
        }

    }

    /**
     * Same fields as the first constructor; only the order of activity and channel is swapped.
     */
    public ChildModeAction(Activity activity, Channel channel, Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, int i) {
        this.mode = i;

        {
            this.activity = activity;
            this.source = channel;
            this.callback = supplier;
            this.onAccept = function;
            this.onCancel = function2;
        }

    }

    @Override
    public final Object c() {
        Channel channel = this.source;
        Activity activity = this.activity;

        Z4.a_2 supplier = this.callback;
        Z4.l_2 function = this.onAccept;
        Z4.l_2 function2 = this.onCancel;
        switch (this.mode) {
            case 0: {
                Activity activity2 = this.activity;
                // The mode-2 copy is what builds the popup once the gate lets it run.
                ChildModeAction action = new ChildModeAction(channel, activity2, supplier, function, function2, 2);
                // The gate runs the copy directly when edit restriction is off, when nothing is
                // throttled, or when isRestrictExpired(2) is false. Otherwise it shows the
                // restricted message and passes the copy, wrapped in an ActionRelay, to a level-2
                // PIN prompt.
                if (!AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    action.invoke();
                } else if (!NavigatorApplication.instance.shouldThrottle()) {
                    action.invoke();
                } else if (ParentalControl.isRestrictExpired(2)) {
                    DialogUtils dialogUtils = DialogUtils.INSTANCE;
                    DialogUtils.showMessage(activity2, NavigatorApplication.instance.getString(R.string.restricted), null);
                    ParentalControl.promptPin(activity2, 2, true, new ActionRelay(action, 4));
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ChannelMenu.showEditMenuOrPin(supplier, function, function2, activity, channel);
                return Unit.INSTANCE;
            case 2: {
                // With a null channel, or with child mode on, no popup is built, and Unit is still
                // returned.
                if (channel != null) {
                    // ChildModeGuard.cached is shared state that memoises the ChildMode setting.
                    // The first read, which defaults to true, is stored, so later calls use the
                    // cached value instead of reading the setting.
                    Boolean cached = ChildModeGuard.cached;
                    boolean value;
                    if (cached != null) {
                        value = cached;
                    } else {
                        value = AppSettings.ChildMode.getBoolean(true);
                        ChildModeGuard.cached = value;
                    }
                    if (!value) {
                        String str = channel.title;

                        Activity activity2 = this.activity;
                        Z4.a_2 supplier2 = this.callback;
                        ActionPopup popup = new ActionPopup(4, new ChildModeAction(channel, activity2, supplier2, this.onAccept, this.onCancel, 5), str, false);

                        ChannelState epg = channel.getEpg();
                        // Only an explicit TRUE restricted flag counts here. Such a channel gets a
                        // block-channel entry backed by StateToggleAction mode 1. A flag of FALSE
                        // or null gives an edit-channel entry backed by ActionTask mode 3.
                        if (Intrinsics.areEqual(epg.restricted, Boolean.TRUE)) {
                            Context context = NavigatorApplication.instance;
                            ActionPopup.addItem(popup, (context == null ? null : context).getString(R.string.block_channel), null, null, false, true, null, 1743, null, null, null, null, false, null, null, null, false, new StateToggleAction(channel, 1), 65454);
                        } else {
                            Context context2 = NavigatorApplication.instance;
                            ActionPopup.addItem(popup, (context2 == null ? null : context2).getString(R.string.edit_channel), null, null, false, true, null, 1742, null, null, null, null, false, null, null, null, false, new ActionTask(channel, supplier2, activity2, 3), 65454);
                        }


                        ParentalControl parentalControl = ParentalControl.INSTANCE;
                        // Restriction entries are added only while isChannelRestricted() is true.
                        // A restricted channel offers removal through the two-argument
                        // RestrictedAction, which is mode 2. Any other channel offers setting the
                        // restriction through StateToggleAction mode 2.
                        if (ParentalControl.isChannelRestricted()) {
                            Boolean bool = epg.restricted;
                            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                                Context context3 = NavigatorApplication.instance;
                                ActionPopup.addItem(popup, (context3 == null ? null : context3).getString(R.string.action_remove_restriction), null, null, false, false, null, 777, null, null, null, null, false, null, null, null, false, new RestrictedAction(activity2, channel), 65470);
                            } else {
                                Context context4 = NavigatorApplication.instance;
                                ActionPopup.addItem(popup, (context4 == null ? null : context4).getString(R.string.action_set_restriction), null, null, false, false, null, 776, null, null, null, null, false, null, null, null, false, new StateToggleAction(channel, 2), 65470);
                            }
                        }

                        // The pin entry exists only when a child code is set. It carries
                        // StateToggleAction mode 3 as its action and SortAction mode 0 as a
                        // further argument.
                        if (!AppSettings.ChildCode.isEmpty()) {
                            Context context5 = NavigatorApplication.instance;
                            String string = (context5 == null ? null : context5).getString(R.string.pin_channel);
                            // A pinned flag of null counts the same as FALSE, so a3 is true only
                            // for an explicit TRUE.
                            boolean a3 = Intrinsics.areEqual(channel.getEpg().pinned, Boolean.TRUE);
                            ActionPopup.addItem(popup, string, null, new SortAction(channel, 0), false, true, null, 1677, null, null, null, a3, false, null, null, null, false, new StateToggleAction(channel, 3), 64426);
                        }

                        popup.show(activity2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                ChannelMenu.showChannelMenu(supplier, function, function2, activity, channel);
                return Unit.INSTANCE;
            case 4:
                ChannelMenu.showChannelMenu(supplier, function, function2, activity, channel);
                return Unit.INSTANCE;
            case 5:
                ChannelMenu.showChannelMenu(supplier, function, function2, activity, channel);
                return Unit.INSTANCE;
            default:
                ChannelMenu.showChannelInfoMenu(supplier, function, function2, activity, channel);
                return Unit.INSTANCE;
        }
    }
}
