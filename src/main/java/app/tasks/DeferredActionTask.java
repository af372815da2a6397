/*
 * Runs one of four deferred actions chosen by the action code and returns Unit. It casts target to
 * whatever type that action needs: codes 0, 1 and 2 expect a Navigator, a LivePlayerFragment and
 * an Activity, and any other code expects a String.
 */
package app.tasks;

import android.app.Activity;
import android.os.Handler;

import app.core.AppGlobals;
import kotlin.Unit;
import app.live.player.LivePlayerFragment;
import app.live.player.RestoreSurfaceAlphaTask;
import app.settings.DialogUtils;
import app.settings2.TimedValueSetter;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class DeferredActionTask implements Z4.a_2 {
    public final int action;
    public final Object target;

    public DeferredActionTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (action) {
            case 0:
                ((Navigator) this.target).reloadItems();
                return Unit.INSTANCE;
            case 1: {
                long delayMs = -1L;
                RestoreSurfaceAlphaTask task = new RestoreSurfaceAlphaTask((LivePlayerFragment) this.target);
                // delayMs is fixed at -1, so the task is always posted at once and never delayed.
                if (delayMs <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delayMs);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BrowseFragment browse = DialogUtils.findBrowseFragment((Activity) this.target);
                // No refresh happens when the activity holds no BrowseFragment.
                if (browse != null) {
                    BrowseFragment.refresh(browse, false, true, true, 1);
                }
                return Unit.INSTANCE;
            }
            default:
                AppGlobals.post(new TimedValueSetter((String) this.target, 1));
                return Unit.INSTANCE;
        }
    }
}
