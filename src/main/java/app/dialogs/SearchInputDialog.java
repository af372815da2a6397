/*
 * A text entry dialog opened through show, which takes a cancel supplier and a submit callback.
 * Constructor bit flags adjust numeric mode, the live query listener and the search log. setTexts
 * can preset the text and a description before show runs. show wires the input, submit, cancel,
 * fetch, paste and open-url controls, takes a paste candidate from the clipboard, and can post a
 * follow-up task. Media keys allow remote-control editing: rewind deletes, fast-forward adds a
 * space, play/pause moves focus to submit.
 */
package app.dialogs;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import app.actions.DispatchTask2;
import app.core.AppGlobals;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings2.AppSettings;
import app.tasks.ActionClickListener2;
import app.tasks.ClickHandler4;
import app.util.MathUtils;
import studio.daldefen.ottnavigator.R;

public final class SearchInputDialog extends BaseDialog {
    public final String title;
    public final boolean numericOnly;
    public final Z4.l_2<String, Unit> onQueryChanged;
    /**
     * Initial input text, set by setTexts and written into the field by show.
     */
    public String currentText;
    public List<String> history;
    public EditText inputField;
    public View searchButton;
    /**
     * True only when bit 8 of the constructor flags is set and AppSettings.SearchLog agrees.
     */
    public final boolean searchLogEnabled;

    public SearchInputDialog(String str, boolean numericOnly, Z4.l_2 listener, int i) {
        super(17);
        // Bit 2 forces numeric mode off and bit 4 drops the listener. For example, flags 10 (8|2)
        // give numericOnly false, keep the listener and request the search log.
        numericOnly = (i & 2) == 0 && numericOnly;
        listener = (i & 4) != 0 ? null : listener;
        boolean searchLog = (i & 8) != 0;

        this.title = str;
        this.numericOnly = numericOnly;
        this.onQueryChanged = listener;
        this.currentText = "";
        this.history = EmptyList.INSTANCE;
        this.searchLogEnabled = searchLog && AppSettings.SearchLog.getBoolean(true);
    }

    /**
     * Bit 1 discards the given text and bit 2 the description. The description is always assigned,
     * so flag 2 clears any earlier one, while the text is kept unless a non-null value is given.
     */
    public static void setTexts(SearchInputDialog searchInputDialog, CharSequence charSequence, String str, int i) {
        if ((i & 1) != 0) {
            charSequence = null;
        }
        if ((i & 2) != 0) {
            str = null;
        }
        if (charSequence != null) {
            searchInputDialog.pendingText = charSequence.toString();
            searchInputDialog.currentText = charSequence.toString();
        }
        searchInputDialog.description = str;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_search_input;
    }

    @Override
    public int getPreferredLayoutId() {
        return 2131624058;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Only key-down events act. inputField and searchButton are assigned in show, so these keys
     * assume show has already run.
     */
    @Override
    public void onUnhandledKey(int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            EditText editText;
            int length;
            switch (keyCode) {
                // Deletes one trailing character, for example "abc" becomes "ab"; an empty field
                // is left as it is.
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    editText = inputField;
                    if (editText == null) {
                        editText = null;
                    }
                    length = editText.getText().length();
                    if (length > 0) {
                        editText = inputField;
                        if (editText == null) {
                            editText = null;
                        }
                        editText.getText().delete(length - 1, length);
                        break;
                    }
                    break;
                // Appends a space, because a remote has no space key.
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    editText = inputField;
                    if (editText == null) {
                        editText = null;
                    }
                    editText.getText().append(' ');
                    break;
                // Moves focus to the submit button so the next select confirms the search.
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    View searchButton = this.searchButton;
                    if (searchButton == null) {
                        searchButton = null;
                    }
                    searchButton.requestFocus();
                    break;
            }
        }
    }

    public String pendingText;
    /**
     * Read by show; the description view is hidden when this is null or when i5.k_2.q0 returns
     * true for it.
     */
    public String description;

