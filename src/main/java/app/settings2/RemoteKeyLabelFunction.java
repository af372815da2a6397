/*
 * Maps a fixed int kind to a row value: mostly labels, ChoiceOption objects, player actions or
 * feature checks. Kind 1 instead applies the map from DefaultValues.asMap through
 * AppSettings.Companion.applyValues and returns Unit. Unlike the other key functions, its default
 * is a localized string.
 */
package app.settings2;

import app.defaults.Catalog;
import app.options.ChoiceOption;
import app.prefs.DefaultValues;
import app.settings.NetworkFlags;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class RemoteKeyLabelFunction implements Z4.l_2 {
    public final int kind;

    public RemoteKeyLabelFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object b(Object object) {
        // Starts false; only case 7 may set it true.
        boolean visible = false;
        // Cast before the switch, so a non-null argument that is not a ScreenState fails for every
        // kind.
        ScreenState state = (ScreenState) object;
        switch (this.kind) {
            case 0:
                return NavigatorApplication.instance.getString(2131951934);
            case 1: {
                LinkedHashMap map = DefaultValues.asMap();
                // Called with false as the second argument, and the map from asMap is passed
                // unchanged.
                AppSettings.Companion.applyValues(map, false);
                return Unit.INSTANCE;
            }
            case 2:
                return new ChoiceOption(47);
            case 3:
                return Boolean.FALSE;
            case 4:
                return NavigatorApplication.instance.getString(2131951854);
            case 5:
                return "\ud83c\udd97 \u2190 \u2191 \u2192 \u2193";
            case 6:
                // True only when the state's hasNetwork and the global Features.enabled are both
                // set; the global is not read when hasNetwork is false.
                return state.hasNetwork && app.runtime.Features.enabled;
            case 7:
                // Same test as RemoteKeyHintFunction kind 9: true only when
                // ModuleArchive.getBoolean(true) is true and Catalog is loaded.
                if (AppSettings.ModuleArchive.getBoolean(true)) {
                    if (Catalog.isLoaded()) {
                        visible = true;
                    }
                }
                return visible;
            case 8:
                return new ChoiceOption(47);
            case 9:
                return new ChoiceOption(47);
            case 10:
                return !NetworkFlags.isFeatureG();
            case 11:
                return ActionMenuBuilder.getPlayerActions(state);
            case 12:
                return new ChoiceOption(47);
            case 13:
                return NavigatorApplication.instance.getString(2131951839);
            case 14:
                return ActionMenuBuilder.getPlayerActions(state);
            case 15:
                return ActionMenuBuilder.getPlayerActions(state);
            case 16:
                return new ChoiceOption(47);
            case 17:
                return NavigatorApplication.instance.getString(2131951838);
            case 18:
                return ActionMenuBuilder.getPlayerActions(state);
            case 19:
                return new ChoiceOption(47);
            case 20:
                return "\ud83d\udd09 VOL+";
            case 21:
                return new ChoiceOption(47);
            case 22:
                return ActionMenuBuilder.getPlayerActions(state);
            case 23:
                return new ChoiceOption(47);
            case 24:
                return "\u232b Backspace";
            case 25:
                return ActionMenuBuilder.getPlayerActions(state);
            case 26:
                return new ChoiceOption(47);
            case 27:
                // Kinds 27 and 28 return ChoiceOption(40) rather than the 47 used by most option
                // cases.
                return new ChoiceOption(40);
            case 28:
                return new ChoiceOption(40);
            default:
                // Unlisted kinds, including negatives and values above 28, get a String here, not
                // a ChoiceOption.
                return NavigatorApplication.instance.getString(2131951979);
        }
    }
}
