/*
 * Runs the listening setup that SpeechDialog queues 64 ms after showing its dialog, and logs any
 * exception instead of throwing it from the main handler.
 */
package app.dialogs;

import app.core.AppGlobals;

public final class StartListeningRunnable implements Runnable {
    public final SpeechDialog owner;

    public StartListeningRunnable(SpeechDialog speechDialog) {
        this.owner = speechDialog;
    }

    @Override
    public final void run() {
        try {
            SpeechDialog.startListening(this.owner);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
