/*
 * Holds two callbacks built by PlayerIdleChecker, with `kind` choosing which one `b()` runs. Kind
 * 0 is handed to `PlaybackNotifier.dispatch` and attaches each listener it receives to the player
 * activity. Kind 1 runs with a ConfigHolder after the scheduled task.
 */
package app.action;

import kotlin.Unit;
import app.cache.io.ConfigHolder;
import app.catalog.PlaybackNotifier;
import app.core.AppGlobals;
import app.settings2.AppSettings;

public final class PlaybackListener implements Z4.l_2 {
    public final int kind;
    public final PlayerIdleChecker owner;

    public PlaybackListener(PlayerIdleChecker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b(Object obj) {
        PlayerIdleChecker owner = this.owner;
        switch (kind) {
            case 0:
                ((PlaybackNotifier.PlaybackListener) obj).onAttach(owner.activity);
                return Unit.INSTANCE;
            default:
                ConfigHolder configHolder = (ConfigHolder) obj;
                // The timestamp is refreshed only when PlayDisableHudOnUpdate is off and the host
                // reports a live stream. The ConfigHolder itself is not read.
                if (!AppSettings.PlayDisableHudOnUpdate.getBoolean(true)) {
                    HostContext state = owner.activity.host;
                    if ((state == null ? null : state).isLive()) {
                        N4.f_2 mainHandler = AppGlobals.mainHandler;
                        // Uses the device clock corrected by `AppGlobals.timeOffset`, the same
                        // clock the idle checker uses.
                        long sleepAt = System.currentTimeMillis() + AppGlobals.timeOffset;
                        owner.activity.hudTimestamp = sleepAt;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
