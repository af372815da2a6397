package app.ui.dialogs;

import app.core.Unit;
import app.functions.Supplier;
import app.refs.BooleanHolder;

import android.app.Activity;

/**
 * Shows the error dialog with options built from five shared flags.
 */
public final class ShowDialogAction implements Supplier {
    public final DialogHelper dialogs;
    public final Activity activity;
    public final BooleanHolder flagOne;
    public final BooleanHolder flagTwo;
    public final BooleanHolder flagThree;
    public final BooleanHolder flagFour;
    public final BooleanHolder flagFive;

    public ShowDialogAction(
            DialogHelper dialogs,
            Activity activity,
            BooleanHolder flagOne,
            BooleanHolder flagTwo,
            BooleanHolder flagThree,
            BooleanHolder flagFour,
            BooleanHolder flagFive
    ) {
        this.dialogs = dialogs;
        this.activity = activity;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
        this.flagFive = flagFive;
    }

    @Override
    public final Object execute() {
        // The holders are read when execute runs, not at construction, so toggles made after this
        // action was created still take effect.
        MenuOptions options = new MenuOptions(this.flagOne.value, this.flagTwo.value, this.flagThree.value, this.flagFour.value, this.flagFive.value, 16);
        this.dialogs.showErrorDialog(this.activity, options);
        return Unit.INSTANCE;
    }
}
