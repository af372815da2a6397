/*
 * Builds and shows channel and category pickers for a PickerDialog when c() runs, as set by the
 * mode chosen at construction. Modes 0, 2, 3 and 4 compute a filtered and sorted list and pass it
 * to owner.showPicker with a title from string resources. Modes 1 and 7 build an ActionPopup whose
 * entries carry further tasks, including new instances of this class, so choosing an entry starts
 * the next picker. Modes 5, 6 and the default mode all call showWithRestriction.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import app.actions.ActionTask;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.collections.ListUtils2;
import kotlin.Unit;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.guide.Channel;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MenuActions2 implements Z4.a_2 {
public final Activity activity;
public final PickerDialog owner;
public final int mode;

public MenuActions2(PickerDialog pickerDialog, Activity activity, int i) {
        this.mode = i;
        this.owner = pickerDialog;
        this.activity = activity;
        }


/**
 * Shortcut constructor that always selects mode 1, the category popup.
 */
public MenuActions2(PickerDialog pickerDialog, Activity activity) {
        this.mode = 1;
        this.activity = activity;
        this.owner = pickerDialog;
        }


@Override
public final Object c() {
    switch (this.mode) {
        case 0:
            Context context = NavigatorApplication.instance;
            if (context == null) {
                context = null;
            }
            String string = context.getString(2131951772);
            List<Channel> filter = ChannelRepository.listChannels(
                    Scheduler.loader, null, false, true, false, false, 51);
            // The channels from Scheduler.loader are ordered with SortComparator(0), and the
            // sorted result is what the picker shows.
            List list1 = ListUtils2.sortedWith(filter, new SortComparator(0));
            this.owner.showPicker(activity, string, list1);
            return Unit.INSTANCE;
        case 1:
            Context context1 = NavigatorApplication.instance;
            if (context1 == null) {
                context1 = null;
            }
            String string1 = context1.getString(2131951799);
            PickerDialog pickerDialog1 = this.owner;
            Activity activity1 = this.activity;
            // The popup is built with a mode 6 task of this class, which calls showWithRestriction
            // on the picker.
            MenuActions2 restrictAction = new MenuActions2(pickerDialog1, activity1, 6);
            ActionPopup categoryPopup = new ActionPopup(4, restrictAction, string1, false);
            // Adds one entry per category, labelled with its name and showing its type's icon and
            // label resource; each entry runs an ActionTask for that category.
            for (Category category : (List<Category>) ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5)) {
                ActionPopup.addItem(
                        categoryPopup,
                        category.name,
                        null,
                        null,
                        false,
                        false,
                        category.type.icon,
                        category.type.labelRes,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        new ActionTask(activity1, category, pickerDialog1, 1),
                        65438
                );
            }
            // The popup is shown only after all category entries have been added; with no
            // categories it is shown empty.
            categoryPopup.show(activity1);
            return Unit.INSTANCE;
        case 2:
            ArrayList arrayList = new ArrayList();
            // ItemFilter in mode 0 keeps each visited channel whose EPG enabled flag is TRUE, so
            // only those channels reach the picker.
            Scheduler.loader.visit(null, new ItemFilter(0, arrayList));
            Context context3 = NavigatorApplication.instance;
            if (context3 == null) {
                context3 = null;
            }
            String string2 = context3.getString(2131951800);
            Context context4 = NavigatorApplication.instance;
            if (context4 == null) {
                context4 = null;
            }
            // The title is two resource strings joined with "/".
            String title2 = StringUtils.concat(string2, "/", context4.getString(2131951646));
            List list3 = ListUtils2.sortedWith(arrayList, new SortComparator(1));
            this.owner.showPicker(activity, title2, list3);
            return Unit.INSTANCE;
        case 3:
            Context context5 = NavigatorApplication.instance;
            if (context5 == null) {
                context5 = null;
            }
            String string3 = context5.getString(2131951799);
            Iterable categories = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
            ArrayList list4 = new ArrayList();
            for (Object category : categories) {
                // Categories whose current programs are flagged hidden are left out; a null flag
                // keeps the category.
                if (!Intrinsics.areEqual(((Category) category).getCurrentPrograms().hidden, Boolean.TRUE)) {
                    list4.add(category);
                }
            }
            PickerDialog pickerDialog3 = this.owner;
            // The remaining categories are ordered with an ItemNameComparator bound to this
            // picker.
            List list5 = ListUtils2.sortedWith(list4, new ItemNameComparator(pickerDialog3, 1));
            pickerDialog3.showPicker(activity, string3, list5);
            return Unit.INSTANCE;
        case 4:
            Context context6 = NavigatorApplication.instance;
            if (context6 == null) {
                context6 = null;
            }
            // The "/folded" suffix sets this title apart from the plain category picker title used
            // in mode 3.
            String foldedTitle = context6.getString(2131951799).concat("/folded");
            Iterable categories2 = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
            ArrayList list6 = new ArrayList();
            for (Object category : categories2) {
                // Only categories whose current programs have a non-null folder are kept, the same
                // test mode 7 uses before offering this picker.
                if (((Category) category).getCurrentPrograms().folder != null) {
                    list6.add(category);
                }
            }
            PickerDialog pickerDialog4 = this.owner;
            List list7 = ListUtils2.sortedWith(list6, new LabelComparator<>(pickerDialog4));
            pickerDialog4.showPicker(activity, foldedTitle, list7);
            return Unit.INSTANCE;
        case 5:
            // Modes 5, 6 and the default mode all do the same thing.
            this.owner.showWithRestriction(this.activity);
            return Unit.INSTANCE;
        case 6:
            this.owner.showWithRestriction(this.activity);
            return Unit.INSTANCE;
        case 7:
            PickerDialog pickerDialog = this.owner;
            Context context7 = NavigatorApplication.instance;
            if (context7 == null) {
                context7 = null;
            }
            String string4 = context7.getString(2131951799);
            Activity activity2 = this.activity;
            MenuActions pickerAction = new MenuActions(pickerDialog, activity2, 4);
            // Mode 7 builds a menu whose popup carries a MenuActions task in mode 4. Its entries
            // open the mode 3 category picker of this class, MenuActions modes 5 and 6, and
            // possibly the folded picker.
            ActionPopup actionPopup = new ActionPopup(4, pickerAction, string4, false);
            Context context8 = NavigatorApplication.instance;
            if (context8 == null) {
                context8 = null;
            }
            // This entry opens the mode 3 category picker, which hides categories flagged hidden.
            ActionPopup.addItem(
                    actionPopup,
                    context8.getString(2131951777),
                    null,
                    null,
                    false,
                    false,
                    null,
                    1724,
                    null,
                    null,
                    null,
                    null,
                    true,
                    null,
                    null,
                    null,
                    false,
                    new MenuActions2(pickerDialog, activity2, 3),
                    63422
            );
            Context context9 = NavigatorApplication.instance;
            if (context9 == null) {
                context9 = null;
            }
            String string5 = context9.getString(2131952196);
            Context context10 = NavigatorApplication.instance;
            if (context10 == null) {
                context10 = null;
            }
            ActionPopup.addItem(
                    actionPopup,
                    StringUtils.concat(
                            string5,
                            ", ",
                            context10.getString(2131951919)
                    ),
                    null,
                    null,
                    false,
                    false,
                    null,
                    2154,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    new MenuActions(pickerDialog, activity2, 5),
                    65470
            );
            Context context11 = NavigatorApplication.instance;
            if (context11 == null) {
                context11 = null;
            }
            String string6 = context11.getString(2131951801);
            Context context12 = NavigatorApplication.instance;
            if (context12 == null) {
                context12 = null;
            }
            ActionPopup.addItem(
                    actionPopup,
                    StringUtils.concat(
                            string6,
                            ": ",
                            context12.getString(2131951909)
                    ),
                    null,
                    null,
                    false,
                    false,
                    null,
                    1742,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    new MenuActions(pickerDialog, activity2, 6),
                    65470
            );
            // The category list is fetched again here only to decide whether the folded entry is
            // added.
            List list8 = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
            // When there are no categories, the folded entry is skipped and the popup is shown
            // below with three entries.
            if (!list8.isEmpty()) {
                Iterator iterator3 = list8.iterator();
                // The folded entry is only offered when some category is folded
                do {
                    // If the iterator runs out without finding a folder, the popup is shown with
                    // three entries and the method returns early.
                    if (!iterator3.hasNext()) {
                        actionPopup.show(activity2);
                        return Unit.INSTANCE;
                    }
                } while (((Category) iterator3.next()).getCurrentPrograms().folder == null);
                Context context13 = NavigatorApplication.instance;
                if (context13 == null) {
                    context13 = null;
                }
                // The fourth entry opens the mode 4 folded-category picker of this class.
                ActionPopup.addItem(
                        actionPopup,
                        context13.getString(2131951801) + ": folded",
                        null,
                        null,
                        false,
                        false,
                        null,
                        586,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        new MenuActions2(pickerDialog, activity2, 4),
                        65470
                );
            }
            // Reached after the folded entry is added, or when the category list is empty.
            actionPopup.show(activity2);
            return Unit.INSTANCE;
        default:
            this.owner.showWithRestriction(this.activity);
            return Unit.INSTANCE;
    }
}
}
