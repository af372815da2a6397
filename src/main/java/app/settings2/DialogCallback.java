/*
 * Turns a screen and an integer kind into a no-argument callback for dialogs in the sources
 * settings. Kinds 0 and 1 reopen the EPG sources dialog, and kinds 5 and 6 reopen the user VOD
 * dialog. Kind 2 passes a CleanupAction through the parental settings-access check. Kinds 3 and 4,
 * and any other value, run the screen's pending callback. Every branch returns Unit.INSTANCE.
 */
package app.settings2;

import app.actions.CleanupAction;
import app.catalog.ParentalControl;
import kotlin.Unit;

public final class DialogCallback implements Z4.a_2 {
    public final ScreenState screen;
    public final int kind;

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                EpgSourcesDialog.show(screen);
                return Unit.INSTANCE;
            case 1:
                EpgSourcesDialog.show(screen);
                return Unit.INSTANCE;
            case 2:
                ParentalControl parentalControl = ParentalControl.INSTANCE;
                ScreenState screenState = screen;
                // The CleanupAction is built with kind 5 and given to the parental check together
                // with the activity, so whether it runs is up to ParentalControl.
                parentalControl.checkSettingsAccess(new CleanupAction(screenState, 5), screenState.activity);
                return Unit.INSTANCE;
            case 3:
                // The pending callback is read at call time, not at construction, so a callback
                // set on the screen after this object was made is still the one that runs; a null
                // field is skipped silently.
                Z4.a_2<Unit> supplier = screen.pendingCallback;
                if (supplier != null) {
                    supplier.c();
                }
                return Unit.INSTANCE;
            case 4:
                Z4.a_2<Unit> supplier2 = screen.pendingCallback;
                if (supplier2 != null) {
                    supplier2.c();
                }
                return Unit.INSTANCE;
            case 5:
                UserVodsDialog.show(screen);
                return Unit.INSTANCE;
            case 6:
                UserVodsDialog.show(screen);
                return Unit.INSTANCE;
            // Any kind above 6 or below 0 falls here and behaves like kinds 3 and 4.
            default:
                Z4.a_2<Unit> supplier3 = screen.pendingCallback;
                if (supplier3 != null) {
                    supplier3.c();
                }
                return Unit.INSTANCE;
        }
    }

    public DialogCallback(ScreenState screenState, int i) {
        this.kind = i;
        this.screen = screenState;
    }
}
