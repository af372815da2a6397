/*
 * Carries out one of three player actions on the menu owner's session; PlayerMenu.showMenu builds
 * these for its menu items.
 */
package app.action;

import kotlin.Unit;
import app.settings2.PlayerAction;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class OverlayDismissAction implements Z4.a_2 {
    public final PlayerMenu owner;
    public final int mode;

    public OverlayDismissAction(PlayerMenu owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        // Mode 0 clears the overlay and performs DupChSource, mode 1 performs Another and leaves
        // the overlay in place, and any other mode clears the overlay and performs Last.
        if (mode == 0) {
            HostContext host = owner.session;
            PlayerLayerOverlayView overlay = host.activity.overlayView;
            overlay.setOverlay(null);
            host.perform(PlayerAction.DupChSource);
        } else if (mode == 1) {
            HostContext host2 = owner.session;
            host2.perform(PlayerAction.Another);
        } else {
            HostContext host3 = owner.session;
            PlayerLayerOverlayView overlay2 = host3.activity.overlayView;
            overlay2.setOverlay(null);
            host3.perform(PlayerAction.Last);
        }
        return Unit.INSTANCE;
    }
}
