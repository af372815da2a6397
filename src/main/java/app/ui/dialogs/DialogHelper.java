/*
 * Builds the menus and prompts of one dialog flow tied to an Activity, and routes their outcomes.
 * Most items in showMenu open showErrorDialog's confirm prompt with preset DialogOptions.
 * launchTask schedules an AuthStatusAction for the chosen options. showResult and showStatus close
 * or hand off a progress dialog and post the next menu or result dialog to the main handler. The
 * dismissable and cancelable flags decide which messages follow, and onDismiss is reached through
 * the ShowSecondaryAction given to the top menu.
 */
package app.ui.dialogs;

import app.text.StringBuilderUtils;
import kotlin.Unit;
import app.options.ChoiceOption;
import app.chars.CharCase;
import app.text.StringUtils;
import app.core.AppGlobals;
import app.core.RefreshInterval;

import app.actions.SwitchLambda;
import app.actions2.DispatchTask;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.dialogs.ProgressDialogHelper;
import app.dialogs.SearchInputDialog;
import app.settings.DialogUtils;
import app.tasks.AuthStatusAction;
import app.tasks.ActionTask3;
import app.tasks.TaskRunner;

import android.app.Activity;
import android.os.Handler;

import java.util.Locale;

import studio.daldefen.ottnavigator.NavigatorApplication;

public final class DialogHelper {
    public final Activity activity;
    /**
     * When true, showInfo picks its first message, and ResultDialogRunnable shows the code in a QR
     * dialog instead of a text message.
     */
    public final boolean dismissable;
    /**
     * Read in ResultDialogRunnable, where it lets code "200" get its own message when dismissable
     * is false.
     */
    public final boolean cancelable;
    public final String tag;
    /**
     * Run by ShowSecondaryAction with tag 0 and by CallbackRunnable; it may be null, and both of
     * them check for that before calling it.
     */
    public final Z4.a_2<Unit> onDismiss;

    /**
     * Bit 1 of defaultsMask is not tested, so activity is always kept; bits 2, 4, 8 and 16 reset
     * dismissable, cancelable, tag and onDismiss. For example, mask 24 (16+8) keeps both booleans
     * as given but nulls tag and onDismiss.
     */
    public DialogHelper(Activity activity, boolean dismissable, boolean cancelable, String tag, Z4.a_2 onDismiss, int defaultsMask) {
        // Bits set in defaultsMask replace the matching argument with its default.
        if ((defaultsMask & 2) != 0) {
            dismissable = false;
        }

        if ((defaultsMask & 4) != 0) {
            cancelable = false;
        }

        if ((defaultsMask & 8) != 0) {
            tag = null;
        }

        if ((defaultsMask & 16) != 0) {
            onDismiss = null;
        }

        this.activity = activity;
        this.dismissable = dismissable;
        this.cancelable = cancelable;
        this.tag = tag;
        this.onDismiss = onDismiss;
    }

    // Launches the task for the given options.
    public static final void launchTask(
            Activity activity,
            DialogHelper owner,
            DialogOptions options,
            String title,
            String url
    ) {
        // The DispatchTask built with tag 17 goes to AuthStatusAction together with title,
        // options, url, activity and this owner, and that action is handed to
        // Scheduler.scheduleDefault.
        DispatchTask done = new DispatchTask(options, 17, activity);
        Scheduler.scheduleDefault(
                new AuthStatusAction(title, options, url, done, activity, owner)
        );
    }

    public final void showErrorDialog(Activity activity, DialogOptions options) {
        String message = NavigatorApplication.instance.getString(2131951671);
        // Integer 10 times 1000 gives 10000, which is wrapped in a RefreshInterval for the confirm
        // prompt.
        long timeout = (long) (Integer.valueOf(10).doubleValue() * 1000L);
        // ActionTask3 (tag 24) and a shape-0 ConfirmDialogAction both get this helper, activity
        // and options; the latter opens the input dialog that can lead back here.
        ActionPopup.ConfirmPrompts.showConfirm(activity, message, null, null, new RefreshInterval(timeout),
                new ActionTask3(this, activity, options, 24), new ConfirmDialogAction(activity, this, options), 12);
    }

