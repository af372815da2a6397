package app.settings2;

import app.options.ChoiceOption;

/** The icon of the double-tap rows (GestureSettings), as their sibling rows show it. */
public final class MenuLambdas implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public MenuLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        return new ChoiceOption(49);
    }
}
