/*
 * Given a result, posts a UI task to the main handler: kind 0 queues a CategoryPostRunnable and
 * any other kind a ChannelPostRunnable, each built from the list view, the controller and the
 * stored value, and it returns Unit as soon as the task is posted.
 */
package app.dialogs;

import android.os.Handler;

import kotlin.Unit;
import app.core.AppGlobals;

import java.lang.ref.WeakReference;

public final class ItemPostAction implements Z4.l_2 {
    public final int kind;
    public final EpgController model;
    public final Object value;

    public ItemPostAction(EpgController model,Object value,int kind){
        this.kind=kind;
        this.model = model; this.value = value;
    }

    @Override
    public final Object b(Object result) {
        final EpgController model1 = model;
        long delay = -1L;
        // The list view is held weakly so a queued task does not keep it alive; the reference is
        // null when there is no list view.
        WeakReference weakList;switch (kind){case 0:
            weakList = (model1.listView != null) ? new WeakReference(model1.listView) : null;CategoryPostRunnable categoryTask = new CategoryPostRunnable(weakList, model1, value);
            // delay stays -1, so the task is posted for the next main-loop turn.
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(categoryTask);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(categoryTask, delay);
            }
            break;
            default:
            weakList = (model1.listView != null) ? new WeakReference(model1.listView) : null;ChannelPostRunnable channelTask = new ChannelPostRunnable(weakList, model1, value);
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(channelTask);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(channelTask, delay);
            }}

        return Unit.INSTANCE;
    }
}
