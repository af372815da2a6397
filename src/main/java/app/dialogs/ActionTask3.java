/*
 * Deferred action bound to a PlaybackPreviewDialog and its activity; c() picks which menu to open
 * from mode and returns Unit.INSTANCE so it fits callers that expect a Unit result.
 */
package app.dialogs;

import kotlin.Unit;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class ActionTask3 implements Z4.a_2 {
    public ActionTask3(PlaybackPreviewDialog dialog, FragmentActivity activity, int modeCode) {
        mode = modeCode;
        target = dialog;
        this.activity = activity;
    }

    public final int mode;
    public final PlaybackPreviewDialog target;
    public final Activity activity;

    @Override
    public final Object c() {
        // Mode 0 opens the group menu; every other code opens the item menu over the dialog's
        // current filtered list.
        switch (mode) {
            case 0:
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                target.showGroupMenu(fragmentActivity);
                return Unit.INSTANCE;
            default:
                PlaybackPreviewDialog dialog = target;
                dialog.showItemMenu((FragmentActivity) activity, dialog.filtered);
                return Unit.INSTANCE;
        }
    }
}
