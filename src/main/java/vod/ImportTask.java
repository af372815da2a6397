package vod;

import app.dialogs.ProgressDialogHelper;
import app.ui.dialogs.DialogHelper;
import app.ui.dialogs.DialogOptions;
import kotlin.Unit;

/**
 * Work started from the account menu off the main thread: kind 25 signs in with the code the user
 * typed, the way the menu's own sign-in does.
 */
public final class ImportTask implements Z4.a_2<Unit> {
    public final DialogHelper helper;
    public final String code;
    public final ProgressDialogHelper progress;
    public final int kind;

    public ImportTask(DialogHelper helper, String code, ProgressDialogHelper progress, int kind) {
        this.helper = helper;
        this.code = code;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final Unit c() {
        progress.cancel();
        if (code != null && !code.trim().isEmpty()) {
            DialogHelper.launchTask(helper.activity, helper, new DialogOptions(true, true, true, false, 56), code.trim(), null);
        }
        return Unit.INSTANCE;
    }
}
