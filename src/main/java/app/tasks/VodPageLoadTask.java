/*
 * Puts a loaded page of catalog items into the fragment's grids once the load has finished. It
 * drops items whose expiry is not later than the corrected current time. Depending on
 * featureEnabled, it either splits the remaining items between the main and secondary grids or
 * puts them all in the main grid. It then selects item and moves focus. The play button is shown
 * only for a set of more than 20 items that spans at least three genres.
 */
package app.tasks;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.EmptyList;
import app.collections.ListUtils2;
import app.grid.GridRow;
import app.dialogs.ProgressDialogHelper;
import app.core.AppGlobals;
import vod.parser.CatalogItem;

public final class VodPageLoadTask implements Runnable {
    public final WeakReference viewRef;
    public final ProgressDialogHelper progress;
    public final VodBrowseFragment owner;
    /**
     * Destination set for the main grid; it may already hold items, and adding to it keeps
     * insertion order and skips duplicates.
     */
    public final LinkedHashSet items;
    public final a5.m_2 holder;
    public final CatalogItem item;

    public VodPageLoadTask(WeakReference weakReference, ProgressDialogHelper progress, VodBrowseFragment vodBrowseFragment, LinkedHashSet linkedHashSet, a5.m_2 value, CatalogItem catalogItem) {
        this.viewRef = weakReference;
        this.progress = progress;
        this.owner = vodBrowseFragment;
        this.items = linkedHashSet;
        this.holder = value;
        this.item = catalogItem;
    }

    @Override
    public final void run() {
        VodBrowseFragment owner = this.owner;
        boolean featureEnabled;
        try {
            // A null reference skips the liveness check; a cleared or detached view stops the task
            // before the progress dialog is closed.
            Reference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null) {
                    return;
                }
                if (!view.isAttachedToWindow()) {
                    return;
                }
            }
            this.progress.cancel();
            featureEnabled = (Boolean) owner.featureEnabled.getValue();
        } catch (Exception e3) {
            AppGlobals.logError(e3, null);
            return;
        }
        a5.m_2 value = this.holder;
        CatalogItem item = this.item;
        LinkedHashSet set = this.items;
        try {
            if (featureEnabled) {
                LinkedHashSet otherItems;
                // featureEnabled is read a second time here; when it is true, items not sent to
                // the main grid are collected in a new set.
                if ((Boolean) owner.featureEnabled.getValue()) {
                    otherItems = new LinkedHashSet<>();
                } else {
                    otherItems = set;
                }
                ArrayList list = new ArrayList<>();
                for (Object entry : (Iterable) value.k) {
                    CatalogItem candidate = (CatalogItem) entry;
                    // Only entries whose expiry lies after now plus AppGlobals.timeOffset are
                    // kept, so an entry that expires exactly now is dropped.
                    if (System.currentTimeMillis() + AppGlobals.timeOffset < candidate.expiry) {
                        list.add(entry);
                    }
                }
                for (CatalogItem candidate : (ArrayList<CatalogItem>) list) {
                    // Items of the type with ordinal 3 go to the main list, all others to the secondary one
                    if (candidate.type.ordinal() == 3) {
                        set.add(candidate);
                    } else {
                        otherItems.add(candidate);
                    }
                }
                // The secondary container is shown only when there are secondary items, which are
                // appended to secondaryList rather than replacing its contents.
                if (!otherItems.isEmpty()) {
                    GridRow secondaryList = owner.secondaryList;
                    if (secondaryList != null) {
                        secondaryList.addItems(ListUtils2.toList(otherItems));
                    }
                    (owner.rowContainer == null ? null : owner.rowContainer).setVisibility(0);
                } else {
                    (owner.rowContainer == null ? null : owner.rowContainer).setVisibility(8);
                }
                (owner.mainList == null ? null : owner.mainList).setItems(set);
                // Focus follows the same test: with secondary items, item is selected there and
                // that grid is refreshed; otherwise the main grid takes both the selection and
                // focus.
                if (!otherItems.isEmpty()) {
                    GridRow<CatalogItem> secondaryList = owner.secondaryList;
                    if (secondaryList != null) {
                        secondaryList.select(item, null);
                    }
                    GridRow<CatalogItem> secondaryList2 = owner.secondaryList;
                    if (secondaryList2 != null) {
                        secondaryList2.refresh();
                    }
                } else {
                    (owner.mainList == null ? null : owner.mainList).select(item, null);
                    (owner.rowsView == null ? null : owner.rowsView).requestFocus();
                }
            } else {
                ArrayList list = new ArrayList<>();
                for (Object entry : (Iterable) value.k) {
                    CatalogItem candidate = (CatalogItem) entry;
                    if (System.currentTimeMillis() + AppGlobals.timeOffset < candidate.expiry) {
                        list.add(entry);
                    }
                }
                // Without the secondary grid every fresh item goes into the main set, and a
                // FirstMissingIndexSupplier over that same set is passed to select along with
                // item.
                set.addAll(list);
                (owner.mainList == null ? null : owner.mainList).setItems(set);
                (owner.mainList == null ? null : owner.mainList).select(item, new FirstMissingIndexSupplier(set));
                (owner.rowsView == null ? null : owner.rowsView).requestFocus();
            }
            // For example, 25 items with genres {a}, {a, b} and {c} reach three distinct genres
            // after the third item, so the loop stops early and the button is shown.
            if (set.size() > 20) {
                HashSet uniqueKeywords = new HashSet();
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    List tags = ((CatalogItem) iterator.next()).config.getGenres();
                    // A missing genre list counts as empty instead of failing.
                    if (tags == null) {
                        tags = EmptyList.INSTANCE;
                    }
                    uniqueKeywords.addAll(tags);
                    if (uniqueKeywords.size() >= 3) {
                        break;
                    }
                }
                (owner.playButton == null ? null : owner.playButton).setVisibility(uniqueKeywords.size() >= 3 ? 0 : 8);
                return;
            }
            (owner.playButton == null ? null : owner.playButton).setVisibility(8);
        } catch (Exception e3) {
            // Exceptions are logged, and the grids are left as far as the updates got.
            AppGlobals.logError(e3, null);
        }
    }
}
