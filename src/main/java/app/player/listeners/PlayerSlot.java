package app.player.listeners;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.action.HostContext;
import app.cache.io.ConfigHolder;
import app.defaults.ChannelList;
import app.guide.Channel;
import app.guide.Program;
import app.live.player.StudioSelectChannelAction;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.StudioActivity;

/**
 * One player of the studio screen: its frame (the picture and the channel's name over it), the
 * engine AppSettings.StudioCodec picks, and the channel (or archive programme) it plays. A click
 * makes it the active (audible) player, a long click opens its menu.
 */
public final class PlayerSlot {
    /** The frame round the player heard. */
    private static final int ACTIVE_FRAME = 0xFFFFC107;

    public final StudioActivity activity;
    public final FrameLayout view;
    public final TextView titleView;
    public final ChannelList player;
    public Channel channel;
    /** The archive programme played; null live. */
    public Program program;

    public PlayerSlot(StudioActivity activity) {
        this.activity = activity;
        view = new FrameLayout(activity);
        view.setBackgroundColor(Color.BLACK);
        view.setFocusable(true);
        view.setClickable(true);
        player = ChannelList.Factory.forCodec(activity, AppSettings.StudioCodec.getInt(true));
        player.init();
        view.addView(ChannelList.Factory.viewOf(player), new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        view.addView(titleView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        view.setOnClickListener(v -> new StudioSelectChannelAction(activity, this, 0).c());
        view.setOnLongClickListener(v -> {
            new StudioSelectChannelAction(activity, this, 1).c();
            return true;
        });
    }

    public Channel getChannel() {
        return channel;
    }

    public ChannelList getPlayer() {
        return player;
    }

    /** Plays channel live, or the programme event names from the archive. */
    public void play(Channel channel, ConfigHolder event) {
        this.channel = channel;
        this.program = event != null ? new Program(event) : null;
        String url = HostContext.streamUrl(channel, program);
        player.play(channel, url);
        titleView.setText(channel != null ? channel.getDisplayName() : null);
    }

    /** Shows whether this is the player heard. */
    public void setActive(boolean active) {
        int pad = active ? Math.round(3 * activity.getResources().getDisplayMetrics().density) : 0;
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(active ? ACTIVE_FRAME : Color.BLACK);
    }

    public void release() {
        player.release();
    }
}
