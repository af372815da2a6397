package app.settings2;

import studio.daldefen.ottnavigator.NavigatorApplication;

import app.options.ChoiceOption;

/**
 * Texts, icons and choices of the gesture rows (GestureSettings), by kind. The choices of a
 * gesture are the player actions; titles name the screen position as the sibling rows do, and
 * the reversed swipe rows add the same note in brackets.
 */
public final class ScreenLambdas implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public ScreenLambdas(int kind) {
        this.kind = kind;
    }

    private static String text(int id) {
        return NavigatorApplication.instance.getString(id);
    }

    @Override
    public Object b(ScreenState state) {
        switch (kind) {
            case 0:
            case 3:
            case 8:
            case 10:
            case 12:
            case 16:
            case 18:
                return ActionMenuBuilder.getPlayerActions(state);
            case 1:
                return "Vertical swipes";
            case 11:
                return new ChoiceOption(49);
            case 2:
            case 4:
            case 6:
                return new ChoiceOption(51);
            case 5:
                return text(2131952421);
            case 7:
                return text(2131952421) + " (" + text(2131952489) + ")";
            case 9:
            case 17:
                return text(2131952423);
            case 13:
                return "Taps, double taps and swipes on the player";
            case 14:
                return Boolean.TRUE;
            case 15:
                return text(2131952545);
            default:
                return null;
        }
    }
}
