/*
 * Callback that receives the browse sections once they are loaded.
 */
package app.tasks;

import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;

public interface ListCallback {
    void onItemsLoaded(List<? extends BrowseFragment.Section> list);
}
