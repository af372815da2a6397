/*
 * Opens the menus and prompts for a channel category, choosing the step by id and passing the same
 * activity, category, supplier and function along. Ids 0 and 3 put a parental check in front of
 * the item menu, ids 1 and 2 open the restrict prompt, id 4 opens the item menu directly, and any
 * other id lists category types to choose from. The two constructors differ only in argument order
 * and set the same fields.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import app.actions.ActionRelay;
import app.catalog.ParentalControl;
import app.collections.ListUtils2;
import kotlin.Unit;
import app.defaults.ChannelCategory;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.settings.DialogUtils;
import app.settings2.AppSettings;
import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import java.util.ArrayList;
import java.util.List;

public final class MenuAction implements Z4.a_2 {
    public final int id;
    public final Activity activity;
    public final Category group;
    public final Z4.a_2 itemId;
    public final Z4.l_2 onDone;

    public MenuAction(Activity activity, Category category, Z4.a_2 supplier, Z4.l_2 function, int id) {
        this.id = id;
        this.activity = activity;
        this.group = category;
        this.itemId = supplier;
        this.onDone = function;
    }

    @Override // Supplier
    public final Object c() {
        Category category = this.group;
        Activity activity = this.activity;
        Z4.l_2 function = this.onDone;
        Z4.a_2 supplier = this.itemId;
        switch (this.id) {
            case 0:
                // Adult categories go through parental access while restriction level 1 has
                // expired; the item menu then opens from ItemsMenuTask once access is checked,
                // otherwise it opens at once.
                boolean adult = category.type == ChannelCategory.Adult;
                if (adult) {
                    ParentalControl parentalControl = ParentalControl.INSTANCE;
                    if (ParentalControl.isRestrictExpired(1)) {
                        parentalControl.checkAccess(new ItemsMenuTask(category, activity, supplier, function, 1), activity);
                        return Unit.INSTANCE;
                    }
                }
                ChannelMenus.showItemMenu(supplier, function, activity, category);
                return Unit.INSTANCE;
            case 1:
                ChannelMenus.showRestrictPrompt(supplier, function, activity, category);
                return Unit.INSTANCE;
            case 2:
                ChannelMenus.showRestrictPrompt(supplier, function, activity, category);
                return Unit.INSTANCE;
            case 3:
                ItemsMenuTask itemsMenuTask = new ItemsMenuTask(supplier, function, activity, category);
                // The PIN prompt is shown only when restricted editing is on, the application
                // reports throttling and restriction level 2 has expired; in every other case the
                // items task runs straight away.
                if (AppSettings.ChannelRestrictEdit.getBoolean(true)) {
                    NavigatorApplication navigatorApplication = NavigatorApplication.instance;
                    if (navigatorApplication.shouldThrottle()) {
                        if (ParentalControl.isRestrictExpired(2)) {
                            Context context = NavigatorApplication.instance;
                            DialogUtils.showMessage(activity, context.getString(R.string.parental_loading_hint), null);
                            // After the hint message, a correct PIN reaches the items task through
                            // ActionRelay.
                            ParentalControl.promptPin(activity, 2, true, new ActionRelay(itemsMenuTask, 4));
                            return Unit.INSTANCE;
                        }
                    }
                    itemsMenuTask.invoke();
                    return Unit.INSTANCE;
                }
                itemsMenuTask.invoke();
                return Unit.INSTANCE;
            case 4:
                ChannelMenus.showItemMenu(supplier, function, activity, category);
                return Unit.INSTANCE;
            default:
                Context context2 = NavigatorApplication.instance;
                String title = context2.getString(R.string.file_type);
                // The popup's own action is a MenuAction with id 2, which opens the restrict
                // prompt.
                MenuAction menuAction = new MenuAction(category, activity, supplier, function, 2);
                ActionPopup actionPopup = new ActionPopup(4, menuAction, title, false);
                ChannelCategory[] values = (ChannelCategory[]) ChannelCategory.cachedValues.getValue();
                ArrayList candidates = new ArrayList<>();
                int length = values.length;
                for (int index = 0; index < length; index++) {
                    ChannelCategory entry = values[index];
                    // Special category types are left out, and the rest are sorted with
                    // NameComparator before they are listed.
                    if (!entry.isSpecial()) {
                        candidates.add(entry);
                    }
                }
                for (ChannelCategory entry : (List<ChannelCategory>) ListUtils2.sortedWith(candidates, new NameComparator<>())) {
                    String name = entry.name();
                    Integer labelRes = entry.labelRes;
                    // Each item carries an ActionTask3 holding the category and the chosen type.
                    ActionTask3 task = new ActionTask3(category, entry, supplier, 1);
                    ActionPopup.addItem(actionPopup, name, null, null, false, false, entry.icon, labelRes, null, null, null, null, false, null, null, null, false, task, 65438);
                }
                actionPopup.show(activity);
                return Unit.INSTANCE;
        }
    }

    public MenuAction(Category category, Activity activity, Z4.a_2 supplier, Z4.l_2 function, int id) {
        this.id = id;
        this.group = category;
        this.activity = activity;
        this.itemId = supplier;
        this.onDone = function;
    }
}
