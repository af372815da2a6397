package app.dialogs;

import android.view.View;

import java.lang.ref.WeakReference;

import app.core.AppGlobals;

/**
 * The list is shown again as it is, with the item given picked.
 * Posted to the main thread; does nothing once the list view is gone or detached.
 */
public final class ListPostRunnable implements Runnable {
    public final WeakReference listRef;
    public final EpgController model;
    public final Object value;

    public ListPostRunnable(WeakReference listRef, EpgController model, Object value) {
        this.listRef = listRef;
        this.model = model;
        this.value = value;
    }

    @Override
    public final void run() {
        try {
            if (listRef != null) {
                View list = (View) listRef.get();
                if (list == null || !list.isAttachedToWindow()) {
                    return;
                }
            }
            EpgController.update(model, null, null, value, null, 0);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
