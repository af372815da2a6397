/*
 * Reacts to playback events for a BrowseFragment by scheduling work on the main thread. Buffering,
 * completion, error and end each post a task after 1000 ms, a seek posts a reload at once, and
 * release posts a delayed task that cancels a progress dialog and then refreshes the fragment. The
 * other callbacks do nothing. The posted IndexedSupplier and MainMenuTask instances differ only in
 * the number passed with the fragment.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;


import app.actions.BaseActivity;
import app.catalog.PlaybackNotifier;
import app.dialogs.ProgressDialogHelper;
import app.guide.Program;
import app.live.player.IndexedSupplier;
import app.live.player.MainMenuTask;

import android.app.Activity;
import android.os.Handler;

public final class BrowseFragment$LifecycleListener implements PlaybackNotifier.PlaybackListener {
    public final BrowseFragment browse;

    public BrowseFragment$LifecycleListener(BrowseFragment browse) {
        this.browse = browse;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onPlaybackStart() {
    }

    @Override
    public final void onPlaybackPause() {
    }

    @Override
    public final void onBuffering() {
        N4.f_2 globals = AppGlobals.mainHandler;
        // 1.0 times 1000 gives a 1000 ms delay; the same computation recurs in the handlers below.
        AppGlobals.postDelayed((long) (Integer.valueOf(1).doubleValue() * 1000), new IndexedSupplier(this.browse, 2));
    }

    @Override
    public final void onSeek() {
        N4.f_2 globals = AppGlobals.mainHandler;
        long longValue = Integer.valueOf(-1).longValue();
        BrowseFragment$LifecycleListener$ReloadTask reloadTask = new BrowseFragment$LifecycleListener$ReloadTask(this.browse);
        // The delay is -1, so the first branch runs and the reload is posted with no wait.
        if (longValue <= 0) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(reloadTask);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(reloadTask, longValue);
        }
    }

    @Override
    public final void onCompleted() {
        N4.f_2 globals = AppGlobals.mainHandler;
        AppGlobals.postDelayed((long) (Integer.valueOf(1).doubleValue() * 1000), new MainMenuTask(this.browse, 6));
    }

    @Override
    public final void onError() {
        N4.f_2 globals = AppGlobals.mainHandler;
        AppGlobals.postDelayed((long) (Integer.valueOf(1).doubleValue() * 1000), new MainMenuTask(this.browse, 5));
    }

    @Override
    public final void onPlaybackEnd() {
        N4.f_2 globals = AppGlobals.mainHandler;
        AppGlobals.postDelayed((long) (Integer.valueOf(1).doubleValue() * 1000), new IndexedSupplier(this.browse, 3));
    }

    @Override
    public final void onRelease() {
        // The progress helper is created here, before the wait, and the save task cancels it when
        // it runs.
        BrowseFragment$LifecycleListener$DelayedSaveTask saveTask = new BrowseFragment$LifecycleListener$DelayedSaveTask(new ProgressDialogHelper(this.browse.g(), Integer.valueOf(1).longValue()), this.browse);
        N4.f_2 globals = AppGlobals.mainHandler;
        // 1000 ms is above zero, so the save task goes through postDelayed.
        long delay = (long) (Integer.valueOf(1).doubleValue() * 1000);
        if (delay <= 0) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(saveTask);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(saveTask, delay);
        }
    }

    @Override
    public final void onItemChanged(Program program) {
    }

    @Override
    public final void onAttach(Activity activity) {
    }

    @Override
    public final void onTrackChanged(BaseActivity track) {
    }
}
