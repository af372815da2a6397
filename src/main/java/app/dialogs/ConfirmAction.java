/*
 * Opens an options dialog when c() is called. Kind 0 uses a ListPresenter with TaskRunner 1; any
 * other kind uses a HistoryPresenter with TaskRunner 3. In both cases the optional preAction runs
 * first, and the presenter gets a DialogAction (1 or 4) carrying callback, whose c() calls
 * OptionsMenus.open with that callback.
 */
package app.dialogs;

import android.app.Activity;

import app.actions.TaskRunner;
import app.favorites.HistoryPresenter;
import app.favorites.ListPresenter;
import kotlin.Unit;

public final class ConfirmAction implements Z4.a_2 {
    public final int kind;
    public final Activity activity;
    public final Z4.a_2 preAction;
    public final Z4.a_2 callback;

    public ConfirmAction(int i, Z4.a_2 supplier, Z4.a_2 supplier2, Activity activity) {
        this.kind = i;
        this.activity = activity;
        this.preAction = supplier;
        this.callback = supplier2;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                Z4.a_2 preAction = this.preAction;
                if (preAction != null) {
                    preAction.invoke();
                }
                new OptionsDialog(new ListPresenter(this.activity, new DialogAction(1, this.callback, this.activity)), new TaskRunner(this.activity, 1), null, 4).showDialog(this.activity);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, not only 1.
            default: {
                Z4.a_2 preAction = this.preAction;
                if (preAction != null) {
                    preAction.invoke();
                }
                new OptionsDialog(new HistoryPresenter(new DialogAction(4, this.callback, this.activity), this.activity), new TaskRunner(this.activity, 3), null, 4).showDialog(this.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
