/*
 * Supplies one value per integer kind for settings and key-mapping rows through b. Results are
 * localized strings read from NavigatorApplication.instance, fixed key labels with symbol
 * prefixes, a fresh ChoiceOption(47), or the result of ActionMenuBuilder.getPlayerActions for the
 * current screen. Other kinds give Booleans drawn from network flags or screen state, or a
 * stream-type choice map.
 */
package app.settings2;

import app.collections.MapUtils;
import app.options.ChoiceOption;
import app.settings.NetworkFlags;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class KeyLabelSource implements Z4.l_2 {
    /**
     * Chooses the branch in b. Kinds without a case, such as negative values or values above 28,
     * get the player actions.
     */
    public final int kind;

    public KeyLabelSource(int n) {
        this.kind = n;
    }

    @Override
    public final Object b(Object object) {
        NavigatorApplication navigatorApplication;
        // The cast happens before the switch, so even kinds that ignore the screen state need a
        // ScreenState argument or b throws ClassCastException.
        ScreenState screenState = (ScreenState) object;
        switch (this.kind) {
            default: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 28: {
                // A new ChoiceOption(47) is created per call, so two calls never return the same
                // instance.
                return new ChoiceOption(47);
            }
            case 27: {
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131952174);
            }
            case 26: {
                return "F4";
            }
            case 25: {
                // Key labels are fixed text with a Unicode symbol prefix and are not localized.
                return "\u23e9 FF";
            }
            case 24: {
                return new ChoiceOption(47);
            }
            case 23: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 22: {
                return new ChoiceOption(47);
            }
            case 21: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 20: {
                return new ChoiceOption(47);
            }
            case 19: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 18: {
                return "\u25bd PgDown";
            }
            case 17: {
                return new ChoiceOption(47);
            }
            case 16: {
                return "\u25b3 PgUp";
            }
            case 15: {
                Object flags = NetworkFlags.featureA;
                // True exactly when NetworkFlags.isEnabled() returns false.
                return !NetworkFlags.isEnabled();
            }
            case 14: {
                return "\u25bd ChDown / Prog-";
            }
            case 13: {
                return new ChoiceOption(47);
            }
            case 12: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 11: {
                return "\u2630 Menu";
            }
            case 10: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 9: {
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131952222);
            }
            case 8: {
                navigatorApplication = NavigatorApplication.instance;
                String string = navigatorApplication.getString(2131951905);
                navigatorApplication = NavigatorApplication.instance;
                // Kinds 8 and 7 append the same parenthesized resource to different base strings,
                // giving "base (suffix)".
                return StringUtils.concat(string, " (", navigatorApplication.getString(2131952111), ")");
            }
            case 7: {
                navigatorApplication = NavigatorApplication.instance;
                String string = navigatorApplication.getString(2131951704);
                navigatorApplication = NavigatorApplication.instance;
                return StringUtils.concat(string, " (", navigatorApplication.getString(2131952111), ")");
            }
            case 6: {
                // True only when debugging is off and the screen has no playlist backup.
                return !screenState.debugEnabled && !screenState.hasPlaylistBackup;
            }
            case 5: {
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951667);
            }
            case 4: {
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951666);
            }
            case 3: {
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951876);
            }
            case 2: {
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131951875);
            }
            case 1: {
                navigatorApplication = NavigatorApplication.instance;
                String string = navigatorApplication.getString(2131951929);
                // Maps the stream-type keys "auto", "hls" and "ts" to labels. Only the "auto"
                // label is localized; the other two are fixed names.
                return MapUtils.mapOf(new N4.d_2<>("auto", string), new N4.d_2<>("hls", "HLS"),
                        new N4.d_2<>("ts", "MPEG-TS"));
            }
            case 0:
        }
        // Reached only by kind 0, whose empty case leaves the switch; the default branch above
        // already handles unknown kinds.
        navigatorApplication = NavigatorApplication.instance;
        return navigatorApplication.getString(2131951886);
    }
}
