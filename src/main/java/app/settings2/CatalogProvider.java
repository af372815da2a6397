package app.settings2;

import kotlin.Unit;
import app.options.ChoiceOption;

/**
 * Texts, icons, checks and follow-up actions of the home-screen and modules page rows
 * (SettingsCatalog), by kind. Follow-up actions hand on to the matching row action of
 * OptionAction (refreshing the home screen or its status line, the playlist log).
 */
public final class CatalogProvider implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public CatalogProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        switch (kind) {
            case 7:
                return "Home screen and modules";
            case 8:
            case 17:
            case 18:
            case 19:
                return new ChoiceOption(73);
            case 9:
                return new OptionAction(11).b(state);
            case 11:
                return "IP address in the status line";
            case 12:
                return new OptionAction(3).b(state);
            case 13:
                return "Vertical layout";
            case 14:
                return "Home screen";
            case 15:
                return "Vertical player";
            case 20:
                return "Playlist log";
            case 22:
                return "Playlist log (full)";
            case 24:
                return new OptionAction(13).b(state);
            case 26:
                return "Home screen rows";
            case 27:
                return Unit.INSTANCE;
            case 10:
            case 16:
            case 21:
            case 23:
            case 28:
                return Boolean.TRUE;
            default:
                return null;
        }
    }
}
