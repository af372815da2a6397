/*
 * Provides per-kind values and click actions for settings entries. The constructor's kind selects
 * a branch that returns a localized label, a fixed number, a ChoiceOption or a boolean test, or
 * else runs a dialog action and returns Unit. The argument is cast to ScreenState before the
 * switch for every kind, so callers must pass a ScreenState or null even to kinds that ignore it.
 * The action kinds read the activity and pending callback from that state, so they need a non-null
 * state.
 */
package app.settings2;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import app.dialogs.QrCodeDialog;
import app.options.ChoiceOption;
import app.settings.InstallIdCodec;
import app.settings.SystemHelper;
import app.settings.UrlKeys;
import app.ui.dialogs.DialogHelper;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SettingsValueFunction implements Z4.l_2 {
    /**
     * Set once in the constructor; any kind above 28 reaches the default branch, which returns the
     * same label as kind 26.
     */
    public final int kind;

    public SettingsValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object value) {
        boolean result = false;
        Context context = null;
        int currentKind = kind;
        // Because this cast runs before the switch, a non-ScreenState argument throws
        // ClassCastException whatever the kind.
        ScreenState state = (ScreenState) value;
        switch (currentKind) {
            case 0:
                return 49;
            case 1:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131952563);
                }
            case 2:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131952641);
                }
            case 3:
                return new ChoiceOption(21);
            case 4:
                // True while debug mode is off.
                return !state.debugEnabled;
            case 5:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131951643);
                }
            case 6:
                return new ChoiceOption(44);
            case 7:
                return -6250256;
            case 8:
                // True only when debug is off and no playlist is loaded.
                if (!state.debugEnabled) {
                    boolean tvBuild = AppFlags.tvBuild;
                    if (!state.hasPlaylist) {
                        result = true;
                    }
                }
                return result;
            case 9:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131952583);
                }
            case 10:
                {
                    Context appContext = NavigatorApplication.instance;
                    String title = (appContext != null ? appContext : context).getString(2131952583);
                    N4.f_2 lazyInstance = InstallIdCodec.lazyInstance;
                    // Encodes the install id with InstallIdCodec and shows it as a QR code titled
                    // with kind 9's label.
                    String code = InstallIdCodec.encode(SystemHelper.getInstallId());
                    new QrCodeDialog(title, code, true).showDialog(state.activity);
                    return Unit.INSTANCE;
                }
            case 11:
                return new ChoiceOption(43);
            case 12:
                // Returns the premium tag's value cast to String, so a value of another type
                // throws ClassCastException.
                return (String) UrlKeys.premiumTag.getValue();
            case 13:
                // True whenever debug mode is off, whatever the build type.
                if (!state.debugEnabled) {
                    boolean tvBuild = AppFlags.tvBuild;
                    result = true;
                }
                return result;
            case 14:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131952089);
                }
            case 15:
                {
                    boolean tvBuild = AppFlags.tvBuild;
                    // Always false.
                    return Boolean.FALSE;
                }
            case 16:
                return 216;
            case 17:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131951696);
                }
            case 18:
                {
                    Activity activity = state.activity;
                    Z4.a_2<Unit> callback = state.pendingCallback;
                    // Shows the info dialog on the screen's activity with the flags false, true
                    // and the pending callback; kind 24 swaps these flags and passes 12 instead of
                    // 10.
                    new DialogHelper(activity, false, true, null, callback, 10).showInfo();
                    return Unit.INSTANCE;
                }
            case 19:
                // Reads the mutable flag on each call, so a change made at runtime is picked up.
                return AppFlags.enableLogs;
            case 20:
                {
                    Context appContext = NavigatorApplication.instance;
                    // Uses kind 26's label with an ellipsis character appended.
                    return (appContext != null ? appContext : context).getString(2131951694).concat("\u2026");
                }
            case 21:
                return 553;
            case 22:
                return new ChoiceOption(75);
            case 23:
                {
                    Context appContext = NavigatorApplication.instance;
                    // Uses the same label as kind 17.
                    return (appContext != null ? appContext : context).getString(2131951696);
                }
            case 24:
                {
                    Activity activity = state.activity;
                    Z4.a_2<Unit> callback = state.pendingCallback;
                    new DialogHelper(activity, true, false, null, callback, 12).showInfo();
                    return Unit.INSTANCE;
                }
            case 25:
                return new ChoiceOption(75);
            case 26:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131951694);
                }
            case 27:
                return 536;
            case 28:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131952071);
                }
            default:
                {
                    Context appContext = NavigatorApplication.instance;
                    return (appContext != null ? appContext : context).getString(2131951694);
                }
        }
    }
}
