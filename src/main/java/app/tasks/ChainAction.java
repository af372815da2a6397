package app.tasks;

import android.app.Activity;

import N4.Unit;
import Z4.Function;
import Z4.Supplier;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Channel;

/**
 * Clears the channel's file-based guide source, then hands the stored callbacks and activity to
 * ActionHelpers.perform.
 */
public final class ChainAction implements Supplier {
    public final Supplier<Unit> action;
    public final Function<Channel, Unit> onSuccess;
    public final Function<ActionPopup, Unit> onError;
    public final Activity activity;
    public final Channel profile;

    public ChainAction(Supplier supplier, Function function, Function function2, Activity activity, Channel iPTVQueryInfo) {
        this.profile = iPTVQueryInfo;
        this.activity = activity;
        this.action = supplier;
        this.onSuccess = function;
        this.onError = function2;
    }

    @Override // Z4.Supplier
    public final Object invoke() {
        Channel profile = this.profile;
        // The file name is cleared before the update signal and the "if" attribute after it;
        // FileSetupTask and FileLoadTask set both in the same order.
        profile.getEpg().fileName = null;
        Scheduler.dispatcher.updates.signal();
        profile.setAttribute("if", null);
        Supplier<Unit> action = this.action;
        Function<Channel, Unit> onSuccess = this.onSuccess;
        Function<ActionPopup, Unit> onError = this.onError;
        Activity activity = this.activity;
        ActionHelpers.perform(action, onSuccess, onError, activity, profile);
        return Unit.INSTANCE;
    }
}
