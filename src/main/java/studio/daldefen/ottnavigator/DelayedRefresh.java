/*
 * Waits until bit 8 of BitFlags.flags is set, re-posting itself every 500 ms on the owner's
 * handler. It then posts a TimedTokenFetch that runs a DispatchTask for the owner and tag after a
 * computed delay.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;


import android.os.Handler;

import app.action.DispatchTask;
import app.content.TimedTokenFetch;
import app.live.player.BitFlags;
import app.settings2.PrefDefinitions;
import app.util.MathUtils;

public final class DelayedRefresh implements Runnable {
    public final BrowseFragment owner;
    public final String tag;

    public DelayedRefresh(BrowseFragment owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if ((BitFlags.flags & 8) == 8) {
            N4.f_2 globals = AppGlobals.mainHandler;
            // The subtracted value is fullscreenLayout, which onCreate fills with whole seconds on
            // first run, so this is the time since then in units of secondsToMillis(1).
            long elapsedUnits = (((System.currentTimeMillis() + AppGlobals.timeOffset) - PrefDefinitions.fullscreenLayout.getInt() * 1000L) / MathUtils.secondsToMillis(1));
            long base = MathUtils.secondsToMillis(90);
            // The wait grows with that time: 700 units adds secondsToMillis(100) on top of
            // secondsToMillis(90), and integer division drops any remainder.
            long delay = base + MathUtils.secondsToMillis(elapsedUnits / 7);
            BrowseFragment target = this.owner;
            String tagValue = this.tag;
            DispatchTask task = new DispatchTask(target, 12, tagValue);
            AppGlobals.post(new TimedTokenFetch(1, delay, task));
        } else {
            // Not ready yet: check again shortly.
            Handler handler = this.owner.handler;
            (handler == null ? null : handler).postDelayed(this, 500L);
        }
    }
}
