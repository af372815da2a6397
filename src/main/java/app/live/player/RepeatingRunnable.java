/*
 * Runs an action, then reposts itself on the fragment's handler after delayMillis, so it keeps
 * repeating until it is removed from that handler.
 */
package app.live.player;

import kotlin.Unit;
import android.os.Handler;

import Z4.a_2;
import app.actions.DispatchAction;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class RepeatingRunnable implements Runnable {
    public final a_2<Unit> action;
    public final BrowseFragment fragment;
    public final long delayMillis;

    public RepeatingRunnable(DispatchAction action, BrowseFragment fragment, long delayMillis) {
        this.action = action;
        this.fragment = fragment;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // Failures are logged here so that a failing run still reaches the repost below and the
        // cycle continues.
        try {
            this.action.c();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
        Handler handler = this.fragment.handler;
        if (handler == null) {
            handler = null;
        }
        handler.postDelayed(this, this.delayMillis);
    }
}
