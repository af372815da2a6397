/*
 * Runs one of two actions, chosen by which constructor built the task. The (Navigator, Activity,
 * Provider) form sets branch 0 and plays the provider's item through the navigator. The (Activity,
 * Provider, Navigator) form sets branch 1 and opens a PIN input dialog.
 */
package app.tasks;

import kotlin.Unit;
import android.app.Activity;

import app.actions.JsonFieldReader;
import app.catalog.ActivityHolder;
import app.defaults.Provider;
import app.dialogs.Dispatcher;
import app.dialogs.SearchInputDialog;

public final class PinDialogTask implements Z4.a_2 {
    public final int branch;
    public final Navigator navigator;
    public final Activity activity;
    public final Provider source;

    /**
     * Only the argument order selects the branch, so swapping the arguments at a call site changes
     * the behaviour.
     */
    public PinDialogTask(Navigator navigator, Activity activity, Provider source) {
        this.branch = 0;
        this.navigator = navigator;
        this.activity = activity;
        this.source = source;
    }

    public PinDialogTask(Activity activity, Provider source, Navigator navigator) {
        this.branch = 1;
        this.activity = activity;
        this.source = source;
        this.navigator = navigator;
    }

    @Override
    public final Object c() {
        switch (this.branch) {
            case 0:
                this.navigator.playItem(this.activity, this.source);
                return Unit.INSTANCE;
            default:
                // The dialog's result goes to a Dispatcher built from an ActivityHolder and a
                // JsonFieldReader over the same provider, activity and navigator. The entered PIN
                // is handled there, not in this class.
                ActivityHolder activityHolder = new ActivityHolder(this.activity, this.source);
                JsonFieldReader reader = new JsonFieldReader(this.source, this.activity, this.navigator, 1);
                SearchInputDialog searchInputDialog = new SearchInputDialog("PIN", true, null, 4);
                searchInputDialog.show(this.activity, null, new Dispatcher(activityHolder, null, reader, 13));
                return Unit.INSTANCE;
        }
    }
}
