/*
 * Handles clicks by a kind code fixed at construction. Kind 0 opens the settings screen for the
 * activity. Kind 1 starts playback and any other kind stops it, each through a new
 * PlaybackController on the player activity's host with a null argument.
 */
package app.tasks;

import android.app.Activity;
import android.view.View;

import app.dialogs.PlaybackController;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public PlayerClickListener(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                DialogUtils.openSettingsScreen(activity);
                return;
            case 1:
                // Any kind other than 0 casts the activity to PlayerActivity, so a listener built
                // with another activity throws ClassCastException on click.
                new PlaybackController(((PlayerActivity) activity).host).play(null);
                return;
            default:
                new PlaybackController(((PlayerActivity) activity).host).stop(null);
                return;
        }
    }
}
