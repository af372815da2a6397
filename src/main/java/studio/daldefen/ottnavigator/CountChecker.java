/*
 * Looks up the saved watch position for a program's event. When that position lies strictly
 * between 30 and getDurationSec(), it posts a CountdownTickRunnable with the position and the
 * callback to the main handler. It returns Unit in every case.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;

import kotlin.Unit;

import android.os.Handler;

import app.catalog.WatchHistory;
import app.defaults.ChannelList;
import app.guide.Program;
import app.live.player.CountdownTickRunnable;

public final class CountChecker implements Z4.a_2 {
    public final Program sessionInfo;
    public final ChannelList callback;

    public CountChecker(Program program, ChannelList callback) {
        this.sessionInfo = program;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        Program program = this.sessionInfo;
        Integer integer = WatchHistory.getPosition(null, program.toEvent(), 1);
        int intValue;
        if (integer != null) {
            intValue = integer.intValue();
        } else {
            intValue = 0;
        }
        // A missing position counts as 0. For example, 45 against a duration of 3600 posts a tick,
        // while 30 or exactly 3600 posts nothing.
        if (intValue > 30 && intValue < program.getDurationSec()) {
            N4.f_2 globals = AppGlobals.mainHandler;
            long longValue = Integer.valueOf(-1).longValue();
            CountdownTickRunnable tick = new CountdownTickRunnable(intValue, this.callback);
            // The delay is -1, so the tick is posted without waiting.
            if (longValue <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(tick);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(tick, longValue);
            }
        }
        return Unit.INSTANCE;
    }
}
