package app.dialogs;

import android.view.View;

import java.lang.ref.WeakReference;

import app.guide.Category;
import app.core.AppGlobals;

/**
 * The list shows the channels of the category given.
 * Posted to the main thread; does nothing once the list view is gone or detached.
 */
public final class CategoryPostRunnable implements Runnable {
    public final WeakReference listRef;
    public final EpgController model;
    public final Object value;

    public CategoryPostRunnable(WeakReference listRef, EpgController model, Object value) {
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
            EpgController.playOrShow(model, (Category) value, null, null, null, 0);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
