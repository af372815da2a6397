/*
 * Maps a ScreenState to a summary value chosen by an integer kind. Depending on the kind, the
 * result is a localized string, a ChoiceOption built from 48, 49, 50 or 51, the screen's player
 * actions from ActionMenuBuilder, or a string with a second localized string in parentheses. Many
 * kinds give identical results; for example, kinds 3, 7, 21 and 28 all return ChoiceOption(49).
 * Callers choose the kind once at construction, and each call to b then recomputes the value.
 */
package app.settings2;

import android.content.Context;

import app.text.StringUtils;
import app.options.ChoiceOption;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class EpgSummaries implements Z4.l_2 {
    public final int kind;

    public EpgSummaries(int i) {
        kind = i;
    }

    @Override
    public final Object b(Object obj) {
        int kind = this.kind;
        // The cast runs before the switch, so every kind throws ClassCastException when given
        // anything other than a ScreenState or null, including kinds that never read the screen.
        ScreenState screenState = (ScreenState) obj;
        switch (kind) {
            case 0: {
                Context appContext = NavigatorApplication.instance;
                // Strings are fetched from the application context on every call, so the result
                // follows the current locale, not the one in use at construction.
                return (appContext == null ? null : appContext).getString(2131952543);
            }
            case 1:
                // Kinds 1, 4, 9, 11, 13, 17, 19 and 27 all return the same player action list
                // built from the given screen.
                return ActionMenuBuilder.getPlayerActions(screenState);
            case 2: {
                Context appContext = NavigatorApplication.instance;
                return (appContext == null ? null : appContext).getString(2131952614);
            }
            case 3:
                // A new ChoiceOption is created on each call, so repeated calls never return the
                // same instance.
                return new ChoiceOption(49);
            case 4:
                return ActionMenuBuilder.getPlayerActions(screenState);
            case 5:
                return new ChoiceOption(50);
            case 6: {
                Context appContext = NavigatorApplication.instance;
                return (appContext == null ? null : appContext).getString(2131952421);
            }
            case 7:
                return new ChoiceOption(49);
            case 8: {
                Context appContext = NavigatorApplication.instance;
                String string = (appContext == null ? null : appContext).getString(2131952421);
                Context appContext2 = NavigatorApplication.instance;
                // The result has the form "label (suffix)": two resource strings are joined with "
                // (" between them and ")" at the end. Kinds 16 and 23 use the same suffix with a
                // different label.
                return StringUtils.concat(string, " (", (appContext2 != null ? appContext2 : null).getString(2131952489), ")");
            }
            case 9:
                return ActionMenuBuilder.getPlayerActions(screenState);
            case 10: {
                Context appContext = NavigatorApplication.instance;
                return (appContext == null ? null : appContext).getString(2131952420);
            }
            case 11:
                return ActionMenuBuilder.getPlayerActions(screenState);
            case 12:
                return new ChoiceOption(50);
            case 13:
                return ActionMenuBuilder.getPlayerActions(screenState);
            case 14: {
                Context appContext = NavigatorApplication.instance;
                return (appContext == null ? null : appContext).getString(2131952422);
            }
            case 15: {
                Context appContext = NavigatorApplication.instance;
                return (appContext == null ? null : appContext).getString(2131952424);
            }
            case 16: {
                Context appContext = NavigatorApplication.instance;
                String string = (appContext == null ? null : appContext).getString(2131952422);
                Context appContext2 = NavigatorApplication.instance;
                return StringUtils.concat(string, " (", (appContext2 != null ? appContext2 : null).getString(2131952489), ")");
            }
            case 17:
                return ActionMenuBuilder.getPlayerActions(screenState);
            case 18: {
                Context appContext = NavigatorApplication.instance;
                return (appContext == null ? null : appContext).getString(2131952421);
            }
            case 19:
                return ActionMenuBuilder.getPlayerActions(screenState);
            case 20:
                return new ChoiceOption(51);
            case 21:
                return new ChoiceOption(49);
            case 22:
                return new ChoiceOption(51);
            case 23: {
                Context appContext = NavigatorApplication.instance;
                String string = (appContext == null ? null : appContext).getString(2131952423);
                Context appContext2 = NavigatorApplication.instance;
                return StringUtils.concat(string, " (", (appContext2 != null ? appContext2 : null).getString(2131952489), ")");
            }
            case 24:
                return new ChoiceOption(51);
            case 25: {
                Context appContext = NavigatorApplication.instance;
                return (appContext == null ? null : appContext).getString(2131951891);
            }
            case 26:
                return new ChoiceOption(48);
            case 27:
                return ActionMenuBuilder.getPlayerActions(screenState);
            case 28:
                return new ChoiceOption(49);
            // Kind 29, any higher value and any negative value all fall through to the player
            // action list.
            default:
                return ActionMenuBuilder.getPlayerActions(screenState);
        }
    }
}
