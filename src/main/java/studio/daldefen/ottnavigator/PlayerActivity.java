package studio.daldefen.ottnavigator;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.action.HostContext;
import app.action.PlaybackLauncher;
import app.action.PlayerIdleChecker;
import app.action.PlayerKeyHandler;
import app.action.PlayerMenu;
import app.action.RecentCache;
import app.actions.ActivityHandler;
import app.actions.BaseActivity;
import app.actions.Bread;
import app.catalog.ChannelRepository;
import app.catalog.Scheduler;
import app.core.AppGlobals;
import app.defaults.ChannelList;
import app.dialogs.PlaybackController;
import app.guide.Channel;
import app.guide.Program;
import app.guide.TimeRange;
import app.live.player.ShowHudTask;
import app.live.player.ShowViewRunnable;
import app.live.player.ViewOrAdapterSupplier;
import app.settings2.AppSettings;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

/**
 * The player screen. It reads what to play from its launch intent (extras "channel" name, "show"
 * programme, "bread", "shift" seconds, "flags", "mode"), keeps one playback session (host) for its
 * lifetime and plays each stream on the engine AppSettings.Codec picks, with the URL the channel's
 * provider resolves. Keys go to the key handler, the HUD shows what plays.
 */
public final class PlayerActivity extends BaseActivity {
    /** Player screens alive. */
    public static int instanceCount;
    /** The state a new player screen starts in. */
    public static int DEFAULT_STATE = 0;
    /** How long the HUD stays after it was shown, in ms. */
    private static final long HUD_TIMEOUT_MS = 5000L;
    /** Id of the picture-in-picture container. */
    private static final int PIP_CONTAINER_ID = 2131430797;
    /** Id of the logo shown for streams without picture. */
    private static final int LOGO_VIEW_ID = 2131429012;

    public HostContext host;
    /** The engine playing; channelList is the same engine, under the name other callers use. */
    public ChannelList player;
    public ChannelList channelList;
    public PlayerKeyHandler keyHandler;
    public PlayerIdleChecker idleChecker;
    public PlayerLayerOverlayView overlayView;
    public PlayerHud hud;
    public ChannelInfoQuickSwitchView quickSwitchView;
    public FrameLayout rootLayout;
    /** Shown while the channel list previews a channel. */
    public View previewView;
    public final N4.f_2 handler = new N4.f_2(() -> new ActivityHandler(this));
    public final N4.f_2 pipController = new N4.f_2(new ViewOrAdapterSupplier(this, 1));
    public final N4.f_2 logoView = new N4.f_2(new ViewOrAdapterSupplier(this, 0));
    /** The pending seek: steps from the position when the first step was pressed. */
    public TimeRange seekOffset;
    /** When the HUD was last shown (offset clock); 0 lets it hide at once. */
    public long hudTimestamp;
    /** The last user activity (offset clock), which the idle stop counts from. */
    public long startTime;
    public boolean warned10;
    public boolean warned5;
    public boolean warned1;
    public int retryAttempt;
    /** False when the screen was not opened on the live list. */
    public boolean launchedLive = true;
    public String videoEffect;
    /** How long the stream played has been playing. */
    public final PlayTimer playerTimer = new PlayTimer();

    private final Runnable hudTick = new Runnable() {
        @Override
        public void run() {
            tickHud();
            if (!isFinishing()) {
                ((ActivityHandler) handler.getValue()).postDelayed(this, 1000L);
            }
        }
    };

    @Override
    public String getScreenName() {
        return "player";
    }

