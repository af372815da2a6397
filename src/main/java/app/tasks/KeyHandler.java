/*
 * Handles key events for several screens with one listener class: the constructor id picks the
 * branch of onKey, and target is the object that branch casts. A branch returns true when it
 * consumed the key and false when the key should continue to other handlers. Branches cover list
 * paging, moving a popup's selection to its last entry, adjusting a timer, and a held-key shortcut
 * guarded by parental control.
 */
package app.tasks;

import kotlin.Unit;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import app.catalog.ParentalControl;
import app.dialogs.ActionPopup;
import app.dialogs.TimerDialog;
import app.live.player.MainMenuTask;
import app.settings.DialogUtils;
import app.settings.KeyCodes;
import app.settings2.AppSettings;
import app.grid.GridRow;
import studio.daldefen.ottnavigator.BrowseFragment;

public final class KeyHandler implements View.OnKeyListener {

    public final int id;
    public final Object target;

    public KeyHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.id) {
            case 0:
                PickerDialog pickerDialog = (PickerDialog) this.target;
                // Paging runs only when ListLeftRightAsPg is enabled, and only on the first
                // ACTION_DOWN of a press, so holding the key does not page repeatedly.
                if (AppSettings.ListLeftRightAsPg.getBoolean(true) && keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    if (i == 21) {
                        // Page up: move back by one visible page
                        ListView listView = pickerDialog.listView;
                        int firstVisiblePosition = listView.getFirstVisiblePosition();
                        int lastVisiblePosition = listView.getLastVisiblePosition();
                        // A page is the distance from the first to the last visible row. With rows
                        // 10 to 17 visible the target is max(0, 10 - 7) = 3.
                        if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
                            DialogUtils.selectListPosition(listView,
                                    Math.max(0, firstVisiblePosition - (lastVisiblePosition - firstVisiblePosition)));
                        } else {
                            // When visible positions are unknown, the child count sets the page
                            // size. With selection 12 and 8 children the target is 12 - 8 + 1 = 5.
                            DialogUtils.selectListPosition(listView,
                                    Math.max(0, listView.getSelectedItemPosition() - listView.getChildCount() + 1));
                        }
                    } else if (i == 22) {
                        // Page down: move forward by one visible page
                        ListView listView = pickerDialog.listView;
                        int lastVisiblePosition = listView.getLastVisiblePosition();
                        if (lastVisiblePosition == -1) {
                            // Fallback page down with selection 5, 8 children and 30 items gives
                            // min(29, 12) = 12.
                            int lastIndex = listView.getAdapter().getCount() - 1;
                            int selectedItemPosition = listView.getSelectedItemPosition();
                            DialogUtils.selectListPosition(listView,
                                    Math.min(lastIndex, listView.getChildCount() + selectedItemPosition - 1));
                        } else {
                            // Moves to the row just past the last visible one, capped at the final
                            // index. With last visible 17 the target is 18, and with last visible
                            // 29 of 30 it stays at 29.
                            DialogUtils.selectListPosition(listView,
                                    Math.min(listView.getAdapter().getCount() - 1, lastVisiblePosition + 1));
                        }
                    } else {
                        return false;
                    }
                    return true;
                }
                return false;
            case 1:
                return ((Boolean) ((Z4.q_2) this.target).f(view, Integer.valueOf(i), keyEvent)).booleanValue();
            case 2:
                ActionPopup actionPopup = (ActionPopup) this.target;
                // KEYCODE_DPAD_UP on first press jumps to the popup's last entry and gives it
                // focus.
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0 && i == 19) {
                    int size = actionPopup.listAdapter.getItems().size();
                    Integer valueOf = Integer.valueOf(size);
                    // An empty popup has no last entry, so the selection is left alone but the key
                    // is still consumed.
                    if (size <= 0) {
                        valueOf = null;
                    }
                    if (valueOf != null) {
                        GridRow<ActionPopup.Item> adapter = actionPopup.listAdapter;
                        adapter.selectPosition(adapter.getItems().size() - 1);
                        actionPopup.listAdapter.gridView.requestFocus();
                    }
                    return true;
                }
                return false;
            case 3:
                TimerDialog timerDialog = (TimerDialog) this.target;
                // The timer reacts on key release (ACTION_UP): up and down change seconds by 10
                // and left and right by 1. Each change calls updateText to refresh the display.
                if (keyEvent.getAction() == 1) {
                    switch (i) {
                        case 19:
                            timerDialog.seconds += 10;
                            timerDialog.updateText();
                            break;
                        case 20:
                            timerDialog.seconds -= 10;
                            timerDialog.updateText();
                            break;
                        case 21:
                            timerDialog.seconds--;
                            timerDialog.updateText();
                            break;
                        case 22:
                            timerDialog.seconds++;
                            timerDialog.updateText();
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            default:
                Z4.l_2<? super View, Unit> viewCallback = BrowseFragment.onViewClick;
                // Fires only on the first auto-repeat of a held primary key, so a long press
                // triggers it once rather than on every repeat.
                if (KeyCodes.primaryKeys.contains(i) && keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 1) {
                    ParentalControl parentalControl = ParentalControl.INSTANCE;
                    BrowseFragment browseFragment = (BrowseFragment) this.target;
                    androidx.fragment.app.l_2 activity = browseFragment.M();
                    // The MainMenuTask runs through ParentalControl.checkSettingsAccess rather
                    // than directly, so its settings check comes first.
                    parentalControl.checkSettingsAccess(new MainMenuTask(browseFragment, 2), activity);
                    return true;
                }
                return false;
        }
    }
}
