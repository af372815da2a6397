/*
 * Runnable that opens a multi-choice dialog over the given items and hands the result to
 * ConcatSaver. The dialog preselects the names stored in the comma-separated "oncat" setting, and
 * any exception is logged instead of thrown.
 */
package app.settings;

import app.actions.ChoiceDialog;
import app.core.AppGlobals;
import app.text.StringExt;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.Collections;
import java.util.List;

public final class ConcatDialogTask implements Runnable {

    public final List items;
    public final SettingsMenu settingsMenu;

    public ConcatDialogTask(SettingsMenu menu, List items) {
        this.items = items;
        this.settingsMenu = menu;
    }

    @Override
    public final void run() {
        try {
            // With nothing to choose from, a no-data message is shown and no dialog opens.
            if (items.isEmpty()) {
                DialogUtils.showMessage(settingsMenu.activity, NavigatorApplication.instance.getString(R.string.no_data), null);
                return;
            }

            List selected;
            String stored = settingsMenu.config.cache.get("oncat");
            if (stored != null) {
                // A stored "A,B" becomes [A, B]. With no stored value the list stays empty, and an
                // empty list preselects every item below, matching ConcatSaver's habit of storing
                // null when every item is chosen.
                selected = StringExt.split(stored, new char[]{','}, 0, 6);
            } else {
                selected = Collections.emptyList();
            }

            NavigatorApplication.instance.getString(R.string.categories);
            ChoiceDialog dialog = new ChoiceDialog(settingsMenu.activity, items,
                    new RebuildCallback(settingsMenu),
                    StringIdentity.INSTANCE);
            // ConcatSaver gets the stored list so it can skip saving when the choice did not
            // change.
            dialog.submit(selected.isEmpty() ? items : selected,
                    new ConcatSaver(selected, items, settingsMenu));
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
