/*
 * Supplies setting values and side effects, chosen by the kind fixed at construction: b returns a
 * string resource, a number, a flag, a ChoiceOption or a key-to-label collection, or it performs
 * an action and returns Unit. Kinds 4, 7 and 8 cast their argument to ScreenState, and the other
 * kinds ignore it. Kinds 9, 11 and 26 copy the current AppSettings value into a global, so the
 * global only follows the setting after that kind is invoked again. Any kind outside 0–28,
 * negative ones included, falls to the default string.
 */
package app.settings2;

import android.os.Build;

import app.catalog.Scheduler;
import app.catalog.ChannelRepository;
import app.guide.Category;
import app.options.ChoiceOption;
import app.settings.DialogUtils;
import app.settings.TimeFormatter;
import app.settings.ViewConfig;
import app.core.AppGlobals;
import app.text.StringUtils;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsValueProvider2 implements Z4.l_2 {
    public final int kind;

    public SettingsValueProvider2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                return NavigatorApplication.instance.getString(2131952677);
            case 1:
                return 2296;
            case 2:
                return AppFlags.isEnabled && AppSettings.RunAtBoot.getBoolean(true);
            case 3:
                return NavigatorApplication.instance.getString(2131952573);
            case 4: {
                // A non-ScreenState argument here fails the cast; the log view opens on that
                // screen's activity.
                ScreenState screen = (ScreenState) obj;
                CopyOnWriteArrayList<String> lines = LogBuffer.lines;
                LogBuffer.show(screen.activity);
                return Unit.INSTANCE;
            }
            case 5:
                return new ChoiceOption(33);
            case 6: {
                // Each value in the progression becomes a key that is its plain number as text.
                // Its label carries the sign: -90 gives "- " plus formatMinuteSecond(90000), 45
                // gives "+ " plus formatMinuteSecond(45000), and 0 gets its own string resource.
                f5.d_2 progression = f5.j_2.N(new f5.f_2(-720, 720, 1), 30);
                int capacity = O4.w_2.b(O4.j_2.l(progression));
                // The initial capacity never drops below 16, so a small progression still gets a
                // default-size table.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map linkedHashMap = new LinkedHashMap<>(initialCapacity);
                Iterator it = progression.iterator();
                while (it.hasNext()) {
                    int intValue = ((O4.s_2) it).a();
                    linkedHashMap.put(String.valueOf(intValue), intValue < 0 ? StringUtils.concat("- ", TimeFormatter.formatMinuteSecond(intValue * -1000L)) : intValue == 0 ? NavigatorApplication.instance.getString(2131952339) : StringUtils.concat("+ ", TimeFormatter.formatMinuteSecond(intValue * 1000L)));
                }
                return linkedHashMap;
            }
            case 7: {
                // Shows a message dialog on the screen's activity and returns Unit.
                ScreenState screen = (ScreenState) obj;
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                DialogUtils.showMessage(screen.activity, NavigatorApplication.instance.getString(2131952068), null);
                return Unit.INSTANCE;
            }
            case 8: {
                ScreenState screen = (ScreenState) obj;
                // HUD or debug mode on the screen forces false before any category is loaded.
                if (screen.showHud || screen.debugEnabled) {
                    return false;
                }
                // With CategoryGroups on, the result is true without scanning. Otherwise it
                // depends on the loaded categories, and an empty list gives false.
                if (!PrefDefinitions.CategoryGroups.getBoolean()) {
                    List list = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
                    // true when any category name contains a separator character
                    boolean z = false;
                    if (!list.isEmpty()) {
                        Iterator it2 = list.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            Category category = (Category) it2.next();
                            // The scan stops at the first category that matches on '|', '[' or
                            // ':', so the remaining categories are not examined.
                            if (i5.k_2.h0(category.name, '|') || i5.k_2.h0(category.name, '[') || i5.k_2.h0(category.name, ':')) {
                                z = true;
                                break;
                            }
                        }
                    }
                    return z;
                }
                return true;
            }
            case 9: {
                Lazy lazy = AppGlobals.mainHandler;
                // The (int) cast applies to the stored minutes, and the multiply by 60000L is done
                // in long; for example, 90 minutes becomes 5,400,000.
                AppGlobals.visualTimeShift = (int) AppSettings.TimeShiftFromUtcMinVisual.getLong(true) * 60000L;
                return Unit.INSTANCE;
            }
            case 10:
                return 2387;
            case 11: {
                Lazy lazy = AppGlobals.mainHandler;
                // Same conversion for the offset that TimedValueSetter adds to the clock; for
                // example, -60 minutes gives -3,600,000.
                AppGlobals.timeOffset = (int) AppSettings.TimeShiftFromUtcMin.getLong(true) * 60000L;
                return Unit.INSTANCE;
            }
            case 12:
                // True on API level 26 and above.
                return Build.VERSION.SDK_INT >= 26;
            case 13:
                return NavigatorApplication.instance.getString(2131951882);
            case 14:
                return 634;
            case 15: {
                // Three key/label pairs with the keys "-1", "0" and "1". "0" uses the same string
                // resource that OptionsDialog shows for an enabled override.
                Pair minusOne = new Pair<>("-1", NavigatorApplication.instance.getString(2131952425));
                Pair zero = new Pair<>("0", NavigatorApplication.instance.getString(2131952421));
                return O4.x_2.e(minusOne, zero, new Pair<>("1", NavigatorApplication.instance.getString(2131952426)));
            }
            case 16:
                return 1621;
            case 17:
                return NavigatorApplication.instance.getString(2131952653);
            case 18:
                // The resource text followed by a single ellipsis character.
                return NavigatorApplication.instance.getString(2131951822).concat("\u2026");
            case 19:
                return NavigatorApplication.instance.getString(2131952517);
            case 20:
                return new ChoiceOption(3);
            case 21: {
                // Same label as kind 19, followed by a second string in parentheses.
                String recordings = NavigatorApplication.instance.getString(2131952517);
                return StringUtils.concat(recordings, " (", NavigatorApplication.instance.getString(2131952681), ")");
            }
            case 22: {
                Pair prov = new Pair<>("prov", NavigatorApplication.instance.getString(2131952521));
                return O4.x_2.e(prov, new Pair<>("name", NavigatorApplication.instance.getString(2131952519)));
            }
            case 23:
                // True when the stored favorite value, cast to int, is zero or more.
                return (int) AppSettings.Favorite.getLong(true) >= 0;
            case 24: {
                Lazy lazy = AppGlobals.mainHandler;
                String suffix;
                // The parenthesised suffix goes only on the side-by-side entries, and only when
                // DialogUtils.isCompact(null) is true; otherwise the suffix is empty and those
                // labels carry no extra text.
                if (DialogUtils.isCompact(null)) {
                    suffix = StringUtils.concat(" (", NavigatorApplication.instance.getString(2131952346), ")");
                } else {
                    suffix = "";
                }
                Pair list = new Pair<>("list", NavigatorApplication.instance.getString(2131952515));
                Pair listSmall = new Pair<>("list_s", NavigatorApplication.instance.getString(2131951956));
                Pair listSmall2 = new Pair<>("list_s2", NavigatorApplication.instance.getString(2131951956).concat(" 2"));
                Pair cardLarge = new Pair<>("card_l", NavigatorApplication.instance.getString(2131952122));
                Pair cardSmall = new Pair<>("card_s", NavigatorApplication.instance.getString(2131952593));
                Pair cardXSmall = new Pair<>("card_xs", NavigatorApplication.instance.getString(2131952629));
                // This key is spelled "cards_xxs", unlike the other "card_" keys, so any code
                // matching layout keys must use it exactly as written.
                Pair cardXxSmall = new Pair<>("cards_xxs", NavigatorApplication.instance.getString(2131952683));
                Pair split = new Pair<>("sbs", StringUtils.concat(NavigatorApplication.instance.getString(2131952167), suffix));
                String splitTitle = NavigatorApplication.instance.getString(2131952167);
                Pair splitSmall = new Pair<>("sbs_s", StringUtils.concat(splitTitle, " (", NavigatorApplication.instance.getString(2131952080), ")", suffix));
                String splitTitle2 = NavigatorApplication.instance.getString(2131952167);
                Pair splitLarge = new Pair<>("sbs_l", StringUtils.concat(splitTitle2, " (", NavigatorApplication.instance.getString(2131952079), ")", suffix));
                String splitTitle3 = NavigatorApplication.instance.getString(2131952167);
                String splitHuge = StringUtils.concat(splitTitle3, " (", NavigatorApplication.instance.getString(2131952078), ")", suffix);
                // Eleven pairs are passed in this order, from list layouts through card sizes to
                // side-by-side sizes.
                return O4.x_2.e(list, listSmall, listSmall2, cardLarge, cardSmall, cardXSmall, cardXxSmall, split, splitSmall, splitLarge, new Pair<>("sbs_h", splitHuge));
            }
            case 25:
                return NavigatorApplication.instance.getString(2131951656);
            case 26:
                // Copies the current ReorderAllCats value into the static ViewConfig field, which
                // stays unchanged until this kind runs again.
                ViewConfig.reorderAllCategories = AppSettings.ReorderAllCats.getBoolean(true);
                return Unit.INSTANCE;
            case 27:
                return 408;
            case 28:
                return NavigatorApplication.instance.getString(2131952508);
            default:
                return NavigatorApplication.instance.getString(2131951884);
        }
    }
}
