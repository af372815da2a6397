package app.tasks;

import android.app.Activity;
import android.view.View;

/** The provider dialog's add button: opens a new provider dialog on its source menu. */
public final class ProviderAddClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ProviderAddClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new Navigator().showSourceMenu(this.activity, null);
    }
}
