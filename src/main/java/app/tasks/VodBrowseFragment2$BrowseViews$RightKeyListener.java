/*
 * Key listener that consumes a key-down of DPAD_RIGHT (code 22) by moving focus to the series
 * grid. Other keys and key-ups return false and pass through.
 */
package app.tasks;

import android.view.KeyEvent;
import android.view.View;

public final class VodBrowseFragment2$BrowseViews$RightKeyListener implements View.OnKeyListener {

    public final VodBrowseFragment2 fragment;

    public VodBrowseFragment2$BrowseViews$RightKeyListener(VodBrowseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == 0 && keyCode == 22) {
            // Mask 13 sets bits 1, 4 and 8, so only focusSeries stays true and the width change is
            // animated.
            VodBrowseFragment2.updateGridLayout(fragment, false, true, false, false, 13);
            return true;
        }
        return false;
    }
}
