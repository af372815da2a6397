/*
 * Runs the video-on-demand player screen: it binds the screen's views, loads a stream URL into the
 * player, keeps the progress slider, stats text and clock current, and records watch progress.
 * VodInfo is built from the launching Intent and holds the current title, URL, headers and catalog
 * item; SetSourceRunnable and loadSource read and rewrite it when another item is chosen.
 * ProgressTicker reposts itself every second on playbackCallbacks and drives the periodic UI work,
 * including hiding the controls five seconds after showControls last stamped controlsHideTime. The
 * views and vodInfo fields must be assigned before any of these paths run, because each one
 * dereferences them.
 */
package studio.daldefen.ottnavigator;

import kotlin.jvm.internal.Intrinsics;
import app.action.ActionUtils;
import app.action.DispatchTask;
import app.actions.ActivityHandler;
import app.actions.SwitchLambda;
import app.catalog.AppInitializer;
import app.catalog.PlaybackNotifier;
import app.catalog.Scheduler;
import app.catalog.WatchHistory;
import app.core.AppGlobals;
import app.store.Analytics;
import app.defaults.CastHelper;
import app.guide.TimeRange;
import app.live.player.ActionDispatcher;
import app.live.player.PlaybackStartAction;
import app.live.player.PlayerAction;
import app.live.player.DialogAction;
import app.live.player.PlayerCallbackProvider;
import app.live.player.ActionCallback;
import app.live.player.PlayerValueGetter;
import app.live.player.PlayerValueReader;
import app.live.player.SeekBarListener;
import app.player.listeners.ScaleLayoutUtils;
import app.provider.StreamProvider;
import app.provider.TrackSelector;
import app.settings.DialogUtils;
import app.settings.NetworkFlags;
import app.settings.SwitchTask;
import app.settings.SystemHelper;
import app.settings.TimeFormatter;
import app.settings2.AppSettings;
import app.stats.PlayerStats;
import app.subtitles.SubtitleStyler;
import app.tasks.ClickHandler;
import app.tasks.ProfileSelectAction;
import app.grid.GridRow;
import player.ActionTask;
import vod.parser.CatalogItem;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.ramotion.fluidslider.FluidSlider;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.ui.CastProxy;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

public final class VodPlayController {
    public final VodPlayActivity activity;
    /**
     * Set from outside this class; every use below checks for null first, so each player-driven
     * step becomes a no-op until it is assigned.
     */
    public l2.V_2 player;
    /**
     * Passed to TrackSelector together with the player, both to list tracks for the stats line and
     * to build a TrackOption in selectTrack.
     */
    public l3.c_2 trackInfo;

    /**
     * Read through getValue() as a Number and handed to ScaleLayoutUtils.applyScaling as the
     * horizontal factor; pixelRatioY below is the vertical one.
     */
    public final N4.f_2 pixelRatioX = new N4.f_2(new PlayerAction(this, 0));

    public final N4.f_2 pixelRatioY = new N4.f_2(new PlayerValueReader(this, 0));

    /**
     * Used as the Handler that ProgressTicker reposts itself on, so the ticker loop only continues
     * once this has been assigned.
     */
    public ActivityHandler playbackCallbacks;
    /**
     * While true, ProgressTicker leaves the progress slider where it is, so the periodic update
     * does not fight a position the user is dragging.
     */
    public boolean seeking;
    /**
     * Wall-clock time plus AppGlobals.timeOffset, stamped by every showControls call;
     * ProgressTicker hides the controls once this is more than 5000 ms in the past.
     */
    public long controlsHideTime;
    /**
     * Replaced on every playing tick by ActionUtils.updateState, which receives the previous state
     * each time.
     */
    public ActionUtils.ActionState subtitleState;
    public final OptionsMenu optionsMenu;

    public TimeRange sourceLoader;

    public PlayerViews views;
    public VodInfo vodInfo;
    /**
     * The surface size, the video size and the aspect fraction aspectNum/aspectDen are combined in
     * applyVideoAspect; the surface size also goes into the stats line.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public int videoWidth;
    public int videoHeight;
    public int aspectNum;
    public int aspectDen;
    /**
     * Read once from settings in the constructor and passed unchanged to every scaling pass.
     */
    public int resizeMode;
    public long savedPosition;
    public LayoutInflater inflater;
    /**
     * Rebuilt by loadSource as the pair (current URL, 0) each time a source is loaded.
     */
    public N4.d_2<String, Integer> sourceKey;

