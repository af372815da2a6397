package app.actions;

import kotlin.Unit;
import android.app.Activity;

import studio.daldefen.ottnavigator.BrowseFragment;

/** Run by the home screen once the player has closed: kind 2 shows its main screen. */
public final class PendingOpen implements Z4.p_2 {
    public final int kind;

    public PendingOpen(int kind) {
        this.kind = kind;
    }

    @Override
    public Object g(Object activity, Object fragment) {
        ((BrowseFragment) fragment).showMainScreen();
        return Unit.INSTANCE;
    }
}
