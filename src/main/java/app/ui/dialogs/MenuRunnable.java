/*
 * Builds and shows a popup of five actions for one title and url, on whatever thread runs it;
 * DialogHelper.showResult posts it to the main handler. Each item carries one of
 * DialogOptionAction1 to 5, and each of those calls DialogHelper.launchTask with its own preset of
 * DialogOptions. Picking an item therefore starts the task with that preset. Any exception while
 * building or showing the popup is passed to AppGlobals.logError.
 */
package app.ui.dialogs;

import android.app.Activity;

import app.core.AppGlobals;
import app.dialogs.ActionPopup;
import app.options.ChoiceOption;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class MenuRunnable implements Runnable {
    public final Activity activity;
    public final DialogHelper helper;
    public final String title;
    public final String url;

    public MenuRunnable(Activity activity, DialogHelper helper, String title, String url) {
        this.activity = activity;
        this.helper = helper;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void run() {
        // All five actions below get the same activity, helper, title and url taken here.
        String url = this.url;
        String title = this.title;
        DialogHelper helper = this.helper;
        Activity activity = this.activity;
        try {
            // Unlike DialogHelper.showMenu, the second argument is null rather than a
            // ShowSecondaryAction, so this popup is not given the onDismiss path.
            ActionPopup menu = new ActionPopup(
                    6,
                    null,
                    NavigatorApplication.instance.getString(2131952486),
                    false
            );

            // First item: skip, retry and cancel allowed (mask 56).
            ActionPopup.addItem(
                    menu,
                    NavigatorApplication.instance.getString(2131951777),
                    null,
                    null,
                    false,
                    false,
                    new ChoiceOption(53),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    new DialogOptionAction1(activity, helper, title, url),
                    65502
            );
            // Second item: skip only (mask 62).
            ActionPopup.addItem(
                    menu,
                    NavigatorApplication.instance.getString(2131952565),
                    null,
                    null,
                    false,
                    false,
                    new ChoiceOption(25),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    new DialogOptionAction2(activity, helper, title, url),
                    65502
            );
            // The third item reuses the second label with another string in parentheses; its
            // options are skip and close (mask 54).
            ActionPopup.addItem(
                    menu,
                    NavigatorApplication.instance.getString(2131952565)
                            + " (" + NavigatorApplication.instance.getString(2131952246) + ")",
                    null,
                    null,
                    false,
                    false,
                    new ChoiceOption(83),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    new DialogOptionAction3(activity, helper, title, url),
                    65502
            );
            // Fourth item: retry only (mask 61).
            ActionPopup.addItem(
                    menu,
                    NavigatorApplication.instance.getString(2131952241),
                    null,
                    null,
                    false,
                    false,
                    new ChoiceOption(72),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    new DialogOptionAction4(activity, helper, title, url),
                    65502
            );
            // Fifth item: cancel only (mask 59).
            ActionPopup.addItem(
                    menu,
                    NavigatorApplication.instance.getString(2131952368),
                    null,
                    null,
                    false,
                    false,
                    new ChoiceOption(73),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    new DialogOptionAction5(activity, helper, title, url),
                    65502
            );
            // show runs inside the try, so a failure while showing is logged rather than thrown to
            // the handler.
            menu.show(activity);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
