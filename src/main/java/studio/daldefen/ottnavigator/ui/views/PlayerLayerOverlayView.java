package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.action.HostContext;
import app.guide.SeekOffsets;
import app.guide.TimeRange;
import app.player.listeners.GestureTouchListener;
import app.player.listeners.OverlayGestureListener;
import app.player.listeners.OverlaySeekBarListener;
import app.player.listeners.VolumeProgressTask;
import app.settings.TimeFormatter;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

/**
 * The layer over the video: the brightness and volume bars, the seek offset while seeking, the
 * clock, the lock marker, the HUD info and any message put over the picture (an error, a menu).
 * Touches go to gestures by zone: a 3 x 3 grid named "tl", "t", "tr", "l", "c", "r", "bl", "b",
 * "br".
 */
public final class PlayerLayerOverlayView extends FrameLayout {
    public static int DEFAULT_STATE = 0;
    /** How long a bar or the seek text stays after the last change, in ms. */
    private static final long HIDE_DELAY_MS = 3000L;

    public HostContext hostContext;
    public final AudioManager audioManager;
    /** Volume changes the app's own volume (stored as "121") instead of the system's. */
    public boolean useAppVolume;
    public final int minFlingVelocity;
    public final VerticalSeekBar brightnessBar;
    public final VerticalSeekBar volumeBar;
    public final TextView brightnessIndicator;
    public final TextView volumeIndicator;
    public final TextView markerLocked;
    private final TextView seekText;
    private final TextView currentTimeOverlay;
    private final TextView archiveMarker;
    private final FrameLayout messageContainer;
    private HudInfoView hudInfo;
    private HudType hudType = HudType.None;
    private boolean showArchiveMarker;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    public PlayerLayerOverlayView(Context context) {
        this(context, null);
    }

    public PlayerLayerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

        messageContainer = new FrameLayout(context);
        addView(messageContainer, new LayoutParams(-1, -1));

        brightnessBar = new VerticalSeekBar(context);
        brightnessBar.setMax(255);
        brightnessBar.setListener(new OverlaySeekBarListener(this, 0));
        addView(brightnessBar, new LayoutParams(dp(40), -1, Gravity.START));
        brightnessIndicator = label(context, Gravity.START | Gravity.CENTER_VERTICAL);

        volumeBar = new VerticalSeekBar(context);
        volumeBar.setMax(audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 100);
        volumeBar.setListener(new OverlaySeekBarListener(this, 1));
        addView(volumeBar, new LayoutParams(dp(40), -1, Gravity.END));
        volumeIndicator = label(context, Gravity.END | Gravity.CENTER_VERTICAL);

        seekText = label(context, Gravity.CENTER);
        seekText.setTextSize(28);
        markerLocked = label(context, Gravity.TOP | Gravity.START);
        markerLocked.setText("\uD83D\uDD12");
        currentTimeOverlay = label(context, Gravity.TOP | Gravity.END);
        archiveMarker = label(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        archiveMarker.setText("\u25CF REC");
        archiveMarker.setTextColor(Color.RED);

        hideControls();
        GestureDetector detector = new GestureDetector(context, new OverlayGestureListener(this));
        setOnTouchListener(new GestureTouchListener(detector));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView label(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(2.0f, 1.0f, 1.0f, Color.BLACK);
        view.setPadding(dp(8), dp(8), dp(8), dp(8));
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(-2, -2, gravity));
        return view;
    }

    private void hideControls() {
        brightnessBar.setVisibility(View.GONE);
        brightnessIndicator.setVisibility(View.GONE);
        volumeBar.setVisibility(View.GONE);
        volumeIndicator.setVisibility(View.GONE);
        seekText.setVisibility(View.GONE);
    }

    private PlayerActivity activity() {
        HostContext host = hostContext;
        return host != null ? host.activity : null;
    }

    /** Shows a bar with its value next to it, until a few seconds after the last change. */
    public static void showControl(View bar, View indicator) {
        bar.setAlpha(1.0f);
        bar.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        View parent = (View) bar.getParent();
        if (parent instanceof PlayerLayerOverlayView) {
            PlayerLayerOverlayView overlay = (PlayerLayerOverlayView) parent;
            overlay.removeCallbacks(overlay.hideTask);
            overlay.postDelayed(overlay.hideTask, HIDE_DELAY_MS);
        }
    }

    /** Shows what a key changed: the seek offset, or the volume. */
    public void showOverlay(Mode mode) {
        PlayerActivity activity = activity();
        if (mode == Mode.Seeking) {
            TimeRange offset = activity != null ? activity.seekOffset : null;
            long millis = SeekOffsets.toMillis(offset);
            seekText.setText((millis < 0 ? "-" : "+") + TimeFormatter.formatTimeHms(Math.abs(millis)));
            seekText.setVisibility(offset != null ? View.VISIBLE : View.GONE);
            removeCallbacks(hideTask);
            postDelayed(hideTask, HIDE_DELAY_MS);
        } else if (mode == Mode.Volume) {
            if (!useAppVolume) {
                new VolumeProgressTask(this, 1).c();
            }
            onAdjusted(Adjustment.Volume);
            showControl(volumeBar, volumeIndicator);
        }
    }

