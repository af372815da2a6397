/*
 * Selects one of 29 behaviours by the kind fixed at construction, all reached through the single
 * method b. Most kinds cast the argument to ScreenState, often without reading it, and return a
 * string resource looked up on NavigatorApplication.instance, a ChoiceOption with a fixed number,
 * or a Boolean computed from settings. Others act on the screen by opening a dialog, hiding the
 * player HUD or resetting the background, and then return Unit.INSTANCE. Two kinds build choice
 * maps, and kind 28 formats a DialogCallback.ItemOverride. Any kind outside 0 to 28 returns
 * Boolean.FALSE.
 */
package app.settings2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import app.actions.ChannelNumberPicker;
import app.collections.CollectionUtils;
import kotlin.collections.IntIterator;
import app.collections.ListUtils2;
import app.collections.Lists;
import app.collections.MapUtils;
import app.dialogs.PaletteStyleDialog;
import app.dialogs.SearchInputDialog;
import app.format.Formats;
import app.text.StringUtils;
import kotlin.Unit;
import app.options.ChoiceOption;
import app.ranges.IntProgression;
import app.ranges.IntRange;
import app.ranges.IntProgressionIterator;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.chars.CharCase;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class MenuActions implements Z4.l_2
{
    /**
     * Chosen once per instance, so a given instance always runs the same branch of b.
     */
    public final int kind;

    public MenuActions(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object b(Object arg)
    {
        boolean z = false;
        PlayerHud playerHud = null;
        // none is never reassigned, so each (app != null ? app : none) below has a usable receiver
        // only when NavigatorApplication.instance is set.
        NavigatorApplication none = null;
        switch (kind)
        {
            case 0: {
                // The cast runs even where the state is unused, so an argument of another type
                // throws ClassCastException in every ScreenState kind.
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131952620);
            }

            case 1: {
                ScreenState state = (ScreenState) arg;
                return new ChoiceOption(70);
            }

            case 2: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131951682);
            }

            case 3: {
                ScreenState state = (ScreenState) arg;
                Activity activity = state.activity;
                NavigatorApplication app = NavigatorApplication.instance;
                // Opens the dialog titled with the same resource string that kind 2 returns, bound
                // to PrefDefinitions.channelBg and given the state's pending callback.
                PermissionHelper.showDialog(activity, (app != null ? app : none).getString(2131951682), PrefDefinitions.channelBg, state.pendingCallback);
                return Unit.INSTANCE;
            }

            case 4: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131952355);
            }

            case 5: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131952532);
            }

            case 6: {
                ScreenState state = (ScreenState) arg;
                return new ChoiceOption(34);
            }

            case 7: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication appInstance = NavigatorApplication.instance;
                // The suffix is appended after lookup, so the label is the localized text followed
                // by " (CC)" in every language.
                return ((appInstance != null) ? appInstance : none).getString(2131952226).concat(" (CC)");
            }

            case 8: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131952528);
            }

            case 9: {
                ScreenState state = (ScreenState) arg;
                // Inverts the ChildMode setting: the result is true exactly when getBoolean(true)
                // reports false.
                return !AppSettings.ChildMode.getBoolean(true);
            }

            case 10: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131952577);
            }

            case 11: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                // Choice map: key "0" carries a localized label, then keys "1" up to "25" each
                // carry their own digits as text, e.g. "7" maps to "7".
                Map singletonMap = Collections.singletonMap("0", (app != null ? app : none).getString(2131952339));
                IntProgression intRange = new IntRange(1, 25, 1);

                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(intRange));

                Iterator it = intRange.iterator();
                // Reads the iterator's hasNext field directly and pulls primitives with nextInt,
                // so it relies on the range handing out an IntProgressionIterator.
                while (((IntProgressionIterator) it).hasNext)
                {
                    int nextInt = ((IntIterator) it).nextInt();
                    String valueOf = String.valueOf(nextInt);
                    StringUtils.addPair(valueOf, valueOf, arrayList);
                }

                // MapUtils.plus merges the numeric pairs with the single "0" entry map to give the
                // final choices.
                return MapUtils.plus(singletonMap, arrayList);
            }

            case 12: {
                ScreenState state = (ScreenState) arg;
                // Dealer mode always yields false; otherwise the result is the negation of
                // NetworkFlags.isFeatureG(), e.g. not dealer and feature off gives true.
                if (!state.isDealerMode)
                {
                    z = !NetworkFlags.isFeatureG();
                }
                return z;
            }

            case 13: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131951892);
            }

            case 14: {
                Activity activity = ((ScreenState) arg).activity;
                PlayerActivity player;
                // Only a PlayerActivity has a HUD to hide; on any other activity, or when its hud
                // is null, this kind does nothing and still returns Unit.
                if (activity instanceof PlayerActivity) {
                    player = (PlayerActivity) activity;
                } else {
                    player = null;
                }

                if (player != null) {
                    PlayerHud hud = player.hud;
                    playerHud = (hud != null) ? hud : null;
                    if (playerHud != null) {
                        playerHud.hide();
                    }
                }

                return Unit.INSTANCE;
            }

            case 15: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131951889);
            }

            case 16: {
                ScreenState state = (ScreenState) arg;
                new PaletteStyleDialog(true, false, false, null, null, 30).showDialog(state.activity);
                return Unit.INSTANCE;
            }

            case 17: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131952625);
            }

            case 18: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                return (app != null ? app : none).getString(2131952678);
            }

            case 19: {
                ScreenState state = (ScreenState) arg;
                // A stored custom background URL takes priority; only when it is null does the
                // label fall back to the numbered uiBackground value through
                // ChannelNumberPicker.numberLabel.
                String url = PrefDefinitions.uiBackgroundUrl.getValue();
                return url != null ? url :
                        ChannelNumberPicker.numberLabel(PrefDefinitions.uiBackground.getInt());
            }

            case 20: {
                ScreenState state = (ScreenState) arg;
                // Reports the static ChannelNumberPicker.enabled as it is at call time.
                return ChannelNumberPicker.enabled;
            }

            case 21: {
                ScreenState state = (ScreenState) arg;
                return new ChoiceOption(36);
            }

            case 22: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                String string = (app != null ? app : none).getString(2131952469);
                // Capitalizes only the first character, using the default locale's title case when
                // it is lowercase, e.g. "sort" becomes "Sort"; the rest keeps its case and an
                // empty string is returned unchanged.
                if (string.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char charAt = string.charAt(0);
                    String s = Character.isLowerCase(charAt) ? CharCase.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                    sb.append(s);
                    sb.append(string, 1, string.length());
                    string = sb.toString();
                }

                return string;
            }

            case 23: {
                ScreenState state = (ScreenState) arg;
                // Stores -99, the value StartupActions.isBackgroundHidden checks for, and clears
                // the URL so kind 19 falls back to numberLabel(-99).
                PrefDefinitions.uiBackground.set(-99);
                PrefDefinitions.uiBackgroundUrl.set(null);
                // The browse screen is refreshed only when DialogUtils finds one on this activity;
                // otherwise only the stored preferences change.
                BrowseFragment mainFragment = DialogUtils.findBrowseFragment(state.activity);
                if (mainFragment != null) {
                    BrowseFragment.refresh(mainFragment.state);
                }

                return Unit.INSTANCE;
            }

            case 24: {
                ScreenState state = (ScreenState) arg;
                Context app = NavigatorApplication.instance;
                String title = (app == null ? null : app).getString(2131951703);
                if (title.length() > 0)
                {
                    StringBuilder sb = new StringBuilder();
                    char charAt = title.charAt(0);
                    String s = Character.isLowerCase(charAt) ? CharCase.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                    sb.append(s);
                    sb.append(title, 1, title.length());
                    title = sb.toString();
                }

                // Choice map: the empty key carries the capitalized title, then keys "1" up to
                // "12" carry labels from Formats.withUnit, e.g. key "3" gets withUnit(3, " ", unit
                // text).
                Map singletonMap = Collections.singletonMap("", title);
                IntProgression indices = new IntRange(1, 12, 1);

                ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(indices));

                Iterator iterator = indices.iterator();
                while (((IntProgressionIterator) iterator).hasNext)
                {
                    int number = ((IntIterator) iterator).nextInt();
                    String key = String.valueOf(number);

                    // The unit text is looked up on every pass, with the same need for
                    // NavigatorApplication.instance to be set.
                    Context context = NavigatorApplication.instance;
                    if (context == null) context = null;

                    String label = Formats.withUnit(number, " ", context.getString(2131952106));
                    StringUtils.addPair(key, label, list);
                }

                return MapUtils.plus(singletonMap, list);
            }

            case 25: {
                ScreenState state = (ScreenState) arg;
                NavigatorApplication app = NavigatorApplication.instance;
                app = (app != null) ? app : none;

                String text = app.getString(2131952460);
                if (text.length() > 0)
                {
                    StringBuilder sb = new StringBuilder();
                    char first = text.charAt(0);
                    String head = Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault()) : String.valueOf(first);
                    sb.append(head);
                    sb.append(text, 1, text.length());
                    text = sb.toString();
                }
                return text;
            }

            case 26: {
                ScreenState state = (ScreenState) arg;
                // The title joins the kind 18 and kind 25 strings as "first (second)"; unlike
                // other kinds it dereferences NavigatorApplication.instance with no fallback.
                String title = StringUtils.concat(NavigatorApplication.instance.getString(2131952678), " (", NavigatorApplication.instance.getString(2131952460), ")");
                SearchInputDialog dialog = new SearchInputDialog(title, false, null, 14);
                // Prefills the input with the stored background URL, which is null when none is
                // set.
                SearchInputDialog.setTexts(dialog, PrefDefinitions.uiBackgroundUrl.getValue(), null, 2);
                // The entered text is handled by a PlaybackActionHandler built from this state and
                // 1.
                dialog.show(state.activity, null, new PlaybackActionHandler(state, 1));
                return Unit.INSTANCE;
            }

            case 27: {
                ScreenState state = (ScreenState) arg;
                return new ChoiceOption(38);
            }

            case 28: {
                app.actions.DialogCallback.ItemOverride overrideItem = (app.actions.DialogCallback.ItemOverride) arg;
                Boolean enabled = overrideItem.enabled;
                // Encodes the three-state enabled flag as "C" for TRUE, "B" for FALSE and "?" when
                // unset; a missing order also becomes "?".
                String flag = enabled == null ? "?" : (enabled.equals(Boolean.TRUE) ? "C" : "B");
                Object order = overrideItem.order;
                if (order == null) order = "?";

                // Joins name, flag and order with ":", e.g. name "news", enabled FALSE and order 3
                // give "news:B:3".
                return ListUtils2.joinToString(Lists.of(overrideItem.name, flag, order), ":", null, null, null, 62);
            }

            default:
                // Any unlisted kind, including negative values, answers false instead of failing.
                return Boolean.FALSE;
        }
    }
}
