/*
 * Builds and shows the popup for user EPG sources. It reads the saved list, adds one numbered row
 * per source, then an add row, and a trust toggle only when the list is non-empty. The list is
 * copied into a new ArrayList and that copy is shared with every row's action and with the add
 * action, so their edits reach the same list that SourceUrlHandler later saves. Each time it is
 * shown, the popup is rebuilt from AppSettings.UserEpgs.
 */
package app.settings2;

import android.content.Context;

import java.util.ArrayList;

import app.actions.CleanupAction;
import app.collections.Lists;
import app.dialogs.ActionPopup;
import app.settings.DialogUtils;
import app.settings.Logger;
import app.options.ChoiceOption;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class EpgSourcesDialog {
    public static final void show(ScreenState screenState) {
        Context appContext = NavigatorApplication.instance;
        if (appContext == null) {
            appContext = null;
        }
        ActionPopup actionPopup = new ActionPopup(4, new CleanupAction(screenState, 1), appContext.getString(2131952658), false);
        Context appContext2 = NavigatorApplication.instance;
        if (appContext2 == null) {
            appContext2 = null;
        }
        ActionPopup.addMessage(actionPopup, appContext2.getString(2131951985), null, 2);
        // Entries come from splitting the stored UserEpgs value on ';'; for example "a;b" gives
        // two rows, numbered from index 0 and 1.
        ArrayList arrayList = new ArrayList<>(AppSettings.getList(AppSettings.UserEpgs, ';'));
        int i = 0;
        for (Object obj : arrayList) {
            int i2 = i + 1;
            // The counter can only go negative after int overflow, so this guard stops the loop
            // rather than using a negative index for the icon.
            if (i < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            String str = (String) obj;
            // A known display name is looked up for the URL, and the raw URL is the label when
            // none is found.
            String e = Logger.INSTANCE.lookup(str);
            if (e == null) {
                e = str;
            }
            DialogUtils dialogUtils = DialogUtils.INSTANCE;
            // Each row's DialogAction gets both its own URL and the shared list, so it can act on
            // that entry within the list.
            ActionPopup.addItem(actionPopup, e, str, null, false, false, new ChoiceOption(DialogUtils.numberIcon(i)), null, null, null, null, null, false, null, null, null, false, new DialogAction(screenState, str, arrayList), 65500);
            i = i2;
        }
        Context appContext3 = NavigatorApplication.instance;
        if (appContext3 == null) {
            appContext3 = null;
        }
        // The fifth argument depends on whether the list already has entries; the add action is
        // EpgSourceSelectAction mode 0, which routes input to the EPG branch.
        ActionPopup.addItem(actionPopup, appContext3.getString(2131951663), null, null, false, !arrayList.isEmpty(), new ChoiceOption(96), null, null, null, null, null, false, null, null, null, false, new EpgSourceSelectAction(screenState, arrayList, 0), 65486);
        if (!arrayList.isEmpty()) {
            Context appContext4 = NavigatorApplication.instance;
            // The trust toggle starts from UserEpgTrust and defaults to true when nothing has been
            // saved yet.
            ActionPopup.addItem(actionPopup, (appContext4 != null ? appContext4 : null).getString(2131952636), null, null, false, false, null, null, null, null, null, AppSettings.UserEpgTrust.getBoolean(true), false, null, null, null, false, new CleanupAction(screenState, 2), 64510);
        }
        actionPopup.show(screenState.activity);
    }
}
