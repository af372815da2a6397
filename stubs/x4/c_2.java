// Stand-in for Material's ClearTextEndIconDelegate (obfuscated as x4.c_2): the clear-text end icon
// of a text field (i). The stand-in text fields draw no end icon, so q and t have none to update.
package x4;

import android.widget.EditText;

public class c_2 {
    public EditText i;

    /** Refreshes the icon after the text was cleared. */
    public void q() {
    }

    /** Shows or hides the icon. */
    public void t(boolean visible) {
    }
}
