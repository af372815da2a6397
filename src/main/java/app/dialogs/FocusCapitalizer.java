/*
 * Focus listener that, when its view gains focus, writes a stored label into a target TextView
 * with the first character uppercased if it was lowercase, then forwards every focus change to an
 * optional earlier listener.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the label with a capitalized first letter when the view gains focus.
 */
public final class FocusCapitalizer implements View.OnFocusChangeListener {
    public final TextView textView;
    public final String label;
    public final View.OnFocusChangeListener chained;

    public FocusCapitalizer(TextView textView, String label, View.OnFocusChangeListener listener) {
        this.textView = textView;
        this.label = label;
        this.chained = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The text changes only on gaining focus. Losing focus leaves the last label in place.
        if (hasFocus) {
            String s = this.label;
            // An empty label skips capitalization and is written as-is.
            if (s.length() > 0) {
                StringBuilder sb = new StringBuilder();
                char ch = s.charAt(0);
                // Only a lowercase first character goes through the locale-aware conversion. For
                // example, "movies" becomes "Movies", while "4K" and "Movies" are unchanged.
                sb.append(Character.isLowerCase(ch)
                        ? h1.v_2.o(ch, Locale.getDefault())
                        : String.valueOf(ch));
                sb.append(s, 1, s.length());
                s = sb.toString();
            }
            this.textView.setText(s);
        }
        // The chained listener runs for both gain and loss and after the text update, so earlier
        // behaviour is kept.
        View.OnFocusChangeListener listener = this.chained;
        if (listener != null) {
            listener.onFocusChange(v, hasFocus);
        }
    }
}
