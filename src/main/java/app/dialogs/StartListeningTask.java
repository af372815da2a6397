/*
 * Runnable that starts the SpeechDialog's recognizer with the given intent. Any exception from
 * getRecognizer or startListening is logged rather than thrown, so a failed start leaves the
 * dialog open without listening.
 */
package app.dialogs;

import android.content.Intent;

import app.core.AppGlobals;

public final class StartListeningTask implements Runnable {
    public final SpeechDialog recognizer;
    public final Intent intent;

    public StartListeningTask(SpeechDialog voiceInputController, Intent intent) {
        this.recognizer = voiceInputController;
        this.intent = intent;
    }

    @Override
    public final void run() {
        try {
            this.recognizer.getRecognizer().startListening(this.intent);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
