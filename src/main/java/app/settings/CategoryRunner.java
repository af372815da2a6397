/*
 * Runnable that shows a SettingsMenu's category list for the given names, logging any exception
 * through AppGlobals.logError instead of letting it escape run.
 */
package app.settings;

import app.core.AppGlobals;

import java.util.List;

public final class CategoryRunner implements Runnable {
    public final SettingsMenu settingsMenu;
    public final List categories;

    public CategoryRunner(SettingsMenu menu, List categories) {
        this.settingsMenu = menu;
        this.categories = categories;
    }

    @Override
    public final void run() {
        try {
            settingsMenu.showCategories(categories);
        } catch (Exception e) {
            AppGlobals.logError(e, null);
        }
    }
}
