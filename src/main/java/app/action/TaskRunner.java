package app.action;

import android.app.Activity;

import app.core.AppGlobals;

/** Starts an activity's deferred work on the main thread while the activity is alive. */
public final class TaskRunner {
    public final Activity activity;

    public TaskRunner(Activity activity) {
        this.activity = activity;
    }

    /** Runs the task on the main thread; nothing runs once the activity is finishing. */
    public void launch(Z4.a_2 task, Object tag) {
        AppGlobals.runOnMain(() -> activity.isFinishing() ? null : task.c());
    }
}
