package studio.daldefen.ottnavigator;

import android.view.View;

import app.grid.GridRow;

/** The VOD player's switchable rows: what one row shows and the views that show it. */
public final class VodControls {
    private VodControls() {
    }

    /**
     * A row's switch: enabled marks a row whose switch needs shouldThrottle(), onToggle switches
     * it, visibility tells whether the row shows afterwards.
     */
    public static final class RowState {
        public boolean enabled;
        public Z4.a_2 onToggle;
        public Z4.a_2<Boolean> visibility;
    }

    /** The views of a row in the player. */
    public static final class ViewHolder {
        public VodPlayActivity activity;
        public View container;
        public GridRow grid;
    }
}
