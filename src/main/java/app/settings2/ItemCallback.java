package app.settings2;

import app.options.ChoiceOption;

/** The icon of the channel-opacity row (InterfaceSettings, kind 25). */
public final class ItemCallback implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public ItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        return new ChoiceOption(34);
    }
}
