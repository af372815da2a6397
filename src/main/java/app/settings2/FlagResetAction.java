/*
 * Callback that edits a DialogCallback.ItemOverride, saves it through the OptionsDialog and then
 * shows that dialog again. Action 0 resets both enabled and order to null. Any other action value
 * sets enabled to false and leaves order as it is.
 */
package app.settings2;

import kotlin.Unit;


public final class FlagResetAction implements Z4.a_2 {
    public final int action;
    public final app.actions.DialogCallback.ItemOverride state;
    public final OptionsDialog updater;

    public FlagResetAction(final app.actions.DialogCallback.ItemOverride state, final OptionsDialog updater, final int action) {
        this.action = action;
        this.state = state;
        this.updater = updater;
    }

    @Override
    public final Object c() {
        switch (action) {
            default: {
                state.enabled = Boolean.FALSE;
                // The save must come before show() so the redisplayed dialog reflects the change.
                updater.saveSetting(state);
                updater.show();
                return Unit.INSTANCE;
            }
            case 0: {
                state.enabled = null;
                state.order = null;
                updater.saveSetting(state);
                updater.show();
                return Unit.INSTANCE;
            }
        }
    }
}
