package app.actions;

import app.action.HostContext;
import app.dialogs.PlaybackController;
import app.dialogs.PlayerAction;
import kotlin.Unit;

/** A player-menu action let through the PIN; kind 18 enters the studio, as the menu's own does. */
public final class ControllerAction implements Z4.a_2<Unit> {
    public final PlaybackController controller;
    public final int kind;
    public final HostContext host;

    public ControllerAction(PlaybackController controller, int kind, HostContext host) {
        this.controller = controller;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Unit c() {
        new PlayerAction(controller, kind).c();
        return Unit.INSTANCE;
    }
}
