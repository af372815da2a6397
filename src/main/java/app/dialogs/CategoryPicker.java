/*
 * Drives the multi-select provider picker: type 0 builds a popup with one checkable row per
 * provider plus a final item, and any other type rebuilds the owning CategoryDialog. The type-0
 * popup gets a type-1 instance as its close callback, so closing it brings the category dialog
 * back with freshly read selections.
 */
package app.dialogs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.actions.DispatchTask2;
import app.actions.DispatchTask;
import app.catalog.AppInitializer;
import app.collections.ArrayUtils;
import app.collections.ListUtils2;
import kotlin.Unit;
import app.defaults.Catalog;
import app.selection.CheckedState;
import studio.daldefen.ottnavigator.NavigatorApplication;

public final class CategoryPicker implements Z4.a_2 {
    public final int type;
    public final CategoryDialog dialog;

    public CategoryPicker(CategoryDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object c() {
        switch (type) {
            case 0:
                {
                    CategoryDialog dialog = this.dialog;
                    // One set of provider ids is passed to every row's CheckedState and
                    // DispatchTask2 and to the final DispatchTask, so all of them work on the same
                    // edits.
                    HashSet set = new HashSet<>();
                    List<Catalog.ProviderEntry> providers = Catalog.providers;
                    int[] selected = AppInitializer.selectedProviderIds();
                    // No explicit selection means every provider is selected
                    if (selected.length == 0) {
                        int size = ListUtils2.sizeOrDefault(providers);
                        ArrayList list = new ArrayList<>(size);
                        Iterator<Catalog.ProviderEntry> iterator = providers.iterator();
                        while (iterator.hasNext()) {
                            list.add(Integer.valueOf(iterator.next().id));
                        }
                        // Example: providers with ids 1, 2 and 3 and no stored selection give the
                        // set {1, 2, 3}, so every row starts checked.
                        set.addAll(list);
                    } else {
                        set.addAll(ArrayUtils.toList(selected));
                    }
                    String title = NavigatorApplication.instance.getString(2131952239);
                    CategoryPicker onClose = new CategoryPicker(dialog, 1);
                    ActionPopup dialogBuilder = new ActionPopup(4, onClose, title, false);
                    for (Catalog.ProviderEntry provider : providers) {
                        String name = provider.name;
                        boolean contains = set.contains(provider.id);
                        ActionPopup.addItem(dialogBuilder, name, null, new CheckedState(set, 4, provider), false, false, null, null, null, null, null, contains,
                                false, null, null, null, false, new DispatchTask2(set, 19, provider), 64506);
                    }
                    // The last item receives the whole set and the owning dialog rather than a
                    // single provider.
                    ActionPopup.addItem(dialogBuilder, NavigatorApplication.instance.getString(2131952566), null, null, false, false, null, 306, null,
                            null, null, null, false, null, null, null, false, new DispatchTask(set, 20, dialog), 65470);
                    dialogBuilder.show(dialog.activity);
                    return Unit.INSTANCE;
                }
            // Every type other than 0 lands here.
            default:
                this.dialog.rebuild();
                return Unit.INSTANCE;
        }
    }
}
