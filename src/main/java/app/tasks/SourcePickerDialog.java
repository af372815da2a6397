/*
 * Builds a popup of switch rows over one of three lists: the siblings of a catalog item, the
 * channels of one category, or the categories. The constructor either posts populate to the main
 * handler or first shows a separate settings popup whose first item calls populate. populate gets
 * the target popup from dialogHolder each time it adds a row, and shows it at the end. current and
 * source choose the list. A CatalogItem current lists its parent's children; otherwise a null
 * source lists categories and any other source lists that category's channels.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.actions.FavoriteToggler;
import app.actions.SettingsSupplier;
import app.actions.SwitchLambda;
import app.actions.TaskDispatcher;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.core.RefreshInterval;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.guide.Channel;
import app.options.ChoiceOption;
import studio.daldefen.ottnavigator.NavigatorApplication;
import vod.parser.CatalogItem;

import java.util.Iterator;

public final class SourcePickerDialog {
    public final Activity activity;
    public final Category source;
    /**
     * Used both to choose the list and to mark the matching row as selected.
     */
    public final Object current;
    public final Z4.a_2<Unit> onResult;
    public final N4.f_2 dialogHolder;
    /**
     * Only declared here; neither the constructor nor populate reads or sets it.
     */
    public Z4.l_2<ActionPopup, Unit> listener;

    public SourcePickerDialog(Activity activity, Category category, Object obj, Z4.a_2 supplier, boolean z, Z4.l_2 customizer, int i) {
        Category category2;
        Object obj2;
        boolean z2;
        // set bits in i mark parameters that fall back to their defaults
        if ((i & 32) != 0) {
            customizer = null;
        }
        // With i = 6, bits 2 and 4 are set, so category and current become null while z and
        // customizer are used as passed. No bit is checked for activity or supplier, so those are
        // always taken as given.
        if ((i & 2) != 0) {
            category2 = null;
        } else {
            category2 = category;
        }
        if ((i & 4) != 0) {
            obj2 = null;
        } else {
            obj2 = obj;
        }
        if ((i & 16) != 0) {
            z2 = false;
        } else {
            z2 = z;
        }
        this.activity = activity;
        this.source = category2;
        this.current = obj2;
        this.onResult = supplier;
        // A true flag skips the settings popup and goes straight to filling the list.
        if (z2) {
            N4.f_2 lazy2 = AppGlobals.mainHandler;
            long longValue = Long.valueOf(-1).longValue();
            DialogRefreshTask refreshTask = new DialogRefreshTask(this);
            // The delay is -1, so this always posts with no delay. Posting defers populate until
            // the handler runs it; populate reads dialogHolder, which is assigned only at the end
            // of this constructor.
            if (longValue <= 0) {
                ((Handler) AppGlobals.mainHandler.getValue()).post(refreshTask);
            } else {
                ((Handler) AppGlobals.mainHandler.getValue()).postDelayed(refreshTask, longValue);
            }
        } else {
            Context context = NavigatorApplication.instance;
            if (context == null) {
                context = null;
            }
            ActionPopup actionPopup = new ActionPopup(6, null, context.getString(2131952197), false);
            String str = category2 != null ? category2.name : null;
            // The message shows the category name, or null when no category was given.
            ActionPopup.addMessage(actionPopup, str, null, 2);
            if (customizer != null) {
                // The customizer can add its own rows before the two fixed items.
                customizer.b(actionPopup);
            }
            Context context3 = NavigatorApplication.instance;
            // Choosing this item runs populate directly; by then the constructor has finished and
            // dialogHolder is set.
            ActionPopup.addItem(actionPopup, (context3 == null ? null : context3).getString(2131952684), null, null, false, false, new ChoiceOption(20), null, null, null, null, null, false, null, null, null, false, (Z4.a_2) () -> { populate(this); return Unit.INSTANCE; }, 65502);
            Context context4 = NavigatorApplication.instance;
            if (context4 == null) {
                context4 = null;
            }
            String string = context4.getString(2131952339);
            ChoiceOption choiceOption = new ChoiceOption(87);
            Integer valueOf = Integer.valueOf(10);
            // The interval argument is 10.0 × 1000, a RefreshInterval built from 10000.
            ActionPopup.addItem(actionPopup, string, null, null, false, false, choiceOption, null, null, null, null, null, false, null, null, new RefreshInterval((long) (valueOf.doubleValue() * 1000)), false, new SettingsSupplier(20), 49118);
            actionPopup.show(activity);
        }
        SourceActionTask sourceActionTask = new SourceActionTask(this, 2);
        // Assigned last, after the posted task or settings popup already refers to this object.
        this.dialogHolder = new N4.f_2<>(sourceActionTask);
    }

    public static void populate(SourcePickerDialog dialog) {
        Object obj = dialog.current;
        SettingsSupplier settingsSupplier = new SettingsSupplier(21);
        // The holder is not read here; it is only handed to the RefreshTask header rows below.
        N4.f_2 lazy2 = new N4.f_2<>(settingsSupplier);
        // For a catalog item, its siblings are listed. An item with no parent, or a parent without
        // children, iterates EmptyList.INSTANCE instead.
        if (obj instanceof CatalogItem) {
            CatalogItem catalogItem = ((CatalogItem) obj).parent;
            Iterable iterable;
            // Only siblings are listed, and current itself appears among them as the selected row.
            if (catalogItem == null || (iterable = catalogItem.children) == null) {
                iterable = EmptyList.INSTANCE;
            }
            for (CatalogItem catalogItem2 : (Iterable<CatalogItem>) iterable) {
                ActionPopup actionPopup = (ActionPopup) dialog.dialogHolder.getValue();
                String str = catalogItem2.config.title;
                // The switch shows on when the item is not expanded. The row's ItemActions mode 0
                // flips the expanded state, so tapping a row turns its switch.
                boolean z = !Scheduler.sorter.isExpanded(catalogItem2);
                boolean equal = Intrinsics.areEqual(catalogItem2, obj);
                ActionPopup.addItem(actionPopup, str, null, new SwitchLambda(4, catalogItem2), false, false, null, null, null, null, null, z, equal, null, null, null, false, new ItemActions(catalogItem2, 0), 62458);
            }
        } else {
            Category source = dialog.source;
            // With no category, the two header rows use RefreshTask variant 1 and SourceActionTask
            // variant 3. The channel list below uses 0 and 0 for the same two rows.
            if (source == null) {
                ActionPopup actionPopup2 = (ActionPopup) dialog.dialogHolder.getValue();
                Context context = NavigatorApplication.instance;
                if (context == null) {
                    context = null;
                }
                ActionPopup.addItem(actionPopup2, context.getString(2131952195), null, null, false, true, null, 75, null, null, null, null, false, null, null, null, false, new RefreshTask(dialog, lazy2, 1), 65454);
                ActionPopup actionPopup3 = (ActionPopup) dialog.dialogHolder.getValue();
                Context context2 = NavigatorApplication.instance;
                String string = (context2 != null ? context2 : null).getString(2131952193);
                ActionPopup.addItem(actionPopup3, string, null, null, false, true, null, 67, null, null, null, null, false, null, null, null, false, new SourceActionTask(dialog, 3), 65454);
                Iterator it2 = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5).iterator();
                while (it2.hasNext()) {
                    Category category = (Category) it2.next();
                    ActionPopup actionPopup4 = (ActionPopup) dialog.dialogHolder.getValue();
                    String str2 = category.name;
                    // The category switch is on unless its current programs' hidden value is
                    // exactly TRUE; null counts as shown.
                    boolean z2 = !Intrinsics.areEqual(category.getCurrentPrograms().hidden, Boolean.TRUE);
                    boolean equals = category.equals(obj);
                    ActionPopup.addItem(actionPopup4, str2, null, new StateFlagSetter(category, 1), false, false, null, null, null, null, null, z2, equals, null, null, null, false, new FavoriteToggler(category, 3), 62458);
                }
            } else {
                ActionPopup actionPopup5 = (ActionPopup) dialog.dialogHolder.getValue();
                Context context3 = NavigatorApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                ActionPopup.addItem(actionPopup5, context3.getString(2131952195), null, null, false, true, null, 75, null, null, null, null, false, null, null, null, false, new RefreshTask(dialog, lazy2, 0), 65454);
                ActionPopup actionPopup6 = (ActionPopup) dialog.dialogHolder.getValue();
                Context context4 = NavigatorApplication.instance;
                ActionPopup.addItem(actionPopup6, (context4 != null ? context4 : null).getString(2131952193), null, null, false, true, null, 67, null, null, null, null, false, null, null, null, false, new SourceActionTask(dialog, 0), 65454);
                // Lists the channels of dialog.source, read again from the field with the flags
                // fixed here.
                Iterator it3 = ChannelRepository.listChannels(Scheduler.loader, dialog.source, false, true, false, false, 50).iterator();
                while (it3.hasNext()) {
                    Channel channel = (Channel) it3.next();
                    ActionPopup actionPopup7 = (ActionPopup) dialog.dialogHolder.getValue();
                    String displayName = channel.getDisplayName();
                    // A hidden value of null counts as shown, so the switch is on.
                    boolean z3 = !Intrinsics.areEqual(channel.getEpg().hidden, Boolean.TRUE);
                    boolean equals2 = channel.equals(obj);
                    ActionPopup.addItem(actionPopup7, displayName, null, new SortAction(channel, 2), false, false, null, null, null, null, null, z3, equals2, null, null, null, false, new StateToggleAction(channel, 5), 62458);
                }
            }
        }
        ((ActionPopup) dialog.dialogHolder.getValue()).show(dialog.activity);
    }
}
