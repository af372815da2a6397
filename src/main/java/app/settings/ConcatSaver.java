/*
 * Handles the result of the category choice dialog by saving the chosen names into the "oncat"
 * setting and then redrawing the menu. The write runs inside saveAndReload, so it is applied to
 * the cache before the catalog is persisted.
 */
package app.settings;

import app.collections.ListUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class ConcatSaver implements Z4.p_2 {
    public final List<String> original;
    public final List<String> all;
    public final SettingsMenu settingsMenu;

    public ConcatSaver(List<String> original, List<String> all, SettingsMenu menu) {
        this.original = original;
        this.all = all;
        this.settingsMenu = menu;
    }

    @Override
    public final Object g(Object selected, Object available) {
        Collection selectedItems = (Collection) selected;
        Collection availableItems = (Collection) available;
        SettingsMenu menu = settingsMenu;
        // Nothing is saved when the selection is empty or equal to the stored one; the menu is
        // still rebuilt below.
        if (!selectedItems.isEmpty() && !Intrinsics.areEqual(original, selectedItems)) {
            // Choosing every item clears the key, the same state as never filtering. For example,
            // with all = [A,B,C], picking A, B and C stores null, while picking A and C stores
            // "A,C".
            if (selectedItems.size() == all.size()) {
                SettingsMenu.saveAndReload(new Function0() {
                    @Override
                    public final Object invoke() {
                        menu.config.cache.put("oncat", null);
                        return Unit.INSTANCE;
                    }
                });
            } else {
                SettingsMenu.saveAndReload(new Function0() {
                    @Override
                    public final Object invoke() {
                        String joined = ListUtils2.joinToString(selectedItems, ",", null, null, null, 62);
                        menu.config.cache.put("oncat", joined);
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        // Runs on every path, so the menu is redrawn even when nothing was saved.
        menu.buildMenu();
        return Unit.INSTANCE;
    }
}
