/*
 * Opens the service selection for the stored activity and list, passing the enabled flag and the
 * callback through. The mode is stored, but both branches make the same showSelection call, so
 * every mode behaves alike.
 */
package app.live.player;

import android.app.Activity;

import kotlin.Unit;

import java.util.List;

import studio.daldefen.ottnavigator.ServiceConnector;

public final class ShowOptionsTask implements Z4.a_2 {
    public final int mode;
    public final Activity activity;
    public final List items;
    public final boolean enabled;
    public final Z4.a_2 callback;

    /**
     * The arguments are stored unchanged; mode only selects a branch in c.
     */
    public ShowOptionsTask(Activity activity, List list, boolean z, Z4.a_2 supplier, int i) {
        this.mode = i;
        this.activity = activity;
        this.items = list;
        this.enabled = z;
        this.callback = supplier;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0: {
                boolean z = this.enabled;
                Z4.a_2 supplier = this.callback;
                // Opens the selection and returns Unit at once; the callback is handed to
                // showSelection rather than invoked here.
                ServiceConnector.ServiceSelector.showSelection(activity, items, z, supplier);
                return Unit.INSTANCE;
            }
            default: {
                boolean z = this.enabled;
                Z4.a_2 supplier = this.callback;
                ServiceConnector.ServiceSelector.showSelection(activity, items, z, supplier);
                return Unit.INSTANCE;
            }
        }
    }
}
