package app.tasks;

import android.app.Activity;
import android.view.View;

import app.settings.DialogUtils;

/** The provider dialog's about button: shows the about box. */
public final class AboutClickListener implements View.OnClickListener {
    public final Navigator navigator;
    public final int kind;
    public final Activity activity;

    public AboutClickListener(Navigator navigator, int kind, Activity activity) {
        this.navigator = navigator;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showInfo(this.activity);
    }
}
