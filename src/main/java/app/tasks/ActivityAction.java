/*
 * Opens one channel-list dialog picked by the mode: a two-item popup, a dialog for channels
 * flagged selected, a PIN step, a picker of numbers and a dialog for favorite channels. The
 * state's value is read as the full channel List. Each ChoiceDialog gets that list plus the subset
 * already flagged in each channel's EPG data, and the callback is wrapped in SelectionUpdater or
 * TaskRunner2 so it can react to picks. Mode 2 passes MenuAction2 mode 2 to
 * ParentalControl.promptPin, and MenuAction2 mode 1 creates this class with mode 4, so the two
 * classes reach each other across the PIN prompt.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import app.actions.ChoiceDialog;
import app.actions.ConditionalActions;
import app.actions.DispatchTask;
import app.actions.DispatchTask2;
import app.catalog.ParentalControl;
import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import kotlin.jvm.internal.Intrinsics;
import app.options.ChoiceOption;
import kotlin.internal.ProgressionUtilKt;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.ArrayList;
import java.util.List;

public final class ActivityAction implements Z4.a_2 {
    public final int mode;
    /**
     * Typed as the interface, but both constructors take an ItemsMenuTask, and case 2 depends on
     * that when it casts owner back.
     */
    public final Z4.a_2 owner;
    public final Activity activity;
    public final N4.f_2 state;
    public final Z4.a_2 callback;

    /**
     * Both constructors store the same five fields; only the parameter order differs.
     */
    public ActivityAction(ItemsMenuTask owner, Activity activity, Z4.a_2 callback, N4.f_2 state, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object c() {
        Z4.a_2 callback = this.callback;
        Activity activity = this.activity;
        Z4.a_2 owner = this.owner;
        N4.f_2 state = this.state;
        switch (mode) {
            case 0: {
                Context context2 = NavigatorApplication.instance;
                String title = context2.getString(2131952486);
                // The popup is owned by owner; its two items share the callback and state but
                // dispatch through DispatchTask2 and DispatchTask.
                ActionPopup popup = new ActionPopup(4, owner, title, false);
                Context context_2 = NavigatorApplication.instance;
                String string_my = context_2.getString(2131951930);
                ChoiceOption icon = new ChoiceOption(12);
                N4.f_2 lazyState = (N4.f_2) state;
                ActionPopup.addItem(popup, string_my, null, null, false, false, icon, null, null, null, null, null, false, null, null, null, false, new DispatchTask2(callback, 8, lazyState), 65502);
                Context context_3 = NavigatorApplication.instance;
                String string_all = context_3.getString(2131952485);
                ActionPopup.addItem(popup, string_all, null, null, false, false, new ChoiceOption(67), null, null, null, null, null, false, null, null, null, false, new DispatchTask(callback, 6, lazyState), 65502);
                popup.show(activity);
                return Unit.INSTANCE;
            }
            case 1: {
                // The full list seeds the dialog; a second read of the state below yields the
                // subset to pre-check.
                List channels = (List) state.getValue();
                Context context_4 = NavigatorApplication.instance;
                context_4.getString(2131951919);
                ChoiceDialog choice = new ChoiceDialog<>(activity, channels, owner, new ConditionalActions(17));
                Iterable channels2 = (List) state.getValue();
                ArrayList filtered = new ArrayList<>();
                for (Object channel : channels2) {
                    Channel channel_2 = (Channel) channel;
                    // areEqual against Boolean.TRUE treats a null flag like false, so channels
                    // with no stored value start unchecked.
                    if (Intrinsics.areEqual(channel_2.getEpg().selected, Boolean.TRUE)) {
                        filtered.add(channel);
                    }
                }
                // SelectionUpdater gets 0 here, 1 in the favorite branch and 2 in MenuAction2's
                // hidden-channel branch.
                choice.submit(filtered, new SelectionUpdater(callback, 0));
                return Unit.INSTANCE;
            }
            case 2: {
                // The hidden-channel dialog of MenuAction2 is handed to promptPin as the action to
                // run, so it sits behind the PIN prompt.
                ParentalControl.promptPin(activity, 2, true, new MenuAction2(activity, (ItemsMenuTask) owner, (N4.f_2) state, callback, 2));
                return Unit.INSTANCE;
            }
            case 3: {
                Context context_5 = NavigatorApplication.instance;
                String title = context_5.getString(2131952509);
                ActionPopup popup = new ActionPopup(4, owner, title, false);
                // Items run 1, 51, 101 and so on up to 9951, because 9951 + 50 passes 9999, which
                // gives 200 entries.
                int ceil_num = 9999;
                int progress = 1;
                int step = 50;
                for (int i = progress; i <= ceil_num; i += step) {
                    String itemValue = String.valueOf(i);
                    // Each TaskRunner2 captures its own i, so picking an entry hands that number
                    // to the callback together with the state.
                    ActionPopup.addItem(popup, itemValue, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new TaskRunner2(i, 0, callback, (N4.f_2) state), 65534);
                    // getProgressionLastElement(1, 9999, 50) is 9951, so the loop stops after
                    // adding that item.
                    if (i == ProgressionUtilKt.getProgressionLastElement(progress, ceil_num, step)) break;
                }
                popup.show(activity);
                return Unit.INSTANCE;
            }
            default: {
                List channels_1 = (List) state.getValue();
                Context context_6 = NavigatorApplication.instance;
                context_6.getString(2131951904);
                ChoiceDialog choice = new ChoiceDialog<>(activity, channels_1, owner, new ConditionalActions(19));
                Iterable channels2 = (List) state.getValue();
                ArrayList filtered = new ArrayList<>();
                for (Object channel : channels2) {
                    Channel channel_2 = (Channel) channel;
                    // Same filtering as case 1, but on the favorite flag; a null flag again counts
                    // as not set.
                    if (Intrinsics.areEqual(channel_2.getEpg().favorite, Boolean.TRUE)) {
                        filtered.add(channel);
                    }
                }
                choice.submit(filtered, new SelectionUpdater(callback, 1));
                return Unit.INSTANCE;
            }
        }
    }

    public ActivityAction(Activity activity, ItemsMenuTask owner, N4.f_2 state, Z4.a_2 callback, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.owner = owner;
        this.state = state;
        this.callback = callback;
    }
}
