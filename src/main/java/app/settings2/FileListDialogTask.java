/*
 * Shows a popup that lists the given files, or a message when the list is empty. Choosing an entry
 * runs IconsDirChangeAction for that file, and the popup's own callback is a CallbackRunner over
 * the host screen. Before anything is shown, the task checks that the weakly held activity is
 * still usable. Any exception during the run is logged through AppGlobals.logError and does not
 * propagate to the caller.
 */
package app.settings2;

import android.app.Activity;

import app.core.AppGlobals;
import app.dialogs.ActionPopup;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class FileListDialogTask implements Runnable {
    /**
     * Held weakly so a pending task does not keep the activity alive after it is closed.
     */
    public final WeakReference<Activity> activityRef;
    public final List<File> files;
    public final ScreenState host;

    public FileListDialogTask(final WeakReference<Activity> activityRef, final ArrayList<File> files,
            final ScreenState host) {
        this.activityRef = activityRef;
        this.files = files;
        this.host = host;
    }

    @Override
    public final void run() {
        final List<File> list = files;
        try {
            // A null reference skips the liveness check, so the popup is still shown. A cleared or
            // finishing activity ends the task quietly.
            if (activityRef != null) {
                final Activity activity = activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            if (list.isEmpty()) {
                // The message and the popup both go to host.activity, not to the weakly referenced
                // activity checked above.
                DialogUtils.showMessage(host.activity, NavigatorApplication.instance.getString(2131951996), null);
                return;
            }
            final String string = NavigatorApplication.instance.getString(2131951795);
            final ActionPopup actionPopup = new ActionPopup(4, new CallbackRunner(host), string, false);
            // Adds one item per file, passing its name and path, in list order.
            for (File file : list) {
                // 65532 marks the arguments left at their defaults
                ActionPopup.addItem(actionPopup, file.getName(), file.getPath(), null, false, false, null, null, null,
                        null, null, null, false, null, null, null, false, new IconsDirChangeAction(file), 65532);
            }
            actionPopup.show(host.activity);
        } catch (final Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
