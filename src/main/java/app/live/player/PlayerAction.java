/*
 * Zero-argument callback bound to a VodPlayController whose c() picks its effect by kind. Kind 0
 * returns the first element of DialogUtils.readPair(activity) as an int widened to double, kinds 1
 * and 2 select tracks 2 and 3, and any other kind sets owner.seeking.
 */
package app.live.player;

import kotlin.Unit;
import app.settings.DialogUtils;

import studio.daldefen.ottnavigator.VodPlayController;

public final class PlayerAction implements Z4.a_2 {
    public final VodPlayController owner;
    public final int kind;

    public PlayerAction(VodPlayController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        VodPlayController owner = this.owner;
        switch (kind) {
            case 0:
                // intValue() drops any fraction before widening, so 2.7 comes back as 2.0.
                return (double) ((Number) DialogUtils.readPair(owner.activity).j).intValue();
            case 1:
                owner.selectTrack(2);
                return Unit.INSTANCE;
            case 2:
                owner.selectTrack(3);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2, including a negative one, lands here.
            default:
                owner.seeking = true;
                return Unit.INSTANCE;
        }
    }
}
