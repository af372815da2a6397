package app.dialogs;

import kotlin.Unit;
import app.settings2.ActionMenuBuilder;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;

/**
 * Stores the text typed for a settings row bound to a stored preference (its listener), runs the
 * row's click action and rebuilds the row's level so it shows the new value. Kind 2 is the only
 * kind built.
 */
public final class InputSaver implements Z4.l_2 {
    public final PreferenceItem item;
    public final ScreenState screen;
    public final PreferenceItem group;
    public final int kind;

    public InputSaver(PreferenceItem item, ScreenState screen, PreferenceItem group, int kind) {
        this.item = item;
        this.screen = screen;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final Object b(Object value) {
        item.listener.set(value);
        if (item.onClickAction != null) {
            item.onClickAction.invoke(screen);
        }
        ActionMenuBuilder.buildItem(screen, group, item, null);
        return Unit.INSTANCE;
    }
}
