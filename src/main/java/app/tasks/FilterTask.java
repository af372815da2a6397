/*
 * A no-argument task whose kind decides how holder and value are read. Kind 0 filters the selected
 * catalog item's children by a genre string and shows them in the browse fragment's grid. Kind 1
 * toggles a tag in a list, records the joined list and publishes it. Any other kind returns the
 * tags added to GuideSettings since the previous call. Holder and value are cast by kind, so the
 * creator must pair them: VodBrowseFragment with String, ArrayList with String, or GuideSettings
 * with a5.k_2.
 */
package app.tasks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.catalog.AppInitializer;
import app.catalog.Scheduler;
import app.collections.ListUtils2;
import app.epg2.GuideSettings;
import kotlin.Unit;
import app.store.Analytics;
import app.grid.GridRow;
import app.text.StringMatcher;
import studio.daldefen.ottnavigator.AppState;
import vod.parser.CatalogItem;

public final class FilterTask implements Z4.a_2 {
    public final int kind;
    public final Object holder;
    public final Serializable value;

    public FilterTask(Object holder, Serializable value, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                VodBrowseFragment fragment = (VodBrowseFragment) this.holder;
                CatalogItem catalogItem = fragment.selectedItem;
                if (catalogItem == null) {
                    catalogItem = null;
                }
                // Iterating a CopyOnWriteArrayList walks a snapshot, so changes made to the
                // children meanwhile do not throw.
                CopyOnWriteArrayList<CatalogItem> children = catalogItem.children;
                ArrayList matching = new ArrayList();
                for (CatalogItem child : children) {
                    List<String> childTags = child.config.getGenres();
                    // A child whose genres are null or empty never matches.
                    if (childTags != null && !childTags.isEmpty()) {
                        Iterator<String> iterator = childTags.iterator();
                        while (iterator.hasNext()) {
                            // A child is added once, at its first matching genre, and the inner
                            // loop then stops, so no child appears twice.
                            if (StringMatcher.matches(iterator.next(), (String) this.value)) {
                                matching.add(child);
                                break;
                            }
                        }
                    }
                }
                ArrayList chunk = new ArrayList(matching);
                GridRow gridRow = fragment.mainList;
                if (gridRow == null) {
                    gridRow = null;
                }
                CatalogItem selected = fragment.selectedItem;
                if (selected == null) {
                    selected = null;
                }
                gridRow.setItems(chunk); gridRow.select(selected, null);
                return Unit.INSTANCE;
            case 1:
                ArrayList tags = (ArrayList) this.holder;
                String tag = (String) this.value;
                // Toggle: a tag already present is removed and a missing one is added; e.g. [a, b]
                // with b gives [a], and with c gives [a, b, c].
                if (tags.contains(tag)) {
                    tags.remove(tag);
                } else {
                    tags.add(tag);
                }
                AppInitializer appInitializer = Scheduler.scanner;
                ArrayList selectedTags = (ArrayList) this.holder;
                // The updated tags are joined with commas, e.g. "a,c", and stored under key "131".
                String joined = ListUtils2.joinToString(selectedTags, ",", null, null, null, 62);
                appInitializer.getClass();
                Analytics.set("131", joined);
                // The same list object is published to tagsLiveData, so observers see the new
                // selection.
                AppState.tagsLiveData.k(tags);
                return Unit.INSTANCE;
            default:
                List list = new ArrayList(((GuideSettings) this.holder).tags);
                int size = list.size();
                a5.k_2 seen = (a5.k_2) this.value;
                // seen.j holds the tag count from the previous call, so added is the number of new
                // entries at the end; e.g. 7 tags with j = 4 gives 3, and the last 3 are returned.
                int added = size - seen.j;
                // No growth, or a shorter list, returns null and leaves j unchanged.
                if (added < 1) {
                    return null;
                }
                // j is updated before returning, so the next call counts from the current size.
                seen.j = list.size();
                return ListUtils2.takeLast(added, list);
        }
    }
}
