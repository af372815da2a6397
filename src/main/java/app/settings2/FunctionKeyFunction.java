/*
 * Maps a fixed int kind to one value per call of b. The value is a key label string such as "F9",
 * a ChoiceOption, a localized string, the negated NetworkFlags.isFeatureG check, or the player
 * action list that ActionMenuBuilder builds from a ScreenState. Kind 15 alone has a side effect:
 * it builds and shows a two-entry ActionPopup and returns Unit. Kinds above 28 or below 0 fall to
 * the default.
 */
package app.settings2;

import app.actions.CleanupAction;
import app.dialogs.ActionPopup;
import app.live.player.SettingsValueSupplier;
import app.live.player.ValueSupplier;
import app.options.ChoiceOption;
import app.settings.NetworkFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class FunctionKeyFunction implements Z4.l_2 {
    /**
     * Fixed at construction, so each instance always takes the same branch of b.
     */
    public final int kind;

    public FunctionKeyFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object b(Object object) {
        switch (this.kind) {
            case 0:
                return new ChoiceOption(47);
            case 1:
                // Kinds 1, 6 and 11 box the inverse of isFeatureG, which is true exactly when that
                // check is false.
                return !NetworkFlags.isFeatureG();
            case 2:
                return "F9";
            case 3:
                return ActionMenuBuilder.getPlayerActions((ScreenState) object);
            case 4:
                return "F10";
            case 5:
                return "F2";
            case 6:
                return !NetworkFlags.isFeatureG();
            case 7:
                return new ChoiceOption(47);
            case 8:
                return ActionMenuBuilder.getPlayerActions((ScreenState) object);
            case 9:
                return "F12";
            case 10:
                return ActionMenuBuilder.getPlayerActions((ScreenState) object);
            case 11:
                return !NetworkFlags.isFeatureG();
            case 12:
                return new ChoiceOption(67);
            case 13:
                return NavigatorApplication.instance.getString(2131952507);
            case 14:
                return new ChoiceOption(12);
            case 15: {
                ScreenState state = (ScreenState) object;
                String title = NavigatorApplication.instance.getString(2131952507);
                // The popup's title is the same string resource that kind 13 returns, and its
                // action is a CleanupAction over this state with mode 7.
                CleanupAction action = new CleanupAction(state, 7);
                ActionPopup popup = new ActionPopup(4, action, title, false);
                ActionPopup.addItem(popup, NavigatorApplication.instance.getString(2131951714), null, null,
                        false, false, null, null, null, null, null, null, false, null, null, null, false,
                        new SettingsValueSupplier(20), 65534);
                // Both entries are added before show so they appear together, with "STB 1" second.
                ActionPopup.addItem(popup, "STB 1", null, null, false, false, null, null, null, null, null,
                        null, false, null, null, null, false, new ValueSupplier(25), 65534);
                popup.show(state.activity);
                return Unit.INSTANCE;
            }
            case 16:
                return ActionMenuBuilder.getPlayerActions((ScreenState) object);
            case 17:
                return new ChoiceOption(46);
            case 18:
                return ActionMenuBuilder.getPlayerActions((ScreenState) object);
            case 19:
                return "\u2191 Up";
            case 20:
                return ActionMenuBuilder.getPlayerActions((ScreenState) object);
            case 21:
                return "\u2193 Down";
            case 22:
                return new ChoiceOption(47);
            case 23:
                return NavigatorApplication.instance.getString(2131951840);
            case 24:
                return ActionMenuBuilder.getPlayerActions((ScreenState) object);
            case 25:
                return new ChoiceOption(47);
            case 26:
                return NavigatorApplication.instance.getString(2131951841);
            case 27:
                return "F3";
            case 28:
                return ActionMenuBuilder.getPlayerActions((ScreenState) object);
            // The default repeats ChoiceOption(47), as kinds 0, 7, 22 and 25 do.
            default:
                return new ChoiceOption(47);
        }
    }
}
