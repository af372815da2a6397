/*
 * Opens the details launcher for a channel, labelled with a breadcrumb of group and channel name,
 * when run as a Runnable; any exception is logged through AppGlobals.logError instead of
 * propagating.
 */
package app.tasks;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.actions.Bread;
import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;
import app.action.HostContext;

public final class DetailsRunnable implements Runnable {
    public final Activity activity;
    public final Channel item;
    public final Category info;

    public DetailsRunnable(FragmentActivity activity, Channel item, Category info) {
        this.activity = activity;
        this.item = item;
        this.info = info;
    }

    @Override
    public final void run() {
        try {
            Activity act = this.activity;
            Channel it = this.item;
            String group;
            Category info = this.info;

            // The explicit category wins; otherwise the channel's own category name is used, and
            // the group is null when neither exists.
            if (info != null) {
                group = info.name;
            } else {
                Category cg = it.category;
                group = cg != null ? cg.name : null;
            }

            String name = it.name;
            Bread crumb = new Bread(group, name);
            HostContext.Launcher.launch(act, 0, it, null, crumb, 0L, null, false, false, 0, 1000);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
