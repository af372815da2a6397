/*
 * Pushes a newly loaded selection and programme list into an EpgController, then may notify a
 * listener about the item. It stops if its activity is gone or finishing. Otherwise it stores the
 * selection on the controller and passes category, channel, item and list to the rows controller.
 * If item is non-null, is in the list and a listener exists, it posts a WeakCallbackTask, so the
 * listener runs on a later main-handler turn after a similar activity check.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.AppGlobals;
import app.guide.Category;
import app.guide.Channel;

public final class ShowItemTask implements Runnable {
    public final WeakReference activityRef;
    public final EpgController dialog;
    public final a5.m_2 result;
    public final Object item;
    public final a5.m_2 items;
    public final Z4.l_2 listener;

    public ShowItemTask(WeakReference activityRef, EpgController dialog, a5.m_2 holder, Object item, a5.m_2 items, Z4.l_2 function) {
        this.activityRef = activityRef;
        this.dialog = dialog;
        this.result = holder;
        this.item = item;
        this.items = items;
        this.listener = function;
    }

    @Override
    public final void run() {
        a5.m_2 programs = this.items;
        Object item = this.item;
        EpgController controller = this.dialog;
        try {
            WeakReference ref = activityRef;
            // A null reference means no activity check at all; only a cleared or finishing
            // activity stops the update.
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            N4.d_2 selection = (N4.d_2) result.k;
            controller.selection = selection;
            controller.rowsController.onItemsChanged((Category) selection.j, (Channel) selection.k, item, (List) programs.k);
            // With no item the rows are still updated, but there is nothing to notify.
            if (item == null) {
                return;
            }
        } catch (Exception e) {
            // A failure during the update also skips the listener.
            AppGlobals.logError(e, null);
            return;
        }
        Z4.l_2 function = listener;
        if (function == null) {
            return;
        }
        try {
            // The listener fires only when item is among the delivered programmes.
            if (((List) programs.k).contains(item)) {
                Activity activity = controller.activity;
                // delay is -1, so the task is always posted at once and the method returns before
                // postDelayed.
                long delay = Integer.valueOf(-1).longValue();
                // A new weak reference to the controller's activity is made; if that activity is
                // null, the posted task skips its liveness check.
                WeakReference reference = activity != null ? new WeakReference<>(activity) : null;
                WeakCallbackTask task = new WeakCallbackTask(reference, function, item);
                if (delay <= 0L) {
                    ((Handler) AppGlobals.mainHandler.getValue()).post(task);
                    return;
                }
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(task, delay);
            }
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
