package app.dialogs;

import app.catalog.PlaybackNotifier;
import kotlin.Unit;

/**
 * Steps of a provider's log dialog after the provider was switched: kind 0 is the log of its
 * channel load and writes each line it is told; kind 1 is handed each playback
 * listener once the provider is gone, so players drop what they hold from it.
 */
public final class DialogLambda implements Z4.l_2<Object, Unit> {
    public final LogDialog dialog;
    public final int kind;

    public DialogLambda(LogDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Unit b(Object value) {
        if (kind == 0) {
            dialog.appendLine(String.valueOf(value));
        } else {
            ((PlaybackNotifier.PlaybackListener) value).onRelease();
        }
        return Unit.INSTANCE;
    }
}
