/*
 * Main-thread task that appends a timestamped status line to a LogDialog's log text, then reveals
 * and focuses the dialog's bottom button. Before it touches any views, it checks the weakly held
 * view, so a task posted after that view was collected or detached does nothing. When the app is
 * not restricted, it also asks the navigator held by ProviderActivity.providerRef to reload its
 * items.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

import app.core.AppGlobals;
import app.settings.TimeFormatter;
import app.live.player.ProviderActivity;
import app.tasks.Navigator;

import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class AppendStatusRunnable implements Runnable {

    public final WeakReference viewRef;
    public final LogDialog owner;
    public final boolean shortForm;

    public AppendStatusRunnable(WeakReference ref, LogDialog owner, boolean z) {
        this.viewRef = ref;
        this.owner = owner;
        this.shortForm = z;
    }

    @Override
    public final void run() {
        // Any exception is logged instead of thrown, so a failure here does not propagate out of
        // the posted task.
        try {
            // A null reference skips the liveness check. A non-null one whose view is gone or
            // detached ends the run with no change.
            if (viewRef != null) {
                View localView = (View) viewRef.get();
                if (localView == null) {
                    return;
                }
                if (!(localView.isAttachedToWindow())) {
                    return;
                }
            }
            if (!AppState.restricted) {
                Reference dialogRef = ProviderActivity.providerRef;
                if (dialogRef != null) {
                    Navigator playlistDialog = (Navigator) dialogRef.get();
                    if (playlistDialog != null) {
                        playlistDialog.reloadItems();
                    }
                }
            }
            TextView logView = owner.logView;
            StringBuilder sb = new StringBuilder();
            sb.append(logView.getText());
            sb.append("[");
            // Both the date part and the clock part use the current time shifted by
            // AppGlobals.timeOffset. The line reads like "[<month-day>, <clock>]  " followed by
            // the message.
            long localTimeMillis = TimeFormatter.toLocalMillis(
                    System.currentTimeMillis() + AppGlobals.timeOffset);
            sb.append(((SimpleDateFormat) TimeFormatter.monthDayFormat.get()).format(Long.valueOf(localTimeMillis)));
            sb.append(", ");
            sb.append(TimeFormatter.formatClock(
                    System.currentTimeMillis() + AppGlobals.timeOffset,
                    TimeFormatter.twelveHour));
            sb.append("]  ");
            String string;
            // The short form appends one string. The long form appends two strings on separate
            // lines. A trailing newline ends either one.
            if (shortForm) {
                string = NavigatorApplication.instance.getString(2131952570);
            } else {
                string = NavigatorApplication.instance.getString(2131952569) + "\n" + NavigatorApplication.instance.getString(2131952230);
            }
            sb.append(string);
            sb.append("\n");
            logView.setText(sb.toString());
            View bottomButton = owner.bottomButton;
            bottomButton.setVisibility(View.VISIBLE);
            owner.bottomButton.requestFocus();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
