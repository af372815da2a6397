/*
 * Stores a file on a channel and reopens the channel menu. The guide's logo field gets the file
 * name and the "if" attribute gets the full path, with the save job triggered after the name is
 * written. The channel, action, success and error callbacks and activity reach the menu as
 * captured, and c() returns Unit.INSTANCE.
 */
package app.tasks;

import android.app.Activity;

import java.io.File;

import kotlin.Unit;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Channel;

public final class FileSetupTask implements Z4.a_2 {
    public final Z4.a_2<Unit> action;
    public final Z4.l_2<Channel, Unit> onSuccess;
    public final Z4.l_2<ActionPopup, Unit> onError;
    public final Activity activity;
    public final File file;
    public final Channel profile;

    /**
     * The wildcard callback parameters are cast without checks to the exact field types; they are
     * only forwarded to the channel menu.
     */
    public FileSetupTask(Channel iPTVQueryInfo, File file, Activity activity, Z4.a_2<Unit> supplier, Z4.l_2<? super Channel, Unit> function, Z4.l_2<? super ActionPopup, Unit> function2) {
        this.profile = iPTVQueryInfo;
        this.file = file;
        this.activity = activity;
        this.action = supplier;
        this.onSuccess = (Z4.l_2<Channel, Unit>) function;
        this.onError = (Z4.l_2<ActionPopup, Unit>) function2;
    }

    @Override // Z4.Supplier
    public final Object c() {
        Channel profile = this.profile;
        // Only the last path segment is stored here, e.g. /x/y/logo.png gives logo.png; the full
        // path goes into the attribute two lines below.
        profile.getEpg().logoFile = this.file.getName();
        Scheduler.filter.saveJob.trigger();
        profile.setAttribute("if", this.file.getPath());
        Z4.a_2<Unit> action = this.action;
        Z4.l_2<Channel, Unit> onSuccess = this.onSuccess;
        Z4.l_2<ActionPopup, Unit> onError = this.onError;
        Activity activity = this.activity;
        ChannelMenu.showChannelMenu(action, onSuccess, onError, activity, profile);
        return Unit.INSTANCE;
    }
}
