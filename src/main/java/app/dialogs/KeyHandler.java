/*
 * Key listener for three dialogs, chosen by type: 0 drives a channel number entry dialog, 1 feeds
 * typed characters into a search field, and any other type steers the program guide. The target is
 * cast to the controller for that type, so it must match. Returning true consumes the key and
 * false lets the dialog handle it normally. Key codes and actions are Android KeyEvent constants,
 * e.g. 0 is ACTION_DOWN and 1 is ACTION_UP.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import app.actions2.GuideState;
import app.actions2.ProgramGuideController;
import app.catalog.Dispatcher;
import app.guide.Channel;
import app.settings.KeyCodes;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class KeyHandler implements DialogInterface.OnKeyListener {
    public final int type;
    public final Object target;

    public KeyHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                {
                    int action = keyEvent.getAction();
                    // Number entry acts on key release; on press only digits can be consumed, and
                    // any action other than press or release passes through.
                    if (action != 0) {
                        if (action == 1) {
                            // Media keys close the dialog without choosing a channel.
                            boolean isMediaKey = KeyCodes.mediaKeys.contains(i);
                            ChannelNumberDialog channelNumberDialog = (ChannelNumberDialog) this.target;
                            if (isMediaKey) {
                                channelNumberDialog.cancelPendingHide();
                                dialogInterface.dismiss();
                                return true;
                            }
                            // 67 is the delete key: integer division drops the last digit, e.g.
                            // 123 becomes 12 and 7 becomes 0.
                            if (i == 67) {
                                channelNumberDialog.cancelPendingHide();
                                channelNumberDialog.channelNumber /= 10;
                                channelNumberDialog.showNumber();
                                return true;
                            }
                            // Confirm keys close the dialog and look up the typed number; when no
                            // channel matches nothing is selected, but the key is still consumed.
                            if (KeyCodes.primaryKeys.contains(i)) {
                                channelNumberDialog.cancelPendingHide();
                                dialogInterface.dismiss();
                                Channel channelFindByNumber = Dispatcher.findChannel(channelNumberDialog.channelNumber, true, true, channelNumberDialog.channels);
                                if (channelFindByNumber != null) {
                                    channelNumberDialog.onSelected.b(channelFindByNumber);
                                }
                                return true;
                            }
                            // Digit keys append to the typed number, which restarts after four digits
                            if (7 <= i && i < 17) {
                                channelNumberDialog.cancelPendingHide();
                                int number = channelNumberDialog.channelNumber;
                                int newNumber;
                                if (number == 0) {
                                    // Codes 7 to 16 are the digit keys 0 to 9, so i - 7 is the
                                    // digit; e.g. with 12 typed, key code 12 gives 125.
                                    newNumber = i - 7;
                                } else {
                                    newNumber = (i - 7) + (number * 10);
                                }
                                channelNumberDialog.channelNumber = newNumber;
                                // Only the new digit survives past four digits: 9999 then 3 gives
                                // 99993, which becomes 3.
                                if (newNumber > 9999) {
                                    channelNumberDialog.channelNumber = newNumber % 10;
                                }
                                channelNumberDialog.showNumber();
                                return true;
                            }
                        }
                    } else if (7 <= i && i < 17) {
                        // Digit presses are consumed while shouldThrottle() reports true; the
                        // digit itself is still applied on release.
                        if (NavigatorApplication.instance.shouldThrottle()) {
                            return true;
                        }
                    }
                    return false;
                }
            case 1:
                {
                    boolean handled = false;
                    // Search only reacts to the first press of a key, ignoring auto-repeat and
                    // leaving navigation, confirm and media keys to the dialog.
                    if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0 && !KeyCodes.dpadKeys.contains(i) && !KeyCodes.primaryKeys.contains(i)
                            && !KeyCodes.mediaKeys.contains(i)) {
                        SearchListUpdater searchListUpdater = (SearchListUpdater) this.target;
                        // Delete on a non-empty query sets the text to S0 of the text and its
                        // length minus one, then refreshes results; on an empty query the key is
                        // still consumed.
                        if (i == 67) {
                            CharSequence text = searchListUpdater.searchInput.getText();
                            if (text.length() > 0) {
                                TextView searchInput = searchListUpdater.searchInput;
                                searchInput.setText(i5.l_2.S0(text, text.length() - 1));
                                searchListUpdater.updateResults(false);
                            }
                        } else {
                            int unicodeChar = keyEvent.getUnicodeChar();
                            // Keys that map to no character report 0 and are not consumed.
                            if (unicodeChar == 0) {
                                return handled;
                            }
                            String s = String.valueOf((char) unicodeChar);
                            TextView searchInput = searchListUpdater.searchInput;
                            searchInput.setText(searchInput.getText() + s);
                            searchListUpdater.updateResults(false);
                        }
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    boolean handled = false;
                    // Canceled key events are never handled by the guide.
                    if (!keyEvent.isCanceled()) {
                        int action = keyEvent.getAction();
                        ProgramGuideController programGuideController = (ProgramGuideController) this.target;
                        // Release events do single steps: down and up arrows (20, 19) move the
                        // selection, left and right (21, 22) scroll, menu (82) opens the channel
                        // list, step backward, rewind and page up (275, 89, 92) page up, step
                        // forward, fast forward and page down (274, 90, 93) page down, and confirm
                        // keys refresh the selection.
                        if (action != 0) {
                            // Any other action, such as ACTION_MULTIPLE, is not handled.
                            if (action != 1) {
                                return handled;
                            }
                            if (i == 20) {
                                programGuideController.selectNext();
                            } else if (i == 19) {
                                programGuideController.selectPrevious();
                            } else if (i == 21) {
                                programGuideController.scrollBack();
                            } else if (i == 22) {
                                programGuideController.scrollForward();
                            } else if (i == 82) {
                                programGuideController.showChannelList();
                            } else if (i != 275 && i != 89 && i != 92) {
                                if (i != 274 && i != 90 && i != 93) {
                                    if (!KeyCodes.primaryKeys.contains(i)) {
                                        return handled;
                                    }
                                    programGuideController.refreshSelection();
                                } else {
                                    programGuideController.pageDown();
                                }
                            } else {
                                programGuideController.pageUp();
                            }
                        } else if (i != 21 && i != 22) {
                            // On press the arrows only move on auto-repeat, so a single tap moves
                            // once, on release, while holding keeps moving.
                            if (i == 20) {
                                if (keyEvent.getRepeatCount() > 0) {
                                    programGuideController.selectNext();
                                }
                            } else if (i == 19) {
                                if (keyEvent.getRepeatCount() > 0) {
                                    programGuideController.selectPrevious();
                                }
                            } else if (KeyCodes.primaryKeys.contains(i)) {
                                // Holding the select key opens the channel menu
                                if (keyEvent.getRepeatCount() == 1) {
                                    GuideState guideState = programGuideController.state;
                                    app.tasks.ChannelMenu.showChannelMenuDefaults(guideState.selectedChannel, guideState.activity, null, null, null, 28);
                                }
                            } else if (i == 166) {
                                // 166 and 167 are channel up and down, which page as soon as they
                                // are pressed.
                                programGuideController.pageUp();
                            } else {
                                if (i != 167) {
                                    return handled;
                                }
                                programGuideController.pageDown();
                            }
                        } else if (keyEvent.getRepeatCount() == 1) {
                            // Holding left or right opens the channel list on the first repeat; a
                            // plain press is consumed and its release scrolls.
                            programGuideController.showChannelList();
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
