/*
 * When run, refreshes the current BrowseFragment of the MainActivity held in state.activity, doing
 * nothing if there is none. Any exception is logged rather than thrown, including a
 * ClassCastException when the activity is not a MainActivity.
 */
package app.settings2;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import app.core.AppGlobals;

public final class RefreshMainRunnableA implements Runnable {
    public final ScreenState state;

    public RefreshMainRunnableA(ScreenState ScreenState) {
        this.state = ScreenState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            BrowseFragment browseFragment = ((MainActivity) this.state.activity).currentFragment();
            if (browseFragment != null) {
                browseFragment.refresh();
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
