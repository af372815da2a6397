/*
 * Binds a group card for a VirtualCategory on the group_grid_card layout. It shows an icon, the
 * group name, a count badge for selected channels and an optional subtitle. A click sends the
 * group to the owner's handleItemLongClick and a long press sends it to open, through listeners of
 * kind 0.
 */
package app.favorites;

import app.guide.VirtualCategory;
import app.settings.DialogUtils;

import app.options.ChoiceOption;

import app.rows.CardRowPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import studio.daldefen.ottnavigator.R;

public final class GroupCardPresenter extends CardRowPresenter<Presenter.ViewHolder, Object> {
    public final ContentRowPresenter presenter;

    public GroupCardPresenter(LayoutInflater inflater, ContentRowPresenter presenter, Filter provider) {
        super(inflater, R.layout.group_grid_card, provider);
        this.presenter = presenter;
    }

    @Override
    public final void bind(Presenter.ViewHolder vh, Object item) {
        ContentRowPresenter.ChannelViewHolder holder = (ContentRowPresenter.ChannelViewHolder) vh;
        // Every item reaching this presenter must be a VirtualCategory, or the cast throws
        // ClassCastException.
        VirtualCategory group = (VirtualCategory) item;
        // Icon precedence is the value of lazyMenu, then the type's icon, then the type's label
        // resource. A ChoiceOption is drawn by its id and an Integer as a channel number; any
        // other value draws no icon.
        Object iconValue = group.lazyMenu.getValue();
        if (iconValue == null) {
            ChoiceOption o = group.type.icon;
            if (o == null) {
                iconValue = group.type.labelRes;
            } else {
                iconValue = o;
            }
        }
        if (iconValue instanceof ChoiceOption) holder.icon.showIcon(((ChoiceOption)iconValue).id);
        else if (iconValue instanceof Integer) holder.icon.showChannelNumber((int) iconValue);
        holder.titleView.setText(group.name);
        // The badge shows only for a non-empty selection, and a null selectedChannels counts as 0.
        // The count text is set even while the badge is hidden.
        holder.countView.setVisibility(((group.selectedChannels != null) ? group.selectedChannels.size() : 0) > 0 ? View.VISIBLE : View.GONE);
        holder.countView.setText(DialogUtils.formatCount((group.selectedChannels != null) ? group.selectedChannels.size() : 0));
        TextView subtitleView1 = holder.subtitleView;
        // Skipped when the layout has no subtitle view and findViewById left it null.
        if (subtitleView1 != null) subtitleView1.setText(((CharSequence) group.lazyIcon.getValue()));
        ItemClickListener onClickListener = new ItemClickListener(presenter, item, 0);
        holder.a.setOnClickListener(onClickListener);
        final ContentRowPresenter presenter5 = presenter;
        ItemLongClickListener onLongClickListener = new ItemLongClickListener(presenter5, item, 0);
        holder.a.setOnLongClickListener(onLongClickListener);
    }
}
