package app.player;

import android.view.View;

/** The player's control bar: its root view, whose resources size the bar. */
public final class PlayerControls {
    public final View view;

    public PlayerControls(View view) {
        this.view = view;
    }
}
