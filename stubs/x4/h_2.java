// Stand-in for Material's DropdownMenuEndIconDelegate (obfuscated as x4.h_2): the dropdown of a
// text field (h); m is whether it was last seen open, u opens or closes it.
package x4;

import android.widget.AutoCompleteTextView;

public class h_2 {
    public AutoCompleteTextView h;
    public boolean m;

    /** Turns the end icon's arrow with the dropdown; the stand-in fields draw no end icon. */
    public void t(boolean open) {
    }

    /** Opens the dropdown when closed and closes it when open. */
    public void u() {
        if (h == null) {
            return;
        }
        if (h.isPopupShowing()) {
            h.dismissDropDown();
        } else {
            h.showDropDown();
        }
    }
}
