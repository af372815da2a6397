/*
 * A no-argument callback whose c() performs one step of a picker menu for a PickerDialog, chosen
 * by the action code given at construction; every branch returns Unit.INSTANCE. The default branch
 * handles any code outside 0–9 and builds the top-level popup. Its items, and those of branches 1
 * and 9, carry further MenuActions, MenuActions2 or ActionTask3 callbacks, so choosing an item
 * runs the next step. Branches 2, 3 and 6 gather and sort entries for owner.showPicker, branches
 * 0, 4 and 7 call owner.showWithRestriction, and branches 5 and 8 construct a new dialog. All
 * strings come from resources through NavigatorApplication.instance.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.actions.SettingsValueSupplier;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.dialogs.ActionPopup;
import app.guide.Category;
import app.options.ChoiceOption;
import app.settings2.AppSettings;
import app.defaults.Catalog;
import app.defaults.ChannelCategory;
import app.text.StringUtils;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class MenuActions implements Z4.a_2 {
    /**
     * Selects the branch in c(). Codes 0, 4 and 7 behave identically.
     */
    public final int action;
    public final PickerDialog owner;
    public final Activity activity;

    public MenuActions(PickerDialog owner, Activity activity, int action) {
        this.action = action;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        Activity activity = this.activity;
        PickerDialog owner = this.owner;
        switch (this.action) {
            case 0:
                owner.showWithRestriction(activity);
                return Unit.INSTANCE;

            case 1: {
                // Category popup: each category becomes an item with its type's icon and label,
                // plus an ActionTask3 carrying owner, activity and that category. The popup itself
                // receives a MenuActions with code 7, which calls owner.showWithRestriction.
                Context app = NavigatorApplication.instance;
                String title = app.getString(2131951799);
                MenuActions handler = new MenuActions(owner, activity, 7);
                ActionPopup popup = new ActionPopup(4, handler, title, false);
                for (Category cat : (List<Category>) ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5)) {
                    String name = cat.name;
                    ChannelCategory meta = cat.type;
                    ActionPopup.addItem(popup, name, null, null, false, false,
                            meta.icon, meta.labelRes, null, null, null, null, false, null, null, null,
                            false, new ActionTask3(owner, activity, cat, 5), 65438);
                }
                popup.show(activity);
                return Unit.INSTANCE;
            }

            case 2: {
                // Entries are gathered by visiting Scheduler.loader with an ItemFilter given
                // catalogItems, then ordered with NameComparator2(1). The picker title is two
                // resource strings joined by "/".
                ArrayList catalogItems = new ArrayList<>();
                Scheduler.loader.visit(null, new ItemFilter(0, catalogItems));
                Context app = NavigatorApplication.instance;
                String prefix = app.getString(2131951800);
                Context app2 = NavigatorApplication.instance;
                owner.showPicker(activity, StringUtils.concat(prefix, "/", app2.getString(2131951909)),
                        O4.n_2.K(catalogItems, new NameComparator2(1)));
                return Unit.INSTANCE;
            }

            case 3: {
                // Same as branch 2, but with ItemFilter code 1, NameComparator2(2) and a different
                // second title string.
                ArrayList catalogItems = new ArrayList<>();
                Scheduler.loader.visit(null, new ItemFilter(1, catalogItems));
                Context app = NavigatorApplication.instance;
                String prefix = app.getString(2131951800);
                Context app2 = NavigatorApplication.instance;
                owner.showPicker(activity, StringUtils.concat(prefix, "/", app2.getString(2131951776)),
                        O4.n_2.K(catalogItems, new NameComparator2(2)));
                return Unit.INSTANCE;
            }

            case 4:
                owner.showWithRestriction(activity);
                return Unit.INSTANCE;

            case 5: {
                // The SourcePickerDialog is constructed and not kept. A MenuActions2 with code 5
                // is passed to it.
                MenuActions2 supplier = new MenuActions2(owner, activity, 5);
                new SourcePickerDialog(activity, null, null, supplier, true, null, 38);
                return Unit.INSTANCE;
            }

            case 6: {
                Context app = NavigatorApplication.instance;
                String prefix = app.getString(2131951799);
                Context app2 = NavigatorApplication.instance;
                String title = StringUtils.concat(prefix, "/", app2.getString(2131951909));
                // A category is kept only when getCurrentPrograms().hidden equals Boolean.TRUE, so
                // both null and false drop it. The kept categories are ordered with an
                // ItemNameComparator tied to owner.
                Iterable allCats = ChannelRepository.getCategories(Scheduler.loader, false, true, false, 5);
                ArrayList withPrograms = new ArrayList<>();
                for (Object cat : allCats) {
                    if (Intrinsics.areEqual(((Category) cat).getCurrentPrograms().hidden, Boolean.TRUE)) {
                        withPrograms.add(cat);
                    }
                }
                owner.showPicker(activity, title, O4.n_2.K(withPrograms, new ItemNameComparator(owner, 0)));
                return Unit.INSTANCE;
            }

            case 7:
                owner.showWithRestriction(activity);
                return Unit.INSTANCE;

            case 8: {
                // A fresh PickerDialog that shares only the owner's dismissAction; its other two
                // arguments are null.
                Z4.a_2<Unit> dismissAction = owner.dismissAction;
                new PickerDialog(dismissAction, null, null).showWithRestriction(activity);
                return Unit.INSTANCE;
            }

            case 9: {
                // Options popup: two navigation items, then a header, then two setting items. The
                // second navigation item uses code 10, which falls into the default branch.
                Context app = NavigatorApplication.instance;
                String title = app.getString(2131951798);
                Z4.a_2<Unit> supplier = owner.dismissAction;
                ActionPopup popup = new ActionPopup(4, supplier, title, false);

                app = NavigatorApplication.instance;
                ActionPopup.addItem(popup, app.getString(2131951799),
                        null, null, false, false, null, null, null, null, null, null,
                        false, null, null, null, false, new MenuActions2(owner, activity, 7), 65534);

                app = NavigatorApplication.instance;
                ActionPopup.addItem(popup, app.getString(2131951800),
                        null, null, false, false, null, null, null, null, null, null,
                        false, null, null, null, false, new MenuActions(owner, activity, 10), 65534);

                app = NavigatorApplication.instance;
                popup.addHeader(app.getString(2131952528));

                app = NavigatorApplication.instance;
                ActionPopup.addItem(popup, app.getString(2131951931),
                        null, null, false, true, new ChoiceOption(85), null, null, null,
                        null, null, false, null, null, null, false, new SettingsValueSupplier(17), 65486);

                app = NavigatorApplication.instance;
                String label = app.getString(2131952485);
                app = NavigatorApplication.instance;
                String suffix = app.getString(2131951772);
                // The label is built as "label (suffix)" from two resource strings.
                ActionPopup.addItem(popup, StringUtils.concat(label, " (", suffix, ")"),
                        null, null, false, false, new ChoiceOption(67), null, null, null,
                        null, null, false, null, null, null, false, new MenuOptions(activity, 1), 65502);

                popup.show(activity);
                return Unit.INSTANCE;
            }

            default: {
                // Top-level popup for any code not handled above, including the 10 from branch 9.
                // The popup itself receives a MenuActions2 with code 8.
                Context app = NavigatorApplication.instance;
                String title = app.getString(2131951800);
                MenuActions2 supplier = new MenuActions2(owner, activity, 8);
                ActionPopup popup = new ActionPopup(4, supplier, title, false);

                app = NavigatorApplication.instance;
                ActionPopup.addItem(popup, app.getString(2131951772), null, null, false, false, null, 1724,
                        null, null, null, null, false, null, null, null, false,
                        new MenuActions2(owner, activity, 0), 65470);

                app = NavigatorApplication.instance;
                // This item uses the activity-first constructor with code 1, so choosing it opens
                // the category popup.
                ActionPopup.addItem(popup, app.getString(2131951774), null, null, false, false, null, 2268,
                        null, null, null, null, false, null, null, null, false,
                        new MenuActions(activity, owner, 1), 65470);

                app = NavigatorApplication.instance;
                String label = app.getString(2131952196);
                app = NavigatorApplication.instance;
                ActionPopup.addItem(popup, StringUtils.concat(label, ", ", app.getString(2131951919)), null, null,
                        false, false, null, 2154, null, null, null, null, false, null, null, null, false,
                        new MenuActions2(owner, activity), 65470);

                app = NavigatorApplication.instance;
                String label2 = app.getString(2131951801);
                app = NavigatorApplication.instance;
                ActionPopup.addItem(popup, StringUtils.concat(label2, ": ", app.getString(2131951909)), null, null,
                        false, false, null, 1742, null, null, null, null, false, null, null, null, false,
                        new MenuActions(owner, activity, 2), 65470);

                app = NavigatorApplication.instance;
                String label3 = app.getString(2131951801);
                app = NavigatorApplication.instance;
                ActionPopup.addItem(popup, StringUtils.concat(label3, ": ", app.getString(2131951646)), null, null,
                        false, false, null, 777, null, null, null, null, false, null, null, null, false,
                        new MenuActions2(owner, activity, 2), 65470);

                // The favourites item appears only when the setting, narrowed from long to int, is
                // not negative. Narrowing keeps only the low 32 bits, so a stored 2^31 reads as
                // negative and hides the item.
                if ((int) AppSettings.Favorite.getLong(true) >= 0) {
                    app = NavigatorApplication.instance;
                    ActionPopup.addItem(popup, app.getString(2131951776), null, null, false, false, null, 1229,
                            null, null, null, null, false, null, null, null, false,
                            new MenuActions(owner, activity, 3), 65470);
                }

                // Adds one item per catalog provider, only when Catalog.isLoaded() is true. Each
                // item carries an ActionTask3 with the provider, owner, activity and code 4.
                if (Catalog.isLoaded()) {
                    for (Catalog.ProviderEntry provider : Catalog.providers) {
                        ActionPopup.addItem(popup, provider.name, null, null, false, false,
                                new ChoiceOption(25), null, null, null, null, null, false,
                                null, null, null, false, new ActionTask3(provider, owner, activity, 4), 65502);
                    }
                }

                popup.show(activity);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor, with activity and owner swapped in the
     * parameter list. The default branch builds its code-1 item with this form.
     */
    public MenuActions(Activity activity, PickerDialog owner, int action) {
        this.action = action;
        this.activity = activity;
        this.owner = owner;
    }
}
