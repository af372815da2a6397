/*
 * Studio-wide commands chosen by actionType. Type 0 leaves maximized mode: it logs a "restore"
 * event, clears maximizedPlayer, then rebuilds and refreshes the grid, undoing
 * StudioMaximizeAction type 0. Type 1 asks for a channel with no target slot, type 2 shows the
 * layout menu and any other type shows the extra menu.
 */
package app.live.player;

import app.store.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.StudioActivity;

public final class StudioRestoreAction implements Z4.a_2 {
    public final int actionType;
    public final StudioActivity studioActivity;

    public StudioRestoreAction(StudioActivity studioActivity, int i) {
        this.actionType = i;
        this.studioActivity = studioActivity;
    }

    @Override
    public final Object c() {
        StudioActivity studioActivity = this.studioActivity;
        int i2;
        switch (actionType) {
            case 0:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.getClass();
                Analytics.logEvent("restore");
                studioActivity.maximizedPlayer = null;
                studioActivity.rebuildPlayers();
                studioActivity.refreshUi();
                return Unit.INSTANCE;
            case 1:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.chooseChannel(null);
                return Unit.INSTANCE;
            case 2:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.showLayoutMenu();
                return Unit.INSTANCE;
            default:
                i2 = StudioActivity.INIT_MARKER;
                studioActivity.showExtraMenu();
                return Unit.INSTANCE;
        }
    }
}
