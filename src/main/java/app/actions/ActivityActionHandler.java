/*
 * Single-argument callback whose behavior is picked by the mode number given at construction,
 * acting on the stored activity. Modes 0 and 1 start live playback of a channel and mode 2 opens
 * the program menu, all returning Unit. Modes 3 and above treat the argument as an entered code
 * string. They return Boolean TRUE when it matched and an action ran, and FALSE otherwise, so
 * callers can tell an accepted code from a rejected one.
 */
package app.actions;

import app.catalog.ChildModeGuard;
import app.catalog.ParentalControl;
import app.core.AppGlobals;
import app.dialogs.ChannelMenu;
import app.guide.Channel;
import app.guide.Program;
import app.settings.PlayerUtils;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.BrowseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;

public final class ActivityActionHandler implements Z4.l_2 {
    public final int mode;
    public final Activity activity;

    public ActivityActionHandler(Activity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object b(Object obj) {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                PlayerUtils.playLive(activity, (Channel) obj, null);
                return Unit.INSTANCE;
            case 1:
                PlayerUtils.playLive(activity, (Channel) obj, null);
                return Unit.INSTANCE;
            case 2:
                new ChannelMenu((Program) obj, activity).show();
                return Unit.INSTANCE;
            case 3:
                Function1<? super View, Unit> function = BrowseFragment.onViewClick;
                // The PIN path applies only when the input equals the normalized stored PIN and
                // also differs from the channel restrict code. On a match it sets lockUntil to the
                // current time plus AppGlobals.timeOffset before calling enforce.
                if (Intrinsics.areEqual((String) obj, MathUtils.normalize((String) ParentalControl.pinCode.getValue())) && !Intrinsics.areEqual((String) obj, AppSettings.ChannelRestrictCode.getString(true))) {
                    ParentalControl.lockUntil = System.currentTimeMillis() + AppGlobals.timeOffset;
                    ChildModeGuard.enforce(activity);
                    return Boolean.TRUE;
                }
                if (Intrinsics.areEqual((String) obj, AppSettings.ChildCode.getString(true))) {
                    ChildModeGuard.enforce(activity);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            // Any mode other than 0 to 3 lands here, so mode 4 and every higher value only compare
            // the input with the child code.
            default:
                if (Intrinsics.areEqual((String) obj, AppSettings.ChildCode.getString(true))) {
                    ActionMenuBuilder.showStartupDialog(activity, true);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
