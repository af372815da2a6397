/*
 * Holds parental-control state and gates actions behind PIN entry. checkAccess uses level 1 and
 * checkSettingsAccess uses level 2; each asks isRestrictExpired whether the time since the last
 * successful entry has passed the configured period. If it has, promptPin shows a PinDialog whose
 * RestrictPredicate compares the input with pinCode and, on a match, stamps lockUntilAlt or
 * lockUntil and posts the callback. Otherwise the callback runs at once.
 */
package app.catalog;

import android.app.Activity;

import app.actions.ActionRelay;
import app.actions.CallbackDispatcher;
import app.core.AppGlobals;
import app.defaults.DefaultSupplier;
import app.dialogs.PinDialog;
import app.dialogs.SearchInputDialog;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ValueFactory;
import app.settings.PinResultListener;
import app.settings2.AppSettings;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * Manages parental control restrictions
 */
public final class ParentalControl {
    public static final ParentalControl INSTANCE = new ParentalControl();

    public static N4.f_2 pinCode = new N4.f_2(new ValueFactory(15));

    public static final N4.f_2 pinTimer = new N4.f_2(new DefaultSupplier(26));

    /**
     * Read only in canAccess here; when true, it grants access regardless of the restriction code.
     */
    public static boolean unlocked = false;

    public static long lockUntil = 0;

    public static long lockUntilAlt = 0;

    public static boolean canAccess() {
        return !isChannelRestricted() || unlocked || !AppSettings.RestrictOnStart.getBoolean(true);
    }

    public static boolean isChannelRestricted() {
        return !AppSettings.ChannelRestrictCode.isEmpty();
    }

    /**
     * Returns false, meaning no prompt, when MathUtils.trimToNull gives null for the pin or when
     * the pin equals the pinTimer value. Otherwise level 1 uses lockUntilAlt and any other level
     * uses lockUntil. With ChannelRestrictFor at 10 and a stored time T, it turns true once the
     * adjusted clock passes T + 600000 ms. Both times start at 0, so a set pin counts as expired
     * from the start.
     */
    public static boolean isRestrictExpired(int level) {
        String pin = MathUtils.trimToNull((String) pinCode.getValue());
        if (pin == null) {
            return false;
        }
        if (Intrinsics.areEqual(pinCode.getValue(), (String) pinTimer.getValue())) {
            return false;
        }
        long expiry = level == 1 ? ParentalControl.lockUntilAlt : ParentalControl.lockUntil;
        return MathUtils.minutesToMillis((int) AppSettings.ChannelRestrictFor.getLong(true)) + expiry
                < System.currentTimeMillis() + AppGlobals.timeOffset;
    }

    public static void promptPin(Activity activity, int level, boolean autoUnlock, Z4.a_2 onUnlocked) {
        String expectedPin = level == 1
                ? (String) pinCode.getValue()
                : (String) pinCode.getValue();
        String hint = NavigatorApplication.instance.getString(R.string.message_enter_code);
        RestrictPredicate checker = new RestrictPredicate(level, onUnlocked, expectedPin, autoUnlock);
        PinDialog dialog = new PinDialog(checker, hint);
        dialog.showDialog(activity);
    }

    public static void showPinDialog(int level, Z4.a_2 onUnlocked, Activity activity) {
        String title = NavigatorApplication.instance.getString(2131951883);
        SearchInputDialog dialog = new SearchInputDialog(title, true, null, 12);
        SearchInputDialog.setTexts(dialog, (CharSequence) pinCode.getValue(), null, 2);
        // The dialog starts filled with the current pinCode value, and PinResultListener receives
        // the outcome along with the level, callback and activity.
        dialog.show(activity, null, new PinResultListener(level, onUnlocked, activity));
    }

    public final void checkAccess(Z4.a_2 onUnlocked, Activity activity) {
        if (isRestrictExpired(1)) {
            int level = 1;
            ParentalControl.promptPin(activity, level, true, new CallbackDispatcher(onUnlocked, 8));
        } else {
            onUnlocked.invoke();
        }
    }

    public final void checkSettingsAccess(Z4.a_2 onUnlocked, Activity activity) {
        boolean needsUnlock = false;
        // Settings need a PIN only when the window has expired, RestrictSettings is on and the
        // application's shouldThrottle returns true.
        if (isRestrictExpired(2) && AppSettings.RestrictSettings.getBoolean(true)) {
            if (NavigatorApplication.instance.shouldThrottle()) {
                needsUnlock = true;
            }
        }
        if (needsUnlock) {
            ParentalControl.promptPin(activity, 2, true, new ActionRelay(onUnlocked, 10));
        } else {
            onUnlocked.invoke();
        }
    }
}
