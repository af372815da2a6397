/*
 * Fills the channel number pop-up's info row for the matched channel, or hides the row when there
 * is none. It then schedules a DismissTask after a delay that depends on the font style and
 * records that task as the dialog's pendingHide.
 */
package app.dialogs;

import android.os.Handler;
import android.view.View;

import java.util.Collections;
import java.util.List;

import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.guide.Channel;
import app.settings.DialogUtils;
import app.settings2.AppSettings;

public final class ShowTask implements Runnable {

    public final Channel channel;
    public final ChannelNumberDialog dialog;

    public ShowTask(ChannelNumberDialog dialog, Channel channel) {
        this.channel = channel;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        Channel channel = this.channel;
        ChannelNumberDialog dialog = this.dialog;
        // Any failure, such as an error while looking up the current program, is logged, and then
        // no dismissal is scheduled.
        try {
            if (channel != null) {
                dialog.info_view.setVisibility(View.VISIBLE);
                dialog.channel_icon.showChannel(channel);
                String chNum = DialogUtils.INSTANCE.channelLabel(dialog.channels, channel);
                dialog.name_text.setText(chNum);
                String programTitle = ChannelRepository.currentProgram(Scheduler.loader, channel, false, 0, 6).getDisplayTitle();
                dialog.subtitle_text.setText(programTitle);
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift.
                dialog.info_view.setVisibility(View.INVISIBLE);
            }

            // A DismissTask is scheduled even for a null channel, in which case it only closes the
            // pop-up.
            DismissTask dismissTask = new DismissTask(dialog, channel);
            Handler handler = dialog.handler;
            long delay = AppSettings.QuickSwitchDelay.getLong(true);
            // Larger fonts keep the dialog on screen longer
            List<String> hugeOrGiant = O4.i_2.g(new String[]{"Huge", "Giant"});
            String fontStyle = AppSettings.FontStyle.getString(true);
            long adjustedDelay;
            // The three branches give minimums of 2000, 1500 and 1000 ms.
            if (O4.n_2.q(hugeOrGiant, fontStyle)) {
                adjustedDelay = (long) (Integer.valueOf(2).doubleValue() * 1000);
            } else {
                List<String> large = Collections.singletonList("Large");
                fontStyle = AppSettings.FontStyle.getString(true);
                if (O4.n_2.q(large, fontStyle)) {
                    adjustedDelay = (long) (1.5 * 1000);
                } else {
                    adjustedDelay = (long) (Integer.valueOf(1).doubleValue() * 1000);
                }
            }
            // The longer of the user setting and the font minimum wins: an 800 ms setting against
            // the 1500 ms minimum waits 1500 ms, while a 3000 ms setting beats even the 2000 ms
            // minimum.
            long maxDelay = Math.max(delay, adjustedDelay);
            handler.postDelayed(dismissTask, maxDelay);
            // Stored so that cancelPendingHide can remove it from the handler before it runs.
            dialog.pendingHide = dismissTask;

        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