    @Override
    public boolean isPlayerActivity() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceCount++;
        host = new HostContext(this);
        keyHandler = new PlayerKeyHandler(host, this);
        idleChecker = new PlayerIdleChecker(this);
        startTime = now();
        buildViews();
        setEngine(createPlayer(AppSettings.Codec.getInt(true)));
        playIntent(getIntent());
    }

    private static long now() {
        return System.currentTimeMillis() + AppGlobals.timeOffset;
    }

    private void buildViews() {
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(0xFF000000);
        SimpleDraweeView logo = new SimpleDraweeView(this);
        logo.setId(LOGO_VIEW_ID);
        logo.setVisibility(View.GONE);
        rootLayout.addView(logo, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        previewView = new View(this);
        previewView.setVisibility(View.GONE);
        rootLayout.addView(previewView, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout pipContainer = new FrameLayout(this);
        pipContainer.setId(PIP_CONTAINER_ID);
        rootLayout.addView(pipContainer, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        overlayView = new PlayerLayerOverlayView(this);
        overlayView.hostContext = host;
        overlayView.setVisibility(View.GONE);
        rootLayout.addView(overlayView, new FrameLayout.LayoutParams(-1, -1));
        hud = new PlayerHud(this, host);
        hud.setVisibility(View.GONE);
        rootLayout.addView(hud, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        quickSwitchView = new ChannelInfoQuickSwitchView(this, null);
        quickSwitchView.playback = host;
        rootLayout.addView(quickSwitchView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(rootLayout);
        rootLayout.post(new ShowViewRunnable(this));
    }

    /** A new engine for codec, its view laid under the screen's others. */
    private ChannelList createPlayer(int codec) {
        ChannelList engine = ChannelList.Factory.forCodec(this, codec);
        rootLayout.addView(ChannelList.Factory.viewOf(engine), 0, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        return engine;
    }

    /** Makes engine the one this screen plays on, for this session. */
    private void setEngine(ChannelList engine) {
        engine.state = host;
        host.player = engine;
        engine.init();
        player = engine;
        channelList = engine;
    }

    /**
     * Moves the stream playing to a new engine of codec (AppSettings.Codec numbers), at the
     * position it had, and returns that engine.
     */
    public ChannelList switchEngine(int codec) {
        ChannelList old = player;
        long position = old.currentPosition();
        boolean wasActive = old.isActive();
        Object loader = old.sourceLoader;
        old.release();
        rootLayout.removeView(ChannelList.Factory.viewOf(old));
        ChannelList engine = createPlayer(codec);
        setEngine(engine);
        engine.sourceLoader = old.sourceLoader;
        engine.setSpeed(host.speed);
        if (wasActive && loader != null) {
            engine.play(true);
            if (position > 0L) {
                engine.seekTo(position);
            }
        }
        onPlaybackStarted(false);
        return engine;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        playIntent(intent);
    }

    /** Plays what the launch intent names; without a known channel the screen closes. */
    private void playIntent(Intent intent) {
        String name = intent != null ? intent.getStringExtra("channel") : null;
        Channel channel = name != null ? ChannelRepository.findChannel(Scheduler.loader, name) : null;
        if (channel == null) {
            finish();
            return;
        }
        Program show = (Program) intent.getSerializableExtra("show");
        Bread bread = intent.getParcelableExtra("bread");
        long shiftMs = intent.getIntExtra("shift", 0) * 1000L;
        int flags = intent.getIntExtra("flags", 0);
        launchedLive = intent.getBooleanExtra("mode", true);
        play(this, show != null ? HostContext.KIND_ARCHIVE : HostContext.KIND_LIVE, show, channel, bread, flags,
                shiftMs, false, 0);
    }

    /**
     * Plays channel (program from the archive when given), offset ms in, after the checks of
     * PlaybackLauncher.offerPlayback (premium window, leaving the archive, PIN, external player,
     * resume offer) let it through. reason says what asked for it; mask is the Kotlin
     * default-argument mask, whose defaulted arguments already hold their defaults here.
     */
    public static void play(PlayerActivity activity, int kind, Program program, Channel channel, Bread bread,
            int reason, long offset, boolean resume, int mask) {
        if (activity == null || channel == null || activity.isFinishing()) {
            return;
        }
        if (PlaybackLauncher.offerPlayback(activity, kind, program, channel, bread, reason, resume)) {
            return;
        }
        // The global codec "external" (4) hands a channel without its own codec to the external
        // player, the way offerPlayback does for a channel whose own codec is 4.
        if (AppSettings.Codec.getInt(true) == 4 && app.catalog.AppInitializer.codecFor(channel) == 0) {
            Scheduler.scheduleDefault(new app.action.BackgroundJob(0, program, channel, activity, kind == 0));
            return;
        }
        activity.startStream(kind, program, channel, bread, offset);
    }

    /**
     * Plays channel (program from the archive) offset ms in. direct skips the checks of
     * offerPlayback, for a request they already let through (a retry, a resume offer taken).
     */
    public void play(Channel channel, Program program, Bread bread, long offset, boolean direct) {
        int kind = program != null ? HostContext.KIND_ARCHIVE : HostContext.KIND_LIVE;
        if (direct) {
            startStream(kind, program, channel, bread, offset);
        } else {
            play(this, kind, program, channel, bread, 0, offset, false, 0);
        }
    }

    /** Starts the stream on the engine; with no URL the error menu offers other sources. */
    private void startStream(int kind, Program program, Channel channel, Bread bread, long offset) {
        rememberPosition();
        if (!channel.equals(host.channel)) {
            retryAttempt = 0;
        }
        host.start(kind, channel, program, bread, offset);
        seekOffset = null;
        startTime = now();
        warned10 = warned5 = warned1 = false;
        overlayView.setOverlay(null);
        player.stop();
        HostContext session = host;
        player.sourceLoader = () -> {
            String url = session.resolveUrl(session.getConfig(false));
            return url == null ? null : new N4.g<>(url, session.channel, null);
        };
        player.play(true);
        if (!player.isActive()) {
            String message = getString(R.string.dlg_error);
            overlayView.showError(message);
            new PlayerMenu(host).showMenu(message);
            return;
        }
        if (offset > 0L) {
            player.seekTo(offset);
        }
        player.setSpeed(host.speed);
        // the recently watched list and what auto-start plays next time
        app.catalog.PlaybackNotifier.recordPlayback(channel, bread != null ? bread.resolve() : null, host.isArchive() ? program : null);
        onPlaybackStarted(true);
    }

    /**
     * The engine could not play the stream: the error shows, and the error menu's rules say what
     * follows (a retry, the next source, or the menu itself).
     */
    public void onStreamError(String message) {
        String text = message != null ? message : getString(R.string.dlg_error);
        overlayView.showError(text);
        new PlayerMenu(host).onError(text);
    }

    /** Keeps where an archive programme was left, so playing it again can offer to resume there. */
    private void rememberPosition() {
        if (host.isArchive() && host.program != null && player.isActive()) {
            RecentCache.entries.add(new RecentCache.CacheEntry(host.program.toEvent(), player.currentPosition()));
        }
    }

    /** The stream started: the HUD shows what plays. */
    public void onPlaybackStarted(boolean showHud) {
        host.isReady = player.isPlaying();
        overlayView.refresh();
        if (showHud) {
            updateHud(this, true);
        }
    }

    /** Closes what covers the picture before a new stream: dialogs' quick switch, and the HUD. */
    public void prepareSwitch(boolean hideHud) {
        if (quickSwitchView.isShowing()) {
            quickSwitchView.scheduleHide(true);
        }
        seekOffset = null;
        if (hideHud) {
            setHudVisible(false);
        }
    }

    /** No dialog open and no quick switch showing. */
    public boolean isIdle() {
        return requestCodes.isEmpty() && !quickSwitchView.isShowing();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
        host.positionOffset = positionMs;
    }

    /** The engine's position in ms. */
    public long getPosition() {
        return player.currentPosition();
    }

    /** Shows the HUD (refreshed) or hides it. */
    public static void updateHud(PlayerActivity activity, boolean show) {
        if (activity == null || activity.hud == null) {
            return;
        }
        if (show) {
            activity.setHudVisible(true);
        } else {
            activity.hud.refresh();
        }
    }

    public void setHudVisible(boolean visible) {
        if (visible) {
            hudTimestamp = now();
            hud.show();
        } else {
            hudTimestamp = 0L;
            hud.hide();
        }
    }

    public void toggleHud(boolean animate) {
        setHudVisible(hud.getVisibility() != View.VISIBLE);
    }

    /** Next or previous channel of the list the channel was picked from. */
    public void switchTrack(boolean next) {
        quickSwitchView.switchChannel(next);
    }

    /** The gravity a popup opened from a zone of the overlay takes. */
    public static Integer zoneHint(String zone) {
        if (zone == null) {
            return null;
        }
        int vertical = zone.startsWith("t") ? Gravity.TOP : zone.startsWith("b") ? Gravity.BOTTOM
                : Gravity.CENTER_VERTICAL;
        int sideways = zone.endsWith("l") ? Gravity.LEFT : zone.endsWith("r") ? Gravity.RIGHT
                : Gravity.CENTER_HORIZONTAL;
        return vertical | sideways;
    }

    public void enterPip() {
        if (Build.VERSION.SDK_INT >= 26) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    /** Draws the video grey for an effect other than "none" (or empty). */
    public void applyVideoEffect(String effect) {
        videoEffect = effect;
        View view = player.videoView != null ? player.videoView : player.surfaceView;
        if (view == null) {
            return;
        }
        if (effect == null || effect.isEmpty() || "none".equals(effect) || "0".equals(effect)) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private void tickHud() {
        if (hud.getVisibility() == View.VISIBLE) {
            if (!hud.seekPending && hudTimestamp + HUD_TIMEOUT_MS < now()) {
                setHudVisible(false);
            } else {
                hud.refresh();
            }
        }
        if (!host.isReady && player.isPlaying()) {
            host.isReady = true;
        }
        playerTimer.elapsed = host.isReady ? player.currentPosition() - host.positionOffset : 0L;
        overlayView.refresh();
    }

    /** The time the stream played has run, in ms; 0 until it plays. */
    public static final class PlayTimer {
        public long elapsed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        startTime = now();
        return keyHandler.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyHandler.onKeyUp(keyCode, event)) {
            return true;
        }
        // The menu key with no action bound to it opens the player menu, as the slash key does.
        if (keyCode == KeyEvent.KEYCODE_MENU && !event.isCanceled()) {
            new PlaybackController(host).showMenu(null);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return keyHandler.onKeyLongPress(keyCode) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (quickSwitchView.isShowing()) {
            quickSwitchView.scheduleHide(true);
        } else if (hud.getVisibility() == View.VISIBLE) {
            setHudVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHandler activityHandler = (ActivityHandler) handler.getValue();
        activityHandler.removeCallbacks(idleChecker);
        activityHandler.removeCallbacks(hudTick);
        activityHandler.postDelayed(idleChecker, 1000L);
        activityHandler.postDelayed(hudTick, 1000L);
        if (player.isActive()) {
            player.setPaused(false);
        }
        ((ActivityHandler) handler.getValue()).post(new ShowHudTask(null, this, true));
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityHandler activityHandler = (ActivityHandler) handler.getValue();
        activityHandler.removeCallbacks(idleChecker);
        activityHandler.removeCallbacks(hudTick);
        if (Build.VERSION.SDK_INT < 24 || !isInPictureInPictureMode()) {
            player.setPaused(true);
        }
    }

    @Override
    public void onDestroy() {
        instanceCount--;
        if (player != null) {
            rememberPosition();
            player.release();
        }
        super.onDestroy();
    }

    /** Told the stream URL a session id plays. */
    public interface PlayerCallback {
        void onStream(long sessionId, String url);
    }
}
