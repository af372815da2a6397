package app.settings2;

import kotlin.Unit;
import app.options.ChoiceOption;

/**
 * Texts and checks of the TV guide page rows (SettingsPageFactory page 4) and the icon of the
 * player tap rows (MiscUtils.buildConfig), by kind.
 */
public final class ItemValidator implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public ItemValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        switch (kind) {
            case 19:
                return new ChoiceOption(49);
            case 20:
                return "Guide background transparency";
            case 21:
                return "Programme description in the guide";
            case 22:
                return Boolean.TRUE;
            case 23:
                return "Open the guide unfolded";
            case 25:
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
