package app.tasks;

import android.app.Activity;
import android.view.View;

/** The provider dialog's cache button: opens the disk cache prompt. */
public final class CacheClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CacheClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new MenuOptions(this.activity, 2).c();
    }
}
