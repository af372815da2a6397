/*
 * Runnable that hands a downloaded package file to the chosen installer for the checker's
 * activity, unless the guarding activity is gone or finishing; failures, including an IOException
 * from install, are logged rather than thrown.
 */
package app.defaults;

import android.app.Activity;

import app.core.AppGlobals;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class InstallTask implements Runnable {

    public InstallTask(
        WeakReference ref,
        UpdateChecker.Installer mode,
        UpdateChecker activity,
        File file
    ) {
        this.activityRef = ref;
        this.installer = mode;
        this.checker = activity;
        this.releaseUrl = file;
    }

    @Override
    public final void run() {
        try {
            Reference ref = this.activityRef;
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }

            // The install runs against checker.activity, not the referenced activity; the
            // reference only decides whether to proceed, and a null reference skips that check.
            installer.install(checker.activity, releaseUrl);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }

    public final WeakReference activityRef;
    public final UpdateChecker.Installer installer;
    public final UpdateChecker checker;
    public final File releaseUrl;
}
