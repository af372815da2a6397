/*
 * Gives labels and choice data for remote-key mapping rows, chosen by the integer kind passed at
 * construction and returned from b for a ScreenState argument. Branches return fixed key names
 * with symbol prefixes, a fresh ChoiceOption(47), or the result of
 * ActionMenuBuilder.getPlayerActions. A few return localized strings, one of them capitalized and
 * prefixed with "0-9: ".
 */
package app.settings2;

import app.chars.CharCase;
import app.options.ChoiceOption;
import app.text.StringBuilderUtils;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.Locale;

public final class RemoteKeyLabels
implements Z4.l_2 {
    /**
     * Kinds without a case get "F8", while kind 0 gets the player actions.
     */
    public final int kind;

    public RemoteKeyLabels(int n) {
        this.kind = n;
    }

    @Override
    public final Object b(Object object) {
        NavigatorApplication navigatorApplication;
        // Cast once for all branches, so anything other than a ScreenState throws
        // ClassCastException before the kind is checked.
        ScreenState screenState = (ScreenState) object;
        switch (this.kind) {
            default: {
                return "F8";
            }
            case 28: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 27: {
                return "F7";
            }
            case 26: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 25: {
                return new ChoiceOption(47);
            }
            case 24: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 23: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 22: {
                return "F5";
            }
            case 21: {
                return new ChoiceOption(47);
            }
            case 20: {
                navigatorApplication = NavigatorApplication.instance;
                String string = navigatorApplication.getString(2131951855);
                // An empty resource string skips capitalization, giving just "0-9: ".
                if (string.length() > 0) {
                    // Capitalize the first letter
                    StringBuilder builder = new StringBuilder();
                    // Only the first char changes. A lowercase one is title-cased for the default
                    // locale, and the rest is appended unchanged from index 1, so "abc" becomes
                    // "Abc" and then "0-9: Abc". An uppercase or non-letter first char is kept as
                    // is.
                    char first = string.charAt(0);
                    string = StringBuilderUtils.appendRemainder(builder,
                            Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault())
                            : String.valueOf(first), string, 1);
                }
                return StringUtils.concat("0-9: ", string);
            }
            case 19: {
                navigatorApplication = NavigatorApplication.instance;
                return navigatorApplication.getString(2131952528);
            }
            case 18: {
                return new ChoiceOption(47);
            }
            case 17: {
                return new ChoiceOption(47);
            }
            case 16: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 15: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 14: {
                return new ChoiceOption(47);
            }
            case 13: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 12: {
                // Key-name labels like this are fixed text and do not depend on the screen state
                // or the locale.
                return "\u2190 Left";
            }
            case 11: {
                return new ChoiceOption(47);
            }
            case 10: {
                return "\ud83c\udd97 OK";
            }
            case 9: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 8: {
                return new ChoiceOption(47);
            }
            case 7: {
                return ActionMenuBuilder.getPlayerActions(screenState);
            }
            case 6: {
                return "\u23ea RW";
            }
            case 5: {
                navigatorApplication = NavigatorApplication.instance;
                // Wraps a localized qualifier in the left-arrow label, so a qualifier "X" gives "←
                // Left (X)".
                return StringUtils.concat("\u2190 Left (", navigatorApplication.getString(2131952229), ")");
            }
            case 4: {
                return "\u140a Back";
            }
            case 3: {
                return "\u2192 Right";
            }
            case 2: {
                return "\u23ef Play/Pause";
            }
            case 1: {
                return new ChoiceOption(47);
            }
            case 0:
        }
        // Reached only through kind 0's empty case; unknown kinds return "F8" from the default
        // branch instead.
        return ActionMenuBuilder.getPlayerActions(screenState);
    }
}
