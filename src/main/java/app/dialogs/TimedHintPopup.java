/*
 * Shows a floating hint dialog with an optional title and a message built from a text supplier.
 * show creates a KeyDismissDialog and gives it a transparent window, undimmed when the
 * TransparentWindows setting is on. It picks a TV or phone layout, fills the views and calls
 * refresh. With a supplier, refresh writes the supplied lines and posts a DeferredTask to the
 * main-thread handler after 1000 ms, keeping it in hideTask so the dialog can cancel it. Without
 * one, refresh shows defaultText, which the constructor sets to null.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

import app.actions.DispatchAction;
import app.compat.DeferredTask;
import app.settings.DialogUtils;
import app.settings.UiThread;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.R;

public final class TimedHintPopup {
    public final String title;
    public final String defaultText;
    public final Z4.a_2<List<String>> textSupplier;
    public final Handler handler;
    public TextView messageView;
    /**
     * The latest posted task; KeyDismissDialog cancels it and sets the field to null.
     */
    public DeferredTask hideTask;

    public TimedHintPopup(String title, Z4.a_2 textSupplier) {
        this.title = title;
        this.defaultText = null;
        this.textSupplier = textSupplier;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void show(Activity activity) {
        KeyDismissDialog dialog = new KeyDismissDialog(activity, this);
        if (AppSettings.TransparentWindows.getBoolean(true)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(DialogUtils.isTv(activity)
                ? R.layout.floating_dialog_hint_tv : R.layout.floating_dialog_hint_phone);

        TextView titleView = (TextView) dialog.findViewById(R.id.title_view);
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        // Must be assigned before refresh, which writes into it.
        this.messageView = (TextView) dialog.findViewById(R.id.message_view);
        refresh();

        dialog.show();
        UiThread.post(new DispatchAction(14, dialog));
    }

    public void refresh() {
        if (textSupplier == null) {
            messageView.setText(defaultText);
        } else {
            List<String> texts = textSupplier.c();
            // A null or empty list leaves the current message as it is, but the delayed task is
            // still posted.
            if (texts != null && !texts.isEmpty()) {
                messageView.setText(O4.n_2.D(texts, "\n", messageView.getText(), "\n", null, 56));
            }

            DeferredTask task = new DeferredTask(1, this);
            // Each refresh overwrites hideTask with the newest task.
            this.handler.postDelayed(task, 1000);
            this.hideTask = task;
        }
    }
}
