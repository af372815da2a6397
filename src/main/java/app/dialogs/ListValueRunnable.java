package app.dialogs;

import android.view.View;

import java.lang.ref.WeakReference;

import app.guide.Channel;
import app.core.AppGlobals;

/**
 * The description beside the list shows the channel given.
 * Posted to the main thread; does nothing once the list view is gone or detached.
 */
public final class ListValueRunnable implements Runnable {
    public final WeakReference listRef;
    public final EpgController model;
    public final Object value;

    public ListValueRunnable(WeakReference listRef, EpgController model, Object value) {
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
            model.showDetails((Channel) value);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
