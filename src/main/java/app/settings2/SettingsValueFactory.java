/*
 * Supplies preference-row values by variant through b(obj): fixed ChoiceOption codes, localized
 * strings from NavigatorApplication, choices built from stored keys and display labels, and
 * booleans derived from the screen or settings. A few variants act instead and return Unit:
 * applying a font style or text-weight theme followed by a message, opening a palette dialog, or
 * copying the 12-hour setting into TimeFormatter. obj is cast to ScreenState only in variants 1,
 * 6, 11, 17 and 23; the rest ignore it.
 */
package app.settings2;

import kotlin.Unit;
import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.actions.BaseActivity;
import app.dialogs.PaletteStyleDialog;
import app.options.ChoiceOption;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings.TimeFormatter;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class SettingsValueFactory implements Z4.l_2 {
    /**
     * Fixed per instance; picks the single branch of b that runs, with any value outside 0 to 28
     * falling to the default.
     */
    public final int variant;

    public SettingsValueFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0:
                return new ChoiceOption(49);
            case 1:
                return ActionMenuBuilder.getPlayerActions((ScreenState) obj);
            case 2:
                return NavigatorApplication.instance.getString(2131952244);
            case 3: {
                // The map keeps insertion order, so keys run "0" to "100" in steps of ten, each
                // mapped to itself plus a percent sign, e.g. "30" to "30%".
                Iterable iterable = O4.i_2.g(new Integer[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100});
                int capacity = O4.w_2.b(O4.j_2.l(iterable));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map linkedHashMap = new LinkedHashMap<>(capacity);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    linkedHashMap.put(String.valueOf(intValue), intValue + "%");
                }
                return linkedHashMap;
            }
            case 4:
                // Keys "no", "top" and "bottom" each go into an N4.d_2 with a localized string,
                // and the three are passed to O4.x_2.e.
                return O4.x_2.e(new N4.d_2<>("no", NavigatorApplication.instance.getString(2131951976)), new N4.d_2<>("top", NavigatorApplication.instance.getString(2131952352)), new N4.d_2<>("bottom", NavigatorApplication.instance.getString(2131952351)));
            case 5:
                return NavigatorApplication.instance.getString(2131951894);
            case 6:
                return !((ScreenState) obj).showHud;
            case 7:
                return NavigatorApplication.instance.getString(2131952245);
            case 8:
                return NavigatorApplication.instance.getString(2131952644);
            case 9:
                return new ChoiceOption(29);
            case 10:
                return O4.x_2.e(new N4.d_2<>("Small", NavigatorApplication.instance.getString(2131952080)), new N4.d_2<>("Normal", NavigatorApplication.instance.getString(2131952623)), new N4.d_2<>("Large", NavigatorApplication.instance.getString(2131952079)), new N4.d_2<>("Huge", NavigatorApplication.instance.getString(2131952078)), new N4.d_2<>("Giant", NavigatorApplication.instance.getString(2131952077)));
            case 11: {
                ScreenState screenState = (ScreenState) obj;
                // applyStyle with force true lets the font style overwrite attributes the theme
                // already sets; the message is shown only after DialogUtils.cache is emptied.
                screenState.activity.getTheme().applyStyle(AppSettings.FontStyle.resourceId(), true);
                DialogUtils.cache.evictAll();
                DialogUtils.showMessage(screenState.activity, NavigatorApplication.instance.getString(2131952068), null);
                return Unit.INSTANCE;
            }
            case 12:
                return new ChoiceOption(28);
            case 13:
                return !(Boolean) NetworkFlags.configValue25.getValue();
            case 14:
                // TimeAmPm, read with default true, picks code 97 when set and 98 otherwise.
                return new ChoiceOption(AppSettings.TimeAmPm.getBoolean(true) ? 97 : 98);
            case 15:
                return new ChoiceOption(27);
            case 16:
                // Variant 16 reuses the label resources that variant 10 gives to "Normal" and
                // "Huge", here for keys "0" and "2".
                return O4.x_2.e(new N4.d_2<>("-1", NavigatorApplication.instance.getString(2131952622)), new N4.d_2<>("0", NavigatorApplication.instance.getString(2131952623)), new N4.d_2<>("1", NavigatorApplication.instance.getString(2131952619)), new N4.d_2<>("2", NavigatorApplication.instance.getString(2131952078)));
            case 17: {
                ScreenState screenState = (ScreenState) obj;
                Activity activity = screenState.activity;
                // Only a BaseActivity gets the text-weight theme; any other activity still gets
                // the message, the same one variant 11 shows.
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    baseActivity.applyTextWeightTheme();
                }
                DialogUtils.showMessage(screenState.activity, NavigatorApplication.instance.getString(2131952068), null);
                return Unit.INSTANCE;
            }
            case 18:
                return new ChoiceOption(70);
            case 19:
                return NavigatorApplication.instance.getString(2131951645);
            case 20:
                return new ChoiceOption(71);
            case 21:
                return NavigatorApplication.instance.getString(2131952072);
            case 22:
                return "#1";
            case 23: {
                ScreenState screenState = (ScreenState) obj;
                // The palette dialog is opened for AppSettings.ColorT1 on the screen's activity,
                // with a DialogCallback built on the same screen and code 7.
                new PaletteStyleDialog(false, false, false, AppSettings.ColorT1, new DialogCallback(screenState, 7), 7).showDialog(screenState.activity);
                return Unit.INSTANCE;
            }
            case 24:
                return new ChoiceOption(34);
            case 25:
                // Copies the TimeAmPm flag that variant 14 reads, with the same default true, into
                // TimeFormatter.
                TimeFormatter.twelveHour = AppSettings.TimeAmPm.getBoolean(true);
                return Unit.INSTANCE;
            case 26:
                return new ChoiceOption(73);
            case 27:
                return NavigatorApplication.instance.getString(2131952070);
            case 28:
                // Returns the same ChoiceOption code as variant 26.
                return new ChoiceOption(73);
            default: {
                // Passes its own string, ", ", variant 19's string and "…" to m2.a_2.f.
                String info = NavigatorApplication.instance.getString(2131952620);
                return m2.a_2.f(info, ", ", NavigatorApplication.instance.getString(2131951645), "…");
            }
        }
    }
}
