/*
 * Companion to PlayerAction for the same VodPlayController. Kind 0 returns the second element of
 * DialogUtils.readPair(activity) as an int widened to double, and any other kind selects track 1
 * and returns Unit.
 */
package app.live.player;

import kotlin.Unit;
import app.settings.DialogUtils;

import studio.daldefen.ottnavigator.VodPlayController;

public final class PlayerValueReader implements Z4.a_2 {
    public final VodPlayController owner;
    public final int kind;

    public PlayerValueReader(VodPlayController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        VodPlayController owner = this.owner;
        switch (kind) {
            case 0:
                return (double) ((Number) DialogUtils.readPair(owner.activity).k).intValue();
            default:
                owner.selectTrack(1);
                return Unit.INSTANCE;
        }
    }
}