    /** Writes the new value next to the bar that changed. */
    public void onAdjusted(Adjustment adjustment) {
        VerticalSeekBar bar = adjustment == Adjustment.Brightness ? brightnessBar : volumeBar;
        TextView indicator = adjustment == Adjustment.Brightness ? brightnessIndicator : volumeIndicator;
        int max = Math.max(1, bar.getMax());
        indicator.setText(bar.getProgress() * 100 / max + "%");
    }

    /** A swipe from a zone: up/down on the left half is brightness, on the right half volume. */
    public static void onSwipe(PlayerLayerOverlayView overlay, String zone, boolean horizontal, boolean positive) {
        PlayerActivity activity = overlay.activity();
        if (horizontal) {
            if (activity != null && overlay.hostContext.isArchive()) {
                TimeRange current = activity.seekOffset;
                int steps = (current != null ? current.stepCount : 0) + (positive ? 1 : -1);
                activity.seekOffset = steps == 0 ? null : new TimeRange(steps,
                        current != null ? current.timestamp : System.currentTimeMillis());
                overlay.showOverlay(Mode.Seeking);
            }
            return;
        }
        // Down the screen is towards larger y, so "positive" lowers the value.
        int delta = positive ? -1 : 1;
        if (zone.endsWith("l")) {
            VerticalSeekBar bar = overlay.brightnessBar;
            bar.setProgress(Math.max(0, Math.min(bar.getMax(), bar.getProgress() + delta * 16)));
            new OverlaySeekBarListener(overlay, 0).onProgressChanged(bar.getProgress());
        } else if (zone.endsWith("r")) {
            VerticalSeekBar bar = overlay.volumeBar;
            bar.setProgress(Math.max(0, Math.min(bar.getMax(), bar.getProgress() + delta)));
            new OverlaySeekBarListener(overlay, 1).onProgressChanged(bar.getProgress());
        }
    }

    /** The zone of the 3 x 3 grid a point lies in. */
    public static String zoneAt(PlayerLayerOverlayView overlay, float x, float y) {
        int width = Math.max(1, overlay.getWidth());
        int height = Math.max(1, overlay.getHeight());
        int column = Math.min(2, (int) (3 * x / width));
        int row = Math.min(2, (int) (3 * y / height));
        String vertical = row == 0 ? "t" : row == 2 ? "b" : "";
        String sideways = column == 0 ? "l" : column == 2 ? "r" : "";
        String zone = vertical + sideways;
        return zone.isEmpty() ? "c" : zone;
    }

    /** Puts a view over the picture (an error, a menu); null takes it away. */
    public void setOverlay(View view) {
        messageContainer.removeAllViews();
        if (view != null) {
            messageContainer.addView(view, new LayoutParams(-2, -2, Gravity.CENTER));
        } else {
            hudType = HudType.None;
        }
    }

    /** Shows an error message over the picture. */
    public void showError(String message) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC000000);
        view.setPadding(dp(16), dp(16), dp(16), dp(16));
        view.setText(message);
        setOverlay(view);
        hudType = HudType.Error;
    }

    public HudType getHudType() {
        return hudType;
    }

    public HudInfoView getHudInfo() {
        if (hudInfo == null) {
            hudInfo = new HudInfoView(getContext(), null);
            addView(hudInfo, new LayoutParams(-1, -2, Gravity.BOTTOM));
        }
        return hudInfo;
    }

    public TextView getCurrent_time_overlay() {
        return currentTimeOverlay;
    }

    public void setShowArchiveMarker(boolean show) {
        showArchiveMarker = show;
        refresh();
    }

    /** Brings the clock, the lock marker and the archive marker up to date. */
    public void refresh() {
        HostContext host = hostContext;
        currentTimeOverlay.setText(TimeFormatter.formatClock(System.currentTimeMillis(), TimeFormatter.twelveHour));
        markerLocked.setVisibility(host != null && host.blocked ? View.VISIBLE : View.GONE);
        archiveMarker.setVisibility(showArchiveMarker && host != null && host.isArchive() ? View.VISIBLE : View.GONE);
    }

    /** What a key press shows over the picture. */
    public enum Mode {
        Seeking,
        Volume
    }

    /** What the HUD shows. */
    public enum HudType {
        None,
        Info,
        Error
    }

    /** Which bar changed. */
    public enum Adjustment {
        Brightness,
        Volume
    }
}
