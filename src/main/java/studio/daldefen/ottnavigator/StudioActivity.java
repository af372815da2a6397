package studio.daldefen.ottnavigator;

import android.content.Intent;

import app.actions.BaseActivity;

/**
 * The studio screen: several channels playing side by side. Its player slots come with the
 * player engines; this part holds what the rest of the app reads of it.
 */
public final class StudioActivity extends BaseActivity {
    /** Read by the studio actions before they act (the companion's start-up mark). */
    public static final int INIT_MARKER = 0;
    /** How many channels the studio plays at most. */
    public static final int MAX_ENTRIES = 4;
    /** Layout of the player slots: 0 grid, 1 one large and the others small. */
    public static int screenMode;
    /** 0 while the studio plays, 1 while its menu is open (picks the key help text). */
    public static int mode;

    /** Builds the screen again from the current settings. */
    public final void restartUi() {
        recreate();
    }

    /** Leaves the studio for the main screen. */
    public final void showMain() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public final String getScreenName() {
        return "studio";
    }
}
