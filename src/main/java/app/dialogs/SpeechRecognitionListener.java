/*
 * Receives SpeechRecognizer callbacks for a SpeechDialog and turns them into UI updates and the
 * final callback. Sound levels feed the orb view, partial results update the status text, and
 * final results go to the dialog's callback after a short delay. Errors either restart listening
 * or end the session with a message.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;

import androidx.leanback.widget.SpeechOrbView;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import app.core.AppGlobals;
import app.settings.DialogUtils;

/**
 * Drives SpeechDialog from recognizer callbacks; callbacks it does not need are left
 * empty.
 */
public final class SpeechRecognitionListener implements RecognitionListener {
    public final SpeechDialog owner;

    public SpeechRecognitionListener(SpeechDialog voiceInputController) {
        this.owner = voiceInputController;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int error) {
        final SpeechDialog voiceInputController = this.owner;
        // Error 7 is the only code that restarts listening; every other code stops the recognizer,
        // shows a message and dismisses the dialog.
        if (error != 7) {
            voiceInputController.stop();
            NavigatorApplication navigatorApplication = NavigatorApplication.instance;
            if (navigatorApplication == null) {
                navigatorApplication = null;
            }
            // The message items are the dlg_error text, a label ("network" for codes 1 and 2,
            // "recognizer" for 6 and 8, null otherwise) and the code, joined by O4.n_2.D with ".
            // "; for code 2 the items are the dlg_error text, "network" and 2.
            String message = O4.n_2.D(O4.h_2.f(new Object[]{navigatorApplication.getString(R.string.dlg_error), error != 1 && error != 2 ? error != 6 && error != 8 ? null : "recognizer" : "network", Integer.valueOf(error)}), ". ", null, null, null, 62);
            DialogUtils.showMessage(voiceInputController.activity, message, null);
            f.n_2 alertDialog = voiceInputController.dialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
                return;
            }
            return;
        }
        // The recognizer is stopped before the restart is scheduled, so startListening begins a
        // fresh session.
        voiceInputController.stop();
        // Restart listening after a short pause
        Runnable restartTask = new Runnable() {
            @Override
            public final void run() {
                try {
                    SpeechDialog.startListening(voiceInputController);
                } catch (Exception e) {
                    AppGlobals.logError(e, null);
                }
            }
        };
        Object value = AppGlobals.mainHandler.getValue();
        // The constant 16 is positive, so the restart is posted with a 16 ms delay.
        if (16 <= 0) {
            ((Handler) value).post(restartTask);
        } else {
            ((Handler) value).postDelayed(restartTask, Integer.valueOf(16).longValue());
        }
    }

    @Override
    public final void onEvent(int eventType, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        // Null or empty partial results leave the status text unchanged.
        ArrayList stringArrayList = bundle.getStringArrayList("results_recognition");
        if (stringArrayList == null || stringArrayList.size() == 0) {
            return;
        }
        ((OutlineTextView) this.owner.statusText.getValue()).setText(O4.n_2.D(O4.n_2.v(stringArrayList), null, null, null, null, 63));
    }

    /**
     * Signals readiness to speak by calling c() on the dialog's orb view.
     */
    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        ((SpeechOrbView) this.owner.orbView.getValue()).c();
    }

    @Override
    public final void onResults(Bundle bundle) {
        final SpeechDialog voiceInputController = this.owner;
        final ArrayList stringArrayList = bundle.getStringArrayList("results_recognition");
        // With null results the callback is not called, but the recognizer is still stopped and
        // the dialog dismissed.
        if (stringArrayList != null) {
            ((OutlineTextView) voiceInputController.statusText.getValue()).setText(O4.n_2.D(stringArrayList, null, null, null, null, 63));
            // The callback receives the full results list 32 ms later on the main handler;
            // exceptions it throws are logged.
            final Runnable resultTask = new Runnable() {
                @Override
                public final void run() {
                    try {
                        voiceInputController.callback.b(stringArrayList);
                    } catch (Exception e) {
                        AppGlobals.logError(e, null);
                    }
                }
            };
            Object value = AppGlobals.mainHandler.getValue();
            if (32 <= 0) {
                ((Handler) value).post(resultTask);
            } else {
                ((Handler) value).postDelayed(resultTask, 32);
            }
        }
        // Stopping and dismissing happen right away, before the delayed callback runs.
        voiceInputController.stop();
        f.n_2 alertDialog = voiceInputController.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        // The level scales rmsdB by 10 and clamps negatives to 0; for example, 3.5 gives 35 and -2
        // gives 0.
        int level = (int) (10 * rmsdB);
        if (rmsdB < 0.0f) {
            level = 0;
        }
        ((SpeechOrbView) this.owner.orbView.getValue()).setSoundLevel(level);
    }
}
