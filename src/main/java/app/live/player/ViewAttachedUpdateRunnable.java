/*
 * Calls the static BrowseFragment.refresh with the fragment under the same gating: a null
 * reference refreshes right away, a live attached view refreshes, and anything else does nothing.
 * Exceptions are logged.
 */
package app.live.player;

import android.view.View;

import java.lang.ref.WeakReference;

import app.core.AppGlobals;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class ViewAttachedUpdateRunnable implements Runnable {
    public final WeakReference<View> viewRef;
    public final BrowseFragment fragment;

    public ViewAttachedUpdateRunnable(WeakReference<View> weakReference, BrowseFragment browseFragment) {
        this.viewRef = weakReference;
        this.fragment = browseFragment;
    }

    @Override
    public final void run() {
        try {
            WeakReference<View> weakRef = this.viewRef;
            if (weakRef == null) {
                BrowseFragment.refresh(this.fragment);
                return;
            }
            View view = weakRef.get();
            // A collected view, for which get returns null, is treated the same as a detached one.
            if (view != null && view.isAttachedToWindow()) {
                BrowseFragment.refresh(this.fragment);
            }
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
