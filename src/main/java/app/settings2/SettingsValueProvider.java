/*
 * Maps a fixed integer onto one settings value, label or action, returned from the single method
 * b. Label branches read string resources, sometimes joined with a qualifier in parentheses or on
 * a new line. Flag branches read AppSettings or AppState. Action branches cast the argument to
 * ScreenState, open dialogs, reset settings or finish the activity, and return Unit. Child-mode
 * handling keeps ChildModeGuard.cached in step with the stored setting.
 */
package app.settings2;

import android.app.Activity;
import android.os.Handler;

import app.actions.BaseActivity;
import app.actions.CleanupAction;
import app.catalog.ChildModeGuard;
import app.catalog.FinishTask;
import app.collections.MapUtils;
import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.options.ChoiceOption;
import app.core.AppGlobals;
import app.tasks.Navigator;
import app.text.StringUtils;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/** Values, labels and actions of settings entries, chosen by {@link #id}. */
public final class SettingsValueProvider implements Z4.l_2 {
    /**
     * Set once in the constructor; it selects the branch of b for every call.
     */
    public final int id;

    public SettingsValueProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.id) {
            case 0:
                return new ChoiceOption(25);
            case 1:
                new Navigator().showDialog(((ScreenState) obj).activity);
                return Unit.INSTANCE;
            case 2:
                return NavigatorApplication.instance.getString(R.string.settings_general);
            case 3:
                return NavigatorApplication.instance.getString(R.string.__toolbar);
            case 4:
                return new ChoiceOption(72);
            case 5:
                return NavigatorApplication.instance.getString(R.string.s_live_playlist);
            case 6: {
                // Offers three sorting choices keyed no, yes and live. "live" reuses the
                // ascending-name label with the EPG attribute added in parentheses.
                String string2 = NavigatorApplication.instance.getString(R.string.function_sorting_key_no);
                N4.d_2 bVar = new N4.d_2<>("no", string2);
                String string3 = NavigatorApplication.instance.getString(R.string.function_sorting_name_asc);
                N4.d_2 bVar2 = new N4.d_2<>("yes", string3);
                String string4 = NavigatorApplication.instance.getString(R.string.function_sorting_name_asc);
                String s = StringUtils.concat(string4, " (", NavigatorApplication.instance.getString(R.string.attribute_sorting_epg_1), ")");
                return MapUtils.mapOf(bVar, bVar2, new N4.d_2<>("live", s));
            }
            case 7:
                return NavigatorApplication.instance.getString(R.string.edit_categories_rename);
            case 8:
                return AppSettings.ChildMode.getBoolean(true);
            case 9: {
                // Keys "-1" and "0" carry a note about portrait screens on a second line, while
                // "1" is the plain on label.
                String string5 = NavigatorApplication.instance.getString(R.string.function_show_status_bar_key_default);
                String s2 = StringUtils.concat(string5, "\n", NavigatorApplication.instance.getString(R.string.attribute_for_portrait_screen));
                N4.d_2 bVar4 = new N4.d_2<>("-1", s2);
                String string6 = NavigatorApplication.instance.getString(R.string.common_progress_off);
                String s3 = StringUtils.concat(string6, "\n", NavigatorApplication.instance.getString(R.string.attribute_for_portrait_screen));
                N4.d_2 bVar5 = new N4.d_2<>("0", s3);
                String string7 = NavigatorApplication.instance.getString(R.string.common_progress_on);
                return MapUtils.mapOf(bVar4, bVar5, new N4.d_2<>("1", string7));
            }
            case 10: {
                NavigatorApplication.instance.getClass();
                // The current time includes AppGlobals.timeOffset. The difference is divided by
                // one day in milliseconds with integer division, so partial days are dropped.
                long currentTimeMillis = System.currentTimeMillis() + AppGlobals.timeOffset;
                NavigatorApplication.instance.getClass();
                // age of the release in days
                return "1.0.2 released " + (currentTimeMillis - 1753395226693L) / MathUtils.daysToMillis(1) + " days ago";
            }
            case 11: {
                Activity activity = ((ScreenState) obj).activity;
                // The cached flag is filled from the setting on first read, and later reads skip
                // the settings lookup.
                Boolean bool = ChildModeGuard.cached;
                boolean booleanValue;
                if (bool != null) {
                    booleanValue = bool;
                } else {
                    booleanValue = AppSettings.ChildMode.getBoolean(true);
                    ChildModeGuard.cached = booleanValue;
                }
                // Only when child mode is off: it is switched on, the cache is updated to match,
                // and the activity is finished through the main-thread handler.
                if (!booleanValue) {
                    AppSettings.Companion.set(AppSettings.companion, AppSettings.ChildMode, Boolean.TRUE);
                    ChildModeGuard.cached = Boolean.TRUE;
                    // With the delay fixed at -1, the finish task is posted at once rather than
                    // delayed.
                    long intValue = -1;
                    FinishTask finishTask = new FinishTask(activity);
                    if (intValue <= 0L) {
                        ((Handler) AppGlobals.mainHandler.getValue()).post(finishTask);
                    } else {
                        ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(finishTask, intValue);
                    }
                }
                return Unit.INSTANCE;
            }
            case 12:
                return new ChoiceOption(40);
            case 13: {
                AppSettings appSettings = AppSettings.ChildCode;
                String str = appSettings.getString(true);
                // the child code must be four digits, otherwise it is reset
                if (str != null && (str.length() != 4 || !MathUtils.isNumeric(str))) {
                    // A null code is left unchanged. A code such as "123" or "12a4" is replaced by
                    // the setting's default value.
                    AppSettings.Companion.set(AppSettings.companion, appSettings, appSettings.defaultValue());
                }
                return Unit.INSTANCE;
            }
            case 14:
                // Enabled only while child mode is off.
                return !AppSettings.ChildMode.getBoolean(true);
            case 15: {
                String string8 = NavigatorApplication.instance.getString(R.string.common_password);
                return StringUtils.concat(string8, " (", NavigatorApplication.instance.getString(R.string.common_parental_control), ")");
            }
            case 16:
                return NavigatorApplication.instance.getString(2131952528);
            case 17:
                return NavigatorApplication.instance.getString(2131951831);
            case 18: {
                ScreenState screenState = (ScreenState) obj;
                // True only when both the HUD and debug mode are off.
                return !screenState.showHud && !screenState.debugEnabled;
            }
            case 19:
                return 2196;
            case 20:
                return "Android ".concat(NavigatorApplication.instance.getString(R.string.__toolbar));
            case 21:
                return 764;
            case 22:
                return "MediaSession (Notification)";
            case 23:
                return "\u140a \u25ef \u25a1 Navigation bar";
            case 24: {
                Activity activity = ((ScreenState) obj).activity;
                // Only BaseActivity windows get their system UI reapplied; any other activity is
                // left unchanged.
                if (activity instanceof BaseActivity) {
                    BaseActivity.applySystemUi(((BaseActivity) activity).getWindow());
                }
                return Unit.INSTANCE;
            }
            case 25:
                return new ChoiceOption(67);
            case 26: {
                ScreenState screenState = (ScreenState) obj;
                // Shows a confirmation prompt wired to a CleanupAction and a DialogCallback, both
                // bound to the same screen.
                ActionPopup.ConfirmPrompts.showConfirm(screenState.activity, NavigatorApplication.instance.getString(2131951934), null, null, null,
                        new CleanupAction(screenState, 4), new DialogCallback(screenState, 2), 28);
                return Unit.INSTANCE;
            }
            case 27:
                // True only when the app is neither restricted nor locked.
                return !AppState.restricted && !AppState.locked;
            case 28: {
                String string16 = NavigatorApplication.instance.getString(R.string.__file);
                return StringUtils.concat(string16, " (", NavigatorApplication.instance.getString(2131951779), ")");
            }
            default: {
                // Builds the file label with the import qualifier in parentheses.
                String string16 = NavigatorApplication.instance.getString(R.string.__file);
                return StringUtils.concat(string16, " (", NavigatorApplication.instance.getString(R.string.common_import), ")");
            }
        }
    }
}
