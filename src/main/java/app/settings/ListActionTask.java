/*
 * Runs one settings-menu action chosen by kind when c is called. Kinds 0 to 3 and any unknown kind
 * rebuild the owner's menu. Kinds 4 and 5 post a RefreshTask or a DispatchTask through AppGlobals,
 * with a progress dialog on the owner's activity. Kind 6 opens the catchup type chooser, and kind
 * 7 calls addHttpAttributes.
 */
package app.settings;

import kotlin.Unit;
import app.actions.RefreshTask;
import app.content.CatchupType;
import app.dialogs.ActionPopup;
import app.dialogs.ProgressDialogHelper;
import app.actions2.DispatchTask;
import app.core.AppGlobals;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListActionTask implements Z4.a_2 {
    /**
     * Selects the branch in c; values above 7 fall through to the default rebuild.
     */
    public final int kind;
    public final SettingsMenu owner;

    public ListActionTask(int kind, SettingsMenu settingsMenu) {
        this.kind = kind;
        this.owner = settingsMenu;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 1:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 2:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 3:
                this.owner.buildMenu();
                return Unit.INSTANCE;
            case 4:
                SettingsMenu settingsMenu = this.owner;
                AppGlobals.post(new RefreshTask(settingsMenu, 29, new ProgressDialogHelper(settingsMenu.activity)));
                return Unit.INSTANCE;
            case 5:
                SettingsMenu importMenu = this.owner;
                AppGlobals.post(new DispatchTask(importMenu, 5, new ProgressDialogHelper(importMenu.activity)));
                return Unit.INSTANCE;
            case 6:
                SettingsMenu options = this.owner;
                // The popup's own task is SettingsActionTask kind 0, which rebuilds the menu.
                ActionPopup actionPopup = new ActionPopup(4, new SettingsActionTask(0, options), "Catchup type", false);
                // The "use playlist" label is seeded first, so it comes first in the
                // insertion-ordered set.
                List labels = Collections.singletonList(NavigatorApplication.instance.getString(R.string.settings_catchupDays_use_playlist));
                CatchupType[] values = (CatchupType[]) CatchupType.all.getValue();
                ArrayList names = new ArrayList(values.length);
                for (CatchupType catchupType : values) {
                    // Every CatchupType needs at least one tag; an empty tags list would throw
                    // here.
                    names.add((String) catchupType.tags.get(0));
                }
                List distinctNames = O4.n_2.J(O4.n_2.P(names));
                LinkedHashSet set;
                // labels is a List, so the set is seeded through the LinkedHashSet copy
                // constructor.
                if (labels instanceof Collection) {
                    set = new LinkedHashSet(labels);
                } else {
                    set = new LinkedHashSet();
                    O4.n_2.O(labels, set);
                }
                // Whatever labels enter the set, a LinkedHashSet iterates them in insertion order
                // and holds each label once.
                O4.m_2.n(set, distinctNames);
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    String label = (String) iterator.next();
                    // The chosen label goes to SettingsChoiceTask kind 0. That task stores the
                    // label as the catchup type, or clears the setting when the label is the
                    // playlist one.
                    ActionPopup.addItem(actionPopup, label, null, null, false, false, null, null, null, null, null, null, false, null, null, null, false, new SettingsChoiceTask(label, options, 0), 65534);
                }
                actionPopup.show(options.activity);
                return Unit.INSTANCE;
            case 7:
                this.owner.addHttpAttributes();
                return Unit.INSTANCE;
            default:
                this.owner.buildMenu();
                return Unit.INSTANCE;
        }
    }
}
