// Stand-in for androidx.appcompat.widget.TooltipCompatHandler (obfuscated as m.c0_2): shows a view's tooltip text in a popup beside it (c)
// and hides it (a).
package m;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class c0_2 {
    private final View anchor;
    private final CharSequence text;
    private PopupWindow popup;

    public c0_2(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
    }

    /** hide. */
    public void a() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }

    /** show; fromTouch places it the same way here. */
    public void c(boolean fromTouch) {
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        a();
        TextView label = new TextView(anchor.getContext());
        label.setText(text);
        popup = new PopupWindow(label, -2, -2);
        popup.showAsDropDown(anchor);
    }
}
