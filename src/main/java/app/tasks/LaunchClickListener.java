/*
 * Handles a click in one of two ways. Mode 0 opens a LogDialog over the providers in Catalog on
 * the given activity. Any other mode treats the activity as a PlayerActivity and opens a playback
 * menu built from its host.
 */
package app.tasks;

import android.app.Activity;
import android.view.View;

import app.dialogs.LogDialog;
import app.dialogs.PlaybackController;
import app.action.HostContext;
import app.defaults.Catalog;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class LaunchClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public LaunchClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (mode) {
            default:
                // This cast fails for any activity that is not a PlayerActivity.
                HostContext hostContext =
                        ((PlayerActivity) activity).host;
                final PlaybackController controller = new PlaybackController(hostContext);
                controller.showMenu(null);
                break;
            case 0:
                new LogDialog(O4.n_2.x(Catalog.providers), true, null, null, 12).showDialog(activity);
                break;
        }
    }
}
