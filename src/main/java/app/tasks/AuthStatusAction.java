/*
 * Runs one of three deferred actions on c(), picked by selector, and always returns Unit. Selector
 * 0 schedules the icon-directory listing of ProfileSelectAction. Selector 1 either gives a screen
 * state to a preference item's long-click callback or builds menu entries for that item. Any other
 * selector imports data with BackupDialogs.importData and reacts to its integer result. The six
 * untyped fields are cast differently per branch, so each constructor call must place the types
 * the chosen branch expects.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.Map;

import app.actions2.DispatchTask;
import kotlin.Unit;
import app.catalog.ChannelState;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Channel;
import app.core.AppGlobals;
import app.settings.DialogUtils;
import app.settings2.ActionMenuBuilder;
import app.settings2.AppSettings;
import app.settings2.ShowSourcesAction;
import app.settings2.PreferenceItem;
import app.settings2.ScreenState;
import app.ui.dialogs.BackupDialogs;
import app.ui.dialogs.DialogHelper;
import app.ui.dialogs.DialogOptions;
import app.ui.dialogs.ShowInputRunnable;
import studio.daldefen.ottnavigator.NavigatorApplication;

// Profile, preference and authorization actions, chosen by selector.
public final class AuthStatusAction implements Z4.a_2 {
    /**
     * Values other than 0 and 1 fall to the import branch, which the typed constructor selects
     * with 2.
     */
    public final int selector;
    public final Object activity;
    public final Object code;
    public final Object onDone;
    public final Object status;
    public final Object message;
    public final Object dialog;

    /**
     * The generic constructor takes activity, code, onDone, status, message and dialog in that
     * order, then the selector.
     */
    public AuthStatusAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i2) {
        this.selector = i2;
        this.activity = obj;
        this.code = obj2;
        this.onDone = obj3;
        this.status = obj4;
        this.message = obj5;
        this.dialog = obj6;
    }

    @Override
    public final Object c() {
        Object onDone = this.onDone;
        Object dialog = this.dialog;
        Object activityValue = this.activity;
        Object message = this.message;
        Object status = this.status;
        Object code = this.code;
        switch (this.selector) {
            case 0: {
                boolean ready = Scheduler.ready;
                // Builds ProfileSelectAction through its six-argument constructor, which selects
                // its icon branch, and hands it to Scheduler.scheduleDefault rather than running
                // it here; dialog travels as the ChannelState that branch gives to FileListTask.
                Scheduler.scheduleDefault(new ProfileSelectAction((Activity) activityValue, (Channel) code, (Z4.a_2) onDone, (Z4.l_2) status, (Z4.l_2) message, (ChannelState) dialog));
                return Unit.INSTANCE;
            }
            case 1: {
                PreferenceItem preferenceItem = (PreferenceItem) activityValue;
                Z4.l_2<ScreenState, Unit> function = preferenceItem.onLongClickAction;
                ScreenState screenState = (ScreenState) code;
                PreferenceItem preferenceItem2 = (PreferenceItem) onDone;
                // When a long-click callback exists, the pending callback is stored on the screen
                // state before the callback is invoked, so it is already set while the callback
                // runs.
                if (function != null) {
                    screenState.pendingCallback = new ShowSourcesAction(screenState, preferenceItem2, (PreferenceItem) dialog, 5);
                    function.b(screenState);
                } else {
                    AppSettings settingKey = preferenceItem.settingKey;
                    // Without a callback, entries come from the status map into the message popup,
                    // keyed by the item's setting key with no listener; SearchAction selector 2
                    // makes the same call with a listener and no key.
                    ActionMenuBuilder.buildMapEntries(screenState, preferenceItem2, preferenceItem, (Map) status, (ActionPopup) message, settingKey, null, 64);
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) code;
                DialogOptions dialogOptions = (DialogOptions) status;
                String str2 = (String) message;
                // Result 0 runs onDone, 2 reopens the input dialog, 3 shows one message and every
                // other nonzero value shows another.
                int result = BackupDialogs.importData(str, dialogOptions, str2);
                if (result != 0) {
                    Activity activity = (Activity) activityValue;
                    if (result != 2) {
                        if (result != 3) {
                            DialogUtils dialogUtils = DialogUtils.INSTANCE;
                            Context context = NavigatorApplication.instance;
                            DialogUtils.showMessage(activity, context.getString(2131951994), null);
                        } else {
                            DialogUtils dialogUtils = DialogUtils.INSTANCE;
                            Context context = NavigatorApplication.instance;
                            DialogUtils.showMessage(activity, context.getString(2131952360), null);
                        }
                    } else {
                        N4.f_2 mainHandler = AppGlobals.mainHandler;
                        // The delay is -1, so the input runnable is posted to the main-thread
                        // handler without waiting.
                        long delay = Integer.valueOf(-1).longValue();
                        DialogHelper dialogHelper = (DialogHelper) dialog;
                        ShowInputRunnable showInputRunnable = new ShowInputRunnable(activity, dialogHelper, dialogOptions, str, str2);
                        if (delay <= 0L) {
                            ((Handler) AppGlobals.mainHandler.getValue()).post(showInputRunnable);
                        } else {
                            ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(showInputRunnable, delay);
                        }
                    }
                } else {
                    ((Z4.a_2) onDone).c();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Typed constructor for the import branch: code and message hold the two strings given to
     * importData, status holds the dialog options and onDone the task run on success.
     */
    public AuthStatusAction(String str, DialogOptions dialogOptions, String str2, DispatchTask dispatchTask, Activity activity, DialogHelper dialogHelper) {
        this.selector = 2;
        this.code = str;
        this.status = dialogOptions;
        this.message = str2;
        this.onDone = dispatchTask;
        this.activity = activity;
        this.dialog = dialogHelper;
    }
}
