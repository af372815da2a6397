package app.settings2;

import studio.daldefen.ottnavigator.NavigatorApplication;

import app.options.ChoiceOption;

/** Texts, icons and checks of rows on the general settings page (DefaultSettings), by kind. */
public final class SystemOptionFunction implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public SystemOptionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        switch (kind) {
            case 25:
                // The displayed-time shift, next to the programme-time shift row.
                return NavigatorApplication.instance.getString(2131951890) + " (display)";
            case 26:
            case 28:
                return new ChoiceOption(73);
            case 27:
                return !state.debugEnabled;
            default:
                return "System launcher";
        }
    }
}
