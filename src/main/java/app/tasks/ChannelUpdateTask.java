/*
 * Runnable that closes a progress dialog and then hands a loaded channel list to an
 * EpgTimelineController's channel adapter, which redraws every row.
 */
package app.tasks;

import java.util.List;

import app.core.AppGlobals;
import app.dialogs.ProgressDialogHelper;

public final class ChannelUpdateTask implements Runnable {

    public final EpgTimelineController controller;
    public final ProgressDialogHelper dialog;
    public final List channels;

    public ChannelUpdateTask(ProgressDialogHelper dialog, EpgTimelineController controller, List channels) {
        this.dialog = dialog;
        this.controller = controller;
        this.channels = channels;
    }

    @Override
    public final void run() {
        try {
            this.dialog.cancel();
            EpgTimelineController controller = this.controller;
            List channels = this.channels;
            EpgTimelineController.ChannelListAdapter adapter = controller.channelAdapter;
            // The list is stored by reference, and getItemCount and onBindViewHolder read it
            // directly.
            adapter.channels = channels;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
