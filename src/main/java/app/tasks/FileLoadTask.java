package app.tasks;

import android.app.Activity;

import java.io.File;

import N4.Unit;
import Z4.Function;
import Z4.Supplier;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Channel;

/**
 * Same steps as FileSetupTask: the file name goes on the EPG, the path under "if", then
 * ActionHelpers.perform runs.
 */
public final class FileLoadTask implements Supplier {
    public final Supplier<Unit> action;
    public final Function<Channel, Unit> onSuccess;
    public final Function<ActionPopup, Unit> onError;
    public final Activity activity;
    public final File file;
    public final Channel profile;

    public FileLoadTask(Channel iPTVQueryInfo, File file, Activity activity, Supplier<Unit> supplier, Function<? super Channel, Unit> function, Function<? super ActionPopup, Unit> function2) {
        this.profile = iPTVQueryInfo;
        this.file = file;
        this.activity = activity;
        this.action = supplier;
        this.onSuccess = (Function<Channel, Unit>) function;
        this.onError = (Function<ActionPopup, Unit>) function2;
    }

    @Override // Z4.Supplier
    public final Object invoke() {
        Channel profile = this.profile;
        // The name and path are read at invoke time, and the file must be non-null. Ordering
        // matches ChainAction's clearing steps.
        profile.getEpg().fileName = this.file.getName();
        Scheduler.dispatcher.updates.signal();
        profile.setAttribute("if", this.file.getPath());
        Supplier<Unit> action = this.action;
        Function<Channel, Unit> onSuccess = this.onSuccess;
        Function<ActionPopup, Unit> onError = this.onError;
        Activity activity = this.activity;
        ActionHelpers.perform(action, onSuccess, onError, activity, profile);
        return Unit.INSTANCE;
    }
}
