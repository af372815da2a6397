/*
 * Handles key presses in one of two ways. With kind 0, the event is forwarded to a supplied
 * handler. With any other kind, the key moves the selection index of an ItemListDialog. For the
 * dialog, only ACTION_DOWN events of the listed keys are consumed; every other event returns false
 * and stays unhandled here.
 */
package app.tasks;

import android.view.KeyEvent;
import android.view.View;

import app.dialogs.ItemListDialog;

public final class KeyActionListener implements View.OnKeyListener {
    public final int kind; 

    public final Object owner; 

    public KeyActionListener(int kind, Object owner) {
        this.kind = kind; 
        this.owner = owner; 
    }

    @Override public final boolean onKey(View v, int keyCode, KeyEvent event) { 
        switch (kind) {
            case 0: {
                // The owner's handler decides, and its Boolean result is returned unchanged.
                return (Boolean)((Z4.q_2)owner).f(v, keyCode, event);
            } default: {
                ItemListDialog it = (ItemListDialog)owner;
                boolean z = false;
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        // page up, channel up, media previous/rewind/step back: five entries back
                        case 88:
                        case 89:
                        case 92:
                        case 166:
                        case 275:
                            // Each of the five steps checks the bound. For example, from index 3
                            // the index goes to 2, 1 and 0 with a refresh each time, and the last
                            // two steps do nothing.
                            for (int i = 0; i < 5; i++) {
                                if (it.index > 0) {
                                    it.index--;
                                    it.refresh();
                                }
                            }
                            z = true;
                            break;
                        // page down, channel down, media next/fast forward/step forward: five entries on
                        case 87:
                        case 90:
                        case 93:
                        case 167:
                        case 274:
                            // next() is called five times; any stop at the end of the list is left
                            // to next().
                            for (int i = 0; i < 5; i++) {
                                it.next();
                            }
                            z = true;
                            break;
                        // D-pad up moves back one entry and stops at 0.
                        case 19:
                            int i = it.index;
                            if (i > 0) {
                                it.index = i - 1;
                                it.refresh();
                            }
                            z = true;
                            break;
                        // D-pad down moves forward one entry through next().
                        case 20:
                            it.next();
                            z = true;
                            break;
                        // D-pad left jumps to index 0, refreshing only if the index was not
                        // already there.
                        case 21:
                            if (it.index > 0) {
                                it.index = 0;
                                it.refresh();
                            }
                            z = true;
                            break;
                        // D-pad right sets the index to items.size(), refreshing only when the
                        // index was below that.
                        case 22:
                            if (it.index < it.items.size()) {
                                it.index = it.items.size();
                                it.refresh();
                            }
                            z = true;
                            break;
                    }
                }
                return z;
            }
        }
    } 
}