    /**
     * Reads the stored resize mode before the options menu is built, and hands the menu this
     * controller so its callbacks can reach the player state.
     */
    public VodPlayController(VodPlayActivity activity) {
        this.activity = activity;
        AppSettings.Companion settingsCompanion = AppSettings.companion;
        String resizeKey = AppSettings.ResizeMode.getString(true);
        settingsCompanion.getClass();
        this.resizeMode = AppSettings.Companion.intValue(resizeKey);
        this.optionsMenu = new OptionsMenu(activity, this);
    }

    /**
     * Stores the playback position, in whole seconds, against the current catalog item, and skips
     * short views: 29999 ms becomes 29 s and is not saved, while 30000 ms becomes 30 s and is.
     */
    public static void saveWatchProgress(VodPlayController controller) {
        VodInfo info = controller.vodInfo;
        CatalogItem item = (info == null ? null : info).item;
        if (item != null) {
            // Integer division truncates, so a position of 95500 ms is stored as 95.
            int positionSec = (int) (controller.getCurrentPositionMs() / 1000L);
            if (positionSec >= 30) {
                WatchHistory.saveProgress(item, null, null, positionSec, 6);
            }
        }
    }

    /**
     * Works out the displayed aspect ratio and hands it, with the surface size, pixel ratios and
     * resize mode, to ScaleLayoutUtils, which sizes the surface view inside its container.
     */
    public final void applyVideoAspect() {
        int surfaceWidth = this.surfaceWidth;
        int surfaceHeight = this.surfaceHeight;
        int aspectNum = this.aspectNum;
        int aspectDen = this.aspectDen;
        // The cast applies to the numerator first, so the division is done in double: 1920×1080
        // video with aspect 1/1 gives 1.777…, and with 4/3 gives 2.37. A zero denominator gives
        // Infinity or NaN here rather than an exception.
        double videoAspect = (double) (videoWidth * this.aspectNum) / (videoHeight * this.aspectDen);
        double pixelRatioX = ((Number) this.pixelRatioX.getValue()).doubleValue();
        double pixelRatioY = ((Number) this.pixelRatioY.getValue()).doubleValue();
        int resizeMode = this.resizeMode;
        ScaleLayoutUtils.applyScaling(surfaceWidth, surfaceHeight, aspectNum, aspectDen,
                videoAspect, pixelRatioX, pixelRatioY, resizeMode, null,
                (views != null ? views : null).surfaceView, (views == null ? null : views).surfaceContainer);
    }

    /**
     * Returns 0 when there is no player. Otherwise it starts from player.getCurrentPosition() and,
     * when C() returns a timeline, q() is false and t() gives an index, subtracts the converted
     * field e of the entry that g() fills for that index.
     */
    public final long getCurrentPositionMs() {
        long position = player != null ? player.getCurrentPosition() : 0L;
        l2.X_2.b_2 period = new l2.X_2.b_2();
        l2.X_2 timeline = player != null ? player.C() : null;
        Integer windowIndex = player != null ? player.t() : null;
        if (timeline != null && !timeline.q() && windowIndex != null) {
            long positionInPeriod = timeline.g(windowIndex, period, false).e;
            // The returned value is the raw position minus this offset; when the offset converts
            // to 0 the raw position is returned unchanged.
            long adjusted = position - l2.f_2.c(positionInPeriod);
            if (adjusted != position) {
                return adjusted;
            }
        }
        return position;
    }

