/*
 * Fills one favorites row from a Channel: logo, current program title and progress, and a category
 * and name subtitle. It then attaches click, long-click and menu actions that all point back at
 * the FavoritesPresenter. The menu action is a ChannelAction in mode 1, which reaches whatever
 * onLongClick handler the panel has installed on the presenter.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.actions.LongClickHandler;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.guide.Category;
import app.guide.Channel;
import app.guide.Program;
import app.rows.CardRowPresenter;
import app.tasks.ClickHandler4;
import app.text.StringUtils;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class FavoriteRowBinder extends CardRowPresenter<Presenter.ViewHolder, Object> {
    public final FavoritesPresenter presenter;

    public FavoriteRowBinder(LayoutInflater layoutInflater, FavoritesPresenter favoritesPresenter, AppContext appContext) {
        super(layoutInflater, R.layout.item_channel_list, appContext);
        this.presenter = favoritesPresenter;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void bind(Presenter.ViewHolder viewHolder, Object obj) {
        Channel channel = (Channel) obj;
        // The cast needs the holder to be a FavoritesPresenter.ChannelViewHolder, otherwise bind
        // throws ClassCastException.
        final FavoritesPresenter.ChannelViewHolder channelViewHolder = (FavoritesPresenter.ChannelViewHolder) viewHolder;
        if (channelViewHolder.icon.isInTouchMode()) {
            // The tag records which item this holder shows, so the deferred layout callback below
            // can tell whether the holder was rebound meanwhile.
            channelViewHolder.a.setTag(obj);
        }
        ChannelIconView channelIconView = channelViewHolder.icon;
        channelIconView.showChannel(channel);
        if (channelIconView.isInTouchMode()) {
            // Rebind the icon once laid out, if the holder still shows the same channel
            channelIconView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    // Removing the listener first makes it run at most once per bind, so repeated
                    // binds do not pile up listeners.
                    view.removeOnLayoutChangeListener(this);
                    if (Intrinsics.areEqual(channelViewHolder.a.getTag(), obj)) {
                        channelViewHolder.icon.showChannel((Channel) obj);
                    }
                }
            });
        }
        // The same program supplies both the title text and the progress view state.
        Program program = ChannelRepository.currentProgram(Scheduler.loader, channel, false, 0L, 6);
        String fullTitle = program.getFullTitle();
        TextView textView = channelViewHolder.name;
        textView.setText(fullTitle);
        Category category = channel.category;
        int i = 1;
        // The category name, null when the channel has no category, comes first, and the display
        // name follows after a newline.
        String subtitleText = StringUtils.concat(category != null ? category.name : null, "\n", channel.getDisplayName());
        TextView textView2 = channelViewHolder.subtitle;
        textView2.setText(subtitleText);
        int i2 = LiveProgressView.DEFAULT_STATE;
        channelViewHolder.progress.updateFromInfo(program, 0L);
        channelViewHolder.a.setOnClickListener(new ClickHandler4(this.presenter, 5, obj));
        channelViewHolder.a.setOnLongClickListener(new LongClickHandler(this.presenter, 3, obj));
        // i is 1, so this ChannelAction takes its non-zero branch and passes the channel to the
        // presenter's onLongClick.
        CardRowPresenter.setMenuAction(viewHolder, new ChannelAction(this.presenter, obj, i));
    }
}