    public final void showResult(Activity activity, String url, String title, ProgressDialogHelper progress) {
        // Cancelled before either branch, so the progress dialog closes whether or not a title
        // came back.
        progress.cancel();
        if (title != null) {
            // delay is fixed at -1, so the check below always takes post and queues the menu on
            // the main handler.
            long delay = -1L;
            MenuRunnable menu = new MenuRunnable(activity, this, title, url);
            if (delay <= 0L) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(menu);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(menu, delay);
            }
        } else {
            // With no title, a plain message is shown and no menu follows.
            DialogUtils.showMessage(activity, NavigatorApplication.instance.getString(2131951994), null);
        }
    }

    /**
     * Unlike showResult, this does not cancel progress itself; ResultDialogRunnable cancels it
     * when it runs on the main handler.
     */
    public final void showStatus(Activity activity, String code, ProgressDialogHelper progress) {
        long delay = -1L;
        // delay is -1 here too, so the runnable is always posted without a delay.
        ResultDialogRunnable result = new ResultDialogRunnable(progress, code, activity, this);
        if (delay <= 0L) {
            ((Handler) AppGlobals.mainHandler.getValue()).post(result);
        } else {
            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(result, delay);
        }
    }

    public final void showInfo() {
        String message;
        // dismissable picks one of two message resources for the input dialog.
        if (this.dismissable) {
            message = NavigatorApplication.instance.getString(2131951880);
        } else {
            message = NavigatorApplication.instance.getString(2131952460);
        }

        SearchInputDialog dialog = new SearchInputDialog(message, false, null, 6);
        // SwitchLambda with tag 25 gets this helper and is passed as show's third argument, with
        // null as the second.
        SwitchLambda onResult = new SwitchLambda(25, this);
        dialog.show(this.activity, null, onResult);
    }

    public final void showMenu(boolean isReconnecting) {
        String title = NavigatorApplication.instance.getString(2131951694);
        // Capitalizes only the first character: a lower-case first char is title-cased by CharCase
        // under the default locale, and appendRemainder adds the string from index 1. An empty
        // string is skipped because charAt(0) would throw. The same steps repeat for each label
        // below.
        if (title.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = title.charAt(0);
            title = StringBuilderUtils.appendRemainder(builder,
                    Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                    title, 1);
        }

        // This shape-0 ShowSecondaryAction, given to the popup, runs onDismiss if it is set.
        ShowSecondaryAction onClose = new ShowSecondaryAction(this, 0);
        ActionPopup menu = new ActionPopup(4, onClose, title, false);

        String firstLabel = NavigatorApplication.instance.getString(2131951777);
        if (firstLabel.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = firstLabel.charAt(0);
            firstLabel = StringBuilderUtils.appendRemainder(builder,
                    Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                    firstLabel, 1);
        }
        // OptionsDialogAction with tag 1 opens the confirm prompt with skip, retry, cancel and
        // close all allowed.
        ActionPopup.addItem(menu, firstLabel, null, null, false, false, new ChoiceOption(53), null, null, null, null, null, false, null, null,
                null, false, new OptionsDialogAction(this, 1), 65502);

        String secondLabel = NavigatorApplication.instance.getString(2131952237);
        if (secondLabel.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = secondLabel.charAt(0);
            secondLabel = StringBuilderUtils.appendRemainder(builder,
                    Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                    secondLabel, 1);
        }
        // ShowSecondaryAction with tag 1 opens the prompt with only allowSkip set.
        ActionPopup.addItem(menu, secondLabel, null, null, false, false, new ChoiceOption(52), null, null, null, null, null, false, null, null,
                null, false, new ShowSecondaryAction(this, 1), 65502);

        String thirdLabel = NavigatorApplication.instance.getString(2131952241);
        if (thirdLabel.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = thirdLabel.charAt(0);
            thirdLabel = StringBuilderUtils.appendRemainder(builder,
                    Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                    thirdLabel, 1);
        }
        // OptionsDialogAction with tag 2 falls to the default case, so only allowCancel is set.
        ActionPopup.addItem(menu, thirdLabel, null, null, false, false, new ChoiceOption(75), null, null, null, null, null, false, null, null,
                null, false, new OptionsDialogAction(this, 2), 65502);

        // Reads the same resource as the third label, so the fourth item differs only by the
        // appended second string and by its options.
        String fourthLabel = NavigatorApplication.instance.getString(2131952241);
        if (fourthLabel.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = fourthLabel.charAt(0);
            fourthLabel = StringBuilderUtils.appendRemainder(builder,
                    Character.isLowerCase(first) ? CharCase.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                    fourthLabel, 1);
        }
        // OptionsDialogAction with tag 0 allows cancel and close.
        ActionPopup.addItem(menu, StringUtils.concat(fourthLabel, " + ", NavigatorApplication.instance.getString(2131952368)), null, null, false, false,
                new ChoiceOption(75), null, null, null, null, null, false, null, null, null, false, new OptionsDialogAction(this, 0), 65502);

        // This last label is used as read, without the first-letter capitalization, and its
        // TaskRunner (tag 1) receives isReconnecting.
        ActionPopup.addItem(menu, NavigatorApplication.instance.getString(2131952239), null, null, false, false, new ChoiceOption(73), null,
                null, null, null, null, false, null, null, null, false, new TaskRunner(this, isReconnecting, 1), 65502);
        menu.show(this.activity);
    }
}