    /**
     * showDialog must run first because every view below is looked up in the dialog it creates.
     */
    @SuppressLint("SetTextI18n")
    public void show(Activity fragmentActivity, Z4.a_2<Unit> supplier, Z4.l_2<? super String, Unit> onSubmit) {
        showDialog(fragmentActivity);
        ((TextView) dialog.findViewById(R.id.dialog_search_caption)).setText(title);
        TextView textView = (TextView) dialog.findViewById(R.id.description);
        String str = description;
        if (str == null || i5.k_2.q0(str)) {
            textView.setVisibility(View.GONE);
        } else {
            // Shown under the app_sources_tips string, separated by a newline.
            textView.setText(fragmentActivity.getString(R.string.app_sources_tips) + "\n" + this.description);
            textView.setVisibility(View.VISIBLE);
        }
        inputField = (EditText) dialog.findViewById(R.id.search_input);
        inputField.setOnEditorActionListener(new SearchEditorListener(this, fragmentActivity));
        // The watcher is attached only when the constructor kept a query listener.
        if (onQueryChanged != null) {
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    // Text that emptyToNull maps to null, or for which q0 returns true, is not
                    // forwarded.
                    String query = MathUtils.emptyToNull(String.valueOf(charSequence));
                    if (query != null) {
                        String nonBlank = (i5.k_2.q0(query) ^ true) ? query : null;
                        if (nonBlank != null) {
                            onQueryChanged.b(nonBlank);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

        // This runs after the watcher is attached, so a non-blank preset text is also reported to
        // onQueryChanged. selectAll then lets the first keystroke replace it.
        inputField.setText(currentText);
        if (numericOnly) {
            inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        inputField.selectAll();

        searchButton = dialog.findViewById(R.id.search_submit);
        DialogUtils.setupFocusable(searchButton);
        searchButton.setOnClickListener(new ClickHandler4(this, 3, onSubmit));

        View cancelButton = dialog.findViewById(R.id.search_cancel);
        DialogUtils.setupFocusable(cancelButton);
        cancelButton.setOnClickListener(new ActionClickListener2(supplier, this, onSubmit, 3));

        // Holds the clipboard candidate in its k field for the paste listener; paste is offered
        // only when k is non-null after this block.
        a5.m_2 androidContext$StringHolder = new a5.m_2();

        // Any failure while reading the clipboard is logged and the dialog carries on without a
        // paste candidate.
        try {
            ClipboardManager am = (ClipboardManager) fragmentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (am != null && am.hasPrimaryClip()) {
                ClipData as = am.getPrimaryClip();
                if (as != null) {
                    ClipData.Item item = as.getItemAt(0);
                    String clipText;
                    // A URI list is preferred over plain text. If neither gives text, for example
                    // a URI item with a null uri, coerceToText supplies the fallback.
                    if (as.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_URILIST)) {
                        Uri uri = item.getUri();
                        clipText = uri != null ? uri.toString() : null;
                    } else if (as.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        CharSequence text = item.getText();
                        clipText = text != null ? text.toString() : null;
                    } else {
                        clipText = null;
                    }
                    String concat = MathUtils.emptyToNull(
                            clipText == null ? item.coerceToText(fragmentActivity).toString() : clipText);
                    androidContext$StringHolder.k = concat;
                    if (numericOnly) {
                        // keep only the digits of the clipboard text
                        String digits = null;
                        if (concat != null) {
                            StringBuilder sb = new StringBuilder();
                            for (char codePoint : concat.toCharArray()) {
                                // ':' follows '9' in ASCII, so the test admits exactly '0' to '9';
                                // for example "Ch 12-3" yields "123".
                                if ('0' <= codePoint && codePoint < ':') {
                                    sb.append(codePoint);
                                }
                            }
                            digits = sb.toString();
                        }
                        androidContext$StringHolder.k = MathUtils.emptyToNull(digits);
                    }
                }
            }
        } catch (Exception e8) {
            AppGlobals.logError(e8, null);
        }

        // The fetch control starts hidden here, and it is handed to the task posted at the end
        // when the search log is enabled.
        View fetchButton = dialog.findViewById(R.id.fetch);
        DialogUtils.setupFocusable(fetchButton);
        fetchButton.setVisibility(View.GONE);
        fetchButton.setOnClickListener(new SourceClickListener(fragmentActivity, this, 0));

        View pasteButton = dialog.findViewById(R.id.search_paste);

        if (androidContext$StringHolder.k != null) {
            DialogUtils.setupFocusable(pasteButton);
            pasteButton.setOnClickListener(new ActionClickListener2(this, androidContext$StringHolder, fragmentActivity));
        } else {
            pasteButton.setVisibility(View.GONE);
        }

        // The layout may lack this view, hence the null check; it is hidden unless
        // NetworkFlags.isFeatureJ() is true.
        View downloadButton = dialog.findViewById(R.id.open_url);
        if (downloadButton != null) {
            if (!NetworkFlags.isFeatureJ()) {
                downloadButton.setVisibility(View.GONE);
            } else {
                downloadButton.setOnClickListener(new SourceClickListener(fragmentActivity, this, 1));
            }
        }

        // Focus is requested before show so the input field is focused when the dialog opens.
        inputField.requestFocus();
        dialog.show();

        if (searchLogEnabled) {
            AppGlobals.post(new DispatchTask2(this, 23, fetchButton));
        }
    }

    /**
     * Uses the input field's window token, so show must have assigned inputField before this is
     * called.
     */
    public void hideKeyboard(final Context androidContext) {
        ((InputMethodManager) androidContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow((inputField == null ? null : inputField).getWindowToken(), 0);
    }
}
