package app.tasks;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import app.core.AppGlobals;

/** Starts the screen again from scratch (kind 3: the player, with what it plays). */
public final class RestartTask implements Z4.a_2 {
    public final Activity activity;
    public final int kind;

    public RestartTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object c() {
        ((Handler) AppGlobals.mainHandler.getValue()).post(() -> {
            if (!activity.isFinishing()) {
                activity.recreate();
            }
        });
        return Unit.INSTANCE;
    }
}
