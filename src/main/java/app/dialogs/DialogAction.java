/*
 * Dispatches on kind when c() is called. Kind 0 opens a SearchDialog; kinds 1 to 5 all call
 * OptionsMenus.open with 12 and the callback. Kind 6 or any unknown value runs the callback first
 * and then opens a ChannelDialog for picking what to play. The two-argument constructor fixes kind
 * 6.
 */
package app.dialogs;

import android.app.Activity;

public final class DialogAction implements Z4.a_2 {
    public final int kind;
    public final Activity activity;
    public final Z4.a_2 callback;

    public DialogAction(int i, Z4.a_2 supplier, Activity activity) {
        this.kind = i;
        this.activity = activity;
        this.callback = supplier;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                new SearchDialog(this.activity, null, false, false, false, this.callback, null, 94);
                return kotlin.Unit.INSTANCE;
            case 1:
                OptionsMenus.open(12, this.callback, this.activity);
                return kotlin.Unit.INSTANCE;
            case 2:
                OptionsMenus.open(12, this.callback, this.activity);
                return kotlin.Unit.INSTANCE;
            case 3:
                OptionsMenus.open(12, this.callback, this.activity);
                return kotlin.Unit.INSTANCE;
            case 4:
                OptionsMenus.open(12, this.callback, this.activity);
                return kotlin.Unit.INSTANCE;
            case 5:
                OptionsMenus.open(12, this.callback, this.activity);
                return kotlin.Unit.INSTANCE;
            case 6:
            default:
                Activity activity = this.activity;
                Z4.a_2 supplier = this.callback;
                if (supplier != null) {
                    supplier.invoke();
                }
                // Mask 207 sets bits 1, 2, 4, 8, 64 and 128. ChannelDialog therefore clears
                // category and channel, derives a null payload, drops the dismiss callback and is
                // cancelable. Bit 32 is unset, so ResultHandler 0 stays as onResult and plays the
                // confirmed archive programme in this activity.
                new ChannelDialog(null, null, null, new app.actions.ActionDispatcher3(2, activity), new ResultHandler(0, activity), null, false, 207).showDialog(activity);
                return kotlin.Unit.INSTANCE;
        }
    }

    public DialogAction(Z4.a_2 supplier, Activity activity) {
        this.kind = 6;
        this.activity = activity;
        this.callback = supplier;
    }
}
