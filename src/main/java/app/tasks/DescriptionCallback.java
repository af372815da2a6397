/*
 * Reacts to a CatalogItem chosen or highlighted in a VodBrowseFragment, with kind picking the
 * reaction. Kind 0 moves selection and focus to the side panel or to the main list. Kind 1
 * refreshes the visible description and the poster. Other kinds also hand a DelayedDescriptionTask
 * to the description binding and update the position counter.
 */
package app.tasks;

import android.view.View;
import android.widget.TextView;

import app.guide.ItemType;
import app.grid.GridRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import vod.parser.CatalogItem;

public final class DescriptionCallback implements Z4.l_2<CatalogItem, Unit> {

    public final int kind;

    public final VodBrowseFragment owner;

    public DescriptionCallback(VodBrowseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit b(CatalogItem item) {
        switch (kind) {
            case 0:
                VodBrowseFragment frag = this.owner;
                boolean isFeatureEnabled = (Boolean) frag.featureEnabled.getValue();
                // The side panel is used only when the fragment's feature flag is on and the
                // item's type is Video or Series; every other case goes to the main list.
                boolean useSidePanel = isFeatureEnabled &&
                        (item.type == ItemType.Video || item.type == ItemType.Series || item.type == ItemType.Video);
                if (useSidePanel) {
                    GridRow<CatalogItem> panel = frag.secondaryList;
                    // secondaryList may be absent; focus still moves to gridView even when there
                    // is nothing to select.
                    if (panel != null) {
                        panel.select(item, null);
                    }
                    View target = frag.gridView;
                    target.requestFocus();
                } else {
                    GridRow<CatalogItem> main2 = frag.mainList;
                    main2.select(item, null);
                    View rows = frag.rowsView;
                    rows.requestFocus();
                }

                return Unit.INSTANCE;
            case 1:
                VodBrowseFragment brief = this.owner;
                View descView = brief.descriptionView;
                int visibility = descView.getVisibility();
                // Rebinding is skipped while the description view is not VISIBLE, but the poster
                // is updated in either case.
                if (visibility == View.VISIBLE) {
                    ShowDescriptionView view = brief.descriptionView;
                    ShowDescriptionView.bind(14, null, item, view, false, false);
                }
                brief.updatePoster(item);
                return Unit.INSTANCE;
            default:
                CatalogItem item2 = item;

                VodBrowseFragment frag2 = this.owner;
                View descView2 = frag2.descriptionView;
                int visibility2 = descView2.getVisibility();
                if (visibility2 == View.VISIBLE) {
                    ShowDescriptionView view = frag2.descriptionView;
                    ShowDescriptionView.bind(6, new DelayedDescriptionTask(frag2, item2, 0), item2, view, false, false);
                }

                TextView title = frag2.descriptionTitleView;
                if (title != null) {
                    androidx.leanback.widget.BaseGridView list = frag2.rowsView;
                    // The selected index is zero-based, so adding one gives a count a person
                    // reads: with the third row selected out of 10 items, the title reads "3/10".
                    int position = list.getSelectedPosition() + 1;
                    GridRow<CatalogItem> list2 = frag2.mainList;
                    int total = list2.adapter.items.size();

                    title.setText(position + "/" + total);
                }
                frag2.updatePoster(item2);
                return Unit.INSTANCE;
        }
    }

}
