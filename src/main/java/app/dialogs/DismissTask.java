/*
 * Delayed task that closes the channel number pop-up and then reports the chosen channel through
 * onSelected; once the activity is finishing it does nothing at all.
 */
package app.dialogs;

import app.core.AppGlobals;
import app.guide.Channel;
import f.n_2;

public final class DismissTask implements Runnable {

    public final ChannelNumberDialog dialog;
    public final Channel channel;

    public DismissTask(ChannelNumberDialog dialog, Channel channel) {
        this.dialog = dialog;
        this.channel = channel;
    }

    @Override
    public final void run() {
        ChannelNumberDialog numberDialog = dialog;
        if (!numberDialog.activity.isFinishing()) {
            n_2 currentDialog = numberDialog.dialog;
            if (currentDialog.isShowing()) {
                // A failed dismiss is logged and does not stop the selection callback below.
                try {
                    currentDialog.dismiss();
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
            }
            // A null channel only closes the pop-up.
            if (channel != null)
                numberDialog.onSelected.invoke(channel);
        }
    }
}
