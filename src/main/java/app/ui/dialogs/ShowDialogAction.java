/*
 * Opens DialogHelper.showErrorDialog with options built from the j values of five shared a5.j_2
 * objects.
 */
package app.ui.dialogs;

import kotlin.Unit;

import android.app.Activity;

public final class ShowDialogAction implements Z4.a_2 {
    public final DialogHelper dialogs;
    public final Activity activity;
    public final a5.j_2 flagOne;
    public final a5.j_2 flagTwo;
    public final a5.j_2 flagThree;
    public final a5.j_2 flagFour;
    public final a5.j_2 flagFive;

    public ShowDialogAction(
            DialogHelper dialogs,
            Activity activity,
            a5.j_2 flagOne,
            a5.j_2 flagTwo,
            a5.j_2 flagThree,
            a5.j_2 flagFour,
            a5.j_2 flagFive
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
    public final Object c() {
        // Reads each j when c() runs, not at construction, so toggles made before then count. Mask
        // 16 is a bit the six-argument constructor ignores, so all five values pass through
        // unchanged.
        DialogOptions options = new DialogOptions(this.flagOne.j, this.flagTwo.j, this.flagThree.j, this.flagFour.j, this.flagFive.j, 16);
        this.dialogs.showErrorDialog(this.activity, options);
        return Unit.INSTANCE;
    }
}
