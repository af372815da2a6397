/*
 * Runs one of three player-menu choices on the owner's session; PlayerMenu.showMenu creates all
 * three modes.
 */
package app.action;

import kotlin.Unit;
import app.dialogs.PlaybackController;
import app.settings2.PlayerAction;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class OverlayMenuAction implements Z4.a_2 {
    public final PlayerMenu owner;
    public final int mode;

    public OverlayMenuAction(PlayerMenu owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        if (mode == 0) {
            // Mask 3 has bit 1 set, so reopen replays the session's current channel and ignores
            // the null argument.
            PlayerMenu.reopen(owner, null, 3);
        } else {
            if (mode == 1) {
                HostContext host = owner.session;
                PlayerLayerOverlayView view = host.activity.overlayView;
                view.setOverlay(null);
                // Mode 1 hands the session to a fresh PlaybackController menu; any other mode
                // performs Next. Both clear the overlay first.
                new PlaybackController(host).showMenu(null);
            } else {
                HostContext host2 = owner.session;
                PlayerLayerOverlayView view2 = host2.activity.overlayView;
                view2.setOverlay(null);
                host2.perform(PlayerAction.Next);
            }
        }
        return Unit.INSTANCE;
    }
}
