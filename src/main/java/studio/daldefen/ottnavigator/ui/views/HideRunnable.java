/*
 * Runnable posted on the main handler that hides the quick-switch overlay. It first checks a weak
 * reference to the view and does nothing if the view was collected or is no longer attached. Any
 * exception is logged rather than thrown to the handler.
 */
package studio.daldefen.ottnavigator.ui.views;

import app.core.AppGlobals;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class HideRunnable implements Runnable {
    public final WeakReference viewRef;
    public final ChannelInfoQuickSwitchView owner;

    public HideRunnable(WeakReference viewRef, ChannelInfoQuickSwitchView owner) {
        this.viewRef = viewRef;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Reference reference = this.viewRef;
            // With a null reference, the checks are skipped and the owner is hidden directly.
            if (reference != null) {
                Object target = reference.get();
                if (target == null) {
                    // The view was collected, so there is nothing to hide.
                    return;
                }

                // Skip hiding once the view has been detached.
                if (!((View) target).isAttachedToWindow()) {
                    return;
                }
            }

            // GONE also frees the overlay's layout space.
            this.owner.setVisibility(View.GONE);
        } catch (Exception e) {
            // Logging here keeps a failure from escaping into the main handler's loop.
            AppGlobals.logError(e, null);
        }
    }
}
