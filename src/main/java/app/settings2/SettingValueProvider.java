/*
 * Maps one integer kind to one computation over a ScreenState, so a single class can serve as many
 * different row providers. Most kinds read app-wide sources such as AppSettings, NetworkFlags,
 * AppState build flags, Build fields or string resources from NavigatorApplication.instance. Kinds
 * 4, 6 and 28 use the state's own flags, and kinds 21 and 24 use its activity to show a message, a
 * PIN dialog or DealerKeySettings. Kind 4 writes showHud, which kind 6 reads, so applying 4 before
 * 6 on the same state matters.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.action.MultiActionHandler;
import app.defaults.Catalog;
import app.dialogs.PinDialog;
import app.live.player.BitFlags;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.util.BuilderUtils;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

/**
 * A function chosen by kind. Applied to a ScreenState, it returns a flag, a text, a number, or
 * Unit.INSTANCE for kinds that act on the screen. Any unlisted kind, including a negative one, takes
 * the default branch.
 */
public final class SettingValueProvider implements Z4.l_2 {
    // Selects which value this function computes.
    public final int kind;

    public SettingValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        // Result for kinds 0 and 13; it stays false unless every condition of that kind holds.
        boolean z = false;
        // Both stay null, so the fallback when NavigatorApplication.instance is null is also null:
        // every text kind needs the instance set, or its getString call throws
        // NullPointerException.
        Context ctx = null;
        Context ctx2 = null;
        String str = null;
        ScreenState state = (ScreenState) obj;
        switch (this.kind) {
            case 0:
                // True only when child mode is off and the stored ChildCode fails the Intrinsics.areEqual
                // check against its default.
                if (!AppSettings.ChildMode.getBoolean(true)) {
                    AppSettings settings = AppSettings.ChildCode;
                    if (!Intrinsics.areEqual(settings.getString(true), settings.defaultValue())) {
                        z = true;
                    }
                }
                return z;
            // Kinds 1, 3, 7, 8, 9, 14, 16, 19, 20 and 26 each return one string resource read
            // through the application context.
            case 1: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = ctx2;
                }
                return app.getString(R.string.th_language_select_message);
            }
            case 2:
                // True whenever child mode is off, with none of the code check kind 0 adds.
                return !AppSettings.ChildMode.getBoolean(true);
            case 3: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = ctx;
                }
                return app.getString(R.string.th_language_select_message_error);
            }
            case 4: {
                // Negative values set showHud, positive ones set showMenu, and zero clears both;
                // e.g. -1 gives showHud true and showMenu false. The long is narrowed to int
                // before each comparison.
                AppSettings appSettings = AppSettings.Difficulty;
                state.showHud = ((int) appSettings.getLong(true)) < 0;
                state.showMenu = ((int) appSettings.getLong(true)) > 0;
                return Unit.INSTANCE;
            }
            case 5: {
                // Joins device, model, manufacturer and SDK level with "/" and appends "/RB" plus
                // bitFlags' toString; the tier label, or an empty string on phone builds, then
                // goes to BuilderUtils.appendAll along with "\n".
                String str2 = Build.DEVICE;
                String model = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;
                int sdkInt = Build.VERSION.SDK_INT;
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = null;
                }
                // Dereferencing the context makes a null instance fail here, before any text is
                // built, although the context is not used afterwards.
                app.getClass();
                BitFlags bitFlags = BitFlags.INSTANCE;
                if (AppState.isPhoneBuild) {
                    str = "";
                } else {
                    str = NavigatorApplication.AppAccess.getComponent().getTierLabel();
                }
                return BuilderUtils.appendAll(new StringBuilder().append(str2).append("/").append(model).append("/")
                        .append(manufacturer).append("/").append(sdkInt).append("/RB").append(bitFlags), "\n", str);
            }
            case 6:
                // Reads the flag kind 4 writes; on a state kind 4 never touched, it reflects
                // whatever showHud already held.
                return !state.showHud;
            case 7: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = null;
                }
                return app.getString(R.string.th_frequency_select_message);
            }
            case 8: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = null;
                }
                return app.getString(R.string.th_symbol_rate_select_message);
            }
            case 9: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = null;
                }
                return app.getString(R.string.th_license_key_hint);
            }
            case 10:
                return 2336;
            case 11:
                return "MediaSession";
            case 12:
                NetworkFlags.featureA.getClass();
                return !NetworkFlags.isFeatureF();
            case 13:
                // Needs both the static enableSort default and feature G; either one false leaves
                // z false.
                if (ActionMenuBuilder.Defaults.enableSort) {
                    NetworkFlags.featureA.getClass();
                    if (NetworkFlags.isFeatureG()) {
                        z = true;
                    }
                }
                return z;
            case 14: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = ctx2;
                }
                return app.getString(R.string.th_relations_select_message);
            }
            case 15:
                return AppSettings.Launcher.getBoolean(true) && AppState.isTvBuild;
            case 16: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = ctx;
                }
                return app.getString(R.string.th_rf_input_select_message);
            }
            case 17:
                NetworkFlags.featureA.getClass();
                // Flags are tested in the order G, C, F, then featureH, and the first true one
                // picks the number; e.g. with G and C both true the result is 283, and with none
                // true it is 49.
                if (NetworkFlags.isFeatureG()) {
                    return 283;
                }
                if (NetworkFlags.isFeatureC()) {
                    return 1281;
                }
                if (NetworkFlags.isFeatureF()) {
                    return 1107;
                }
                return ((Boolean) NetworkFlags.featureH.getValue()).booleanValue() ? 801 : 49;
            case 18: {
                Catalog catalog = Catalog.INSTANCE;
                return Catalog.hasProviders();
            }
            case 19: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = ctx2;
                }
                return app.getString(R.string.th_layout_select_message);
            }
            case 20: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = null;
                }
                return app.getString(R.string.th_length_select_message);
            }
            case 21: {
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                // Shows the unsupported_player_msg text on the state's activity with null as the
                // third argument, then returns Unit.
                Activity activity = state.activity;
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = ctx2;
                }
                DialogUtils.showMessage(activity, app.getString(R.string.unsupported_player_msg), null);
                return Unit.INSTANCE;
            }
            case 22:
                return "Android TV";
            case 23:
                return 2103;
            case 24: {
                // Does nothing on phone or Amazon builds. Otherwise a stored dealer code for which
                // i5.k_2.q0 is false opens a PinDialog titled "Service code" whose handler gets
                // the code, 11 and this state; a null code, or one q0 accepts, opens
                // DealerKeySettings with a null item instead.
                if (!AppState.isPhoneBuild && !AppState.isAmazonBuild) {
                    String code = AppSettings.DealerCode.getString(true);
                    if (code != null && !i5.k_2.q0(code)) {
                        new PinDialog(new MultiActionHandler(code, 11, state), "Service code").showDialog(state.activity);
                    } else {
                        new DealerKeySettings().launch(state.activity, null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Maps -1 to 1201, 1 to 2136 and every other value, zero included, to 1767; the
                // long is narrowed to int first, so values outside int range wrap before the test.
                int value = (int) AppSettings.Difficulty.getLong(true);
                return value != -1 ? value != 1 ? 1767 : 2136 : 1201;
            }
            case 26: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = ctx2;
                }
                return app.getString(R.string.th_quality_title);
            }
            case 27: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = null;
                }
                String string = app.getString(R.string.th_quality_low);
                Context app2 = NavigatorApplication.instance;
                if (app2 == null) {
                    app2 = ctx2;
                }
                // Passes the low and high quality labels to StringUtils.concat with ", " between
                // them.
                return StringUtils.concat(string, ", ", app2.getString(R.string.th_quality_high));
            }
            case 28:
                // Returns the passed state's own network flag, so the answer follows whichever
                // ScreenState is applied.
                return state.hasNetwork;
            default: {
                Context app = NavigatorApplication.instance;
                if (app == null) {
                    app = null;
                }
                String string3 = app.getString(R.string.put_text_select_message);
                Context app4 = NavigatorApplication.instance;
                if (app4 == null) {
                    app4 = ctx2;
                }
                // Passes the put-text message, " (← ", the backspace key label and ")" to
                // StringUtils.concat in that order.
                return StringUtils.concat(string3, " (← ", app4.getString(R.string.key_backspace), ")");
            }
        }
    }
}
