package app.settings2;

import java.util.Collections;

import app.options.ChoiceOption;

/** Title and icon of the interface page (InterfaceSettings) and texts of its font rows, by kind. */
public final class LabelCallback implements Z4.l_2<ScreenState, Object> {
    public final int kind;

    public LabelCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(ScreenState state) {
        switch (kind) {
            case 26:
                return "Interface";
            case 27:
                return new ChoiceOption(34);
            case 28:
                // No font size is locked.
                return Collections.emptyList();
            default:
                return "Text shadow";
        }
    }
}
