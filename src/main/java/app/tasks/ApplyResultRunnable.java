/*
 * Applies a loaded category to the EPG timeline controller: it closes the progress dialog, makes
 * the category current and shows its name as the title. The showOnly flag picks one of two paths.
 * When it is false, the name is also reported to Analytics and the channel adapter's list is
 * replaced. When it is true, the timeline is rebuilt instead. Any exception is logged rather than
 * thrown.
 */
package app.tasks;

import java.util.List;

import app.dialogs.ProgressDialogHelper;
import app.guide.Category;
import app.store.Analytics;
import app.core.AppGlobals;

public final class ApplyResultRunnable implements Runnable {
public final ProgressDialogHelper loader;
public final EpgTimelineController owner;
public final Category item;
public final boolean showOnly;
public final List list;

public ApplyResultRunnable(ProgressDialogHelper progressDialogHelper, EpgTimelineController epgTimelineController, Category channel, boolean z, List list) {
        this.loader = progressDialogHelper;
        this.owner = epgTimelineController;
        this.item = channel;
        this.showOnly = z;
        this.list = list;
        }


@Override
public final void run() {
    boolean z;
        Category channel = this.item;
        EpgTimelineController epgTimelineController = this.owner;
        try {

        // The progress dialog is cancelled first, so it closes even if a later step throws.
        this.loader.cancel();
                epgTimelineController.currentChannel = channel;
            z = this.showOnly;
                    if (!z) {
        Analytics.set("117", channel.name);
        }
        epgTimelineController.titleView.setText(channel.name);
            if (!z) {
                                List list = this.list;
                                EpgTimelineController.ChannelListAdapter channelAdapter = epgTimelineController.channelAdapter;
                channelAdapter.channels = list;
                channelAdapter.notifyDataSetChanged();
        }
        // Only the showOnly path rebuilds the timeline; the other path refreshes the channel
        // adapter instead.
        if (z) {
            boolean z2 = false;
        epgTimelineController.rebuildTimeline(0, z2);
        }

    } catch (Exception e) {
        AppGlobals.logError(e, null);
        }


        }

}
