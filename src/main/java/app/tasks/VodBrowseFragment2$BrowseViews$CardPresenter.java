/*
 * Presenter that binds a CatalogItem into an IconViewHolder row. It shows the item's icon and
 * title and attaches click and long-click listeners that carry the item and the fragment.
 */
package app.tasks;

import android.view.LayoutInflater;
import android.view.View;

import androidx.leanback.widget.Presenter;

import app.actions.ActionDispatcher;
import app.rows.CardRowPresenter;
import app.settings.DialogUtils;
import vod.parser.CatalogItem;

public final class VodBrowseFragment2$BrowseViews$CardPresenter extends app.rows.CardRowPresenter {

    public final VodBrowseFragment2 fragment;

    public VodBrowseFragment2$BrowseViews$CardPresenter(VodBrowseFragment2 fragment, LayoutInflater layoutInflater, ActionDispatcher actionDispatcher) {
        super(layoutInflater, 2131624239, actionDispatcher);
        this.fragment = fragment;
    }

    @Override
    public final void bind(Presenter.ViewHolder holder, Object item) {
        // The casts assume the holder was created as an IconViewHolder and the item is a
        // CatalogItem; any other type throws ClassCastException.
        VodBrowseFragment2.IconViewHolder row = (VodBrowseFragment2.IconViewHolder)holder;
        CatalogItem catalogItem = (CatalogItem)item;

        DialogUtils.applyIcon(row.icon, (catalogItem).getIcon(), null);
        row.label.setText((catalogItem).config.getTitle());
        VodBrowseFragment2 fragment = this.fragment;
        View view = row.a;
        // Both listeners are replaced on every bind, so a recycled view never keeps the previous
        // item's handlers.
        view.setOnClickListener(new ChannelClickListener(0, fragment, catalogItem));
        view.setOnLongClickListener(new LongClickHandler(catalogItem, 0, fragment));
    }
}
