/*
 * Runs one of four dialog-opening actions, chosen by kind, when c() is called. Kinds 0 to 2 first
 * run the optional preAction. They then build an OptionsDialog around a presenter that is given a
 * DialogAction wrapping callback, so a later pick reaches OptionsMenus.open with that same
 * callback. Any other kind, including the fixed 3 from the three-argument constructor, checks
 * Catalog.hasProviders. Without providers it shows a message and stops; otherwise it schedules a
 * TaskDispatcher over a RendererDialogListener that carries both preAction and callback.
 */
package app.dialogs;

import android.app.Activity;

import app.actions.ActivityActionHandler;
import app.actions.TaskDispatcher;
import app.actions.TaskRunner;
import app.catalog.Scheduler;
import app.favorites.FavoritesPresenter;
import app.favorites.GroupPresenter;
import app.settings.DialogUtils;
import app.settings.RendererDialogListener;
import kotlin.Unit;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class ActionChain implements Z4.a_2 {
    public final int kind;
    public final Activity activity;
    public final Z4.a_2 preAction;
    public final Z4.a_2 callback;

    public ActionChain(int i, Z4.a_2 supplier, Z4.a_2 supplier2, Activity activity) {
        this.kind = i;
        this.activity = activity;
        this.preAction = supplier;
        this.callback = supplier2;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        Z4.a_2 callback = this.callback;
        Z4.a_2 preAction = this.preAction;
        // The fields are read into locals once, and every branch returns Unit.INSTANCE, so callers
        // get no value back from any kind.
        switch (this.kind) {
            case 0:
                if (preAction != null) {
                    preAction.invoke();
                }
                new OptionsDialog(new GroupPresenter(activity, new DialogAction(3, callback, activity), (byte) 0), new TaskRunner(activity, 2), null, 4).showDialog(activity);
                return Unit.INSTANCE;
            case 1:
                if (preAction != null) {
                    preAction.invoke();
                }
                new OptionsDialog(new GroupPresenter(activity, new DialogAction(5, callback, activity)), new TaskRunner(activity, 4), null, 4).showDialog(activity);
                return Unit.INSTANCE;
            case 2:
                if (preAction != null) {
                    preAction.invoke();
                }
                new OptionsDialog(new FavoritesPresenter(new DialogAction(2, callback, activity), activity), null, new ActivityActionHandler(activity, 1), 2).showDialog(activity);
                return Unit.INSTANCE;
            default:
                // Unlike kinds 0 to 2, preAction is not invoked directly here; it is passed into
                // RendererDialogListener together with callback.
                RendererDialogListener rendererDialogListener = new RendererDialogListener(activity, preAction, callback);
                if (!app.defaults.Catalog.hasProviders()) {
                    DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(R.string.no_playlist_configured), null);
                    return Unit.INSTANCE;
                }
                Scheduler.scheduleDefault(new TaskDispatcher(18, rendererDialogListener));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 3, which c() handles in its default branch.
     */
    public ActionChain(Activity activity, Z4.a_2 preAction, Z4.a_2 callback) {
        this.kind = 3;
        this.activity = activity;
        this.preAction = preAction;
        this.callback = callback;
    }
}
