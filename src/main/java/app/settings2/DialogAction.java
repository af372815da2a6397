/*
 * Shows a confirmation popup, or a text-entry dialog reached from it. Both act on one ScreenState,
 * one text and one item list. Which dialog c() opens depends only on the constructor used. The
 * popup's first item creates a second DialogAction in input mode, so choosing it chains into the
 * input dialog. The second item hands the same three values to an ActionTask3.
 */
package app.settings2;

import app.dialogs.ActionPopup;
import app.dialogs.Dispatcher;
import app.dialogs.SearchInputDialog;
import app.actions.CleanupAction;
import app.tasks.ActionTask3;
import kotlin.Unit;
import studio.daldefen.ottnavigator.NavigatorApplication;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

public final class DialogAction implements Z4.a_2 {
    /**
     * 0 selects the popup and 1 selects the input dialog. It is fixed by which constructor ran.
     */
    public final int mode;
    public final ScreenState host;
    public final String text;
    public final ArrayList items;

    /**
     * Both constructors take the same three types, so the argument order alone selects the mode:
     * ScreenState first gives mode 0.
     */
    public DialogAction(ScreenState screenState, String str, ArrayList arrayList) {
        this.mode = 0;
        this.host = screenState;
        this.text = str;
        this.items = arrayList;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0:
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                String string = context.getString(2131952658);
                DialogCallback dialogCallback = new DialogCallback(this.host, 1);
                ActionPopup actionPopup = new ActionPopup(4, dialogCallback, string, false);
                // The stored text becomes the popup's message body, under the localized title.
                ActionPopup.addMessage(actionPopup, this.text, null, 2);
                Context context2 = NavigatorApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                String string2 = context2.getString(2131951705);
                Integer icon = 2302;
                // Builds an input-mode DialogAction from the same text, host and items, so this
                // entry reopens the same data in the text-entry dialog.
                ActionPopup.addItem(actionPopup, string2, null, null, false, false, null, icon, null, null, null, null, false, null, null, null, false, new DialogAction(this.text, this.host, this.items), 65470);
                Context context3 = NavigatorApplication.instance;
                String string3 = (context3 != null ? context3 : null).getString(2131951704);
                ActionPopup.addItem(actionPopup, string3, null, null, false, false, null, 447, null, null, null, null, false, null, null, null, false, new ActionTask3(this.items, this.text, this.host, 21), 65470);
                // The popup needs the host's activity, so the ScreenState must carry a live one
                // when c() runs.
                actionPopup.show(this.host.activity);
                return Unit.INSTANCE;
            default:
                Context context4 = NavigatorApplication.instance;
                // Uses the same title resource as the mode 0 popup.
                String string4 = (context4 != null ? context4 : null).getString(2131952658);
                SearchInputDialog searchInputDialog = new SearchInputDialog(string4, false, null, 14);
                // Pre-fills the input with the stored text, so the user edits the current value
                // rather than starting empty.
                SearchInputDialog.setTexts(searchInputDialog, this.text, null, 2);
                ScreenState screenState = this.host;
                Activity activity = screenState.activity;
                CleanupAction cleanupAction = new CleanupAction(screenState, 3);
                // CleanupAction and Dispatcher are the input dialog's two callbacks. Only
                // Dispatcher receives the items and the original text, along with the host.
                searchInputDialog.show(activity, cleanupAction, new Dispatcher(this.items, this.text, screenState, 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order String, ScreenState, ArrayList selects mode 1, the input dialog.
     */
    public DialogAction(String str, ScreenState screenState, ArrayList arrayList) {
        this.mode = 1;
        this.text = str;
        this.host = screenState;
        this.items = arrayList;
    }
}
