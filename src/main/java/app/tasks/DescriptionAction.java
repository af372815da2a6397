/*
 * Deferred action over a VodBrowseFragment and one catalog item. Mode 0 opens the item in the
 * fragment, and any other mode binds the item into the fragment's description view. KeyHandler2
 * builds a mode-0 action for each entry of its group popup, so choosing an entry opens that item.
 */
package app.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import vod.parser.CatalogItem;

public final class DescriptionAction implements Z4.a_2 {
    public final int mode;
    public final VodBrowseFragment fragment;
    public final CatalogItem item;

    public DescriptionAction(VodBrowseFragment fragment, CatalogItem catalogItem, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.item = catalogItem;
    }

    @Override
    public final Object c() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        VodBrowseFragment fragment;

        switch (i) {
            case 0:
                fragment = this.fragment;
                VodBrowseFragment.openItem(fragment, this.item, null, 6);
                return unit;
            default:
                fragment = this.fragment;
                ShowDescriptionView showDescriptionView = fragment.descriptionView;
                CatalogItem catalogItem = this.item;
                // The item is shown in the fragment's existing descriptionView rather than being
                // opened.
                ShowDescriptionView.bind(14, null, catalogItem, showDescriptionView, false, false);
                return unit;
        }
    }

}
