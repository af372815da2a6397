/*
 * Receives a confirmed category, channel and programme from the EpgController and passes them to
 * the owning ChannelDialog's onResult; the fourth argument is ignored. With no onResult nothing
 * happens and the dialog stays open. Otherwise cancelled is set before the dismiss, so
 * onDialogReady skips onDismiss.
 */
package app.dialogs;

import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import kotlin.Unit;

public final class ConfirmListener implements Z4.r_2 {
    public final ChannelDialog dialog;

    public ConfirmListener(ChannelDialog channelDialog) {
        this.dialog = channelDialog;
    }

    @Override
    public final Unit m(Object obj, Object obj2, Object obj3, Object obj4) {
        Category category = (Category) obj;
        Channel channel = (Channel) obj2;
        Program program = (Program) obj3;
        ChannelDialog dialog = this.dialog;
        if (dialog.onResult == null) {
            return Unit.INSTANCE;
        }
        dialog.cancelled = true;
        dialog.dialog.dismiss();
        dialog.onResult.invoke(category, channel, program);
        return Unit.INSTANCE;
    }
}
