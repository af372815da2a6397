/*
 * Main-thread task that appends one message and a newline to a LogDialog's log text. It does
 * nothing if the weakly held view was collected or is detached, and it logs exceptions instead of
 * throwing them.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.core.AppGlobals;

public final class AppendTextRunnable implements Runnable {

    public final WeakReference viewRef;
    public final LogDialog owner;
    public final String message;

    public AppendTextRunnable(WeakReference viewRef, LogDialog owner, String message) {
        this.viewRef = viewRef;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            if (viewRef != null) {
                View localView = (View) viewRef.get();
                if (localView == null) {
                    return;
                }
                if (!(localView.isAttachedToWindow())) {
                    return;
                }
            }
            TextView logView = owner.logView;
            // The whole text is rebuilt from the current contents, so lines accumulate in posting
            // order: the message "done" on the text "a\n" gives "a\ndone\n".
            logView.setText(new StringBuilder()
                    .append(logView.getText())
                    .append(this.message)
                    .append("\n")
                    .toString());
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
