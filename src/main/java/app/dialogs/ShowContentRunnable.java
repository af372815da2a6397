/*
 * Main-thread task that puts a prepared content view into a BaseDialog, configures its window,
 * shows the dialog and then runs a follow-up task.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.actions.DispatchTask2;
import app.core.AppGlobals;

import kotlin.jvm.functions.Function0;

public final class ShowContentRunnable implements Runnable {
    public final BaseDialog dialog;
    public final View content;
    public final Activity activity;
    public final Function0 task;

    public ShowContentRunnable(BaseDialog dialog, View content, Activity activity, DispatchTask2 task) {
        this.dialog = dialog;
        this.content = content;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void run() {
        BaseDialog owner = dialog;
        try {
            Dialog dialog = owner.dialog;
            // The content is set before setupWindow because that method looks up views inside it.
            // An exception at any step is logged, and the later steps, including the task, are
            // skipped.
            dialog.setContentView(content);
            owner.setupWindow(activity);
            dialog.show();
            task.invoke();
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }

    }
}
