package app.actions;

import kotlin.Unit;
import app.dialogs.ProgressDialogHelper;
import app.ui.dialogs.DialogHelper;

/**
 * Receives the text of a backup fetched by its code (null when the fetch failed) and hands it to
 * the dialog helper, which offers to restore it or says that nothing came back.
 */
public final class ResultListener implements Z4.l_2 {
    public final DialogHelper helper;
    public final String code;
    public final ProgressDialogHelper progress;
    public final int kind;

    public ResultListener(DialogHelper helper, String code, ProgressDialogHelper progress, int kind) {
        this.helper = helper;
        this.code = code;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final Object b(Object data) {
        this.helper.showResult(this.helper.activity, this.code, (String) data, this.progress);
        return Unit.INSTANCE;
    }
}
