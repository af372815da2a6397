/*
 * Shuts down the speech recognizer when the speech dialog closes, however it was closed. It stops
 * listening, cancels pending recognition and detaches the listener, so the old listener receives
 * nothing more.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class RecognizerDismissListener implements DialogInterface.OnDismissListener {
    public final SpeechDialog owner;

    public RecognizerDismissListener(SpeechDialog speechDialog) {
        this.owner = speechDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SpeechDialog speechDialog = this.owner;
        speechDialog.getRecognizer().stopListening();
        speechDialog.getRecognizer().cancel();
        speechDialog.getRecognizer().setRecognitionListener(null);
    }
}
