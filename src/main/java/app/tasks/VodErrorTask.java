/*
 * Reports a failed load: unless the tracked view is gone or detached, it closes the progress
 * dialog, shows an error message, moves focus to the title and hides the play button.
 */
package app.tasks;

import android.view.View;

import java.lang.ref.WeakReference;

import app.dialogs.ProgressDialogHelper;
import app.core.AppGlobals;
import app.settings.DialogUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class VodErrorTask implements Runnable {
    public final WeakReference viewRef;
    public final ProgressDialogHelper progress;
    public final VodBrowseFragment owner;

    public VodErrorTask(WeakReference weakReference, ProgressDialogHelper progress, VodBrowseFragment vodBrowseFragment) {
        this.viewRef = weakReference;
        this.progress = progress;
        this.owner = vodBrowseFragment;
    }

    @Override
    public final void run() {
        try {
            // A null reference skips the check, so the report always runs; a cleared or detached
            // view means the screen has gone, and nothing is shown.
            if (this.viewRef != null) {
                View view = (View) this.viewRef.get();
                if (view == null) {
                    return;
                }
                if (!view.isAttachedToWindow()) {
                    return;
                }
            }
            this.progress.cancel();
            // The message is shown on the fragment's g() result, with the same string that
            // VodRefreshTask shows when no item comes back.
            DialogUtils.showMessage(this.owner.g(), NavigatorApplication.instance.getString(2131951996), null);
            (this.owner.titleView == null ? null : this.owner.titleView).requestFocus();
            (this.owner.playButton == null ? null : this.owner.playButton).setVisibility(8);
        } catch (Exception e3) {
            AppGlobals.logError(e3, null);
        }
    }
}