    /**
     * Always restarts the five-second hide countdown, even when it returns early.
     */
    public final void showControls(boolean force) {
        N4.f_2 serverClock = AppGlobals.mainHandler;
        this.controlsHideTime = System.currentTimeMillis() + AppGlobals.timeOffset;
        // With force set and the panel already visible (visibility 0), only the timestamp above is
        // refreshed and the view is left alone.
        if (force) {
            PlayerViews views = this.views;
            if ((views == null ? null : views).controlsPanel.getVisibility() == 0) {
                return;
            }
        }
        PlayerViews views = this.views;
        (views != null ? views : null).controlsPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a TrackOption for the given track type from the current track info and opens its
     * selection only when the option reports it is available. Nothing happens before trackInfo is
     * set.
     */
    public final void selectTrack(int trackType) {
        Analytics.logEvent("player", "track");
        l3.c_2 info = this.trackInfo;
        if (info != null) {
            TrackSelector.TrackOption option = new TrackSelector.TrackOption(info, trackType);
            if (option.isAvailable()) {
                ActionDispatcher dispatcher = new ActionDispatcher(9);
                option.select(activity, dispatcher);
            }
        }
    }

    /**
     * Periodic UI refresh that reposts itself once a second. In order, it updates the slider,
     * auto-hides the controls, refreshes the playback state and stats while playing, and updates
     * the clock. The repost sits outside the try, so a failing step is logged and the loop still
     * continues.
     */
    public final class ProgressTicker implements Runnable {
        /**
         * Counts only ticks on which player.h() is 3 and player.l() is true. With the one-second
         * repost, 60 such ticks are about a minute spent in that state.
         */
        public int tickCount;

        @Override
        public final void run() {
            try {
                if (!seeking) {
                    PlayerViews views = VodPlayController.this.views;
                    FluidSlider slider = (views == null ? null : views).progressSlider;
                    float position = getCurrentPositionMs();
                    VodInfo info = VodPlayController.this.vodInfo;
                    // Slider position is a 0..1 fraction: 30000 ms played of a 120000 ms duration
                    // gives 0.25. Math.max keeps the divisor at least 1 while durationMs is still
                    // 0 after a source change.
                    slider.setPosition(position / Math.max(1L, (info == null ? null : info).durationMs));
                }

                PlayerViews views = VodPlayController.this.views;
                if ((views == null ? null : views).controlsPanel.getVisibility() == 0) {
                    N4.f_2 serverClock;
                    serverClock = AppGlobals.mainHandler;
                    // Hides the controls only after more than 5000 ms have passed since the last
                    // showControls, using the same clock offset that showControls applies.
                    if (controlsHideTime + 5000L < System.currentTimeMillis() + AppGlobals.timeOffset) {
                        views = VodPlayController.this.views;
                        // The controls stay up while the options list is showing, so an open menu
                        // is never hidden behind the user.
                        if ((views == null ? null : views).optionsList.getVisibility() != View.VISIBLE) {
                            views = VodPlayController.this.views;
                            (views == null ? null : views).controlsPanel.setVisibility(View.GONE);
                        }
                    }
                }

                if (player != null && player.h() == 3) {
                    if (player != null && player.l()) {
                        tickCount++;
                        VodPlayController controller = VodPlayController.this;
                        List<Integer> actionIds = ActionUtils.actionIds;
                        l2.x_2 videoFormat = player != null ? player.s : null;
                        float frameRate;
                        double rate;
                        // The frame rate B of the current video format is used only when it is
                        // above 1.0; otherwise StreamProvider.defaultSpeed is passed to
                        // updateState.
                        if (videoFormat != null && (frameRate = videoFormat.B) > 1.0F) {
                            rate = frameRate;
                        } else {
                            rate = StreamProvider.defaultSpeed;
                        }
                        VodInfo info = vodInfo;
                        CatalogItem item = (info == null ? null : info).item;
                        subtitleState = ActionUtils.updateState(activity, subtitleState,
                                aspectNum, aspectDen, rate,
                                item != null ? item.getSourceKey() : "");
                        // Refreshes the stats text on the first playing tick, so it appears at
                        // once, and then on every 60th tick.
                        if (tickCount % 60 == 0 || tickCount == 1) {
                            l2.x_2 vFormat = player != null ? player.s : null;
                            N4.d_2 surface = new N4.d_2<>(surfaceWidth, surfaceHeight);
                            l2.x_2 audioFormat;
                            Integer sampleRate = player != null && (audioFormat = player.t) != null
                                    ? audioFormat.H
                                    : null;
                            Integer bitrate = vFormat != null ? Integer.valueOf(vFormat.q) : null;
                            Double playbackSpeed = vFormat != null ? Double.valueOf(vFormat.B) : null;
                            int videoTracks = TrackSelector.getTracks(player, trackInfo, 2).size();
                            int audioTracks = TrackSelector.getTracks(player, trackInfo, 1).size();
                            int textTracks = TrackSelector.getTracks(player, trackInfo, 3).size();
                            PlayerStats stats = new PlayerStats(surface,
                                    bitrate, playbackSpeed, sampleRate,
                                    Integer.valueOf(audioTracks),
                                    Integer.valueOf(videoTracks),
                                    Integer.valueOf(textTracks), 384);
                            PlayerViews fViews = VodPlayController.this.views;
                            (fViews == null ? null : fViews).infoView.setText(stats.format(activity));
                        }

                        // Every 60th playing tick, which is roughly each minute of playback,
                        // notifies the playback listeners and logs a minute-played event. Tick 1
                        // does not trigger this.
                        if (tickCount % 60 == 0) {
                            PlaybackNotifier.dispatch(new SwitchLambda(23, VodPlayController.this));
                            Analytics.logEvent("played_for_minute");
                        }
                    }
                }

                views = VodPlayController.this.views;
                // The clock text is only recomputed while the clock view is visible. The
                // ShowClockInPlWS setting selects between formatTime and the clock format that
                // uses the twelve-hour flag.
                if ((views == null ? null : views).clockView.getVisibility() == 0) {
                    views = VodPlayController.this.views;
                    TextView clockView = (views == null ? null : views).clockView;
                    N4.f_2 serverClock2;
                    serverClock2 = AppGlobals.mainHandler;
                    long timeMs = System.currentTimeMillis() + AppGlobals.timeOffset;
                    Object clockText;
                    if (AppSettings.ShowClockInPlWS.getBoolean(true)) {
                        clockText = TimeFormatter.formatTime(timeMs);
                    } else {
                        clockText = TimeFormatter.formatClock(timeMs, TimeFormatter.twelveHour);
                    }
                    clockView.setText((String) clockText);
                }
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
            // Rescheduling here, after the catch, keeps the one-second loop alive even when a step
            // above throws.
            Handler handler = playbackCallbacks;
            (handler != null ? handler : null).postDelayed(this, 1000L);
        }
    }

    /**
     * Switches the screen to another catalog item on the thread it is posted to. It rewrites the
     * shared VodInfo in place, updates the title and clears the stats text, then loads the new
     * source and shows the controls.
     */
    public static final class SetSourceRunnable implements Runnable {
        public final VodPlayController controller;
        public final CatalogItem item;
        public final String url;
        public final boolean autoPlay;

        public SetSourceRunnable(VodPlayController controller, CatalogItem item, String url, boolean autoPlay) {
            this.controller = controller;
            this.item = item;
            this.url = url;
            this.autoPlay = autoPlay;
        }

        @Override
        public final void run() {
            // Expects vodInfo and views to be assigned already; any exception in this block is
            // logged and not propagated, so a failed switch leaves the old state in place.
            VodPlayController controller = this.controller;
            try {
                VodInfo info = controller.vodInfo;
                if (info == null) {
                    info = null;
                }
                CatalogItem selectedItem = this.item;
                String playUrl = this.url;
                info.title = selectedItem.config.getTitle();
                info.url = playUrl;
                // Resetting the duration to 0 makes ProgressTicker divide by 1 until a real
                // duration is known, so the slider does not show the old item's progress.
                info.durationMs = 0L;
                info.item = selectedItem;
                PlayerViews views = controller.views;
                if (views == null) {
                    views = null;
                }
                VodInfo info2 = controller.vodInfo;
                views.titleView.setText((info2 == null ? null : info2).title);
                views.infoView.setText("");
                // Loads the source before showing the controls, so the hide countdown starts only
                // after the new source has been handed to the player.
                controller.loadSource(autoPlay);
                controller.showControls(false);
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }
    }

    /**
     * Loads the URL held in vodInfo. It first records the item as watched, notifies listeners and
     * starts casting, then builds a request and calls W, c and b(true) on the player in that
     * order. With immediate set it also schedules a follow-up task for the item. Items missing
     * from vodInfo skip the catalog steps, and a missing player skips the player calls.
     */
    public final void loadSource(boolean immediate) {
        VodInfo info = vodInfo;
        sourceKey = new N4.d_2<>((info == null ? null : info).url, 0);
        VodInfo tempInfo = vodInfo;
        CatalogItem item = (tempInfo == null ? null : tempInfo).item;
        if (item != null) {
            CopyOnWriteArrayList<PlaybackNotifier.PlaybackListener> listeners = PlaybackNotifier.listeners;
            WatchHistory.markWatched(null, null, item, 3);
            // Each registered playback listener gets its own ActionTask on the default scheduler,
            // so a slow listener does not block loading.
            for (PlaybackNotifier.PlaybackListener listener : PlaybackNotifier.listeners) {
                Scheduler.scheduleDefault(new ActionTask(listener, item));
            }
            VodInfo tempInfo2 = vodInfo;
            CastHelper.castVod(item, (tempInfo2 == null ? null : tempInfo2).url, true);
        }

        l2.V_2 player = this.player;
        if (player != null) {
            N4.f_2 lazyFactory = StreamProvider.lazyFactory;
            VodInfo info2 = vodInfo;
            String url = (info2 == null ? null : info2).url;
            // The item's "ua" attribute takes precedence over the user agent from the launching
            // Intent, which is used only when the attribute is absent. The referer below follows
            // the same rule with the "ref" attribute.
            String userAgent = (info2 == null ? null : info2).item != null
                    ? (info2 == null ? null : info2).item.getAttribute("ua")
                    : null;
            if (userAgent == null) {
                userAgent = (info2 == null ? null : info2).userAgent;
            }
            String referer = (info2 == null ? null : info2).item != null
                    ? (info2 == null ? null : info2).item.getAttribute("ref")
                    : null;
            if (referer == null) {
                referer = (info2 == null ? null : info2).referer;
            }
            CatalogItem item2 = (info2 == null ? null : info2).item;
            String query = "?";
            // The request is built from the URL, the query string "?", the resolved headers and
            // the item, and is passed to W before the other two player calls.
            player.W(StreamProvider.buildRequest(activity, url, query, null, userAgent, referer, item2, null, 136));
        }

        l2.V_2 player2 = this.player;
        if (player2 != null) {
            player2.c();
        }

        l2.V_2 player3 = this.player;
        if (player3 != null) {
            player3.b(true);
        }

        // Only callers passing immediate, such as SetSourceRunnable with autoPlay, trigger the
        // scheduled SwitchTask, and only when there is a current item.
        if (immediate) {
            VodInfo currentInfo = vodInfo;
            CatalogItem item3 = (currentInfo != null ? currentInfo : null).item;
            if (item3 != null) {
                Scheduler.scheduleDefault(new SwitchTask(item3, 4, this));
            }
        }
    }

    /**
     * Starts playback of another item through a scheduled PlaybackStartAction. When forward is
     * false, the current position is saved first, subject to the 30-second minimum in
     * saveWatchProgress.
     */
    public final void playItem(CatalogItem from, boolean forward, boolean immediate) {
        if (!forward) {
            saveWatchProgress(this);
        }

        VodInfo info = vodInfo;
        // The auto-next event is logged only when Intrinsics.areEqual returns false for the current item and
        // the requested one.
        if (!Intrinsics.areEqual((info == null ? null : info).item, from)) {
            Analytics.logEvent("vod_auto_next");
        }

        Scheduler.scheduleDefault(new PlaybackStartAction(1, from, this, immediate));
    }

    /**
     * Opens the options list over the player. It resets the controls' hide timer, wraps the list
     * in a GridRow with a presenter, builds seven option entries from callbacks bound to the
     * OptionsMenu, shows only the enabled ones, then makes the list visible and focuses it.
     */
    public static void showOptionsPanel(VodPlayController controller) {
        // Showing the controls first matters because ProgressTicker does not hide them while the
        // options list is visible.
        controller.showControls(false);
        LayoutInflater inflater = controller.inflater;
        if (inflater == null) {
            inflater = null;
        }
        PlayerViews views = controller.views;
        androidx.leanback.widget.BaseGridView list = (views == null ? null : views).optionsList;

        OptionsMenu.OptionsPresenter presenter = new OptionsMenu.OptionsPresenter(controller.activity, inflater, list);
        PlayerViews rowViews = controller.views;
        // The presenter is given this row after construction, so the presenter and the row hold
        // references to each other.
        GridRow row = new GridRow<>((rowViews == null ? null : rowViews).optionsList, presenter, null, null, null, null, false, null, 0, 0, 3964);
        presenter.wrappedRow = row;

        OptionsMenu menu = controller.optionsMenu;
        menu.getClass();

        ActionCallback pause = new ActionCallback(menu, 4);
        PlayerValueGetter seek = new PlayerValueGetter(15);
        ActionCallback metric = new ActionCallback(menu, 5);
        DialogAction size = new DialogAction(menu, 5);

        // Each entry takes callbacks from the menu plus a trailing integer; the entries are always
        // built in the same order, which is the order they appear in the list.
        OptionsMenu.ToggleOption toggle = new OptionsMenu.ToggleOption(pause, seek, metric, null, size,
                18);

        PlayerCallbackProvider track = new PlayerCallbackProvider(18);
        PlayerValueGetter trackSelector = new PlayerValueGetter(12);
        ActionCallback popup = new ActionCallback(menu, 1);

        OptionsMenu.ChoiceOption choice = new OptionsMenu.ChoiceOption(track, trackSelector, null, null, popup,
                26);

        PlayerValueGetter subLines = new PlayerValueGetter(16);
        PlayerCallbackProvider seekSec = new PlayerCallbackProvider(21);
        DialogAction speed = new DialogAction(menu, 6);

        OptionsMenu.ValueOption value = new OptionsMenu.ValueOption(
                subLines,
                seekSec,
                null,
                null,
                speed,
                26);

        ActionCallback eq = new ActionCallback(menu, 6);
        PlayerValueGetter subDelay = new PlayerValueGetter(17);
        PlayerCallbackProvider aspect = new PlayerCallbackProvider(19);
        ActionCallback resume = new ActionCallback(menu, 7);

        OptionsMenu.SliderOption slider = new OptionsMenu.SliderOption(
                eq,
                subDelay,
                aspect,
                null,
                resume,
                18);

        PlayerValueGetter startPos = new PlayerValueGetter(14);
        PlayerCallbackProvider clock = new PlayerCallbackProvider(20);
        DialogAction playback = new DialogAction(menu, 2);

        OptionsMenu.ListOption listOption = new OptionsMenu.ListOption(
                startPos,
                clock,
                null,
                null,
                playback,
                26);

        PlayerValueGetter alpha = new PlayerValueGetter(10);
        PlayerCallbackProvider lock = new PlayerCallbackProvider(16);
        DialogAction info = new DialogAction(menu, 0);
        ActionCallback button = new ActionCallback(menu, 0);

        OptionsMenu.ActionOption action = new OptionsMenu.ActionOption(
                alpha,
                lock,
                null,
                info,
                button,
                10);

        PlayerValueGetter scale = new PlayerValueGetter(11);
        PlayerCallbackProvider screen = new PlayerCallbackProvider(17);
        DialogAction scaleCb = new DialogAction(menu, 1);

        OptionsMenu.ConfigData configData = new OptionsMenu.ConfigData(
                scale,
                screen,
                null,
                null,
                scaleCb,
                26);

        // Visibility is decided when the panel opens: an entry whose enabled supplier returns
        // false is left out, and reopening the panel re-evaluates every supplier.
        Iterable<OptionsMenu.OptionItem> iterable = O4.i_2.g(new OptionsMenu.OptionItem[]{toggle, choice, value, slider, listOption, action, configData});
        ArrayList<OptionsMenu.OptionItem> visible = new ArrayList<>();
        for (Object item : iterable) {
            Object element = item;
            if (((OptionsMenu.OptionItem) element).enabled.get().booleanValue()) {
                visible.add((OptionsMenu.OptionItem) element);
            }
        }

        // Items are set before the list is shown and focused, so the first selection and the focus
        // land on a populated row.
        row.setItems(visible);
        PlayerViews views2 = controller.views;
        (views2 == null ? null : views2).optionsList.setVisibility(View.VISIBLE);
        row.select(null, null);
        PlayerViews views3 = controller.views;
        (views3 == null ? null : views3).optionsList.requestFocus();
    }

    /**
     * Looks up and configures the player's views once. It seeds the brightness and volume bars
     * from the current system values, wires the slider and track button to the controller, places
     * the clock, and decides whether the cast button is shown. Subtitle styling is applied on
     * every path through the constructor.
     */
    public final class PlayerViews {
        public final TextView titleView;
        public final View controlsPanel;
        public final FluidSlider progressSlider;
        public final androidx.leanback.widget.BaseGridView optionsList;
        public final FrameLayout surfaceContainer;
        public final SurfaceView surfaceView;
        public final SubtitleView subtitleView;
        public final TextView clockView;
        public final FrameLayout overlay;
        public final TextView infoView;
        public final VerticalSeekBar brightnessBar;
        public final VerticalSeekBar volumeBar;
        /**
         * Read once at construction; it decides whether the volume bar uses the app's own 0..100
         * scale or the device stream range.
         */
        public final boolean manualVolume;
        /**
         * Generation counters for fadeOutSeekBar, one per bar, that let only the most recent fade
         * hide the bar.
         */
        public final AtomicInteger brightnessToken;
        public final AtomicInteger volumeToken;

        public PlayerViews() {
            VodPlayActivity activity = VodPlayController.this.activity;
            this.surfaceContainer = activity.findViewById(R.id.vod_controller_video_surface_container);
            this.surfaceView = activity.findViewById(R.id.vod_controller_video_surface);
            this.subtitleView = activity.findViewById(R.id.vod_controller_subtitles);
            this.controlsPanel = activity.findViewById(R.id.vod_controller_control);
            this.titleView = activity.findViewById(R.id.vod_controller_title);
            this.progressSlider = activity.findViewById(R.id.vod_controller_progress);
            this.optionsList = activity.findViewById(R.id.vod_controller_options);
            CastProxy addon = activity.findViewById(R.id.vod_controller_cast);
            this.clockView = activity.findViewById(R.id.player_panel_clock);
            this.overlay = activity.findViewById(R.id.plugin_player_overlay);
            this.infoView = activity.findViewById(R.id.plugin_player_info);
            this.brightnessBar = activity.findViewById(R.id.plugin_player_brightness_seek);
            this.volumeBar = activity.findViewById(R.id.plugin_player_volume_seek);
            this.manualVolume = AppSettings.ManualVolume.getBoolean(true);
            this.brightnessToken = new AtomicInteger(1);
            this.volumeToken = new AtomicInteger(1);

            VodInfo info = vodInfo;
            titleView.setText((info == null ? null : info).title);
            infoView.setText("");

            // The bar starts invisible and only appears when a fade sets it back to full alpha.
            brightnessBar.setAlpha(0.0f);
            brightnessBar.setMax(255);
            Integer versionCode = SystemHelper.versionCode;
            ContentResolver resolver = NavigatorApplication.instance.getContentResolver();
            Integer progress = null;
            int currentProgress = 0;
            // When the system brightness cannot be read, the exception is ignored and the bar
            // starts at 0 on its 0..255 range.
            try {
                progress = Settings.System.getInt(resolver, "screen_brightness");
            } catch (Exception ignored) {

            }
            if (progress != null) {
                currentProgress = progress;
            }
            this.brightnessBar.setProgress(currentProgress);
            this.brightnessBar.setListener(new SeekBarListener(this, VodPlayController.this, 0));
            this.brightnessBar.setAlpha(0.0f);

            int maxVolume = 0;
            // In manual mode the bar shows AppInitializer.getScale() on a 0..100 range. Otherwise
            // its maximum comes from AudioManager and the current level is filled in by a
            // scheduled task.
            if (this.manualVolume) {
                Scheduler.scanner.getClass();
                this.volumeBar.setProgress(AppInitializer.getScale());
                maxVolume = 100;
            } else {
                AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                Scheduler.scheduleDefault(new app.actions2.DispatchTask(audioManager, 15, this));
                maxVolume = audioManager.getStreamMaxVolume(3);
            }

            this.volumeBar.setMax(maxVolume);
            this.volumeBar.setListener(new SeekBarListener(this, VodPlayController.this, 1));
            this.progressSlider.setFocusable(false);
            this.progressSlider.setPositionListener(new DispatchTask(VodPlayController.this, 14, this));
            this.progressSlider.setBeginTrackingListener(new PlayerAction(VodPlayController.this, 3));
            this.progressSlider.setEndTrackingListener(new SwitchTask(VodPlayController.this, 5, this));
            activity.findViewById(R.id.vod_controller_track_btn).setOnClickListener(new ClickHandler(12, VodPlayController.this));
            AppSettings clockSetting = AppSettings.ShowClockInPlayer;
            clockSetting.getClass();
            // Falls back to position 2 when the ShowClockInPlayer value has no entry in the
            // position map; otherwise the pair's j value is used.
            int clockPosition = 2;

            AppSettings.companion.getClass();
            N4.d_2 settingPair = (N4.d_2) ((Map) AppSettings.positionOptions.getValue()).get(clockSetting.getString(true));

            if (settingPair != null) {
                clockPosition = ((Number) settingPair.j).intValue();
            }
            ScaleLayoutUtils.applyOverlayPosition(this.clockView, clockPosition);
            N4.f_2 flags = NetworkFlags.featureA;

            // The cast button is attached only when NetworkFlags is not restricted and
            // DialogUtils.isCompact(null) is true; in every other case it is hidden.
            if (!NetworkFlags.isRestricted()) {
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                if (DialogUtils.isCompact(null)) {
                    CastHelper.attachButton(activity, addon);
                    SubtitleStyler.apply(activity, subtitleView);
                    return;
                }
            }

            if (addon != null) {
                addon.setVisibility(View.GONE);
            }

            SubtitleStyler.apply(activity, subtitleView);
        }

        /**
         * Briefly shows a seek bar and fades it out over one second. Each call bumps the token, so
         * with calls at token values 2 and 3, the first animation's end handler sees 3 ≠ 2 and
         * leaves the newer fade alone.
         */
        public static void fadeOutSeekBar(VerticalSeekBar seekBar, AtomicInteger token) {
            int capturedToken = token.incrementAndGet();
            seekBar.clearAnimation();
            // AlphaAnimation does not change the view's alpha property, so the alpha is set to 1
            // here and set back to 0 when the animation ends; without that, the bar would reappear
            // once the animation finished.
            seekBar.setAlpha(1.0f);
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(1000L);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationStart(Animation animation) {
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationEnd(Animation animation) {
                    // only hide if no newer fade has started in the meantime
                    if (token.get() == capturedToken) {
                        seekBar.setAlpha(0.0f);
                    }
                }
            });
            seekBar.startAnimation(animation);
        }
    }

    /**
     * Seeks the player to one second before the given mark: seconds = 10 passes 9000 ms to u, and
     * seconds = 1 passes 0. Does nothing when there is no player, and logs any exception.
     */
    public static final class SeekRunnable implements Runnable {
        public final VodPlayController controller;
        public final int seconds;

        public SeekRunnable(VodPlayController controller, int seconds) {
            this.controller = controller;
            this.seconds = seconds;
        }

        @Override
        public final void run() {
            try {
                l2.d_2 player = controller.player;
                if (player != null) {
                    player.u((seconds - 1) * 1000L);
                }
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }
    }

    /**
     * Closes the player activity from a posted task; a failure to finish is logged instead of
     * thrown.
     */
    public static final class FinishRunnable implements Runnable {
        public final VodPlayController controller;

        public FinishRunnable(VodPlayController controller) {
            this.controller = controller;
        }

        @Override
        public final void run() {
            try {
                controller.activity.finish();
            } catch (Exception e) {
                AppGlobals.logError(e, null);
            }
        }
    }

    /**
     * Playback details for the screen, first filled from the launching Intent and later
     * overwritten by SetSourceRunnable. The item comes from the currently held catalog item only
     * when it matches the requested episode exactly; otherwise it stays null and a lookup is
     * scheduled.
     */
    public final class VodInfo {
        public String title;
        public String url;
        public final String userAgent;
        public final String referer;
        public CatalogItem item;
        public long durationMs;

        public VodInfo() {
            VodPlayActivity activity = VodPlayController.this.activity;
            Intent intent = activity.getIntent();
            this.title = intent != null ? intent.getStringExtra("vod_title") : null;
            Intent intent2 = activity.getIntent();
            this.url = intent2 != null ? intent2.getStringExtra("vod_url") : null;
            Intent intent3 = activity.getIntent();
            this.userAgent = intent3 != null ? intent3.getStringExtra("vod_ua") : null;
            Intent intent4 = activity.getIntent();
            this.referer = intent4 != null ? intent4.getStringExtra("vod_ref") : null;
            Intent intent5 = activity.getIntent();
            // A missing name becomes the empty string, so the equality check against the item's
            // name below compares against "" rather than null.
            String name = intent5 != null ? intent5.getStringExtra("vod_name") : null;
            if (name == null) {
                name = "";
            }
            Intent intent6 = activity.getIntent();
            // The season, episode and part extras default to 0 when absent; they are null only
            // when the activity has no Intent, and a null never matches.
            Integer season = intent6 != null ? intent6.getIntExtra("vod_season", 0) : null;
            Intent intent7 = activity.getIntent();
            Integer episode = intent7 != null ? intent7.getIntExtra("vod_ep", 0) : null;
            Intent intent8 = activity.getIntent();
            Integer part = intent8 != null ? intent8.getIntExtra("vod_part", 0) : null;
            Intent intent9 = activity.getIntent();
            String epName = intent9 != null ? intent9.getStringExtra("vod_ep_name") : null;
            // The candidate is the item held by the scheduler's reference; if that reference is
            // missing or has been cleared, a lookup is always scheduled.
            Reference mediaRef = Scheduler.sorter.activityRef;
            CatalogItem itemDetails = null;
            if (mediaRef != null) {
                CatalogItem current = (CatalogItem) mediaRef.get();
                if (current != null) {
                    // reuse the current item only if it is exactly the requested episode
                    int profileSeason = current.config.season;
                    if (season != null && profileSeason == season.intValue()) {
                        int profileEpisode = current.config.episode;
                        if (episode != null && profileEpisode == episode.intValue()
                                && Intrinsics.areEqual(current.config.name, name)
                                && Intrinsics.areEqual(current.config.episodeName, epName)) {
                            int profilePart = current.config.part;
                            if (part != null && profilePart == part.intValue()) {
                                itemDetails = current;
                            }
                        }
                    }
                }
            }
            this.item = itemDetails;
            // Without a matching item, ProfileSelectAction resolves it asynchronously from the
            // name, season, episode, episode name and part, so item can still be null right after
            // construction.
            if (itemDetails == null) {
                Scheduler.scheduleDefault(new ProfileSelectAction(this, name, season, episode, epName, part, 3));
            }
        }
    }
}
