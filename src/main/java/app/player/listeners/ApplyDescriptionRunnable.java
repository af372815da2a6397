package app.player.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.cache.io.ConfigHolder;
import app.guide.Program;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import vod.parser.CatalogItem;

/**
 * Puts what DescriptionLoader gathered into the description pane, on the main thread, unless a
 * newer request has started meanwhile: the title (programme, VOD item or channel), a line with
 * the channel and the times, the description, the poster of a VOD item, and the earlier and later
 * programmes of the channel.
 */
public final class ApplyDescriptionRunnable implements Runnable {
    public final Object item;
    public final int generation;
    public final ShowDescriptionView view;
    public final a5.m_2 stream;
    public final a5.m_2 event;
    public final a5.m_2 program;
    public final a5.m_2 channelName;
    public final a5.m_2 past;
    public final a5.m_2 next;
    public final a5.m_2 channel;
    public final boolean channelOSD;

    public ApplyDescriptionRunnable(Object item, int generation, ShowDescriptionView view, a5.m_2 stream, a5.m_2 event,
            a5.m_2 program, a5.m_2 channelName, a5.m_2 past, a5.m_2 next, a5.m_2 channel, boolean channelOSD) {
        this.item = item;
        this.generation = generation;
        this.view = view;
        this.stream = stream;
        this.event = event;
        this.program = program;
        this.channelName = channelName;
        this.past = past;
        this.next = next;
        this.channel = channel;
        this.channelOSD = channelOSD;
    }

    @Override
    public final void run() {
        if (generation != view.requestId.get()) {
            return;
        }
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Program shown = (Program) program.k;
        ConfigHolder entry = (ConfigHolder) event.k;
        CatalogItem vod = (CatalogItem) stream.k;
        String title;
        String line = (String) channelName.k;
        String text;
        if (shown != null) {
            title = shown.getFullTitle();
            String times = hours.format(new Date(shown.getStartMillis())) + " \u2013 " + hours.format(new Date(shown.getEndMillis()));
            line = line != null ? line + ", " + times : times;
            text = entry != null && entry.description != null ? entry.description : shown.description;
        } else if (vod != null) {
            title = vod.getName();
            line = view.showVodPath && vod.path != null ? vod.path : vod.subtitle;
            text = entry != null && entry.description != null ? entry.description : vod.description;
        } else {
            title = line;
            line = null;
            text = entry != null ? entry.description : null;
        }
        show(view.titleView, title);
        show(view.detailsView, line);
        show(view.descriptionView, view.details ? text : null);
        String poster = vod != null ? vod.posterUrl : null;
        boolean withPoster = poster != null && view.posterAllowed && (view.posterAllowedAlways || view.vodMode || !view.compact);
        view.posterView.setVisibility(withPoster ? View.VISIBLE : View.GONE);
        if (withPoster) {
            view.posterView.setImageURI(Uri.parse(poster));
        }
        fill(view.pastEventsView, (List) past.k, hours);
        fill(view.nextEventsView, (List) next.k, hours);
        view.setVisibility(title == null && text == null ? View.INVISIBLE : View.VISIBLE);
    }

    private static void show(TextView text, String value) {
        text.setText(value);
        text.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** One line per guide entry: its start time and title. */
    private static void fill(LinearLayout list, List entries, SimpleDateFormat hours) {
        list.removeAllViews();
        if (entries != null) {
            for (Object element : entries) {
                ConfigHolder entry = (ConfigHolder) element;
                TextView row = new TextView(list.getContext());
                row.setText(hours.format(new Date(entry.start)) + "  " + (entry.title != null ? entry.title : ""));
                list.addView(row);
            }
        }
        list.setVisibility(list.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
