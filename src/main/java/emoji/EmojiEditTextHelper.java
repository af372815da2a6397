package emoji;

import android.widget.EditText;

/** Emoji support of an edit field: its text watcher. */
public final class EmojiEditTextHelper {
    public final HelperInternal helper;

    public EmojiEditTextHelper(EditText editText) {
        this.helper = new HelperInternal(editText);
    }

    public static final class HelperInternal {
        public final EditText editText;
        public final EmojiTextWatcher textWatcher;

        public HelperInternal(EditText editText) {
            this.editText = editText;
            this.textWatcher = new EmojiTextWatcher(editText);
        }
    }
}
