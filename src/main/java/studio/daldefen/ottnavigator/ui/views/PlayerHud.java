package studio.daldefen.ottnavigator.ui.views;

import kotlin.Unit;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ramotion.fluidslider.FluidSlider;

import app.action.HostContext;
import app.guide.Channel;
import app.guide.Program;
import app.player.listeners.HudButtonClickListener;
import app.player.listeners.HudClickListener;
import app.player.listeners.HudLongClickListener;
import app.settings.TimeFormatter;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The bar at the bottom of the player: the channel, the programme and its times, a slider over
 * the programme (dragging it seeks an archive stream) and the menu, timeshift, restart and
 * "another action" buttons.
 */
public final class PlayerHud extends LinearLayout {
    public static int DEFAULT_STATE = 0;

    public final PlayerActivity playerActivity;
    public final HostContext hostContext;
    public final FluidSlider seekSlider;
    /** True while the slider is dragged, so position updates leave it alone. */
    public boolean seekPending;
    /** True once the HUD is on its way out. */
    public boolean closing;
    private final TextView channelText;
    private final TextView titleText;
    private final TextView timeText;

    public PlayerHud(PlayerActivity activity, HostContext hostContext) {
        super(activity);
        this.playerActivity = activity;
        this.hostContext = hostContext;
        setOrientation(VERTICAL);
        setBackgroundColor(0xB0000000);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        channelText = text(18);
        titleText = text(16);
        timeText = text(14);

        seekSlider = new FluidSlider(activity);
        seekSlider.setBeginTrackingListener(() -> {
            seekPending = true;
            return Unit.INSTANCE;
        });
        seekSlider.setPositionListener(position -> {
            Program program = hostContext.program;
            long duration = program != null ? program.getDurationMillis() : 0L;
            seekSlider.setBubbleText(TimeFormatter.formatTimeHms((long) (position * duration)));
            return Unit.INSTANCE;
        });
        seekSlider.setEndTrackingListener(() -> {
            seekPending = false;
            Program program = hostContext.program;
            long duration = program != null ? program.getDurationMillis() : 0L;
            playerActivity.seekTo((long) (seekSlider.getPosition() * duration));
            playerActivity.setHudVisible(true);
            return Unit.INSTANCE;
        });
        addView(seekSlider, new LayoutParams(-1, (int) (40 * getResources().getDisplayMetrics().density)));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_HORIZONTAL);
        button(buttons, "\u2630", new HudClickListener(this, 0), null);
        button(buttons, "\u23EA", new HudClickListener(this, 1), null);
        button(buttons, "\u23EE", new HudButtonClickListener(this, 0), null);
        button(buttons, "\u2605", new HudButtonClickListener(this, 1), new HudLongClickListener(this));
        addView(buttons, new LayoutParams(-1, -2));
    }

    private TextView text(int sizeSp) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        view.setSingleLine(true);
        addView(view, new LayoutParams(-1, -2));
        return view;
    }

    private void button(LinearLayout row, String label, OnClickListener click, OnLongClickListener longClick) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(click);
        if (longClick != null) {
            button.setOnLongClickListener(longClick);
        }
        row.addView(button, new LayoutParams(-2, -2));
    }

    /** Writes what plays now: the channel, the programme, its times and how far it has got. */
    public void refresh() {
        Channel channel = hostContext.channel;
        channelText.setText(channel != null ? channel.getDisplayName() : "");
        Program program = hostContext.program;
        if (program == null && channel != null && hostContext.getConfig(false) != null) {
            program = new Program(hostContext.getConfig(false));
        }
        if (program == null) {
            titleText.setText("");
            timeText.setText("");
            seekSlider.setVisibility(View.GONE);
            return;
        }
        titleText.setText(program.getFullTitle());
        timeText.setText(TimeFormatter.formatClock(program.getStartMillis(), TimeFormatter.twelveHour) + " - "
                + TimeFormatter.formatClock(program.getEndMillis(), TimeFormatter.twelveHour));
        seekSlider.setVisibility(hostContext.isArchive() ? View.VISIBLE : View.GONE);
        if (!seekPending) {
            long duration = Math.max(1L, program.getDurationMillis());
            long position = hostContext.isArchive() ? playerActivity.getPosition()
                    : System.currentTimeMillis() - program.getStartMillis();
            seekSlider.setPosition(Math.max(0.0f, Math.min(1.0f, (float) position / duration)));
        }
    }

    public void show() {
        closing = false;
        refresh();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        closing = true;
        setVisibility(View.GONE);
    }
}
