/*
 * Supplies the values behind a settings screen: each instance answers one fixed question about a
 * setting, such as its label, its choices, whether it is visible, or what happens when it is
 * activated. The constructor's classId picks the branch once, and every call to b casts its
 * argument to ScreenState and runs only that branch. Labels are read through
 * NavigatorApplication.instance.getString, so that instance must be set before b runs or the call
 * ends in a NullPointerException. Branches that act rather than answer, such as rebuilding lists,
 * opening the user VOD dialog or launching casting, return Unit.INSTANCE.
 */
package app.settings2;

import android.content.Context;

import app.actions.TaskDispatcher;
import app.cast.CastLauncher;
import app.catalog.CatalogManager;
import app.catalog.Scheduler;
import app.dialogs.TimedHintPopup;
import app.options.ChoiceOption;
import app.text.StringUtils;
import kotlin.Pair;
import kotlin.Unit;
import O4.i_2;
import O4.j_2;
import O4.x_2;
import Z4.l_2;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import vod.parser.CategoryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Stateless apart from classId, so one instance per needed branch is created and can be reused for
 * repeated calls.
 */
public final class OptionSupplier2 implements l_2 {
    /**
     * Selects the switch branch in b; values 0 to 28 have their own cases and any other value
     * falls through to the default branch.
     */
    public final int classId;

