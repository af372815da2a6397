/*
 * Maps a fixed int kind to a value for a settings row. The value is a key label string, a
 * ChoiceOption, player actions from ActionMenuBuilder, or the negated NetworkFlags.isFeatureG
 * check. For kind 9 it is whether the archive module is enabled and the catalog is loaded.
 */
package app.settings2;

import app.defaults.Catalog;
import app.options.ChoiceOption;
import app.settings.NetworkFlags;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class RemoteKeyHintFunction implements Z4.l_2 {
    public final int kind;

    public RemoteKeyHintFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object b(Object object) {
        // Only case 9 reads or changes visible; it starts true, so case 9 only has to clear it.
        boolean visible = true;
        // The cast runs before the switch for every kind. An argument that is neither null nor a
        // ScreenState throws ClassCastException even for kinds that ignore it.
        ScreenState state = (ScreenState) object;
        switch (this.kind) {
            case 0:
                return new ChoiceOption(47);
            case 1:
                return "\u2192 Right";
            case 2:
                return new ChoiceOption(47);
            case 3:
                return new ChoiceOption(47);
            case 4:
                return ActionMenuBuilder.getPlayerActions(state);
            case 5:
                return ActionMenuBuilder.getPlayerActions(state);
            case 6:
                return ActionMenuBuilder.getPlayerActions(state);
            case 7:
                return ActionMenuBuilder.getPlayerActions(state);
            case 8:
                return "F1";
            case 9:
                // The result equals ModuleArchive.getBoolean(true) && Catalog.isLoaded(). Setting
                // on with catalog loaded gives true; catalog not loaded gives false; setting off
                // gives false without consulting Catalog.
                if (AppSettings.ModuleArchive.getBoolean(true)) {
                    if (!Catalog.isLoaded()) {
                        visible = false;
                    }
                } else {
                    visible = false;
                }
                return visible;
            case 10:
                return !NetworkFlags.isFeatureG();
            case 11:
                return new ChoiceOption(47);
            case 12:
                return !NetworkFlags.isFeatureG();
            case 13:
                return "F6";
            case 14:
                return new ChoiceOption(47);
            case 15:
                return !NetworkFlags.isFeatureG();
            case 16:
                return new ChoiceOption(47);
            case 17:
                return !NetworkFlags.isFeatureG();
            case 18:
                return !NetworkFlags.isFeatureG();
            case 19:
                return ActionMenuBuilder.getPlayerActions(state);
            case 20:
                return ActionMenuBuilder.getPlayerActions(state);
            case 21:
                return new ChoiceOption(47);
            case 22:
                return !NetworkFlags.isFeatureG();
            case 23:
                return new ChoiceOption(47);
            case 24:
                return ActionMenuBuilder.getPlayerActions(state);
            case 25:
                return "F11";
            case 26:
                // The localized text goes in parentheses after the arrow label, so a resource text
                // X yields "→ Right (X)".
                return "\u2192 Right (" + NavigatorApplication.instance.getString(2131952229) + ")";
            case 27:
                return !NetworkFlags.isFeatureG();
            case 28:
                return new ChoiceOption(47);
            default:
                return new ChoiceOption(47);
        }
    }
}
