package app.tasks;

import android.app.Activity;
import android.view.View;

/** The provider dialog's playlist button: opens the menu of ways to add a playlist. */
public final class PlaylistClickListener implements View.OnClickListener {
    public final Navigator navigator;
    public final int kind;
    public final Activity activity;

    public PlaylistClickListener(Navigator navigator, int kind, Activity activity) {
        this.navigator = navigator;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.navigator.showSourceMenu(this.activity, null);
    }
}
