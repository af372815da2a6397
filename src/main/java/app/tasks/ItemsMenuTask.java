/*
 * Builds or opens a category menu, depending on a kind code. Kind 0 builds a popup of choices for
 * the category's current programs URL: the URL as is, a search entry, and each distinct URL used
 * by the loaded categories, sorted by a name comparator. Each choice is wired to a task that gets
 * the category and the captured supplier. Kind 1 opens the item menu and any other kind opens the
 * main menu, both with the captured supplier, callback, activity and category.
 */
package app.tasks;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;
import app.collections.ListUtils2;
import app.actions.DispatchTask;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Category;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

public final class ItemsMenuTask implements Z4.a_2 {
    public final int kind;
    public final Activity activity;
    public final Z4.l_2 callback;
    public final Z4.a_2 action;
    public final Category source;

    /**
     * This constructor always selects kind 0, the popup-building branch.
     */
    public ItemsMenuTask(Z4.a_2 supplier, Z4.l_2 function, Activity activity, Category category) {
        this.kind = 0;
        this.activity = activity;
        this.source = category;
        this.action = supplier;
        this.callback = function;
    }

    public ItemsMenuTask(Category category, Activity activity, Z4.a_2 supplier, Z4.l_2 function, int i) {
        this.kind = i;
        this.source = category;
        this.activity = activity;
        this.action = supplier;
        this.callback = function;
    }

    @Override // Z4.Supplier
    public final Object c() {
        switch (this.kind) {
            case 0:
                Z4.l_2 function = this.callback;
                Category category = this.source;
                Activity activity = this.activity;
                Z4.a_2 supplier = this.action;
                // One MenuAction instance, built with code 4, is both the popup's second argument
                // and part of the search entry's task.
                MenuAction menuAction = new MenuAction(category, activity, supplier, function, 4);
                ActionPopup actionPopup = new ActionPopup(4, menuAction, NavigatorApplication.instance.getString(R.string.pr_m_by_name), false);
                String str = category.getCurrentPrograms().url;
                // The "as is" entry is added only when the category already has a programs URL,
                // and it shows that URL as its secondary text.
                if (str != null) {
                    ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.cmn_as_is), str, null, false, false, null, 883, null, null, null, null, false, null, null, null, false, new DispatchTask(category, 7, supplier), 65468);
                }
                ActionPopup.addItem(actionPopup, NavigatorApplication.instance.getString(R.string.cmn_search), null, null, false, false, null, 1044, null, null, null, null, false, null, null, null, false, new MultiTask(activity, menuAction, category, supplier), 65470);
                ArrayList arrayList = new ArrayList();
                // Each category returned by the repository query contributes its programs URL,
                // with nulls skipped; distinct() then removes duplicates before sorting, so each
                // URL is listed once.
                for (Category category2 : ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5)) {
                    String str2 = category2.getCurrentPrograms().url;
                    if (str2 != null) {
                        arrayList.add(str2);
                    }
                }
                for (final String str3 : (java.util.List<String>) ListUtils2.sortedWith(ListUtils2.distinct(arrayList), new NameComparator2(0))) {
                    // Each URL entry gets its own ActionTask3 that carries that URL, built with
                    // code 3 and false.
                    ActionPopup.addItem(actionPopup, str3, null, null, false, false, null, 586, null, null, null, null, false, null, null, null, false, new ActionTask3(3, category, supplier, str3, false), 65470);
                }
                actionPopup.show(activity);
                return Unit.INSTANCE;
            case 1:
                ChannelMenus.showItemMenu(this.action, this.callback, this.activity, this.source);
                return Unit.INSTANCE;
            default:
                ChannelMenus.showMainMenu(this.action, this.callback, this.activity, this.source);
                return Unit.INSTANCE;
        }
    }
}
