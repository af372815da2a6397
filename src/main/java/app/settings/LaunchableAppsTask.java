/*
 * Builds and shows a checklist popup of the installed apps that can be launched, marking the
 * packages already in the shared selection list. run first closes the progress dialog. It then
 * skips this app's own package and any package with neither a normal nor a leanback launch intent,
 * and adds one entry for each remaining app. Each entry's toggle and filter actions work on the
 * same selectedPackages list. A failure while building the popup is logged rather than thrown, so
 * the popup may not appear.
 */
package app.settings;

import app.dialogs.ActionPopup;
import app.dialogs.ProgressDialogHelper;
import app.tasks.FilterTask;
import app.tasks.ListRefreshTask;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class LaunchableAppsTask implements Runnable {
    public final ProgressDialogHelper progressDialog;
    /**
     * Must hold ApplicationInfo entries, because run casts it to List<ApplicationInfo>.
     */
    public final List apps;
    public final PackageManager packageManager;
    /**
     * Shared with the toggle and filter actions given to each entry, and read once per app to set
     * its initial checked state.
     */
    public final ArrayList selectedPackages;
    public final Activity activity;
    public final Z4.a_2 callback;

    public LaunchableAppsTask(ProgressDialogHelper progressDialogHelper, List list, PackageManager packageManager, ArrayList arrayList, Activity activity, Z4.a_2 supplier) {
        this.progressDialog = progressDialogHelper;
        this.apps = list;
        this.packageManager = packageManager;
        this.selectedPackages = arrayList;
        this.activity = activity;
        this.callback = supplier;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.selectedPackages;
        PackageManager packageManager = this.packageManager;
        try {
            String string = NavigatorApplication.instance.getString(R.string.globalMobileControl);
            // The popup's refresh action wraps the callback in a ListRefreshTask, and its title is
            // the globalMobileControl string.
            ActionPopup actionPopup = new ActionPopup(4, new ListRefreshTask(1, this.callback), string, false);
            this.progressDialog.cancel();
            for (ApplicationInfo applicationInfo : (List<ApplicationInfo>) this.apps) {
                String str = applicationInfo.packageName;
                // Leaves this app itself out of the list.
                if (!Intrinsics.areEqual(str, NavigatorApplication.instance.getPackageName())) {
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(applicationInfo.packageName);
                    Intent leanbackLaunchIntentForPackage = packageManager.getLeanbackLaunchIntentForPackage(applicationInfo.packageName);
                    // An app stays in the list if either a phone launcher intent or a TV leanback
                    // intent exists for it.
                    if (!(launchIntentForPackage == null && leanbackLaunchIntentForPackage == null)) {
                        String label = applicationInfo.loadLabel(packageManager).toString();
                        boolean contains = arrayList.contains(str);
                        ActionPopup.addItem(actionPopup, label, null, new PackageToggle(str, arrayList), false, false, null, null, null, null, null,
                                contains, false, null, null, null, false, new FilterTask(arrayList, str, 1), 64506);
                    }
                }
            }
            actionPopup.show(this.activity);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
