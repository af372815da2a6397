package app.handlers;

import kotlin.Unit;
import app.core.AppGlobals;
import app.live.player.LivePlayerFragment;
import app.live.player.RestoreSurfaceAlphaTask;

/**
 * Told by a preview engine that its stream started, picked by kind: 1 shows the live screen's
 * preview surface again (startPlayback made it transparent while the stream was switched).
 */
public final class PreviewCallback implements Z4.l_2 {
    public final int kind;
    public final Object target;

    public PreviewCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object b(Object engine) {
        if (kind == 1) {
            AppGlobals.mainHandler.getValue().post(new RestoreSurfaceAlphaTask((LivePlayerFragment) target));
        }
        return Unit.INSTANCE;
    }
}
