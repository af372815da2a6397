/*
 * Runs from the main thread's queue to redraw or close a screen: a MainActivity refreshes its
 * current fragment if it has one, and any other activity is finished. Exceptions are logged and
 * not rethrown.
 */
package app.catalog;

import android.app.Activity;

import app.core.AppGlobals;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;

public final class FinishTask implements Runnable {
    public final Activity activity;

    public FinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.activity;
            if (activity instanceof MainActivity) {
                BrowseFragment fragment = ((MainActivity) activity).currentFragment();
                if (fragment != null) {
                    fragment.refresh();
                }
            } else {
                activity.finish();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
