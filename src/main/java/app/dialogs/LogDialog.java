/*
 * Non-cancelable, non-full-screen dialog that shows a scrolling log for one provider entry.
 * showDialog sets the title from the entry, makes the log text focusable and scrollable, hides the
 * bottom button, queues a DispatchTask holding this dialog, and then shows it. appendLine and
 * appendStatus only post text changes to the main handler, so callers on any thread just queue
 * work. appendStatus also reveals the bottom button.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.actions.DispatchTask;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.Catalog;
import app.defaults.Provider;
import app.tasks.ClickHandler2;

import kotlin.Unit;

@SuppressLint("SetTextI18n")
public final class LogDialog extends BaseDialog {
    public final Catalog.ProviderEntry config;
    public final boolean hideTitle;
    public final Z4.a_2<Unit> listener;
    public final Provider source;
    public View bottomButton;
    public TextView logView;

    // Bits of i mark the arguments that fall back to their defaults.
    public LogDialog(Catalog.ProviderEntry entry, boolean hideTitle, Provider source, Z4.a_2 supplier, int i) {
        super(6);
        // For example, i = 12 keeps the given hideTitle but takes source from entry.template and
        // drops the supplier, while i = 0 keeps all three arguments.
        hideTitle = (i & 2) != 0 ? false : hideTitle;
        source = (i & 4) != 0 ? entry.template : source;
        Z4.a_2 listener = (i & 8) != 0 ? null : supplier;
        this.config = entry;
        this.hideTitle = hideTitle;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return 2131623964;
    }

    @Override
    public final int getPreferredLayoutId() {
        return 2131623965;
    }

    @Override
    public final void showDialog(Activity activity) {
        super.showDialog(activity);
        // The title view is optional. Both layouts must provide the log view and the bottom
        // button, because those are used without a null check.
        TextView titleView = (TextView) this.dialog.findViewById(2131427684);
        if (titleView != null) {
            titleView.setVisibility(this.hideTitle ? 8 : 0);
            titleView.setText(this.config.name);
        }
        TextView textView = (TextView) this.dialog.findViewById(2131427682);
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.requestFocus();
        this.logView = textView;
        this.bottomButton = this.dialog.findViewById(2131427681);
        // The button stays hidden until appendStatus reveals and focuses it.
        this.bottomButton.setVisibility(8);
        this.bottomButton.setOnClickListener(new ClickHandler2(4, this));
        // The task is queued before show() and holds the activity and this dialog.
        Scheduler.scheduleDefault(new DispatchTask(14, activity, this));
        this.dialog.show();
    }

    public final void appendStatus(boolean shortForm) {
        TextView logView = this.logView;
        // The delay is fixed at -1, so the runnable is always posted at once and never delayed.
        long delay = Integer.valueOf(-1).longValue();
        // Before showDialog runs, logView is null, so the weak reference holds null and the
        // runnable returns without appending anything.
        WeakReference reference = new WeakReference<>(logView);
        AppendStatusRunnable runnable = new AppendStatusRunnable(reference, this, shortForm);
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
        }
    }

    public final void appendLine(String message) {
        TextView logView = this.logView;
        long delay = Integer.valueOf(-1).longValue();
        WeakReference reference = new WeakReference<>(logView);
        AppendTextRunnable runnable = new AppendTextRunnable(reference, this, message);
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(runnable);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(runnable, delay);
        }
    }
}
