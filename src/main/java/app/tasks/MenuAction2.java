/*
 * Runs one of three channel-list actions picked by the mode. Mode 0 is a dialog pre-checking
 * channels that Dispatcher.accepts, mode 1 is a PIN prompt in front of ActivityAction's favorite
 * dialog, and any other mode is a dialog pre-checking hidden channels. Each dialog gets the full
 * channel List from the state plus the subset to pre-check, and the callback is wrapped in
 * SelectionCallback or SelectionUpdater so it can react to the user's picks.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import app.actions.ActionDispatcher;
import app.actions.ChoiceDialog;
import app.actions.ConditionalActions;
import app.catalog.Dispatcher;
import app.catalog.ParentalControl;
import app.catalog.Scheduler;
import kotlin.Unit;
import app.guide.Channel;
import kotlin.jvm.internal.Intrinsics;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.ArrayList;
import java.util.List;

public final class MenuAction2 implements Z4.a_2 {
    public final int mode;
    public final Activity activity;
    public final Z4.a_2 owner;
    public final N4.f_2 state;
    public final Z4.a_2 callback;

    public MenuAction2(Activity activity, ItemsMenuTask owner, N4.f_2 state, Z4.a_2 callback, int mode) {this.mode = mode; this.activity = activity; this.owner = owner; this.state = state; this.callback = callback;}

    @Override
    public final Object c() {
        Z4.a_2 callback = this.callback;
        Activity activity = this.activity;
        Z4.a_2 owner = this.owner;
        N4.f_2 state = this.state;
        switch (mode) {
            case 0: {
                List channels = (List) state.getValue();
                Context context_2 = NavigatorApplication.instance;
                context_2.getString(2131951785);
                ChoiceDialog choice = new ChoiceDialog<>(activity, channels, owner, new ActionDispatcher(6));
                Iterable channels2 = (List) state.getValue();
                ArrayList filtered = new ArrayList<>();
                for (Object channel : channels2) {
                    Channel channel_2 = (Channel) channel;
                    // getClass() on Scheduler.filter only dereferences it, so a null filter throws
                    // before Dispatcher.accepts is reached.
                    Scheduler.filter.getClass();
                    if (Dispatcher.accepts(channel_2)) {
                        filtered.add(channel);
                    }
                }
                choice.submit(filtered, new SelectionCallback(callback, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                // Mode 4 is ActivityAction's default branch, the favorite-channel dialog, handed
                // to promptPin as the action to run.
                ParentalControl.promptPin(activity, 2, true, new ActivityAction(activity, (ItemsMenuTask) owner, (N4.f_2) state, callback, 4));
                return Unit.INSTANCE;
            }
            default: {
                List channels3 = (List) state.getValue();
                Context context_4 = NavigatorApplication.instance;
                context_4.getString(2131951903);
                ChoiceDialog choice = new ChoiceDialog<>(activity, channels3, owner, new ConditionalActions(20));
                Iterable channels2 = (List) state.getValue();
                ArrayList filtered = new ArrayList<>();
                for (Object channel : channels2) {
                    Channel channel_2 = (Channel) channel;
                    // A null hidden flag does not match Boolean.TRUE, so such channels start
                    // unchecked.
                    if (Intrinsics.areEqual(channel_2.getEpg().hidden, Boolean.TRUE)) {
                        filtered.add(channel);
                    }
                }
                choice.submit(filtered, new SelectionUpdater(callback, 2));
                return Unit.INSTANCE;
            }
        }
    }
}
