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
 * Points the channel's guide at a local file: the name goes on the EPG and the full path under
 * "if". FileLoadTask does the same; ChainAction clears both.
 */
public final class FileSetupTask implements Supplier {
    public final Supplier<Unit> action;
    public final Function<Channel, Unit> onSuccess;
    public final Function<ActionPopup, Unit> onError;
    public final Activity activity;
    public final File file;
    public final Channel profile;

    /**
     * Narrowing the wildcard types is sound because a function that accepts a supertype of Channel
     * or ActionPopup also accepts that type.
     */
    public FileSetupTask(Channel iPTVQueryInfo, File file, Activity activity, Supplier<Unit> supplier, Function<? super Channel, Unit> function, Function<? super ActionPopup, Unit> function2) {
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
        // The file must be non-null. Its name and path are read when invoke runs, not when the
        // task is built.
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
