/*
 * Posts one list update to the main handler: mode 0 queues a ListPostRunnable and any other mode a
 * ListValueRunnable, each given the controller's list view, the controller and the stored value.
 * It returns Unit as soon as the task is posted, before the task runs.
 */
package app.dialogs;

import android.os.Handler;

import kotlin.Unit;
import app.core.AppGlobals;

import java.lang.ref.WeakReference;

public final class PostRunTask implements Z4.a_2 {
    public final int mode;
    public final EpgController model;
    public final Object value;

    public PostRunTask(EpgController model, Object value,int mode) {
        this.mode = mode;
        this.model = model;
        this.value = value;

    }

    @Override
    public final Object c() {
        Object state = value;
        final EpgController model1 = model;
        long delay = -1L;
        // The weak reference is null when the controller has no list view, and it keeps a pending
        // task from holding the view alive.
        WeakReference weakList;switch (mode){case 0:
                weakList = (model1.listView != null) ? new WeakReference(model1.listView) : null;ListPostRunnable listTask = new ListPostRunnable(weakList, model1, state);
                // delay is fixed at -1, so the immediate post branch is taken.
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(listTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(listTask, delay);
                }
                break;
            default:weakList = (model1.listView != null) ? new WeakReference(model1.listView) : null;ListValueRunnable valueTask = new ListValueRunnable(weakList, model1, state);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(valueTask);
                } else {
                    ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(valueTask, delay);
                }
        }

        return Unit.INSTANCE;
    }
}
