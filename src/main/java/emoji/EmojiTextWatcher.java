package emoji;

import android.widget.EditText;

/** Watches an edit field's text and, while enabled, has emoji in it processed. */
public final class EmojiTextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public InitCallback initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Processes the field's text again once emoji support has loaded (load state 1). */
    public static void processText(EditText editText, int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            editText.setText(editText.getText());
        }
    }

    /** Runs the processing once emoji support has finished loading. */
    public static final class InitCallback {
        public final EditText editText;

        public InitCallback(EditText editText) {
            this.editText = editText;
        }
    }
}
