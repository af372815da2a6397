/*
 * Uses one callback class for many small settings callbacks: the index given to the constructor
 * picks a single branch of b. That branch receives a ScreenState and either returns a value for a
 * settings entry (a label string, an integer, a ChoiceOption, a boolean or a map of choice keys to
 * labels) or performs an action and returns Unit. The actions show dialogs, open the privacy
 * policy page, or start the system document pickers that export and import a backup. An instance
 * always takes the same branch, since index is final.
 */
package app.settings2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

import app.options.ChoiceOption;
import app.collections.MapUtils;
import app.core.AppGlobals;
import app.core.UrlBuilder;
import kotlin.Unit;
import app.dialogs.SearchInputDialog;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings.TimeFormatter;
import app.settings.UrlKeys;
import app.text.StringUtils;
import app.ui.dialogs.DialogHelper;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SettingsActions implements Z4.l_2 {
    /**
     * Chooses the branch in b; 0 to 28 have their own cases, and any other value, negative
     * included, reaches the default that returns 337.
     */
    public final int index;

    public SettingsActions(int i) {
        this.index = i;
    }

    @Override
    public final Object b(Object obj) {
        // Starts true and is lowered only in cases 16 and 20.
        boolean z = true;
        // The cast runs before the switch, so every index needs a ScreenState or null; with null,
        // the branches that read activity or pendingCallback throw a NullPointerException.
        ScreenState screenState = (ScreenState) obj;
        switch (this.index) {
            case 0:
                return new ChoiceOption(40);
            case 1:
                return NavigatorApplication.instance.getString(2131951957);
            case 2:
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                DialogUtils.showInfo(screenState.activity);
                return Unit.INSTANCE;
            case 3:
                return new ChoiceOption(42);
            case 4:
                boolean debugBuild = AppFlags.isEnabled;
                DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                Activity activity = screenState.activity;
                N4.f_2 urlBuilders = UrlKeys.privacyPolicy;
                Uri.Builder builder = UrlBuilder.Factory.create("", null, 4, true).builder;
                // The page address is the factory's builder with privacy_policy.html appended as
                // the last path segment, built and handed to DialogUtils to open.
                builder.appendPath("privacy_policy.html");
                dialogUtils2.openUrl(activity, builder.build());
                return Unit.INSTANCE;
            case 5:
                return new ChoiceOption(41);
            case 6:
                return NavigatorApplication.instance.getString(2131951694);
            case 7:
                // The text the user enters goes to a PlaybackActionHandler bound to this screen
                // state, with 0 as its second argument.
                new SearchInputDialog(NavigatorApplication.instance.getString(2131952460), false, null, 14).show(screenState.activity, null, new PlaybackActionHandler(screenState, 0));
                return Unit.INSTANCE;
            case 8:
                return 588;
            case 9:
                return NavigatorApplication.instance.getString(2131952493).concat(" (API)");
            case 10:
                return NavigatorApplication.instance.getString(2131951880);
            case 11:
                return NavigatorApplication.instance.getString(2131951695);
            case 12:
                // The screen's pendingCallback goes into the helper along with the activity before
                // showMenu(true) displays it.
                new DialogHelper(screenState.activity, true, false, null, screenState.pendingCallback, 12).showMenu(true);
                return Unit.INSTANCE;
            case 13:
                return Boolean.TRUE;
            case 14:
                return 215;
            case 15:
                return NavigatorApplication.instance.getString(2131952357);
            case 16:
                // Returns true when AppFlags.isEnabled holds and either the network feature is off
                // or Difficulty is above zero; otherwise the result is AppFlags.enableLogs. For
                // example, with flags enabled, the network feature on and Difficulty 0, the early
                // return is skipped and enableLogs decides.
                if (AppFlags.isEnabled) {
                    N4.f_2 networkStatus = NetworkFlags.featureA;
                    if (!NetworkFlags.isEnabled() || (int) AppSettings.Difficulty.getLong(true) > 0) {
                        return z;
                    }
                }
                if (!AppFlags.enableLogs) {
                    z = false;
                }
                return z;
            case 17:
                // Asks the system to create a plain-text document for a backup export; the
                // suggested title is the lowercased app name with spaces turned to underscores, a
                // dash, the formatted date and .backup, so a name like My App gives
                // my_app-date.backup.
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("text/plain");
                NavigatorApplication.instance.getClass();
                String replace = "Giga Navigator".replace(' ', '_');
                if (replace.length() != 0) {
                    replace = replace.toLowerCase(Locale.getDefault());
                }
                N4.f_2 clock = AppGlobals.mainHandler;
                // The date uses the wall clock plus AppGlobals.timeOffset, so it follows the app's
                // adjusted time rather than raw device time.
                intent.putExtra("android.intent.extra.TITLE", StringUtils.concat(replace, "-", TimeFormatter.formatDate(System.currentTimeMillis() + AppGlobals.timeOffset), ".backup"));
                try {
                    // Request code 1012 marks this as the export, distinct from 1013 for the
                    // import in case 19; if no activity accepts the intent, the catch shows a
                    // message instead of crashing.
                    screenState.activity.startActivityForResult(intent, 1012);
                } catch (Exception e) {
                    DialogUtils dialogUtils3 = DialogUtils.INSTANCE;
                    Activity activity2 = screenState.activity;
                    DialogUtils.showMessage(activity2, NavigatorApplication.instance.getString(2131951994), null);
                }
                return Unit.INSTANCE;
            case 18:
                return NavigatorApplication.instance.getString(2131951696);
            case 19:
                Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent2.addCategory("android.intent.category.OPENABLE");
                intent2.setType("text/plain");
                // 65 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
                // FLAG_GRANT_PERSISTABLE_URI_PERMISSION (64), asking for read access to the picked
                // file that can be kept.
                intent2.setFlags(65);
                try {
                    screenState.activity.startActivityForResult(intent2, 1013);
                } catch (Exception e) {
                    DialogUtils dialogUtils4 = DialogUtils.INSTANCE;
                    Activity activity3 = screenState.activity;
                    DialogUtils.showMessage(activity3, NavigatorApplication.instance.getString(2131951994), null);
                }
                return Unit.INSTANCE;
            case 20:
                // True only when AppFlags.isEnabled holds and it is not the case that the network
                // feature is on with Difficulty at most zero. Unlike case 16 it never falls back
                // to enableLogs, so flags enabled, network on and Difficulty 0 give false.
                if (AppFlags.isEnabled) {
                    N4.f_2 networkStatus2 = NetworkFlags.featureA;
                    if (NetworkFlags.isEnabled() && (int) AppSettings.Difficulty.getLong(true) <= 0) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return z;
            case 21:
                return 600;
            case 22:
                String string = NavigatorApplication.instance.getString(2131951976);
                // Choice keys are strings; -1 and 0 use the same labels in cases 24, 26 and 28,
                // which differ only in the third entry or, for 24, its absence.
                N4.d_2<String, String> pair = new N4.d_2<>("-1", string);
                String string2 = NavigatorApplication.instance.getString(2131951982);
                N4.d_2<String, String> pair2 = new N4.d_2<>("0", string2);
                String string3 = NavigatorApplication.instance.getString(2131951982);
                String string4 = NavigatorApplication.instance.getString(2131951657);
                String label = string3 + " (" + string4 + ", " + NavigatorApplication.instance.getString(2131951794) + "";
                return MapUtils.mapOf(pair, pair2, new N4.d_2<>("1", label));
            case 23:
                return NavigatorApplication.instance.getString(2131951772);
            case 24:
                String string5 = NavigatorApplication.instance.getString(2131951976);
                N4.d_2<String, String> pair3 = new N4.d_2<>("-1", string5);
                String string6 = NavigatorApplication.instance.getString(2131951982);
                return MapUtils.mapOf(pair3, new N4.d_2<>("0", string6));
            case 25:
                return 586;
            case 26:
                String string7 = NavigatorApplication.instance.getString(2131951976);
                N4.d_2<String, String> pair4 = new N4.d_2<>("-1", string7);
                String string8 = NavigatorApplication.instance.getString(2131951982);
                N4.d_2<String, String> pair5 = new N4.d_2<>("0", string8);
                String string9 = NavigatorApplication.instance.getString(2131952354);
                return MapUtils.mapOf(pair4, pair5, new N4.d_2<>("1", string9));
            case 27:
                return NavigatorApplication.instance.getString(2131951788);
            case 28:
                String string10 = NavigatorApplication.instance.getString(2131951976);
                N4.d_2<String, String> pair6 = new N4.d_2<>("-1", string10);
                String string11 = NavigatorApplication.instance.getString(2131951982);
                N4.d_2<String, String> pair7 = new N4.d_2<>("0", string11);
                String string12 = NavigatorApplication.instance.getString(2131952492);
                return MapUtils.mapOf(pair6, pair7, new N4.d_2<>("1", string12));
            default:
                return 337;
        }
    }
}
