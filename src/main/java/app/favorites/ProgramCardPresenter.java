/*
 * Binds a program card showing the display title, an episode line, and the relative day and clock
 * time of the start. It also shows the channel's icon and name when the channel is known, and a
 * watched marker. Click, long-press and menu actions are wired to the owning ContentRowPresenter
 * along with the program.
 */
package app.favorites;

import app.catalog.ChannelRepository;
import app.catalog.WatchHistory;
import app.catalog.Scheduler;
import app.dialogs.ActionDispatcher;
import app.guide.Channel;
import app.guide.Program;
import app.settings.TimeFormatter;
import app.tasks.ActionClickListener;
import app.tasks.LongClickHandler;
import app.actions.DispatchTask2;
import app.util.MathUtils;

import app.rows.CardRowPresenter;

import app.text.StringUtils;

import studio.daldefen.ottnavigator.NavigatorApplication;
import studio.daldefen.ottnavigator.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.leanback.widget.Presenter;

public final class ProgramCardPresenter extends CardRowPresenter {
    public final ContentRowPresenter presenter;

    public ProgramCardPresenter(LayoutInflater inflater, ContentRowPresenter presenter, ActionDispatcher provider) {
        super(inflater, R.layout.program_grid_card, provider);
        this.presenter = presenter;
    }

    @Override
    public final void bind(Presenter.ViewHolder vh, Object item) {
        // Both casts require a Program item and a ProgramViewHolder.
        Program program = (Program) item;
        ContentRowPresenter.ProgramViewHolder holder = (ContentRowPresenter.ProgramViewHolder) vh;

        String title = (program.getDisplayTitle());
        holder.titleView.setText(title);

        String episode = null;
        // The first matching case wins, and a season is shown only together with an episode.
        // Example: season 2, episode 5 and subtitle Pilot give the episode string, then 2.5 —
        // Pilot. Episode 3 alone gives the episode string, then 3. A season with episode 0 falls
        // through to the subtitle, or to no line.
        if (program.seasonNumber != 0 && program.episodeNumber != 0 && program.subtitle != null) {
            episode = StringUtils.concat(new StringBuilder().append(NavigatorApplication.instance.getString(R.string.episode)).append(" ").append(program.seasonNumber).append(".").append(program.episodeNumber), " \u2014 ", program.subtitle);
        }
        else if (program.seasonNumber != 0 && program.episodeNumber != 0) {
            episode = NavigatorApplication.instance.getString(R.string.episode)+" "+program.seasonNumber+"."+program.episodeNumber;
        }
        else if (program.episodeNumber != 0 && program.subtitle != null) {
            episode = NavigatorApplication.instance.getString(R.string.episode)+" "+program.episodeNumber+" \u2014 "+program.subtitle;
        }
        else if (program.episodeNumber != 0) {
            episode = NavigatorApplication.instance.getString(R.string.episode)+" "+program.episodeNumber;
        }
        else if (program.subtitle != null) {
            episode = program.subtitle;
        }
        // The label is hidden whenever nullIfBlank returns null.
        episode = MathUtils.nullIfBlank(episode);
        holder.episodeLabel.setText(episode);
        holder.episodeLabel.setVisibility((episode != null) ? View.VISIBLE : View.GONE);

        // The relative day and the clock are separated by two spaces, and the clock follows
        // TimeFormatter.twelveHour.
        holder.airTimeView.setText(TimeFormatter.formatRelativeDay(program.getStartMillis())+"  "+TimeFormatter.formatClock(program.getStartMillis(), TimeFormatter.twelveHour));

        // The icon and channel name are hidden first because holders are reused. They are shown
        // again only when channelName resolves to a channel through the repository.
        holder.icon.setVisibility(View.GONE);
        holder.channelNameView.setVisibility(View.GONE);
        Channel channel = ChannelRepository.findChannel(Scheduler.loader, program.channelName);
        if (channel != null) {
            holder.icon.showChannel(channel);
            holder.icon.setVisibility(View.VISIBLE);
            holder.channelNameView.setText(channel.getDisplayName());
            holder.channelNameView.setVisibility(View.VISIBLE);
        }

        // Mark the card as watched once at least 90% of the programme was played
        Integer position = WatchHistory.getPosition(null, program.toEvent(), 1);
        // A missing position counts as 0. Example: a 3600-second program needs a position of at
        // least 3240; with a duration of 0 the threshold is 0 and the marker always shows.
        int progress = position != null ? position.intValue() : 0;
        holder.progressView.setVisibility(!(progress >= program.getDurationSec() * 0.9) ? View.GONE : View.VISIBLE);

        // Each bind creates new listeners and a new menu action carrying this program, replacing
        // those left from the holder's previous item.
        holder.a.setOnClickListener(new ActionClickListener(presenter, 13, program));
        final ContentRowPresenter presenter3 = presenter;
        holder.a.setOnLongClickListener(new LongClickHandler(presenter3, 4, program));
        CardRowPresenter.setMenuAction(vh, new DispatchTask2(presenter, 26, program));
    }
}
