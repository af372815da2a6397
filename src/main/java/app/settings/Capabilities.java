package app.settings;

import android.speech.SpeechRecognizer;

import studio.daldefen.ottnavigator.NavigatorApplication;

/** What the device offers the app. */
public final class Capabilities {
    private Capabilities() {
    }

    /** Whether speech can be recognised here (voice search). */
    public static boolean isAvailable() {
        NavigatorApplication app = NavigatorApplication.instance;
        return app != null && SpeechRecognizer.isRecognitionAvailable(app);
    }
}
