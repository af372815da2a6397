package app.actions;

import kotlin.Unit;
import app.action.PlayerKeyHandler;
import app.defaults.ChannelList;

/** Applies the resize mode picked (an Integer) to the player the key handler serves. */
public final class ResizeHandler implements Z4.l_2 {
    public final int kind;
    public final PlayerKeyHandler handler;

    public ResizeHandler(int kind, PlayerKeyHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object b(Object mode) {
        ChannelList engine = handler.state.activity.player;
        engine.resizeMode = (Integer) mode;
        engine.applyResizeMode();
        return Unit.INSTANCE;
    }
}
