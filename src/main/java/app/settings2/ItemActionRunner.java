/*
 * Runs an action for a preference item on a screen, with the kind fixed by which constructor is
 * used. Kind 0 opens a text-input dialog and passes the typed text to a MultiActionHandler built
 * with the item, the number 10 and the screen. Kind 1 calls the item's switch action with the
 * screen. Both kinds return Unit.INSTANCE.
 */
package app.settings2;

import android.content.Context;

import app.action.MultiActionHandler;
import kotlin.Unit;
import app.dialogs.SearchInputDialog;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class ItemActionRunner implements Z4.a_2 {
    public final int kind;
    public final PreferenceItem item;
    public final ScreenState screen;

    /**
     * The (screen, item) argument order selects kind 0, the input-dialog path.
     */
    public ItemActionRunner(ScreenState screenState, PreferenceItem preferenceItem) {
        this.kind = 0;
        this.screen = screenState;
        this.item = preferenceItem;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                Context appContext = NavigatorApplication.instance;
                SearchInputDialog searchInputDialog = new SearchInputDialog((appContext == null ? null : appContext).getString(2131951707), false, null, 14);
                ScreenState screenState = screen;
                // No cancel callback is passed, so only a submitted input reaches the handler.
                searchInputDialog.show(screenState.activity, null, new MultiActionHandler(item, 10, screenState));
                return Unit.INSTANCE;
            default:
                // The item's onSwitchAction must be set for kind 1, because it is called without a
                // null check.
                item.onSwitchAction.b(screen);
                return Unit.INSTANCE;
        }
    }

    /**
     * The (item, screen) argument order selects kind 1, the switch-action path.
     */
    public ItemActionRunner(PreferenceItem preferenceItem, ScreenState screenState) {
        this.kind = 1;
        this.item = preferenceItem;
        this.screen = screenState;
    }
}
