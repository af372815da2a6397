/*
 * Runs one of two menu-building steps on demand, chosen by the id fixed at construction. Both
 * steps hand the stored screen and popup to ActionMenuBuilder, and the caller can tell which step
 * ran from the return value.
 */
package app.settings2;

import kotlin.Unit;
import app.dialogs.ActionPopup;

public final class DeferredAction implements Z4.a_2 {

    public final int id;
    public final ScreenState screen;
    public final PreferenceItem item;
    public final PreferenceItem target;
    public final ActionPopup popup;

    public DeferredAction(ScreenState screenState, PreferenceItem preferenceItem, PreferenceItem preferenceItem2, ActionPopup actionPopup, int i) {
        this.id = i;
        this.screen = screenState;
        this.item = preferenceItem;
        this.target = preferenceItem2;
        this.popup = actionPopup;
    }

    @Override
    public final Object c() {
        // Id 0 builds the item against the target and returns TRUE. Any other id first appends the
        // item to the screen's list, then builds the target through the defaulted variant and
        // returns Unit.
        switch (this.id) {
            case 0:
                ActionMenuBuilder.buildItem(this.screen, this.item, this.target, this.popup);
                return Boolean.TRUE;
            default:
                this.screen.items.add(this.item);
                ActionMenuBuilder.buildItem$default(this.screen, this.target, null, this.popup, 4);
                return Unit.INSTANCE;
        }
    }
}
