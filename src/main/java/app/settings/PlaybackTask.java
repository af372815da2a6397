package app.settings;

import kotlin.Unit;
import android.os.Handler;

import app.action.HostContext;
import app.core.AppGlobals;

import studio.daldefen.ottnavigator.PlayerActivity;

/** Kind 0 plays the programme on air again from its start; kind 1 leaves the archive for live. */
public final class PlaybackTask implements Z4.a_2 {
    public final HostContext session;
    public final PlayerActivity activity;
    public final int kind;

    public PlaybackTask(HostContext session, PlayerActivity activity, int kind) {
        this.session = session;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object c() {
        Handler handler = (Handler) AppGlobals.mainHandler.getValue();
        if (kind == 0) {
            handler.post(new ThrottledTask(session, true, 0)::c);
        } else {
            handler.post(() -> PlayerActivity.play(activity, HostContext.KIND_LIVE, null, session.channel, session.bread,
                    0, 0L, false, 0));
        }
        return Unit.INSTANCE;
    }
}
