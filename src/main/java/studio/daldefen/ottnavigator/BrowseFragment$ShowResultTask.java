/*
 * Closes the progress dialog, then either reports an empty result in a message dialog or opens a
 * PlaybackPreviewDialog with the results. Any exception, including one from a null list, is
 * logged.
 */
package studio.daldefen.ottnavigator;

import app.core.AppGlobals;

import app.dialogs.PlaybackPreviewDialog;
import app.dialogs.ProgressDialogHelper;
import app.settings.DialogUtils;
import app.catalog.Scheduler;

import android.content.Context;

import java.util.List;

public final class BrowseFragment$ShowResultTask implements Runnable {
    public final ProgressDialogHelper progress;
    public final List results;
    public final BrowseFragment browse;

    public BrowseFragment$ShowResultTask(ProgressDialogHelper progress, List list, BrowseFragment browse) {
        this.progress = progress;
        this.results = list;
        this.browse = browse;
    }

    @Override
    public final void run() {
        List list = this.results;
        androidx.fragment.app.k_2 fragment = this.browse;
        try {
            // Cancelled first, so the dialog closes whichever branch follows.
            this.progress.cancel();
            boolean empty = list.isEmpty();
            if (empty) {
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                androidx.fragment.app.l_2 manager = fragment.M();
                Context context = NavigatorApplication.instance;
                DialogUtils.showMessage(manager, (context == null ? null : context).getString(R.string.av_no_advertisement_points), null);
                // An empty result also clears Scheduler.loader.hasRadio, which the non-empty path
                // leaves as it was.
                Scheduler.loader.hasRadio = false;
            } else {
                new PlaybackPreviewDialog(list).showDialog(fragment.M());
            }
        } catch (Exception error) {
            AppGlobals.logError(error, null);
        }
    }
}
