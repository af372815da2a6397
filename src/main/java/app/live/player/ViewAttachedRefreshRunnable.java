/*
 * Calls the refresh instance method on a BrowseFragment, but only while a watched view is still
 * alive and attached to a window; exceptions are logged.
 */
package app.live.player;

import android.view.View;

import java.lang.ref.WeakReference;

import app.core.AppGlobals;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class ViewAttachedRefreshRunnable implements Runnable {
    public final WeakReference<View> viewRef;
    public final BrowseFragment fragment;

    public ViewAttachedRefreshRunnable(WeakReference<View> weakReference, BrowseFragment browseFragment) {
        this.viewRef = weakReference;
        this.fragment = browseFragment;
    }

    @Override
    public final void run() {
        try {
            WeakReference<View> weakRef = this.viewRef;
            // With no reference at all, the check is skipped and refresh always runs; a collected
            // or detached view makes the run a no-op.
            if (weakRef != null) {
                View view = weakRef.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            this.fragment.refresh();
        } catch (Exception ex) {
            AppGlobals.logError(ex, null);
        }
    }
}
