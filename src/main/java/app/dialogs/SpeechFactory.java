/*
 * Builds the objects that SpeechDialog keeps in its holders: the speech recognizer and the status
 * label, both created for the dialog's activity. c is the factory call that those holders use.
 */
package app.dialogs;

import android.app.Activity;
import android.speech.SpeechRecognizer;

import studio.daldefen.ottnavigator.ui.views.OutlineTextView;

import D.g;
import Z4.a_2;
import app.settings.DialogUtils;

public final class SpeechFactory implements a_2 {
    public final SpeechDialog owner;
    public final int variant;

    public SpeechFactory(SpeechDialog speechDialog, int i) {
        this.variant = i;
        this.owner = speechDialog;
    }

    // Variant 0 creates the speech recognizer, any other variant the status label.
    @Override
    public final Object c() {
        SpeechDialog speechDialog = this.owner;
        switch (this.variant) {
            case 0:
                return SpeechRecognizer.createSpeechRecognizer(speechDialog.activity);
            default:
                OutlineTextView outlineTextView = new OutlineTextView(speechDialog.activity, null);
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                Activity activity = speechDialog.activity;
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved dimension is applied as
                // raw pixels with no further scaling.
                outlineTextView.setTextSize(0, DialogUtils.resolveDimension(activity, 2130969241));
                outlineTextView.setTypeface(g.b(activity, 2131296256));
                return outlineTextView;
        }
    }
}
