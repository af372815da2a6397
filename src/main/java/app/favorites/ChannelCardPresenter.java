/*
 * Binds a channel-style grid card for a Category or a Channel item on the channel_grid_card
 * layout. A Category with a source URL shows a remote logo; one without shows its type icon and
 * label. A Channel is drawn by the icon view's showChannel. Every card forwards a click to the
 * owner's handleItemLongClick and a long press to its open, through listeners built with kind 1.
 */
package app.favorites;

import app.guide.Category;
import app.guide.Channel;

import app.rows.CardRowPresenter;

import com.facebook.imagepipeline.request.ImageRequest;

import android.view.LayoutInflater;
import android.view.View;

import androidx.leanback.widget.Presenter;

import studio.daldefen.ottnavigator.R;

public final class ChannelCardPresenter extends CardRowPresenter<Presenter.ViewHolder, Object> {
    public final ContentRowPresenter presenter;

    public ChannelCardPresenter(LayoutInflater inflater, ContentRowPresenter presenter, Filter provider) {
        super(inflater, R.layout.channel_grid_card, provider);
        this.presenter = presenter;
    }

    @Override
    public final void bind(Presenter.ViewHolder vh, Object item) {
        // The cast requires a ContentRowPresenter.ChannelViewHolder; any other holder type throws
        // ClassCastException.
        ContentRowPresenter.ChannelViewHolder holder = (ContentRowPresenter.ChannelViewHolder) vh;
        if (item instanceof Category) {
            Category category = (Category) item;
            String logo = category.sourceUrl;
            if (logo != null) {
                // Resets contentHash and clears the icon's views before the logo is requested,
                // because reused holders still carry the previous item's icon state.
                holder.icon.contentHash = 0;
                holder.icon.clearViews();
                holder.icon.logoView.setVisibility(View.VISIBLE);
                holder.icon.logoView.setImageRequest(ImageRequest.fromUri(logo));
            } else {
                // Without a source URL, the type icon is drawn only when one exists, while the
                // type's label resource is always passed to showChannelNumber.
                if (category.type.icon != null) holder.icon.showIcon(category.type.icon.id);
                holder.icon.showChannelNumber(category.type.labelRes);
            }
            holder.titleView.setText(category.name);
            holder.countView.setVisibility(View.GONE);
        } else if (item instanceof Channel) {
            holder.icon.showChannel((Channel) item);
            holder.titleView.setText(((Channel)item).getDisplayName());
            holder.countView.setVisibility(View.GONE);
        }
        // Items that are neither a Category nor a Channel bind no content but still get both
        // listeners.
        final ContentRowPresenter presenter2 = presenter;
        ItemClickListener onClickListener = new ItemClickListener(presenter2, item, 1);
        holder.a.setOnClickListener(onClickListener);
        final ContentRowPresenter selectedChannel3 = presenter;
        ItemLongClickListener onLongClickListener = new ItemLongClickListener(selectedChannel3, item, 1);
        holder.a.setOnLongClickListener(onLongClickListener);
    }
}
