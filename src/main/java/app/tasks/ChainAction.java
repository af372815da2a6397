/*
 * Clears a channel's stored logo file and its "if" attribute, triggers the save job, then reopens
 * the channel menu with the same action, callbacks, activity and channel this task was built with.
 * c() returns Unit.INSTANCE when done.
 */
package app.tasks;

import android.app.Activity;

import kotlin.Unit;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Channel;

public final class ChainAction implements Z4.a_2 {
    public final Z4.a_2<Unit> action;
    public final Z4.l_2<Channel, Unit> onSuccess;
    public final Z4.l_2<ActionPopup, Unit> onError;
    public final Activity activity;
    public final Channel profile;

    /**
     * The parameter order differs from the field order: callers pass the supplier first and the
     * channel last.
     */
    public ChainAction(Z4.a_2 supplier, Z4.l_2 function, Z4.l_2 function2, Activity activity, Channel iPTVQueryInfo) {
        this.profile = iPTVQueryInfo;
        this.activity = activity;
        this.action = supplier;
        this.onSuccess = function;
        this.onError = function2;
    }

    @Override // Z4.Supplier
    public final Object c() {
        Channel profile = this.profile;
        profile.getEpg().logoFile = null;
        // The save is triggered only after the logo name has been nulled, so the cleared value is
        // already in place when the job is queued.
        Scheduler.filter.saveJob.trigger();
        profile.setAttribute("if", null);
        Z4.a_2<Unit> action = this.action;
        Z4.l_2<Channel, Unit> onSuccess = this.onSuccess;
        Z4.l_2<ActionPopup, Unit> onError = this.onError;
        Activity activity = this.activity;
        ChannelMenu.showChannelMenu(action, onSuccess, onError, activity, profile);
        return Unit.INSTANCE;
    }
}
