/*
 * Swaps two positions in the studio's players list, then rebuilds and refreshes the grid so the
 * new order shows. StudioChannelListAction creates one for each popup entry.
 */
package app.live.player;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.StudioActivity;

public final class SwapChannelAction implements Z4.a_2 {
    public final StudioActivity studioActivity;
    public final int fromIndex;
    public final int toIndex;

    public SwapChannelAction(StudioActivity studioActivity, int fromIndex, int toIndex) {
        this.studioActivity = studioActivity;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public final Object c() {
        StudioActivity studioActivity = this.studioActivity;
        // Indices are zero-based; equal indices leave the list as it was, and an index outside the
        // list makes Collections.swap throw IndexOutOfBoundsException.
        Collections.swap(studioActivity.players, this.fromIndex, this.toIndex);
        studioActivity.rebuildPlayers();
        studioActivity.refreshUi();
        return Unit.INSTANCE;
    }
}
