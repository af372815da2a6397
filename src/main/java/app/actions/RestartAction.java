/*
 * Restarts the app after the user confirms the prompt. It finishes the activity's task, marks the
 * application ready, detaches the shared scheduler executor, launches MainActivity and only then
 * stops the old executor.
 */
package app.actions;

import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;

import app.catalog.Scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.MainActivity;

public final class RestartAction
        implements Z4.a_2 {
    public final BaseActivity activity;

    public RestartAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c() {
        final Activity activity = this.activity;
        // The finished activity still serves as the context for the Intent and startActivity
        // below.
        activity.finishAndRemoveTask();

        final studio.daldefen.ottnavigator.NavigatorApplication navigatorApplication = studio.daldefen.ottnavigator.NavigatorApplication.instance;
        (navigatorApplication == null ? null : navigatorApplication).isReady = true;
        final ScheduledThreadPoolExecutor executor = Scheduler.executor;
        // Clearing the static field before the launch means later reads of Scheduler.executor no
        // longer get the old pool. The captured reference is passed to stopWorker after
        // startActivity.
        Scheduler.executor = null;

        final androidx.lifecycle.o_2<?> initBus = AppState.sessionLiveData;

        final Intent i = new Intent(activity, MainActivity.class);
        i.addFlags(0x14000000 /* new task + clear top */);
        activity.startActivity(i);
        AppState.stopWorker(executor);
        return Unit.INSTANCE;
    }
}