    /**
     * Dispatches on classId and returns an Object whose type depends on the branch: String,
     * Boolean, Integer, ChoiceOption, a flag constant, Unit.INSTANCE, null, or whatever x_2.e or
     * x_2.h return. Passing anything but a ScreenState throws ClassCastException, because every
     * branch casts obj before use.
     */
    @Override
    public final Object b(Object obj) {
        NavigatorApplication navigatorApplication;
        NavigatorApplication navigatorApplication2;
        NavigatorApplication navigatorApplication3;
        NavigatorApplication navigatorApplication4;
        NavigatorApplication navigatorApplication5;
        NavigatorApplication navigatorApplication6;
        TimedHintPopup timedHintPopup;
        NavigatorApplication navigatorApplication7;
        switch (this.classId) {
            case 0:
                ScreenState screenState = (ScreenState) obj;
                // The ChoiceOption is built from a constant passed straight to its constructor;
                // cases 7 and 9 follow the same shape with their own constants.
                return new ChoiceOption(15);
            case 1:
                ScreenState screenState2 = (ScreenState) obj;
                NavigatorApplication navigatorApplication8 = NavigatorApplication.instance;
                if (navigatorApplication8 != null) {
                    navigatorApplication6 = navigatorApplication8;
                } else {
                    navigatorApplication6 = null;
                }
                return navigatorApplication6.getString(R.string.Settings_ServerTimezone);
            case 2:
                ScreenState screenState3 = (ScreenState) obj;
                NavigatorApplication navigatorApplication9 = NavigatorApplication.instance;
                if (navigatorApplication9 != null) {
                    navigatorApplication5 = navigatorApplication9;
                } else {
                    navigatorApplication5 = null;
                }
                return navigatorApplication5.getString(R.string.Settings_OSD_TimeShiftHint);
            case 3:
                ScreenState screenState4 = (ScreenState) obj;
                // Visibility check on the list type: it returns false only for the four
                // side-by-side values sbs, sbs_s, sbs_h and sbs_l. A null value or any other
                // string gives true, so the value sbs_s hides the item while an unset list type
                // shows it.
                String mode = PrefDefinitions.listType.getValue();
                return Boolean.valueOf(mode == null || !(mode.equals("sbs") || mode.equals("sbs_s") || mode.equals("sbs_h") || mode.equals("sbs_l")));
            case 4:
                ScreenState screenState5 = (ScreenState) obj;
                NavigatorApplication navigatorApplication10 = NavigatorApplication.instance;
                if (navigatorApplication10 != null) {
                    navigatorApplication4 = navigatorApplication10;
                } else {
                    navigatorApplication4 = null;
                }
                return navigatorApplication4.getString(R.string.Settings_EPG_Search);
            case 5:
                ScreenState screenState6 = (ScreenState) obj;
                NavigatorApplication navigatorApplication11 = NavigatorApplication.instance;
                if (navigatorApplication11 != null) {
                    navigatorApplication3 = navigatorApplication11;
                } else {
                    navigatorApplication3 = null;
                }
                return navigatorApplication3.getString(R.string.Settings_EPG_Info_Adult);
            case 6:
                ScreenState screenState7 = (ScreenState) obj;
                // The rebuild starts here, before the popup exists, so it runs even if the popup
                // is never shown; its LoadProgress is kept for the dispatcher below.
                CatalogManager.LoadProgress refreshAll = Scheduler.sorter.refreshAll(true);
                NavigatorApplication navigatorApplication12 = NavigatorApplication.instance;
                if (navigatorApplication12 != null) {
                    navigatorApplication2 = navigatorApplication12;
                } else {
                    navigatorApplication2 = null;
                }
                String string = navigatorApplication2.getString(R.string.Settings_ChannelListsRebuild);
                // The dispatcher is handed the rebuild's LoadProgress, which ties the popup's
                // follow-up action to the refresh already started above.
                TaskDispatcher taskDispatcher = new TaskDispatcher(22, refreshAll);
                timedHintPopup = new TimedHintPopup(string, taskDispatcher);
                // Shown on the activity of the current screen, so the popup belongs to the screen
                // that triggered the rebuild.
                timedHintPopup.show(screenState7.activity);
                return Unit.INSTANCE;
            case 7:
                ScreenState screenState8 = (ScreenState) obj;
                return new ChoiceOption(91);
            case 8:
                ScreenState screenState9 = (ScreenState) obj;
                Context context2 = NavigatorApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                String string2 = context2.getString(R.string.Settings_Autoupdate_Internal);
                // Each pair maps a stored preference value to its localized label; the keys
                // internal, chooser and external are what gets saved, so renaming them would break
                // values already stored.
                Pair pair = new Pair("internal", string2);
                Context context3 = NavigatorApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                String string3 = context3.getString(R.string.Settings_Autoupdate_Chooser);
                Pair pair2 = new Pair("chooser", string3);
                NavigatorApplication navigatorApplication13 = NavigatorApplication.instance;
                if (navigatorApplication13 != null) {
                    navigatorApplication7 = navigatorApplication13;
                } else {
                    navigatorApplication7 = null;
                }
                String string4 = navigatorApplication7.getString(R.string.Settings_Autoupdate_External);
                // The three pairs go to x_2.e in this argument order, which is also the order they
                // are listed here.
                return x_2.e(pair, pair2, new Pair("external", string4));
            case 9:
                ScreenState screenState10 = (ScreenState) obj;
                return new ChoiceOption(68);
            case 10:
                ScreenState screenState11 = (ScreenState) obj;
                // Cases 10 and 19 return two different ChildModeController.Flags constants,
                // ALTERNATE here and DEFAULT below, so swapping the classIds swaps the result.
                return ChildModeController.Flags.ALTERNATE;
            case 11:
                ScreenState screenState12 = (ScreenState) obj;
                NavigatorApplication navigatorApplication14 = NavigatorApplication.instance;
                if (navigatorApplication14 != null) {
                    navigatorApplication14 = navigatorApplication14;
                }
                return navigatorApplication14.getString(R.string.Settings_UrlShortcut);
            case 12:
                ScreenState screenState28 = (ScreenState) obj;
                NavigatorApplication navigatorApplication24 = NavigatorApplication.instance;
                // The localized label gets a fixed suffix naming the accepted file types, json,
                // m3u, otv and xml; the suffix is not translated.
                return navigatorApplication24.getString(2131952664).concat(" (json, m3u, otv, xml)");
            case 13:
                // Opens the user VOD dialog for the current screen and returns Unit, so this
                // branch is an action rather than a value.
                UserVodsDialog.show((ScreenState) obj);
                return Unit.INSTANCE;
            case 14:
                // Inverts the screen's showHud flag, so this item is reported as visible exactly
                // when the HUD is not shown.
                return Boolean.valueOf(!((ScreenState) obj).showHud);
            case 15:
                ScreenState screenState13 = (ScreenState) obj;
                Context context4 = NavigatorApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                String string5 = context4.getString(R.string.Settings_Off);
                // The keys are stored action codes, not positions: Off is -1, play/pause 4, fast
                // forward 0, previous 1, rewind 2 and stop 3. The display order follows the
                // argument order below, not the numeric keys.
                Pair pair3 = new Pair("-1", string5);
                Context context5 = NavigatorApplication.instance;
                if (context5 == null) {
                    context5 = null;
                }
                String string6 = context5.getString(R.string.Settings_Action_Media_Play_Pause);
                Pair pair4 = new Pair("4", string6);
                Context context6 = NavigatorApplication.instance;
                if (context6 == null) {
                    context6 = null;
                }
                String string7 = context6.getString(R.string.Settings_Action_Media_Fast_Forward);
                Pair pair5 = new Pair("0", string7);
                Context context7 = NavigatorApplication.instance;
                if (context7 == null) {
                    context7 = null;
                }
                String string8 = context7.getString(R.string.Settings_Action_Media_Previous);
                Pair pair6 = new Pair("1", string8);
                Context context8 = NavigatorApplication.instance;
                if (context8 == null) {
                    context8 = null;
                }
                String string9 = context8.getString(R.string.Settings_Action_Media_Rewind);
                Pair pair7 = new Pair("2", string9);
                NavigatorApplication navigatorApplication15 = NavigatorApplication.instance;
                if (navigatorApplication15 != null) {
                    navigatorApplication = navigatorApplication15;
                } else {
                    navigatorApplication = null;
                }
                String string10 = navigatorApplication.getString(R.string.Settings_Action_Media_Stop);
                // Passes all six pairs to x_2.e; Off comes first because pair3 is the first
                // argument.
                return x_2.e(pair3, pair4, pair5, pair6, pair7, new Pair("3", string10));
            case 16:
                ScreenState screenState14 = (ScreenState) obj;
                return Integer.valueOf(1778);
            case 17:
                ScreenState screenState15 = (ScreenState) obj;
                // Uses the cached archive setting when one exists; only a missing entry, where get
                // returns null, falls back to the localized Xtream source label. An empty cached
                // string is returned as it is.
                String str = NavigatorApplication.settingsCache.get("archive");
                if (str == null) {
                    NavigatorApplication navigatorApplication16 = NavigatorApplication.instance;
                    if (navigatorApplication16 != null) {
                        navigatorApplication16 = navigatorApplication16;
                    }
                    str = navigatorApplication16.getString(R.string.Settings_SourceXtream);
                }
                return str;
            case 18:
                ScreenState screenState16 = (ScreenState) obj;
                // Built as one title with two subtitles in brackets, for example VOD (Video,
                // Series) when those are the three titles returned.
                return CategoryUtils.getVodTitle() + " (" + CategoryUtils.getVideoTitle() + ", " + CategoryUtils.getSeriesTitle() + ")";
            case 19:
                ScreenState screenState17 = (ScreenState) obj;
                return ChildModeController.Flags.DEFAULT;
            case 20:
                ScreenState screenState18 = (ScreenState) obj;
                return "Chromecast";
            case 21:
                ScreenState screenState29 = (ScreenState) obj;
                // Casting opens only when the module setting is on, with true passed as the value
                // to use by default; Unit is returned either way, so the caller cannot tell
                // whether anything opened.
                if (AppSettings.ModuleChromecast.getBoolean(true)) {
                    CastLauncher.open(screenState29.activity);
                }
                return Unit.INSTANCE;
            case 22:
                ScreenState screenState19 = (ScreenState) obj;
                NavigatorApplication navigatorApplication17 = NavigatorApplication.instance;
                // The two-factor warning text is returned only when shouldThrottle() is false;
                // otherwise the branch returns null instead of a string.
                if (!(navigatorApplication17 != null ? navigatorApplication17 : null).shouldThrottle()) {
                    NavigatorApplication navigatorApplication18 = NavigatorApplication.instance;
                    return (navigatorApplication18 != null ? navigatorApplication18 : null).getString(R.string.Settings_Account2FAWarning);
                }
                return null;
            case 23:
                ScreenState screenState20 = (ScreenState) obj;
                NavigatorApplication navigatorApplication19 = NavigatorApplication.instance;
                if (navigatorApplication19 != null) {
                    navigatorApplication19 = navigatorApplication19;
                }
                return navigatorApplication19.getString(2131952468);
            case 24:
                ScreenState screenState21 = (ScreenState) obj;
                NavigatorApplication navigatorApplication20 = NavigatorApplication.instance;
                if (navigatorApplication20 != null) {
                    navigatorApplication20 = navigatorApplication20;
                }
                return navigatorApplication20.getString(2131951983);
            case 25:
                ScreenState screenState22 = (ScreenState) obj;
                NavigatorApplication navigatorApplication21 = NavigatorApplication.instance;
                if (navigatorApplication21 != null) {
                    navigatorApplication21 = navigatorApplication21;
                }
                return navigatorApplication21.getString(2131952244);
            case 26:
                ScreenState screenState24 = (ScreenState) obj;
                Context context9 = NavigatorApplication.instance;
                if (context9 == null) {
                    context9 = null;
                }
                // The disabled choice sits first under key -1, kept apart from the generated hour
                // entries so it always leads the result.
                Map singletonMap = Collections.singletonMap("-1", context9.getString(R.string.Settings_IDLE_Timeout_Disabled));
                // Fifteen fixed hour values; the list is not evenly spaced, so editing it changes
                // exactly which timeouts are offered.
                Iterable iterable = i_2.g(new Integer[]{2, 3, 4, 5, 6, 8, 10, 12, 15, 20, 25, 30, 40, 50, 60});
                int capacity = j_2.l(iterable);
                ArrayList arrayList = new ArrayList(capacity);
                // Each number is turned into a key and label pair, and iteration keeps the order
                // given above.
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    String valueOf = String.valueOf(intValue);
                    Context context10 = NavigatorApplication.instance;
                    if (context10 == null) {
                        context10 = null;
                    }
                    // The key is the plain number and the label is the number, a space and the
                    // localized hour sign; for 12 the key is 12 and the label is 12 followed by a
                    // space and that sign.
                    StringUtils.addPair(valueOf, StringUtils.concat(intValue, " ", context10.getString(R.string.Hour_Sign)), arrayList);
                }
                // Combines the single disabled entry with the fifteen generated pairs through
                // x_2.h, giving sixteen choices in all.
                return x_2.h(singletonMap, arrayList);
            case 27:
                ScreenState screenState25 = (ScreenState) obj;
                return Integer.valueOf(1103);
            case 28:
                ScreenState screenState26 = (ScreenState) obj;
                NavigatorApplication navigatorApplication23 = NavigatorApplication.instance;
                if (navigatorApplication23 != null) {
                    navigatorApplication23 = navigatorApplication23;
                }
                return navigatorApplication23.getString(R.string.Settings_Defaults_Export);
            // Catches every classId without its own case, so an id outside 0 to 28 quietly gets
            // this integer instead of an error.
            default:
                ScreenState screenState27 = (ScreenState) obj;
                return Integer.valueOf(2185);
        }
    }

    /**
     * Only stores the branch selector; no other setup happens, so creating an instance has no side
     * effects.
     */
    public OptionSupplier2(int classId) {
        this.classId = classId;
    }
}
