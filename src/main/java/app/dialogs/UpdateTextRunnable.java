/*
 * Copies a loaded description into the preview dialog's subtitle, and skips the update when the
 * watched view is gone.
 */
package app.dialogs;

import android.view.View;

import java.lang.ref.WeakReference;

import app.cache.io.ConfigHolder;
import app.core.AppGlobals;

public final class UpdateTextRunnable implements Runnable {
    public final ConfigHolder result;
    public final WeakReference viewRef;
    public final PlaybackPreviewDialog holder;

    public UpdateTextRunnable(WeakReference weakReference, PlaybackPreviewDialog playbackPreviewDialog, ConfigHolder configHolder) {
        this.viewRef = weakReference;
        this.holder = playbackPreviewDialog;
        this.result = configHolder;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.viewRef;
            // With no reference, the text is always set. With one, it is set only while the view
            // still exists and is attached to a window, so a closed preview is left alone.
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null) {
                    return;
                }
                if (!view.isAttachedToWindow()) {
                    return;
                }
            }
            PlaybackPreviewDialog.PreviewViews views = this.holder.views;
            if (views == null) {
                views = null;
            }
            // Any exception here is logged rather than thrown out of the runnable.
            views.subtitleView.setText(this.result.description);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
